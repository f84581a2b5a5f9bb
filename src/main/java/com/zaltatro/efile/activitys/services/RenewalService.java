/*
 * Runs as a bound Android service that does three things once created: it keeps a session alive
 * through HttpPostKeepAlive, it starts a one-shot four-hour timer that opens TipActivity, and,
 * when the supportVoice resource flag is set, it listens for voice-command broadcasts. onCreate
 * starts all three and onDestroy stops them. Keep-alive results come back through the IKeepAlive
 * callbacks, and server errors there move polling to the next account URL. Each voice command is
 * matched against the live or VOD catalog. The match is then either posted over the default
 * EventBus to an activity already on top, or used to start that activity in a new task.
 */
package com.zaltatro.efile.activitys.services;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.activitys.SearchActivity;
import com.zaltatro.efile.activitys.TipActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.KeepAliveHandler;
import com.zaltatro.efile.controls.httppost.HttpPostKeepAlive;
import com.zaltatro.efile.controls.interfaces.IKeepAlive;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IKeepAlive so that the KeepAliveHandler built in startKeepAlive can report results
 * back to this instance.
 */
public class RenewalService extends Service implements DtvMsgWhat, IKeepAlive {

    private static final String TAG = "RenewalService:wqm";

    /**
     * Posted as a plain String on the default EventBus, and compared by exact match in oneParamFun
     * to restart the four-hour tip timer.
     */
    public static final String KEY_PAUSEPLAY = "ShowTip"; // 4个小时提示;

    /**
     * Holds the single active keep-alive poster. startKeepAlive replaces it and onDestroy releases
     * it, so at most one poster runs at a time.
     */
    HttpPostKeepAlive mHttpPostRenewal = null;


    @Override
    public void keepAliveFail(int serviceIndex, int errCode) {
        // Without login info or its URL array there is nothing to fail over to, so the method
        // returns before the array is indexed below.
        LogsOut.v(TAG, "保活失败,index=" + serviceIndex + ";error=" + errCode);

        // 没有产品信息
        if ((SeparateS1Product.getLoginSuccessInfo() == null) ||
                (SeparateS1Product.getLoginSuccessInfo().getUrl_account() == null)) {
            return;
        }
        switch (errCode) {
            case 400:
                getString(R.string.keepalive_error_400);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 431:
                getString(R.string.keepalive_error_431);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 460:
                getString(R.string.keepalive_error_460);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 461:
                getString(R.string.keepalive_error_461);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 464:
                getString(R.string.keepalive_error_464);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 465:
                getString(R.string.keepalive_error_465);
                Integer.valueOf(getString(R.string.error_code)).intValue();
            case 468:
                getString(R.string.keepalive_error_468);
                Integer.valueOf(getString(R.string.error_code)).intValue();
                break;
            // Server-side errors 501–503 fail over to the next URL. With three URLs and
            // serviceIndex 1, index 2 starts a fresh keep-alive on the third URL. With
            // serviceIndex 2, index 3 is past the end, so the existing poster is reset to index 0
            // and no new one is started.
            case 501:
            case 502:
            case 503:
                int index = serviceIndex + 1;
                if (index >= SeparateS1Product.getLoginSuccessInfo().getUrl_account().length) {
                    if (mHttpPostRenewal != null) {
                        mHttpPostRenewal.setServiceIndex(0);
                    }
                    return;
                }
                startKeepAlive(index);
                break;


            default:
                break;
        }
    }

    @Override
    public void keepAliveNetworkError() {
        LogsOut.v(TAG, "保活失败-》网络异常");
    }

    @Override
    public void keepAliveSuccess() {
        LogsOut.v(TAG, "保活成功");
    }

    /**
     * Local binder returned from onBind. A client in the same process casts it and calls
     * getService to reach this instance directly, for example to call startTimer or stopTimer.
     */
    public class MyBinder extends Binder {
        public RenewalService getService() {
            LogsOut.v(TAG, "获得本服务");
            return RenewalService.this; // 返回本地服务
        }
    }

