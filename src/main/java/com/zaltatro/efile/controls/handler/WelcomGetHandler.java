/*
 * Turns welcome-text download messages into IWelcomGet calls on the UI thread, through the main
 * looper.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IWelcomGet;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands a welcome-text download's results to its IWelcomGet on the main thread: failure arg1 the
 * address index (type) tried.
 */
public class WelcomGetHandler extends Handler implements DtvMsgWhat {
    private final IWelcomGet mCallback;

    public WelcomGetHandler(IWelcomGet callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Success and network error carry no data; unknown codes are ignored.
        switch (msg.what) {
            case MSG_WELCOME_SUCCESS:
                mCallback.iWelcomGetSuccess();
                break;
            case MSG_WELCOME_FAIL:
                // arg2 and obj are not read.
                mCallback.iWelcomFail(msg.arg1);
                break;
            case MSG_NETWORK_ERROR:
                mCallback.networkError();
                break;
            default:
                break;
        }
    }
}
