/*
 * Fetches the welcome text for the device's language from the account address at index type and
 * saves it to shared preferences under PREF_WELCOME. Success needs an object answer with a text
 * field. The same index comes back in arg1 either way.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.util.Locale;

/**
 * Downloads the welcome text from the account address of index type and keeps it in the setting
 * "welcome_msg" for the home screen's notice. Results go to a WelcomGetHandler; the caller steps
 * to the next address on failure.
 */
public class HttpPostWelcomGet extends HttpPostBase {
    public static final String PREF_WELCOME = "welcome_msg";

    public HttpPostWelcomGet(Context context, Handler handler) {
        super(context, handler);
    }

    public void toWelcomGetForPostV4(final int type) {
        if (!isOnline()) {
            send(MSG_NETWORK_ERROR, 0, 0, null);
            return;
        }
        start(new Runnable() {
            @Override
            public void run() {
                JsonObject body = body();
                // The default locale's language code, for example "en".
                body.addProperty("language", Locale.getDefault().getLanguage());
                Answer a = post(accountUrls(), type, "/app/welcome", body);
                // Checking isJsonObject and has("text") first keeps getAsJsonObject and get from
                // throwing on an answer of another shape.
                if (a.code == CODE_OK && a.data != null && a.data.isJsonObject()
                        && a.data.getAsJsonObject().has("text")) {
                    // The text is stored before MSG_WELCOME_SUCCESS is sent, so a handler that
                    // reads the setting on success finds the new value.
                    MySharedPreferences.saveString(mContext, PREF_WELCOME, a.data.getAsJsonObject().get("text").getAsString());
                    send(MSG_WELCOME_SUCCESS, type, 0, null);
                } else {
                    send(MSG_WELCOME_FAIL, type, a.code, null);
                }
            }
        });
    }
}
