/*
 * Turns live-list download messages into ILiveGet calls on the UI thread, so that progress and
 * results can update views directly.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands a live-list download's results to its ILiveGet on the main thread: failure arg1 the
 * address index, arg2 the code; progress arg1 the percentage, obj the text.
 */
public class LiveGetHandler extends Handler implements DtvMsgWhat {
    private final ILiveGet mCallback;

    public LiveGetHandler(ILiveGet callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are delivered in posting order, so progress posted before a success or failure
        // reaches the callback first; unknown codes are ignored.
        switch (msg.what) {
            case MSG_LIVEGET_SUCCESS:
                mCallback.liveGetSuccess();
                break;
            case MSG_LIVEGET_FAIL:
                mCallback.liveGetFail(msg.arg1, msg.arg2);
                break;
            case MSG_LIVEGET_PROGRESS:
                // obj must be a String, or null, for the cast to hold.
                mCallback.liveGetShowProgress(msg.arg1, (String) msg.obj);
                break;
            case MSG_NETWORK_ERROR:
                mCallback.networkError();
                break;
            default:
                break;
        }
    }
}
