/*
 * Sends one activation request on a background run and reports the parsed account, or the failure
 * code, back through the handler. toActivateForPost checks the network first, then builds the
 * shared body, adds the serial when an account was given, and posts it to the address at urlIndex.
 * The same index comes back in arg1 of either message.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Activates the device: sends its serial (or none, to be given one) to an account address; the
 * answer is the account with its serial. Results go to a CodeActivateHandler; the caller steps to
 * the next address on failure.
 */
public class HttpPostCodeActive extends HttpPostBase {
    /**
     * May be null; the body then goes out with no serial at all.
     */
    private final AccountInfo mAccount;

    public HttpPostCodeActive(Context context, Handler handler, AccountInfo account) {
        super(context, handler);
        this.mAccount = account;
    }

    public void toActivateForPost(final int urlIndex) {
        if (!isOnline()) {
            send(MSG_NETWORK_ERROR, 0, 0, null);
            return;
        }
        start(new Runnable() {
            @Override
            public void run() {
                JsonObject body = body();
                if (mAccount != null) {
                    body.addProperty("sn", mAccount.getSn());
                }
                Answer a = post(accountUrls(), urlIndex, "/account/active", body);
                // Only a CODE_OK answer with data counts as success; a CODE_OK answer without data
                // is reported as a failure with arg2 set to CODE_OK.
                if (a.code == CODE_OK && a.data != null) {
                    send(MSG_ACTIVE_SUCCESS, urlIndex, 0, GSON.fromJson(a.data, AccountSuccessInfo.class));
                } else {
                    send(MSG_ACTIVE_FAIL, urlIndex, a.code, null);
                }
            }
        });
    }
}
