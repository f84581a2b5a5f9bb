/*
 * Base for the server requests: a subclass builds body(), picks an address list with accountUrls
 * or liveUrls, runs post on a worker thread through start, and reports with send to the Handler
 * given at construction, which the handlers deliver on the UI thread. mCleared is volatile, so a
 * clear() on one thread is seen by a worker on another. send rechecks it before each message, so a
 * running job is not stopped, only silenced.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.HttpUtils;
import com.zaltatro.efile.utils.LogsOut;

import java.io.IOException;

/**
 * What the server requests share: the address list (by index), the JSON POST and its answer
 * ({"code": 200 or an error code, "msg": text, "data": the result}), and the message to the
 * request's handler. An address that cannot be reached, or an index past the list, answers 501.
 * After clear() no more messages are sent.
 */
public abstract class HttpPostBase implements DtvMsgWhat {
    public static final int CODE_OK = 200;
    public static final int CODE_UNREACHABLE = 501;
    /**
     * Gson is thread-safe, so one instance serves every worker thread.
     */
    protected static final Gson GSON = new Gson();

    protected final Context mContext;
    protected final Handler mHandler;
    private volatile boolean mCleared;

    protected HttpPostBase(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    protected static class Answer {
        public int code;
        public String msg;
        public JsonElement data;
    }

    protected boolean isOnline() {
        return NetUtil.isConnectingToInternet(mContext);
    }

    protected static String[] accountUrls() {
        // Read on each call, so the lists follow the latest sign-in result.
        return SeparateS1Product.getLoginSuccessInfo().getUrl_account();
    }

    protected static String[] liveUrls() {
        return SeparateS1Product.getLoginSuccessInfo().getUrl_live();
    }

    protected static int count(String[] urls) {
        // A missing list counts as 0 addresses.
        return urls == null ? 0 : urls.length;
    }

    /**
     * A body with the fields every request sends: the device's MAC address and the app version.
     */
    protected JsonObject body() {
        JsonObject o = new JsonObject();
        o.addProperty("mac", Contant.getMacAddress(mContext));
        // Stays 0 when the package info cannot be read, so the request still goes out.
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogsOut.e(getClass().getSimpleName(), "no package info: " + e);
        }
        o.addProperty("version", versionCode);
        return o;
    }

    /**
     * POSTs the body to path on urls[index].
     */
    protected Answer post(String[] urls, int index, String path, JsonObject body) {
        Answer a = new Answer();
        // No list or an index out of range answers 501 without a request, the same as an
        // unreachable address.
        if (urls == null || index < 0 || index >= urls.length) {
            a.code = CODE_UNREACHABLE;
            return a;
        }
        String tag = getClass().getSimpleName();
        try {
            LogsOut.v(tag, "post " + urls[index] + path);
            HttpUtils.Response r = HttpUtils.postJson(urls[index], path, body.toString());
            // The HTTP status is the code unless the JSON has its own: HTTP 200 with {"code":403}
            // gives 403.
            a.code = r.status;
            try {
                JsonObject o = JsonParser.parseString(r.body).getAsJsonObject();
                if (o.has("code")) {
                    a.code = o.get("code").getAsInt();
                }
                // A JSON null msg stays null instead of failing in getAsString.
                if (o.has("msg") && !o.get("msg").isJsonNull()) {
                    a.msg = o.get("msg").getAsString();
                }
                // data is null when the key is missing.
                a.data = o.get("data");
            } catch (RuntimeException e) {
                LogsOut.e(tag, "answer is not JSON: " + e);
            }
        } catch (IOException e) {
            LogsOut.e(tag, "cannot reach " + urls[index] + ": " + e);
            a.code = CODE_UNREACHABLE;
        }
        LogsOut.v(tag, "answer " + a.code + " " + a.msg);
        return a;
    }

    protected void send(int what, int arg1, int arg2, Object obj) {
        if (!mCleared) {
            mHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }

    protected void start(Runnable job) {
        // Each job gets a new thread named after the subclass, which shows in thread dumps and
        // logs.
        new Thread(job, getClass().getSimpleName()).start();
    }

    protected boolean isCleared() {
        return mCleared;
    }

    public void clear() {
        mCleared = true;
    }
}
