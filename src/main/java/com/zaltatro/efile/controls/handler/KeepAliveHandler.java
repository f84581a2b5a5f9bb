/*
 * Turns keep-alive messages from a background thread into IKeepAlive calls on the UI thread,
 * through the main looper.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands a keep-alive's results to its IKeepAlive on the main thread: failure arg1 the address
 * index, arg2 the code.
 */
public class KeepAliveHandler extends Handler implements DtvMsgWhat {
    private final IKeepAlive mCallback;

    public KeepAliveHandler(IKeepAlive callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Success and network error carry no arguments; unknown codes are ignored.
        switch (msg.what) {
            case MSG_KEEPALIVE_SUCCESS:
                mCallback.keepAliveSuccess();
                break;
            case MSG_KEEPALIVE_FAIL:
                mCallback.keepAliveFail(msg.arg1, msg.arg2);
                break;
            case MSG_NETWORK_ERROR:
                // The shared network-error code maps to keepAliveNetworkError here, not to a
                // networkError method.
                mCallback.keepAliveNetworkError();
                break;
            default:
                break;
        }
    }
}
