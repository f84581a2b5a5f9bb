/*
 * Builds a JSON body from the report's HTTP code and the current token, then posts it to
 * "/app/report" inside the base class's start. It tries the account addresses in order and logs
 * the last answer's code.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostBase;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;

/**
 * Sends a user's playback problem report to the first account address that can be reached. Only
 * the log tells the outcome.
 */
public class HttpPostReport extends HttpPostBase {
    private static final String TAG = "HttpPostReport";
    private final ClientReportInfo mInfo;

    public HttpPostReport(Context context, ClientReportInfo info) {
        // The Handler is bound to the main looper, so anything posted through it runs on the main
        // thread.
        super(context, new Handler(Looper.getMainLooper()));
        this.mInfo = info;
    }

    public void toReportForPost() {
        start(new Runnable() {
            @Override
            public void run() {
                JsonObject body = body();
                body.addProperty("http_code", mInfo.getHttp_code());
                body.addProperty("token", SeparateS1Product.getToken());
                String[] urls = accountUrls();
                int index = 0;
                Answer a = post(urls, index, "/app/report", body);
                // Only CODE_UNREACHABLE moves on to the next address; any other code, success or
                // failure, ends the loop. With three addresses where the first two are
                // unreachable, the third one's code is logged, whatever it is.
                while (a.code == CODE_UNREACHABLE && index + 1 < count(urls)) {
                    index++;
                    a = post(urls, index, "/app/report", body);
                }
                LogsOut.v(TAG, "report " + mInfo + ": " + a.code);
            }
        });
    }
}
