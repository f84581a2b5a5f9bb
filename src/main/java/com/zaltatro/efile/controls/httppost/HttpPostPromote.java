/*
 * Fetches the current promotion on a background run, sending the device serial and sign-in token.
 * Starting at urlIndex, it moves to the next account address only while the answer is
 * CODE_UNREACHABLE. It reports the index it ended on with either the parsed promotion or the
 * failure code.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.utils.Contant;

/**
 * Asks an account address for the current promotion, trying the next address while one cannot
 * be reached. Results go to a PromoteHandler.
 */
public class HttpPostPromote extends HttpPostBase {

    public HttpPostPromote(Context context, Handler handler) {
        super(context, handler);
    }

    public void toLoginForPost(final int urlIndex) {
        start(new Runnable() {
            @Override
            public void run() {
                JsonObject body = body();
                body.addProperty("sn", Contant.getSnId(mContext, ""));
                body.addProperty("token", SeparateS1Product.getToken());
                String[] urls = accountUrls();
                int index = urlIndex;
                Answer a = post(urls, index, "/account/promote", body);
                // Example: starting at 1 of three addresses, an unreachable 1 moves on to 2 and
                // the loop ends there; addresses before urlIndex are never tried.
                while (a.code == CODE_UNREACHABLE && index + 1 < count(urls)) {
                    index++;
                    a = post(urls, index, "/account/promote", body);
                }
                if (a.code == CODE_OK && a.data != null) {
                    send(MSG_PROMOTE_SUCCESS, index, 0, GSON.fromJson(a.data, PromoteInfo.class));
                } else {
                    send(MSG_PROMOTE_FAIL, index, a.code, null);
                }
            }
        });
    }
}
