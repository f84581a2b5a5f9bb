/*
 * Reuses HttpPostLogin's request and result handling, but posts to the QR login path with only the
 * account's token in the body.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.zaltatro.efile.data.account.AccountInfo;

/**
 * Signs in with the token a QR-code login left, as HttpPostLogin does otherwise.
 */
public class HttpPostLoginQR extends HttpPostLogin {

    public HttpPostLoginQR(Context context, Handler handler, AccountInfo account) {
        super(context, handler, account);
    }

    @Override
    protected String path() {
        return "/account/qrlogin";
    }

    @Override
    protected JsonObject loginBody() {
        // No email, password or serial goes out here; a null account sends the base body alone.
        JsonObject body = body();
        if (mAccount != null) {
            body.addProperty("token", mAccount.getToken());
        }
        return body;
    }
}
