package com.zaltatro.efile.jointv.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.jointv.utils.UseTipsDialog;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {

    private IjkVideoView mMediaPlayer;

    private static final String TAG = "PremiumVodPlayerActivity";
    private JointvPremiumPlayerBinding binding;
    private ImageView media_iv;
    private TextView media_name;
    private TextView tvBuffer;
    TimerTask mTask;
    private TextView media_currenttime;
    private TextView media_totaltime;
    private SeekBar media_seekbar;
    private ImageView p2p_connect_icon;
    TextView tvCurrentTime;
    TextView tvTotalTime;
    SeekBar seekBarTime;
    ImageView start_pause;
    ImageView rate_rewind;
    ImageView rate_fast;
    ImageView changeSize;
    ImageView stop;

    ImageView cacheStatusImageView;
    ImageView pre;
    ImageView next;
    Button cleanCacheButton;
    private Map<String, String> SeriseInfoMap;
    private int position;
    private int partPosition;
    private View rlLoading;
    private TextView tv_infobar_channel_name;
    private TextView tv_infobar_info;
    private ImageView tv_infobar_img;
    private List<Map<String, String>> seriesList = new ArrayList<>();
    private List<Map<String, String>> allSerise = new ArrayList<>();

    /** 显示进度条 */
    private static final int MESSAGE_SHOW_PROGRESS = 1;

    /** 继续播放 */
    private static final int MESSAGE_PROGRESS = 2;

    private LinearLayout mPfunlayout;
    private LinearLayout mPsyslayout;
    private LinearLayout mPplot;

    private RelativeLayout mPSpart;
    private RelativeLayout mPSseries;

    private GridView mMenuSubtitleGridView;
    private GridView mMenuAudioSwitchGridView;

    private HListView mRvRecommends;
    private GridView mMenuSeriesGridView;//选集内容界面
    private RecyclerView mMenuSeriesPart;//选集两个按钮
    private TextView mMenuSeriesSum;

    private RecyclerView mPSGridViewSynopsispart;//简介按钮集
    private GridView mPSGridViewSynopsisSeries;//简介内容按钮集

    private RelativeLayout mPVodfavorite;//喜爱项
    private RelativeLayout mPVodfullscrren;//全屏项

    private RelativeLayout mMenuParent;//内容界面

    private ImageView mPremium_bg;

    private TextView mPVodInfoName;// 电影名称
    private TextView mPVodInfoGenre;// 电影类型
    private TextView mPVodInfoRating;// 电影评分
    private TextView mPVodInfoDirecte;//电影导演
    private TextView mPVodInfoPlot;// 电影描述
    private TextView mPVodInfoReleaseDate;// 电影时间
    private TextView mPVodInfoDuration;// 电影片长


    private TextView mMenuScreenDefault;
    private TextView mMenuScreen4_3;
    private TextView mMenuScreen16_9;
    private TextView mMenuScreenFull;

    private boolean isOpenChildLock;
    private EditText oldPassword;
    private EditText codeET;
    private EditText sureNewPassword;
    private EditText new_password;
    private Dialog feedbackDialog;
    private String inputCode;//输入的密码

    private String userCode = "0000";
    private String rootCode = "7816";

    private int channel_number;
    private boolean isFullscreen;


    private Map<String, String> mCurChannel;

    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    public Map<String, String> tv_premiumvod_info_map = new HashMap<>();
    private LinearLayout mInclude_Rela_media_control;
    private RelativeLayout re_infobar;

    private SharedPreferences mLast = null;
    Map seriesPositionMap = null;

    private RelativeLayout mPVodPlayerLayout;

    private boolean isSelSeriesContinuePlay;  //是否已经选中了可连续播放的大分类
    private boolean isNextPart;  //是否播放下一个连续播放的大分类
    private boolean isError;

    private int forcus;//是否聚焦开关
    
    private boolean isEnded = false;

    private SeriesDetailPresenter seriesDetailPresenter;

    private MovieDetailPresenter movieDetailPresenter;

    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter;

    private TextView video_title;

    /**
     * Plays the selected channel from mCurChannel and does nothing while it is null. If decryption
     * throws, channel_url keeps whatever it held before, so the previous stream can be opened
     * again.
     */
    private void PlayByChannelNumber() {
        LogsOut.i(TAG, "PlayByChannelNumber-" + channel_number + "   " + per_channel_group.size());
        if (mCurChannel != null) {

            DesUtils mDes = new DesUtils("des-key-placeholder");//解密工具类
            try {
                channel_url = mDes.decrypt(mCurChannel.get("channel_url"));//解密，放进url中
                LogsOut.i(TAG, "PlayByChannelNumber url " + channel_url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (channel_url != null) {

                setDateSource(channel_url);
                if (mMediaPlayer != null) {
                    JoinTvProduct.set_led_channel(channel_number);
                }
            }
            video_title.setText(mCurChannel.get("name"));
            // The recently-watched record is written only when no continuation prompt is pending.
            // The prompt flow takes over that step otherwise.
            if (!isShowContinuationDialog) {
                saveVodRecentlyDao();
            }

        }
    }

    /**
     * Plays the episode at seriesPosition in seriesList. An empty list, an out-of-range index or a
     * decryption failure all leave channel_url and channel_name at their previous values, because
     * the exception is caught below.
     */
    private void PlayByPremiumSerialsNumber() {
        LogsOut.v(TAG, "播放某个节目");
        DesUtils mDes = new DesUtils("des-key-placeholder");//解密工具类
        try {
            if (seriesList != null && seriesList.size() > 0) {
                Map<String, String> itemMap = seriesList.get(seriesPosition);
                channel_url = mDes.decrypt(itemMap.get("channel_url"));//解密，放进url中
                channel_name = itemMap.get("name");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.i(TAG, e.toString());
        }
        LogsOut.i(TAG, "playurl= " + channel_url);

        if (channel_url != null) {
            setDateSource(channel_url);
            if (mMediaPlayer != null) {
                JoinTvProduct.set_led_channel(channel_number);
            }
        }
        video_title.setText(channel_name);
        if (!isShowContinuationDialog) {
            saveSeriesRecentlyDao();
        }
    }

    private void closeMedia_control() {
        mInclude_Rela_media_control.setVisibility(View.GONE);
        mInclude_Rela_media_control.clearFocus();
        seekBarTime.clearFocus();
        // Making the seek bar unfocusable keeps remote-control focus from landing on the hidden
        // control bar.
        seekBarTime.setFocusable(false);
    }


    private RelativeLayout bt_more;

    private void fullScreenPlay() {
        isFullscreen = true;

        mPsyslayout.setVisibility(View.GONE);
        mPfunlayout.setVisibility(View.GONE);

        // -1 is MATCH_PARENT, so the player layout fills the screen once the side panels are gone.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        mPVodPlayerLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mMenuParent.getLayoutParams();
        // Pins the menu container to the bottom of the now full-screen parent.
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mMenuParent.setLayoutParams(lp1);
        String use_tips_tag;
        if (isSeriesOrSeriesRecType()) {
            use_tips_tag = "SERIES_TIPS";
        } else {
            use_tips_tag = "MOVIE_TIPS";
        }
        // The usage tip is shown on every full-screen entry until the per-type preference is set
        // to false. A missing key counts as true.
        if (mLast != null && mLast.getBoolean(use_tips_tag, true)) {
            UseTipsDialog utd = new UseTipsDialog(mContext, use_tips_tag);
            List<UseTipsDialog.UseTipsBean> list = new ArrayList<>();
            // UseTipsBean is an inner class, so it needs the enclosing dialog instance to
            // construct it.
            UseTipsDialog.UseTipsBean ub = utd.new UseTipsBean();
            ub.strResId = R.string.use_tips_menu_func;
            ub.drawableResId = R.drawable.rectangle_down;
            ub.mPoint = new int[]{800, 1000};
            list.add(ub);
            utd.setTipsList(list);
            utd.show();
        }
    }

    int size_flag = 0;

    /**
     * Message 0 carries the proxy URL to play. A null or empty URL is ignored and the player
     * source stays unchanged. mLast must already be set, since it is read here without a null
     * check.
     */
    Handler p2pHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                String proxyUrl = (String) msg.obj;
                if (proxyUrl != null && !"".equals(proxyUrl)) {
                    if (mLast.getBoolean("open_vod_p2p", true)) {
                        //点播p2p打开状态
                        P2PUtils.getInstance().onCreate(mContext, p2p_connect_text, p2p_connect_icon, true, p2p_download_text, p2p_upload_text);
                        P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, true);
                    } else {
                        P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, false);
                    }
                    mMediaPlayer.setVideoPath(proxyUrl);
                    long newtime = System.currentTimeMillis();
                    // Time from oldTime1 to the player receiving the proxy URL.
                    LogsOut.v(TAG, "设置 handler proxyUrl耗时：" + (newtime - oldTime1));
                }
            }
            return true;
        }
    });
    private String mIntent_recommend_channel_url;

    /**
     * 点击的节目名称
     */
    String channel_name;
    private Handler close_media_control_runnable_handler = new Handler();
    int close_media_control = 0;
    /**
     * Auto-hide for the control bar. Each tick keeps focus on the seek bar and adds one. The count
     * starts at 0, so the bar closes on the tenth tick, about 9 s after the first. Resetting
     * close_media_control to 0 restarts the wait.
     */
    private Runnable close_media_control_runnable = new Runnable() {

        @Override
        public void run() {
            if (close_media_control > 8) {//大于8，关闭控件
                closeMedia_control();
                seekBarTime.clearFocus();
                close_media_control = 0;//时间归零
                if (close_media_control_runnable_handler != null) {
                    close_media_control_runnable_handler.removeCallbacks(close_media_control_runnable);
                }
            } else {//小于8,时间一直在加
                seekBarTime.requestFocus();
                close_media_control++;
                if (close_media_control_runnable_handler != null) {
                    close_media_control_runnable_handler.postDelayed(close_media_control_runnable, 1000);//每过一秒发送消息给一次
                }
            }
        }
    };

    private Handler close_re_Synopsis_series_handler = new Handler();
    int close_re_Synopsis_series_time;
    /**
     * Counts up once a second and stops when the count passes 3, about four ticks. It then resets
     * to 0 so it can be started again.
     */
    private Runnable close_re_Synopsis_series_runnable = new Runnable() {

        @Override
        public void run() {
            if (close_re_Synopsis_series_time > 3) {//大于3，停止计时
                close_re_Synopsis_series_time = 0;
                if (close_re_Synopsis_series_handler != null) {
                    close_re_Synopsis_series_handler.removeCallbacks(close_re_Synopsis_series_runnable);
                }
            } else {
                close_re_Synopsis_series_time++;
                if (close_re_Synopsis_series_handler != null) {
                    close_re_Synopsis_series_handler.postDelayed(close_re_Synopsis_series_runnable, 1000);
                }
            }
        }
    };


    String channel_url;

    private int oldposition;
    private String lock_fav_url_or_serialsId;
    private String lock_fav_name;
    private String lock_fav_icon;
    private String lock_fav_genre;
    private String lock_fav_rating;
    private String lock_fav_director;
    private String lock_fav_plot;
    private String lock_fav_releaseDate;


    private String mCurrentIntentType = "";
    private Context mContext;

    private RelativeLayout p2p_rl_parent_rela;

    private TextView p2p_connect_text;

    private TextView p2p_download_text;
    private TextView p2p_upload_text;

    private Handler localMsgHandler;
    private String mIntentName = "";

    private List<String> seriesPart = new ArrayList<>();

    private GridViewSynopsisSeriesAdapter menuSeriesAdapter;

    int seriespartselectedposition;


    long orgTimeMillisTime = 0;

    long playProgress;
    boolean isSeeking = false;
    boolean isFullscreenFromEpisode;
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null;
    private MyRecycleViewAdapter menuSeriesPartAdapter = null;

    /**
     * 点击的第几个大分类
     */
    int seriesPosition;
    /**
     * 点击的第几个大分类
     */
    private int oldseriesPosition;

    /**
     * 是否显示继续播放对话框
     */
    private boolean isShowContinuationDialog = true;

    float startX = 0;
    float startY = 0;

    /**
     * The size constants share values with other constants, for example SIZE_4_3 and
     * PLAY_BY_INFO_BAR are both 3. They must only be compared within their own group.
     */
    private static final int FULL_SCREEN = 0;

    public static final int SIZE_DEFAULT = 1;
    private static final int SIZE_16_9 = 2;
    private static final int SIZE_4_3 = 3;

    public static final int PLAY_BY_INFO_BAR = 3;
    long oldTime1 = 0;
    private TextView flow_rate;
    private MySmDialog myContinuationDialog;

    private AlertDialog playFinishAutoTimeDialog;

    /**
     * Runs on the main looper because it touches views and the player.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            int msgWhat;
            switch ((msgWhat = msg.what)) {
                /** 显示进度条 */
                case MESSAGE_SHOW_PROGRESS:
                    // msg.obj must be a Long position in milliseconds. It is narrowed to int for
                    // seekTo, and a null obj makes the message a no-op.
                    Object obj = msg.obj;
                    if (obj != null) {
                        int showTime = Integer.valueOf(((Long) obj).intValue());
                        LogsOut.v(TAG, "MESSAGE_SHOW_PROGRESS    " + showTime);
                        // Seeking before start makes playback resume at the saved position instead
                        // of at 0.
                        mMediaPlayer.seekTo(showTime);//跳转到指定时间获取缓冲资源
                        mediaStart();
                        if (isPause) {
                            isPause = false;
                        }
                        tvCurrentTime.setText(TimeToUtils.generateTime(showTime));
                    }
                    break;
                /** 继续播放 */
                case MESSAGE_PROGRESS:
                    // The refresh loop reposts itself every 1000 ms only while playing and not
                    // seeking. Once either check fails the loop ends, so it has to be sent again
                    // after resume or seek completion.
                    if (!isSeeking && mMediaPlayer.isPlaying()) {
                        refresh();
                        sendMessageDelayed(obtainMessage(msgWhat), 1000);
                    }
                    break;
            }
        }
    };

    private boolean isPause;

    Timer mTimer = new Timer();

    private int feedbackDialogCheckedId = -1;

    private String lock_fav_group;
    /**
     * 播放完自动关闭的倒计时秒数
     */
    private int mTime = -1;
    private Handler handler_res = new Handler();

    /**
     * Counts mTime down once a second and shows the remaining seconds on the positive button, for
     * example "OK (5)" then "OK (4)". At 0 it clicks that button itself.
     */
    private Runnable runnable_playFinishAutoTime = new Runnable() {
        @Override
        public void run() {
            if (mTime > 0) {
                mTime--;
                if (playFinishAutoTimeDialog != null) {
                    String text = getString(R.string.dialog_ok_str) + " (" + mTime + ")";
                    playFinishAutoTimeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
                }
                handler_res.postDelayed(this, 1000);
            } else {
                if (handler_res != null) {
                    handler_res.removeCallbacks(runnable_playFinishAutoTime);//0s移除
                    // handler_res is cleared after the countdown finishes, so this runnable cannot
                    // be posted through it again unless a new handler is assigned.
                    handler_res = null;
                }
                if (playFinishAutoTimeDialog != null) {
                    playFinishAutoTimeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
            }
        }
    };

}
