/*
 * Posts a login request to one account address on a background run and reports the result through
 * the handler. toLoginForPost builds the request from path and loginBody, which subclasses
 * override to sign in another way. On success it sends the parsed account with its days left in
 * arg1. On failure it builds the message itself so it can attach the server's message text under
 * "info" and carry the account and the index of the address that failed.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Signs in with email and password and the device serial at an account address. Success carries
 * the account and its days left (-1 for a permanent account); failure the server's code and
 * message. Results go to a LoginHandler; the caller steps to the next address on failure.
 */
public class HttpPostLogin extends HttpPostBase {
    /**
     * Protected so subclasses can build their own body from it; may be null, which sends a body
     * without credentials.
     */
    protected final AccountInfo mAccount;

    public HttpPostLogin(Context context, Handler handler, AccountInfo account) {
        super(context, handler);
        this.mAccount = account;
    }

    protected String path() {
        return "/account/login";
    }

    protected JsonObject loginBody() {
        JsonObject body = body();
        if (mAccount != null) {
            body.addProperty("email", mAccount.getEmail());
            body.addProperty("password", mAccount.getPassword());
            body.addProperty("sn", mAccount.getSn());
        }
        return body;
    }

    public void toLoginForPost(final int urlIndex) {
        if (!isOnline()) {
            send(MSG_NETWORK_ERROR, 0, 0, null);
            return;
        }
        start(new Runnable() {
            @Override
            public void run() {
                Answer a = post(accountUrls(), urlIndex, path(), loginBody());
                if (a.code == CODE_OK && a.data != null) {
                    AccountSuccessInfo info = GSON.fromJson(a.data, AccountSuccessInfo.class);
                    send(MSG_LOGIN_SUCCESS, expireDay(info), 0, info);
                } else {
                    // obtainMessage sets what, arg1, arg2 and obj at once: arg1 is the index to
                    // step on from, arg2 the server's code.
                    Message msg = mHandler.obtainMessage(MSG_LOGIN_FAIL, urlIndex, a.code, mAccount);
                    Bundle data = new Bundle();
                    data.putString("info", a.msg);
                    msg.setData(data);
                    // Checked so that no failure is delivered once this object has been cleared.
                    if (!isCleared()) {
                        msg.sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * Whole days until expTime (seconds), rounded up; -1 for a permanent account.
     */
    static int expireDay(AccountSuccessInfo info) {
        if (info.getExpTime() == -1) {
            return -1;
        }
        // Seconds left: expTime minus the current epoch seconds.
        long left = info.getExpTime() - System.currentTimeMillis() / 1000;
        // Example: 90000 seconds left is 1.04 days, rounded up to 2; an account that ran out an
        // hour ago has -3600 left, and ceil(-0.04) gives 0.
        return (int) Math.ceil(left / 86400.0);
    }
}
