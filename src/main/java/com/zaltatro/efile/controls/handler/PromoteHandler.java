/*
 * Turns promotion-request messages into IPromote calls on the UI thread, through the main looper.
 */
package com.zaltatro.efile.controls.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltatro.efile.controls.interfaces.IPromote;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.utils.DtvMsgWhat;

/**
 * Hands a promotion request's results to its IPromote on the main thread: obj the promotion;
 * failure arg1 the address index, arg2 the code.
 */
public class PromoteHandler extends Handler implements DtvMsgWhat {
    private final IPromote mCallback;

    public PromoteHandler(IPromote callback) {
        super(Looper.getMainLooper());
        this.mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only success and failure are handled; a network-error message, handled by the other
        // handlers here, falls to default and is dropped.
        switch (msg.what) {
            case MSG_PROMOTE_SUCCESS:
                mCallback.promoteSuccess((PromoteInfo) msg.obj);
                break;
            case MSG_PROMOTE_FAIL:
                // Failure passes obj on too, cast to PromoteInfo; a null obj arrives as null.
                mCallback.promoteFail(msg.arg1, msg.arg2, (PromoteInfo) msg.obj);
                break;
            default:
                break;
        }
    }
}
