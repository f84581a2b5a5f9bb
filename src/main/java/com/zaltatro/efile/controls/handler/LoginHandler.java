/*
 * Turns sign-in messages from a background thread into ILogin calls on the UI thread, through the
 * main looper.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands a sign-in's results to its ILogin on the main thread. Success: arg1 the days left, obj the
 * account. Failure: arg1 the address index, arg2 the code, obj the AccountInfo sent, data "info"
 * the server's message.
 */
public class LoginHandler extends Handler implements DtvMsgWhat {
    private final ILogin mCallback;

    public LoginHandler(ILogin callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOGIN_SUCCESS:
                // obj must be an AccountSuccessInfo for the cast to hold.
                mCallback.loginSuccess(msg.arg1, (AccountSuccessInfo) msg.obj);
                break;
            case MSG_LOGIN_FAIL:
                // getData returns an empty Bundle when none was attached, so a missing "info"
                // arrives as null; obj must be the AccountInfo that was sent.
                mCallback.loginFail(msg.arg1, msg.arg2, msg.getData().getString("info"), (AccountInfo) msg.obj);
                break;
            case MSG_NETWORK_ERROR:
                mCallback.networkError();
                break;
            default:
                break;
        }
    }
}
