/*
 * Requests the update offer on a worker (start), moves through the account addresses while they
 * can't be reached, and posts the result to a main-thread handler, which calls the IUpdateCheck.
 * The offer sits in a static field that the update screen reads after this check.
 */
package com.zaltatro.efile.controls.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.httppost.HttpPostBase;

/**
 * Asks an account address which app version is on offer (trying the next while one cannot be
 * reached) and answers its IUpdateCheck. The offer found is kept (setUpdateInfo) for the update
 * screen.
 */
public class HttpPostUpdateCheck extends HttpPostBase {
    /**
     * Static, so one offer is shared by every instance and UpdateActivity; it stays null until
     * setUpdateInfo is called.
     */
    private static UpdateInfo sUpdateInfo;

    public static UpdateInfo getUpdateInfo() {
        return sUpdateInfo;
    }

    public static void setUpdateInfo(UpdateInfo info) {
        sUpdateInfo = info;
    }

    public HttpPostUpdateCheck(Context context, final IUpdateCheck callback) {
        // The handler runs on the main looper, so checkSuccess and checkFail always run on the
        // main thread; any other message is ignored.
        super(context, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_UPDATE_SUCCESS) {
                    callback.checkSuccess((UpdateInfo) msg.obj);
                } else if (msg.what == MSG_UPDATE_FAIL) {
                    callback.checkFail(msg.arg1, msg.arg2);
                }
            }
        });
    }

    public void toCheckForPost(final int urlIndex) {
        start(new Runnable() {
            @Override
            public void run() {
                String[] urls = accountUrls();
                int index = urlIndex;
                Answer a = post(urls, index, "/app/update", body());
                // Only an unreachable address moves on to the next: starting at 0 with three
                // addresses and the first two down, index 2 is tried. Any other error ends the
                // loop.
                while (a.code == CODE_UNREACHABLE && index + 1 < count(urls)) {
                    index++;
                    a = post(urls, index, "/app/update", body());
                }
                // Success needs both an OK code and a body; otherwise the code goes in arg2 and
                // arg1 holds the address index tried last.
                if (a.code == CODE_OK && a.data != null) {
                    send(MSG_UPDATE_SUCCESS, index, 0, GSON.fromJson(a.data, UpdateInfo.class));
                } else {
                    send(MSG_UPDATE_FAIL, index, a.code, null);
                }
            }
        });
    }
}
