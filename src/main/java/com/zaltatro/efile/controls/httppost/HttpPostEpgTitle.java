/*
 * Fetches one channel's programme guide on a background run and stores it on that channel. After
 * sleeping the requested delay, the run posts the token and channel id to the live addresses from
 * the first, moving on only while the answer is CODE_UNREACHABLE. The channel is flagged as
 * downloading for the span of those posts. A usable answer has its entries given the channel id
 * and formatted times, then is set on the channel with a fresh version stamp before
 * MSG_EPG_SUCCESS; anything else sends MSG_EPG_FAIL with the last index tried.
 */
package com.zaltatro.efile.controls.httppost;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.TimeUtils;

/**
 * Downloads a channel's EPG, after the caller's delay in ms, from the live addresses (trying the
 * next while one cannot be reached),
 * completes each entry's date, weekday and time texts, and sets it on the channel (epgInfo,
 * epgList, epgVersion), which refreshes the views bound to it. Results go to an EpgGetHandler.
 */
public class HttpPostEpgTitle extends HttpPostBase {
    private final Live mLive;

    public HttpPostEpgTitle(Context context, Handler handler, Live live) {
        super(context, handler);
        this.mLive = live;
    }

    /**
     * The delay is slept on the worker, not on the calling thread, so callers can stagger several
     * channels without blocking.
     */
    public void toEpgTitleForPostV4(final int delay) {
        if (!isOnline()) {
            send(MSG_NETWORK_ERROR, 0, 0, null);
            return;
        }
        start(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(delay);
                JsonObject body = body();
                body.addProperty("token", SeparateS1Product.getToken());
                body.addProperty("liveid", mLive.getId());
                String[] urls = liveUrls();
                int index = 0;
                // Set before the first post and cleared after the last, whatever the outcome, so
                // the flag covers every address tried.
                mLive.setIsEpgDowning(true);
                Answer a = post(urls, index, "/live/epg", body);
                // Example: with three addresses where the first two are unreachable, index ends at
                // 2 and that index is reported; if all three are unreachable, the loop stops at 2
                // with CODE_UNREACHABLE.
                while (a.code == CODE_UNREACHABLE && index + 1 < count(urls)) {
                    index++;
                    a = post(urls, index, "/live/epg", body);
                }
                mLive.setIsEpgDowning(false);
                if (a.code == CODE_OK && a.data != null) {
                    EpgInfo info = GSON.fromJson(a.data, EpgInfo.class);
                    if (info != null && info.getList() != null) {
                        for (EpgData e : info.getList()) {
                            e.setLiveId(mLive.getId());
                            e.setTime_date(TimeUtils.getMDTime(e.getStart()));
                            e.setTime_week(TimeUtils.getWeek(e.getStart()));
                            e.setTime_start(TimeUtils.getHMSTime(e.getStart()));
                            e.setTime_end(TimeUtils.getHMSTime(e.getStop()));
                        }
                        mLive.setEpgInfo(info);
                        mLive.setEpgList(info.getList());
                        // Seconds since the epoch, cast to int, so each download carries a larger
                        // version number than the one before.
                        mLive.setEpgVersion((int) (System.currentTimeMillis() / 1000));
                        send(MSG_EPG_SUCCESS, index, 0, info);
                        return;
                    }
                }
                // A CODE_OK answer that had no data or no list is reported as CODE_UNREACHABLE, so
                // the handler never sees CODE_OK with a failure.
                send(MSG_EPG_FAIL, index, a.code == CODE_OK ? CODE_UNREACHABLE : a.code, null);
            }
        });
    }
}