    private MyBinder binder = new MyBinder();


    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.v(TAG, "onBind()");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogsOut.v(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        // Everything starts here rather than in onStartCommand, so a service that is only bound
        // still keeps alive, times the tip and listens for voice. Keep-alive starts at index 0,
        // the first account URL.
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");

        EventBus.getDefault().register(this);
        startKeepAlive(0);
        startTimer();
        registerVoice();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, "onStartCommand()");
        // START_NOT_STICKY means that if the process is killed the system does not recreate the
        // service on its own; it comes back only when it is started or bound again.
        return START_NOT_STICKY;
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread with priority 1.
     * That includes search text, channel numbers and playback commands that this service posts
     * itself. Only an exact "ShowTip" restarts the timer, which drops the pending tip and
     * schedules a new one four hours from now.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String msg) {
        LogsOut.v(TAG, "ShowTip: -------" + msg);
        if (StringUtils.equals(msg, KEY_PAUSEPLAY)) {
            startTimer();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering from EventBus and stopping the timer prevent callbacks and a late
        // TipActivity launch after destruction. Clearing the poster ends keep-alive requests.
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        EventBus.getDefault().unregister(this);
        if (mHttpPostRenewal != null) {
            mHttpPostRenewal.clear();
            mHttpPostRenewal = null;
        }
        stopTimer();
        unRegisterVoice();

    }

    private static final String ACTION_VOICE_ETV_CONTROL = "com.zaltatro.efile.VOICE_VOD_CONTROL";
    private static final String ACTION_VOICE_ETV_SYSTEM = "com.zaltatro.efile.VOICE_SYSTEM";
    private static final String ACTION_VOICE_ETV_LIVE = "com.zaltatro.efile.VOICE_LIVE";
    private static final String ACTION_VOICE_ETV_VOD = "com.zaltatro.efile.VOICE_VOD";
    private static final String ACTION_VOICE_ETV_SEARCH = "com.zaltatro.efile.VOICE_SEARCH";

    // 直播节目切换/播放
    private static final String ACTION_CHANNEL = "cn.ccdt.VOICE_CHANNEL_SWITCH";
    // 点播控制....
    private static final String ACTION_PLAY = "cn.ccdt.VOICE_PLAY_CONTROL";
    //系统控制
    private static final String ACTION_SYSTEM = "VOICE_SYSTEM_CONTROL";
    // 点播搜索
    private static final String ACTION_VOD = "cn.ccdt.VOICE_VOD_SEARCH";

    private static final String KEY_VOD_VOICE = "title";
    private static final String KEY_SYSTEM_CONTROL = "control";
    private static final String KEY_LIVE_VOICE_NUM = "number";
    private static final String KEY_LIVE_VOICE = "channelName";
    /**
     * ACTION_PLAY intents carry the command under "control" and the seek amount in seconds under
     * "offsetInSeconds".
     */
    private static final String KEY_VOD_CONTROL = "control";
    private static final String KEY_VOD_CONTROL_OFFSET = "offsetInSeconds";
    private static final String PERSSION_ETV = "com.zaltatro.efile.permission.VOICEBROADCAST";

    /**
     * 语音广播服务
     */
    private void registerVoice() {
        // When supportVoice is false no receiver is registered. unRegisterVoice checks the same
        // flag, so it does not try to unregister a receiver that was never registered.
        if (!getResources().getBoolean(R.bool.supportVoice)) {
            return;
        }
        if (voiceReceiver != null) {
            Log.i(TAG, "注册语音广播");
            // The filter takes channel switching, VOD search, playback control and system control.
            // onReceive dispatches on these actions.
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_CHANNEL);
            filter.addAction(ACTION_VOD);
            filter.addAction(ACTION_PLAY);
            filter.addAction("cn.ccdt.VOICE_SYSTEM_CONTROL");
            // The three-argument registerReceiver overload exists only from API 26, so older
            // versions use the two-argument form. RECEIVER_EXPORTED lets broadcasts sent by other
            // apps reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配安卓8.0
                registerReceiver(voiceReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(voiceReceiver, filter);
            }
        }

    }

    private void unRegisterVoice() {
        // Exceptions are swallowed so that destruction always completes. For example,
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        try {
            if (getResources().getBoolean(R.bool.supportVoice)) {
                if (voiceReceiver != null) {
                    unregisterReceiver(voiceReceiver);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each action follows the same pattern. The spoken value is resolved to a channel or VOD. If
     * the matching activity is already on top, the result is posted over EventBus. Otherwise that
     * activity is started with FLAG_ACTIVITY_NEW_TASK, which a Service context needs in order to
     * launch an activity.
     */
    private BroadcastReceiver voiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.v(TAG, "接收到语音广播 :" + action);
            if (action != null && action.equals(ACTION_CHANNEL)) {// 直播
                //根据自定义语音action接收
                String switchMode = intent.getStringExtra("switchMode");
                Log.v(TAG, "判断语音广播的类型:" + switchMode);
                // The "channelName" mode is compared case-sensitively, while "channelNumber" below
                // is compared ignoring case. A blank value is dropped before lookup.
                if (switchMode != null && switchMode.equals("channelName")) {
                    String value = intent.getStringExtra("value");
                    if (StringUtils.isTrimEmpty(value)) {
                        return;
                    }
                    // An unknown channel name falls back to search. If SearchActivity is on top it
                    // receives the raw String over EventBus; otherwise it is started with the
                    // value under key_search_voice.
                    Live live = SeparateS1Product.getLiveByName(value);
                    if (live == null) {
                        LogsOut.v(TAG, "语音->找不到该直播节目:" + value);
                        boolean foregroundSearch = isForeground(context, SearchActivity.class.getName());
                        if (foregroundSearch) {
                            LogsOut.v(TAG, "语音->找不到该直播节目跳搜索->已经在搜索界面");
                            EventBus.getDefault().post(value);
                        } else {
                            LogsOut.v(TAG, "语音->找不到该直播节目跳搜索->跳转到搜索界面");
                            Intent intent2 = new Intent();
                            intent2.setClass(context, SearchActivity.class);
                            intent2.putExtra("key_search_voice", value);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        }
                        return;
                    }
                    // Adult channels are never switched to by voice; they only produce a long
                    // toast with enlarged text.
                    if (live.isAdult()) {
                        LogsOut.v(TAG, "语音->成人节目不支持搜索:" + value);
                        ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                        ToastUtils.showLong("channelName:" + value);
                    } else {
                        LogsOut.v(TAG, "语音->搜索到直播节目:" + value);
                        boolean foreground = isForeground(context, IJKPlayerS1Activity.class.getName());
                        if (foreground) {
                            LogsOut.v(TAG, "语音->搜索到直播节目->已经在直播界面");
                            EventBus.getDefault().post(live);
                        } else {
                            LogsOut.v(TAG, "语音->搜索到直播节目->跳转去直播界面");
                            // The chosen channel is stored through setCurrLive before the player
                            // starts, because this intent carries no channel extra.
                            SeparateS1Product.setCurrLive(live);
                            Intent intent2 = new Intent();
                            intent2.setClass(context, IJKPlayerS1Activity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        }
                    }
                } else if (StringUtils.equalsIgnoreCase(switchMode, "channelNumber")) {// 根据序号
                    String value = intent.getStringExtra("value");
                    LogsOut.v(TAG, "语音->根据序号播放直播:" + value);
                    // The trimmed value must be all digits. For example, " 12 " passes and "12" is
                    // posted or passed as key_voice_index, while "12a" or a blank value is toasted
                    // and dropped. The regex alone would accept an empty string, but isTrimEmpty
                    // rejects that first.
                    if (StringUtils.isTrimEmpty(value) || !value.trim().matches("^[0-9]*$")) {// 不正常的序号
                        LogsOut.v(TAG, "语音->根据序号播放直播->不正常的序号");
                        ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                        ToastUtils.showLong("channelNumber:" + value);
                        return;
                    }
                    LogsOut.v(TAG, "语音->根据序号播放直播2:" + value);
                    boolean foreground = isForeground(context, IJKPlayerS1Activity.class.getName());
                    if (foreground) {
                        LogsOut.v(TAG, "语音->根据序号播放直播->已经在直播节目");
                        EventBus.getDefault().post(value.trim());
                    } else {
                        LogsOut.v(TAG, "语音->根据序号播放直播->跳转到直播界面");
                        Intent intent1 = new Intent();
                        intent1.setClass(context, IJKPlayerS1Activity.class);
                        intent1.putExtra("key_voice_index", value.trim());
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }
                }
            } else if (action != null && action.equals(ACTION_VOD)) {// 点播
                //根据自定义语音action接收
                String stringExtra = intent.getStringExtra("slots");
                Log.v(TAG, "语音广播之电影:" + stringExtra);
                // The "slots" extra is parsed as JSON, and the first key present wins in this
                // order: normalized_title, director, actor, genre. Malformed JSON is caught and
                // ignored without a toast.
                if (stringExtra != null) {
                    String title = null;
                    try {
                        JSONObject jsonObject = new JSONObject(stringExtra);
                        if (jsonObject.has("normalized_title")) {
                            title = jsonObject.getString("normalized_title");
                            Log.v(TAG, "语音广播之电影节目名:" + title);
                            // A null map means no VOD with this title, which takes the same search
                            // fallback as an unknown channel.
                            Map<String, String> vod = JoinTvProduct.getVodByName(title);
                            if (vod == null) {
                                boolean foregroundSearch = isForeground(context, SearchActivity.class.getName());
                                LogsOut.v(TAG, "语音->找不到该点播跳搜索:" + title);
                                if (foregroundSearch) {
                                    LogsOut.v(TAG, "语音->找不到该点播跳搜索->已经在搜索界面");
                                    EventBus.getDefault().post(title);
                                } else {
                                    LogsOut.v(TAG, "语音->找不到该点播跳搜索->跳转到搜索界面");
                                    Intent intent2 = new Intent();
                                    intent2.setClass(context, SearchActivity.class);
                                    intent2.putExtra("key_search_voice", title);
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent2);
                                }
                                return;
                            }
                            // A VOD counts as adult only when its "isadult" entry is exactly the
                            // string "1"; any other value, or a missing entry, plays normally.
                            if (StringUtils.equals(vod.get("isadult"), "1")) {
                                LogsOut.v(TAG, "语音->点播成人节目不支持搜索:" + title);
                                ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                                ToastUtils.showLong("title:" + title);
                            } else {
                                LogsOut.v(TAG, "语音->正常点播节目:" + title);
                                boolean foreground = isForeground(context, PremiumVodPlayerActivity.class.getName());
                                if (foreground) {
                                    LogsOut.v(TAG, "语音->正常点播节目->已经在点播详情界面");
                                    EventBus.getDefault().post(vod);
                                } else {
                                    LogsOut.v(TAG, "语音->正常点播节目->跳转到点播详情界面");
                                    // The player is opened with INTENT_KEY_PREMIUM set to
                                    // "premiumAlls" and the VOD map under "current".
                                    Intent intent2 = new Intent(context, PremiumVodPlayerActivity.class);
                                    intent2.putExtra("INTENT_KEY_PREMIUM", "premiumAlls");
                                    intent2.putExtra("current", (Serializable) vod);
                                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent2);
                                }
                            }
                        } else if (jsonObject.has("director")) {
                            String director = jsonObject.getString("director");
                            if (StringUtils.isTrimEmpty(director)) {
                                return;
                            }
                            ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                            title = "director:" + director;
                        } else if (jsonObject.has("actor")) {
                            String actor = jsonObject.getString("actor");
                            if (StringUtils.isTrimEmpty(actor)) {
                                return;
                            }
                            ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                            title = "actor:" + actor;
                        } else if (jsonObject.has("genre")) {
                            String genre = jsonObject.getString("genre");
                            if (StringUtils.isTrimEmpty(genre)) {
                                return;
                            }
                            ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                            title = "genre:" + genre;
                        } else {
                            return;

                        }
                        // Also reached after the normalized_title branch whenever a VOD was found.
                        // The bare title is toasted after posting or starting the player, and
                        // adult titles get this toast after the "title:" one.
                        ToastUtils.showLong(title);
                    } catch (JSONException e) {
                    }
                }

            } else if (action != null && action.equals(ACTION_PLAY)) {
                //根据自定义语音action接收
                String control = intent.getStringExtra(KEY_VOD_CONTROL);
                LogsOut.v(TAG, "播放控制:" + control + ";时间=" +
                        intent.getIntExtra(KEY_VOD_CONTROL_OFFSET, 0));
                // A missing control extra is ignored. The log line above prints a default offset
                // of 0, but seeking below defaults to 5.
                if (control == null) {
                    return;
                }
                boolean foreground = isForeground(context, PremiumVodPlayerActivity.class.getName());
                // Playback commands act only when the VOD player is on top; otherwise the command
                // text is just toasted.
                if (!foreground) {
                    ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                    ToastUtils.showLong(control);
                    return;
                }
                // Seek commands are matched ignoring case and posted as "name:seconds". For
                // example, rewind with offsetInSeconds 30 posts "rewind:30", and a missing offset
                // posts "rewind:5". Any other control string is posted unchanged.
                if (StringUtils.equalsIgnoreCase("fastForward", control)) {//向前
                    int offsetInSeconds = intent.getIntExtra(KEY_VOD_CONTROL_OFFSET, 5);//偏移秒数
                    EventBus.getDefault().post("fastForward:" + offsetInSeconds);
                } else if (StringUtils.equalsIgnoreCase("rewind", control)) {//向后
                    int offsetInSeconds = intent.getIntExtra(KEY_VOD_CONTROL_OFFSET, 5);//偏移秒数
                    EventBus.getDefault().post("rewind:" + offsetInSeconds);
                } else {
                    EventBus.getDefault().post(control);
                }
            } else if (action != null && action.equals(ACTION_SYSTEM)) {
                // system control is not handled
            }
        }
    };

    /**
     * 判断activity是否在最顶层
     *
     * @param context
     * @param clsName
     * @return
     */
    public static boolean isForeground(Context context, String clsName) {
        // Returns false for a null context or an empty class name.
        boolean foreground = false;
        if (context == null || StringUtils.isEmpty(clsName)) {
            return foreground;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the most recent task is checked. On recent platform versions
        // getRunningTasks reports only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentName = runningTaskInfos.get(0).topActivity;
            String className = componentName.getClassName();
            // The check uses contains rather than equals, so any top activity whose class name
            // includes clsName counts as a match.
            if (className != null && className.contains(clsName)) {
                foreground = true;
            }

        }
        return foreground;
    }

    /**
     * The old poster is cleared before it is replaced, so two pollers never run at once. The new
     * one gets a KeepAliveHandler bound to this service as IKeepAlive, and its index is set before
     * its timer starts.
     */
    private void startKeepAlive(int serviceIndex) {
        LogsOut.v(TAG, "开始保活");
        if (mHttpPostRenewal != null) {
            mHttpPostRenewal.clear();
            mHttpPostRenewal = null;
        }
        mHttpPostRenewal = new HttpPostKeepAlive(this, new KeepAliveHandler(this));
        mHttpPostRenewal.setServiceIndex(serviceIndex);
        mHttpPostRenewal.startTimer();
    }

    /**
     * 启动提示;
     */
    Timer timer;
    /**
     * timer and task are created together and nulled together by stopTimer. A cancelled Timer or
     * TimerTask cannot be scheduled again, so each startTimer builds fresh ones.
     */
    TimerTask task;

    /**
     * Schedules a single run, not a repeating one, after 4 × 60 × 60 × 1000 = 14,400,000 ms, which
     * is four hours. Any pending run is cancelled first, so calling again restarts the full
     * interval.
     */
    public void startTimer() {
        LogsOut.v(TAG, "定时器()------------------------");
        stopTimer();
        timer = new Timer();
        // task is always null at this point because stopTimer just cleared it, so a new task is
        // built on every call.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own background thread, not the main thread.
                    LogsOut.v(TAG, "定时器：启动提示" + System.currentTimeMillis());
                    launchTipActivity(RenewalService.this);
                }
            };
        }

        if (timer != null && task != null) {
            timer.schedule(task, 4 * 60 * 60 * 1000);
        }
    }

    /**
     * 关闭定时器()
     */
    public void stopTimer() {
        // Null checks let this be called when nothing is scheduled, as startTimer does on every
        // call.
        LogsOut.v(TAG, "定时器：关闭()------------------");
        if (null != task) {
            task.cancel();
            task = null;
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Static entry used by the anonymous TimerTask to reach the private startTipActivity on the
     * given service.
     */
    static void launchTipActivity(RenewalService service) {
        service.startTipActivity();
    }

    private void startTipActivity() {
        Intent intent = new Intent();
        intent.setClass(this, TipActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
