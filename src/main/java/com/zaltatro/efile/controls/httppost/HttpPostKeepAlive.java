/*
 * Pings an account address with the sign-in token and device serial on a fixed period and reports
 * each result through the handler. startTimer replaces any running timer with a new one that fires
 * at once and then every PERIOD_MS. Each tick runs keepAlive on the timer's own thread and reads
 * the index last given to setServiceIndex. clear stops the base work and cancels the timer; both
 * timer methods are synchronized, so they cannot interleave.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.Contant;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tells an account address every few minutes that the signed-in device is still watching (the
 * licence's keep-alive), from startTimer until clear. Results go to a KeepAliveHandler; the
 * caller picks the address (setServiceIndex) and steps to the next on failure.
 */
public class HttpPostKeepAlive extends HttpPostBase {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    static final long PERIOD_MS = 5 * 60 * 1000L;
    private int mServiceIndex;
    private Timer mTimer;

    public HttpPostKeepAlive(Context context, Handler handler) {
        super(context, handler);
    }

    public void setServiceIndex(int serviceIndex) {
        this.mServiceIndex = serviceIndex;
    }

    public synchronized void startTimer() {
        // Cancelling the old timer first means repeated calls leave only one schedule running.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer("HttpPostKeepAlive");
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                keepAlive();
            }
        }, 0, PERIOD_MS);
    }

    private void keepAlive() {
        if (!isOnline()) {
            send(MSG_NETWORK_ERROR, 0, 0, null);
            return;
        }
        // Read once per tick, so the same index goes into the request and into the reported
        // message even if the caller changes it meanwhile.
        int index = mServiceIndex;
        JsonObject body = body();
        body.addProperty("token", SeparateS1Product.getToken());
        body.addProperty("sn", Contant.getSnId(mContext, ""));
        Answer a = post(accountUrls(), index, "/account/keepalive", body);
        if (a.code == CODE_OK) {
            send(MSG_KEEPALIVE_SUCCESS, index, 0, null);
        } else {
            send(MSG_KEEPALIVE_FAIL, index, a.code, null);
        }
    }

    @Override
    public synchronized void clear() {
        super.clear();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
