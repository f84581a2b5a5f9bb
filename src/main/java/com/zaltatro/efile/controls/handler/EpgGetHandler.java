/*
 * Turns messages from an EPG download thread into IEpgGet calls on the UI thread, by binding to
 * the main looper whatever thread posts them.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands an EPG download's results to its IEpgGet on the main thread: obj the EPG; failure arg1
 * the last address index tried, arg2 the code.
 */
public class EpgGetHandler extends Handler implements DtvMsgWhat {
    private final IEpgGet mCallback;

    public EpgGetHandler(IEpgGet callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unknown codes are ignored; a network error carries no arguments.
        switch (msg.what) {
            case MSG_EPG_SUCCESS:
                // obj must be an EpgInfo for the cast to hold.
                mCallback.epgGetSuccess((EpgInfo) msg.obj);
                break;
            case MSG_EPG_FAIL:
                mCallback.epgGetFail(msg.arg1, msg.arg2);
                break;
            case MSG_NETWORK_ERROR:
                mCallback.networkError();
                break;
            default:
                break;
        }
    }
}
