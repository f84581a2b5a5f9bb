/*
 * Turns messages posted from a background activation into ICodeActivate calls on the UI thread;
 * the main looper given in the constructor puts them there, whatever thread sends.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands an activation's results to its ICodeActivate on the main thread: arg1 the address index,
 * arg2 the error code, obj the account.
 */
public class CodeActivateHandler extends Handler implements DtvMsgWhat {
    private final ICodeActivate mCallback;

    public CodeActivateHandler(ICodeActivate callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the three below are ignored.
        switch (msg.what) {
            case MSG_ACTIVE_SUCCESS:
                // obj is cast to AccountSuccessInfo, so the sender must put an account there.
                mCallback.activeSuccess(msg.arg1, (AccountSuccessInfo) msg.obj);
                break;
            case MSG_ACTIVE_FAIL:
                mCallback.activeFail(msg.arg1, msg.arg2);
                break;
            case MSG_NETWORK_ERROR:
                mCallback.networkError();
                break;
            default:
                break;
        }
    }
}
