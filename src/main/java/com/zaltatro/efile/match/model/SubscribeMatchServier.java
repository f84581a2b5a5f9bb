/*
 * Runs a started-only background service that polls every subscribed match once a minute and
 * broadcasts notifications about it. onStartCommand replaces any running timer with an RxJava
 * interval whose ticks call submatch, which uses isPolling to keep passes from overlapping and
 * then walks the shared DataFactory.mSubscribeMatchIdList on a new thread. For each match it
 * fetches fresh data through ViewModel.getMatchInfo. It then either sends a pre-kickoff broadcast,
 * records a score increase in Dao_SubMatch and broadcasts it, or drops a finished match from both
 * the list and the database.
 */
package com.zaltatro.efile.match.model;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * State carried between ticks lives in three fields: the current interval subscription, a
 * notify-alternation flag and an atomic busy flag. The subscription list itself is static in
 * DataFactory and is also filled by ViewModel.initSubMatchIdList.
 */
public class SubscribeMatchServier extends Service {

    private String TAG = SubscribeMatchServier.class.getSimpleName();
    //订阅的线程
    private Subscription subscription;
    //是否只发送一次通知
    private boolean isNotifyOnce = false;
    //是否有一次检查正在进行
    private final AtomicBoolean isPolling = new AtomicBoolean(false);

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through startService,
        // as ViewModel.openSubMatchTask does.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(TAG, "onCreate-------------- ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the minute timer so no later tick reaches submatch, while a pass already running
        // on its own thread still finishes.
        unSubscribe(subscription);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand-------------- ");
        // Each start request cancels the previous timer before creating a new one, so repeated
        // startService calls leave a single interval running.
        unSubscribe(subscription);
        //使用定时任务，每分钟执行一次，看比赛比分是否变化，变化了 就发送广播
        subscription = Observable.interval(1, TimeUnit.MINUTES).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // The first tick comes one minute after subscribing, not immediately, and ticks
                // arrive on an RxJava scheduler thread rather than the main thread.
                submatch();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Claims the busy flag and performs one pass on a fresh thread. The finally block releases the
     * flag however the pass ends, whether normally, by the early return below or by an exception,
     * so later ticks can run again.
     */
    @SuppressLint("WrongConstant")
    public void submatch() {
        //上一次检查还没结束时跳过本次
        if (!isPolling.compareAndSet(false, true)) {
            return;
        }
        //开始请求数据
        new Thread(() -> {
            try {
            LogUtils.i(TAG, "sublist-size------------- " + DataFactory.mSubscribeMatchIdList.size());
            //不为空再循环
            if (DataFactory.mSubscribeMatchIdList.size() > 0) {
                //遍历订阅的比赛
                for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
                    Matches matches = DataFactory.mSubscribeMatchIdList.get(i);
                    LogUtils.i(TAG, "match old " + matches);
                    // Takes the first ten characters of kickoff, the yyyy-MM-dd part of the
                    // yyyy-MM-dd HH:mm:ss string parsed below; a kickoff shorter than ten
                    // characters throws here and ends the pass.
                    String date = matches.getKickoff().substring(0, 10);
                    boolean nextDay = isNextDay(date);
                    if (nextDay) {
                        LogUtils.i(TAG, "match old " + "比赛的日期超过当天，不做查询 ");
                        continue;
                    }
                    // Runs the request synchronously on this worker thread; a null result leaves
                    // the subscription untouched until the next tick.
                    Matches matchInfo = ViewModel.getMatchInfo(matches.getSport_id(), matches.getMatch_id());
                    LogUtils.i(TAG, "match new " + matchInfo);
                    if (matchInfo != null) {
                        matchInfo.setSport_id(matches.getSport_id());
                        if (matchInfo.getTeam1() == null) {
                            LogUtils.i(TAG, "订阅的比赛已经结束，删除数据 " + matchInfo);
                            Dao_SubMatch.getInstance(SubscribeMatchServier.this).delete(matches.getMatch_id());
                            DataFactory.mSubscribeMatchIdList.remove(i);
                            // Stepping i back compensates for remove(i) shifting later entries
                            // left: removing index 2 of five moves the old index 3 into slot 2,
                            // and after i-- and the loop's i++ that slot is checked next.
                            i--;
                            continue;
                        }
                        // The broadcast payload holds fresh values from the server, plus tvinfos
                        // taken from the stored entry.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("match_id", matchInfo.getMatch_id());
                        map.put("team1", matchInfo.getTeam1().getName());
                        map.put("team2", matchInfo.getTeam2().getName());
                        map.put("current_minute", matchInfo.getCurrent_minute() + "");
                        map.put("score1", matchInfo.getScore1() + "");
                        map.put("score2", matchInfo.getScore2() + "");
                        map.put("kickoff", matchInfo.getKickoff());
                        map.put("tvinfos", matches.getTvinfos());

                        //判断比赛开播通知
                        try {
                            Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(matchInfo.getKickoff());
                            long time1 = System.currentTimeMillis();
                            long time2 = start.getTime();
                            // Fires only when kickoff is still ahead and less than a minute away,
                            // matching the one-minute tick: with kickoff 30,000 ms ahead, 30,000 <
                            // 60,000 and the preview goes out, while at 90,000 ms it waits for a
                            // later tick.
                            if (time1 < time2 && (time2 - time1) < 60 * 1000) {
                                map.put("msg", getResources().getString(R.string.tip_match_will_start));
                                Intent intent3 = new Intent("com.match.preview");
                                intent3.putExtra("match", map);
                                intent3.addFlags(0x01000000);
                                sendBroadcast(intent3);
                                // Returns from the whole pass, not just this match, so entries
                                // after this one are not checked until the next tick.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //通知比分变动
                        if (matchInfo.getScore1() > matches.getScore1() || matchInfo.getScore2() > matches.getScore2()) {
                            LogUtils.i(TAG, "----------比分变动了---------");
                            //更新数据库
                            matches.setCurrent_minute(matchInfo.getCurrent_minute());
                            matches.setScore1(matchInfo.getScore1());
                            matches.setScore2(matchInfo.getScore2());
                            Dao_SubMatch dao_subMatch = Dao_SubMatch.getInstance(SubscribeMatchServier.this);
                            // Delete followed by add replaces the persisted row with the new
                            // scores and minute, so the next comparison starts from them.
                            dao_subMatch.delete(matches.getMatch_id());
                            dao_subMatch.add(matches);
                            //发送广播进行比赛提示，sport_id 为 1 时隔次发送
                            if (matches.getSport_id() == 1) {
                                // One flag serves every sport_id 1 match rather than one per
                                // match: the first qualifying change sets it and broadcasts, the
                                // next clears it and skips the broadcast, and so on. The continue
                                // skips only the broadcast, because the new scores are already
                                // saved.
                                if (isNotifyOnce) {
                                    isNotifyOnce = false;
                                    continue;
                                } else {
                                    isNotifyOnce = true;
                                }
                            }
                            LogUtils.i(TAG, "---------发送广播通知");
                            String msg = getResources().getString(R.string.tip_goal);
                            // A 0:0 after an increase can only come from a stored score below
                            // zero, so it is reported as kickoff rather than a goal.
                            if (matchInfo.getScore1() == 0 && matchInfo.getScore2() == 0) {
                                msg = getResources().getString(R.string.tip_kickoff);
                            }
                            map.put("msg", msg);
                            Intent intent3 = new Intent("com.match.preview");
                            intent3.putExtra("match", map);
                            intent3.addFlags(0x01000000);
                            sendBroadcast(intent3);
                        } else {
                            //判断比赛是否结束，结束了就删除订阅
                            if (matchInfo.getCurrent_minute() == 0 && matchInfo.getStatus() == 0 && matchInfo.getScore1() > -1) {
                                LogUtils.i(TAG, "---------比赛结束，删除订阅");
                                Dao_SubMatch.getInstance(SubscribeMatchServier.this).delete(matches.getMatch_id());
                                DataFactory.mSubscribeMatchIdList.remove(i);
                                i--;
                            }
                        }
                    } else {
                        LogUtils.i(TAG, "matches new == null 服务器异常，不做本地处理 ");
                    }
                }
            }
            } finally {
                isPolling.set(false);
            }
        }).start();
    }

    //判断日期比较接口，传入的日期为yyyy-MM-dd格式，若传入的日期比当前时间大时，返回true
    private boolean isNextDay(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Plain string comparison works because both sides are zero-padded yyyy-MM-dd of equal
        // length, so lexical order equals date order. Today's date comes from the device's default
        // time zone; a later date returns true, and today or earlier returns false.
        return str.compareTo(sdf.format(new Date())) > 0;
    }

    private void unSubscribe(Subscription sub) {
        // Skips null and already-cancelled subscriptions, so it can be called both before each new
        // subscription and in onDestroy.
        if (sub != null && !sub.isUnsubscribed()) {
            sub.unsubscribe();
        }
    }
}
