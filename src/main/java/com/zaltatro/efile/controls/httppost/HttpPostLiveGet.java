/*
 * Fetches the full live list, loads it into the shared store and keeps the raw JSON in the app's
 * files directory. toLiveGetForPostV4 posts the token to one live address and sends 0% and 100%
 * progress around a successful load. It writes the file only after load has accepted the JSON, so
 * a bad answer never replaces the kept copy. toLiveGetForNative reads that file back through the
 * same load. load tags every channel with its category id, its locked flag and its position in the
 * category.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Downloads the live list (categories with their channels) from a live address with the sign-in
 * token, puts it in SeparateS1Product and keeps a copy in filesDir (Contant.nativeLivePL), which
 * toLiveGetForNative loads when there is no network or no sign-in. Results go to a
 * LiveGetHandler; the caller steps to the next address on failure.
 */
public class HttpPostLiveGet extends HttpPostBase {
    private static final String TAG = "HttpPostLiveGet";
    /** A local list that is missing or unreadable. */
    static final int CODE_NO_LOCAL_LIST = 400;

    public HttpPostLiveGet(Context context, Handler handler) {
        super(context, handler);
    }

    public void toLiveGetForPostV4(final int urlIndex) {
        if (!isOnline()) {
            send(MSG_NETWORK_ERROR, 0, 0, null);
            return;
        }
        start(new Runnable() {
            @Override
            public void run() {
                send(MSG_LIVEGET_PROGRESS, 0, 0, "0%");
                JsonObject body = body();
                body.addProperty("token", SeparateS1Product.getToken());
                Answer a = post(liveUrls(), urlIndex, "/live/list", body);
                if (a.code == CODE_OK && a.data != null) {
                    // The answer is turned back into JSON text so that the same text is both
                    // parsed by load and written by save.
                    String json = a.data.toString();
                    if (load(json)) {
                        save(json);
                        send(MSG_LIVEGET_PROGRESS, 100, 0, "100%");
                        send(MSG_LIVEGET_SUCCESS, 0, 0, null);
                        return;
                    }
                }
                // A CODE_OK answer that did not load is reported as CODE_UNREACHABLE, so the
                // handler never sees CODE_OK with a failure.
                send(MSG_LIVEGET_FAIL, urlIndex, a.code == CODE_OK ? CODE_UNREACHABLE : a.code, null);
            }
        });
    }

    /**
     * Loads the list kept from the last download. It has no server address, so a failure reports
     * the last live address's index and the callers do not step on.
     */
    public void toLiveGetForNative() {
        start(new Runnable() {
            @Override
            public void run() {
                File file = new File(mContext.getFilesDir(), Contant.nativeLivePL);
                try {
                    // Reads the whole file as UTF-8, the charset save writes with; a missing file
                    // throws IOException and falls through to the failure below.
                    String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    if (load(json)) {
                        send(MSG_LIVEGET_SUCCESS, 0, 0, null);
                        return;
                    }
                } catch (IOException e) {
                    LogsOut.e(TAG, "no local list: " + e);
                }
                // Example: with three live addresses the failure carries index 2; with none,
                // Math.max keeps it at 0 rather than -1.
                send(MSG_LIVEGET_FAIL, Math.max(count(liveUrls()) - 1, 0), CODE_NO_LOCAL_LIST, null);
            }
        });
    }

    /**
     * Parses the list, gives each channel its category id, and puts it in the store.
     */
    private boolean load(String json) {
        JsonLiveAll all;
        try {
            all = GSON.fromJson(json, JsonLiveAll.class);
        } catch (JsonSyntaxException e) {
            LogsOut.e(TAG, "bad live list: " + e);
            return false;
        }
        // A parse that yields null, as Gson does for empty text, or a list without categories
        // counts as failure and leaves the store as it was.
        if (all == null || all.getList() == null) {
            return false;
        }
        // the channels the user locked (DB_DAO keeps them) stay locked in the new list
        List<Live> locked = DB_DAO.getInstance(mContext).getLockList();
        for (Categorys c : all.getList()) {
            if (c.getList() != null) {
                // Restarted for each category: a category of three channels numbers them 0, 1, 2,
                // and the next category starts at 0 again.
                int index = 0;
                for (Live l : c.getList()) {
                    l.setCateid(c.getId());
                    // contains compares with Live's equals, so a kept entry marks a new channel as
                    // locked only when that method finds them equal.
                    l.setIsLocked(locked.contains(l));
                    // The channel's number in its category, as the player numbers its list.
                    l.setIndexNative(index++);
                }
            }
        }
        // Reached only after every category has been tagged, so the store never holds a
        // half-prepared list.
        SeparateS1Product.setmJsonData(all);
        return true;
    }

    private void save(String json) {
        try {
            // Overwrites the previous copy; a write failure is only logged, and the download still
            // reports success.
            Files.write(new File(mContext.getFilesDir(), Contant.nativeLivePL).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogsOut.e(TAG, "cannot keep the list: " + e);
        }
    }
}
