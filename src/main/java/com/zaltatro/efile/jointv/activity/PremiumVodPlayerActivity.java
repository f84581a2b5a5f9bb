package com.zaltatro.efile.jointv.activity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alravo.sdk.AlraVo;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.SpeedTestActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.adapter.PremiumPlayerRecommendListAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.jointv.utils.UseTipsDialog;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.HttpPostReport;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点播播放类（电影，电视剧）
 * Player screen for both premium VOD and series. It handles playback callbacks, resume prompts,
 * favorites, recent history, parental code entry, feedback and track selection.
 * Plays a movie, kids or series entry picked from one of the JoinTvProduct lists. The entry list
 * and the starting index are chosen in onCreate from the intent type.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {

    /**
     * Video view for the current item. initPlay binds it and registers this activity for all six
     * player callbacks. p2pHandler sets its path, onCompletion and onStop may stop and release its
     * player, and the seek, track and screen-ratio methods all read from it.
     */
    private IjkVideoView mMediaPlayer;

    private static final String TAG = "PremiumVodPlayerActivity";
    /**
     * Data-binding object for the player layout. The code sets its isFav and isLock flags whenever
     * the favorite or lock state of the current title is checked or toggled, and reaches the lock
     * button and the included menu items through it.
     */
    private JointvPremiumPlayerBinding binding;
    //AV 预览图
    private ImageView media_iv;
    // 播放视频名称（节目名称）
    private TextView media_name;
    /**
     * Overlay text showing "Loading...N%" from onBufferingUpdate; showLoading resets it to 0% each
     * time a new load or a buffering pause begins.
     */
    private TextView tvBuffer; // ：缓冲进度
    /**
     * The network-speed task currently scheduled on mTimer. refreshRateStart cancels the previous
     * one before creating a new task, so at most one task updates flow_rate at a time.
     */
    TimerTask mTask;
    private TextView media_currenttime;
    private TextView media_totaltime;
    private SeekBar media_seekbar;
    private ImageView p2p_connect_icon;
    /**
     * Elapsed and total time labels under the seek bar, written by refresh once a second and by
     * the D-pad seek code when the duration is first known.
     */
    TextView tvCurrentTime;
    TextView tvTotalTime;
    /**
     * Seek bar whose max refresh sets to the duration in milliseconds, so its progress is a
     * playback position in ms. The D-pad seek helpers move it first, and the player seeks only
     * when the key is released.
     */
    SeekBar seekBarTime; //进度条
    ImageView start_pause; // 暂停播放
    ImageView rate_rewind; // 快退2
    ImageView rate_fast; // 快进2
    ImageView changeSize;
    ImageView stop; // 停止播放

    ImageView cacheStatusImageView;   // 任务图标
    ImageView pre; // 上一频道
    ImageView next; // 下一频道
    Button cleanCacheButton;
    /**
     * Scratch map used while building seriesList. A fresh instance is created for each matching
     * episode before it is added, so the entries in seriesList are separate maps.
     */
    private Map<String, String> SeriseInfoMap;
    /**
     * 保存正在播放的位置
     */
    private int position;
    /**
     * Index into seriesPart of the season being browsed or played. onSeriesPartClicked sets it,
     * and the end-of-season flow adds one to move on to the next season.
     */
    private int partPosition; // 正在播放的系列集数
    private View rlLoading; // 缓冲图布局
    private TextView tv_infobar_channel_name; // 频道名称
    private TextView tv_infobar_info; // 频道当前事目单节目信息
    private ImageView tv_infobar_img;
    /**
     * Episodes of the season at partPosition, rebuilt from allSerise and sorted by the number at
     * the start of the name; seriesPosition indexes into it. It is cleared and refilled in place,
     * never replaced, because both episode grid adapters hold this same list.
     */
    private List<Map<String, String>> seriesList = new ArrayList<>();//系列节目
    /**
     * Every episode of the current series as delivered by onReqSeriesDetailInfo. The code reads
     * season, episode_num, stream_id, container_extension and name from each entry, and background
     * from the first one.
     */
    private List<Map<String, String>> allSerise = new ArrayList<>();

    /** 显示进度条 */
    private static final int MESSAGE_SHOW_PROGRESS = 1;

    /** 继续播放 */
    private static final int MESSAGE_PROGRESS = 2;

    /**
     * Function and info panels of the details view; fullScreenPlay hides both and Back from
     * fullscreen shows them again.
     */
    private LinearLayout mPfunlayout;
    private LinearLayout mPsyslayout;
    private LinearLayout mPplot;

    /**
     * Season strip and episode area of the details view, made visible only for series entries and
     * hidden again by showPvodInfo.
     */
    private RelativeLayout mPSpart;
    private RelativeLayout mPSseries;

    /**
     * Subtitle and audio choice grids in the fullscreen menu, refilled by showSubtitleAndAudios
     * from the player's current tracks each time the menu opens.
     */
    private GridView mMenuSubtitleGridView;
    private GridView mMenuAudioSwitchGridView;

    /**
     * Horizontal recommendation strip. Its adapter and click listener are replaced by
     * showSeriesRecommends, showVodRecommends or searchSeriesSimilarGenre, depending on how the
     * current item was reached.
     */
    private HListView mRvRecommends;
    private GridView mMenuSeriesGridView;//选集内容界面
    private RecyclerView mMenuSeriesPart;//选集两个按钮
    //标题
    private TextView mMenuSeriesSum;

    private RecyclerView mPSGridViewSynopsispart;//简介按钮集
    private GridView mPSGridViewSynopsisSeries;//简介内容按钮集

    private RelativeLayout mPVodfavorite;//喜爱项
    private RelativeLayout mPVodfullscrren;//全屏项

    private RelativeLayout mMenuParent;//内容界面

    /**
     * Background image of the details view, loaded with Glide from the detail's background URL
     * after its /w1280/ path segment is swapped.
     */
    private ImageView mPremium_bg;

    private TextView mPVodInfoName;// 电影名称
    private TextView mPVodInfoGenre;// 电影类型
    private TextView mPVodInfoRating;// 电影评分
    private TextView mPVodInfoDirecte;//电影导演
    private TextView mPVodInfoPlot;// 电影描述
    private TextView mPVodInfoReleaseDate;// 电影时间
    private TextView mPVodInfoDuration;// 电影片长


    /**
     * Screen-ratio items in the fullscreen menu. onClick maps them to setScreenRate 0 (full), 1
     * (original), 2 (16:9) and 3 (4:3).
     */
    private TextView mMenuScreenDefault;
    private TextView mMenuScreen4_3;
    private TextView mMenuScreen16_9;
    private TextView mMenuScreenFull;

    /**
     * Read from preferences in onCreate and true when the preference is missing. playNextVod asks
     * for the parental code only when this is set and the title is in the lock table.
     */
    private boolean isOpenChildLock;
    private EditText oldPassword;    //旧密码
    //父母控制
    private EditText codeET;//密码输入框
    private EditText sureNewPassword;//确定新密码
    private EditText new_password;     //新密码
    private Dialog feedbackDialog;
    private String inputCode;//输入的密码

    /**
     * Parental code that inputCode is compared with. Every check reloads it from the user_code
     * preference first, so this initial value is replaced before it is used.
     */
    private String userCode = "0000";
    /**
     * Master code that must be typed as the old code before a new user_code is accepted. Unlike
     * userCode, it is never read from preferences.
     */
    private String rootCode = "7816";

    /**
     * One-based counterpart of position (position + 1), kept in step wherever position changes and
     * passed to JoinTvProduct.set_led_channel when a stream is loaded.
     */
    private int channel_number;
    private boolean isFullscreen;    //是否是全屏


    /**
     * Map describing the item being shown, with keys such as name, plot, icon, stream_id,
     * series_id, channel_url and category_name. onCreate and the recommendation clicks set it, and
     * the display, favorite, lock and history methods read it.
     */
    private Map<String, String> mCurChannel;

    //recomments
    private List<Map<String, String>> per_channel_group = new ArrayList<>();//频道列表
    /**
     * Movie detail from the last onReqMovieDetailInfo, cleared and refilled on each response;
     * showPvodInfo reads director, duration, genre, rating, releasedate, plot and background from
     * it.
     */
    public Map<String, String> tv_premiumvod_info_map = new HashMap<>();
    /**
     * Playback control bar. Its touch listener returns true, so touches on the bar are consumed
     * there and never reach onTouchEvent's show and hide logic.
     */
    private LinearLayout mInclude_Rela_media_control;
    private RelativeLayout re_infobar; // 频道切台，信息条

    /**
     * Shared preferences for the P2P switch, the usage-tip flags, the child-lock switch and
     * user_code. It is opened in onCreate before initP2PView, which already reads it.
     */
    private SharedPreferences mLast = null;
    Map seriesPositionMap = null;

    private RelativeLayout mPVodPlayerLayout;//视频跟节点

    private boolean isSelSeriesContinuePlay;  //是否已经选中了可连续播放的大分类
    private boolean isNextPart;  //是否播放下一个连续播放的大分类
    /**
     * Set by onError, so that the onCompletion which may follow an error clears the flags instead
     * of treating it as a normal end and offering the next item.
     */
    private boolean isError;

    /**
     * Index in per_channel_group of the item about to be played. media_next and media_pre compute
     * it with wraparound; playNextVod and checkPasswordAndPlay copy it into position only once the
     * item actually plays.
     */
    private int forcus;//是否聚焦开关

    /**
     * True after a normal end of stream; onPlayFinishNext clears it when the user moves on.
     */
    private boolean isEnded = false;

    /**
     * Series and movie detail presenters, created lazily on first use. onDestroy calls each one's
     * onDestroy and drops the reference.
     */
    private SeriesDetailPresenter seriesDetailPresenter;

    private MovieDetailPresenter movieDetailPresenter;

    /**
     * Episode grid adapter for the details view. menuSeriesAdapter is its twin in the fullscreen
     * menu, and both wrap the same seriesList.
     */
    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter;

    private TextView video_title; // 标题

    /**
     * Plays mCurChannel as a movie. It decrypts the item's channel_url with DesUtils into the
     * channel_url field, hands it to setDateSource, updates the LED channel number and the title,
     * and stores a history record unless the resume prompt is still pending.
     */
    private void PlayByChannelNumber() {
        LogsOut.i(TAG, "PlayByChannelNumber-" + channel_number + "   " + per_channel_group.size());
        if (mCurChannel != null) {

            DesUtils mDes = new DesUtils("DES_KEY_PLACEHOLDER");//解密工具类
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
            // The record is not written until shouldSaveVodDao has cleared
            // isShowContinuationDialog on the first prepare. The resume prompt reads the saved
            // progress, so writing the current position first would replace the progress it is
            // about to offer.
            if (!isShowContinuationDialog) {
                saveVodRecentlyDao();
            }

        }
    }

    /**
     * Plays the episode at seriesPosition in seriesList: decrypts its channel_url, takes its name
     * for the title bar and loads it with setDateSource. The DES step undoes the encryption
     * applied when onSeriesPartClicked or showPserialsInfo built the episode URL.
     */
    private void PlayByPremiumSerialsNumber() {
        LogsOut.v(TAG, "播放某个节目");
        DesUtils mDes = new DesUtils("DES_KEY_PLACEHOLDER");//解密工具类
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
        // Same rule as the movie path: history is left alone until the first prepare has offered
        // the resume prompt.
        if (!isShowContinuationDialog) {
            saveSeriesRecentlyDao();
        }
    }

    /**
     * Hides the control bar and makes the seek bar unfocusable, so D-pad left and right no longer
     * reach its key listener and fall through to onKeyDown instead. showMedia_control makes it
     * focusable again.
     */
    private void closeMedia_control() {
        mInclude_Rela_media_control.setVisibility(View.GONE);
        mInclude_Rela_media_control.clearFocus();
        seekBarTime.clearFocus();
        seekBarTime.setFocusable(false);
    }


    /**
     * The More button, which initListener wires to open the catalogue screen.
     */
    private RelativeLayout bt_more;

    /**
     * Switches to fullscreen: it sets isFullscreen, hides the info and function panels, stretches
     * the player box to MATCH_PARENT (the -1 arguments) and pins the menu to the bottom of the
     * screen. The Back branch of onKeyDown restores the small box and the panels.
     */
    private void fullScreenPlay() {
        isFullscreen = true;

        mPsyslayout.setVisibility(View.GONE);
        mPfunlayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
        mPVodPlayerLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mMenuParent.getLayoutParams();
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mMenuParent.setLayoutParams(lp1);
        String use_tips_tag;
        if (isSeriesOrSeriesRecType()) {
            use_tips_tag = "SERIES_TIPS";
        } else {
            use_tips_tag = "MOVIE_TIPS";
        }
        // The usage tip is offered while the SERIES_TIPS or MOVIE_TIPS preference is true or
        // missing, choosing the tag by whether this is a series type.
        if (mLast != null && mLast.getBoolean(use_tips_tag, true)) {
            UseTipsDialog utd = new UseTipsDialog(mContext, use_tips_tag);
            List<UseTipsDialog.UseTipsBean> list = new ArrayList<>();
            UseTipsDialog.UseTipsBean ub = utd.new UseTipsBean();
            ub.strResId = R.string.use_tips_menu_func;
            ub.drawableResId = R.drawable.rectangle_down;
            ub.mPoint = new int[]{800, 1000};
            list.add(ub);
            utd.setTipsList(list);
            utd.show();
        }
    }

    /**
     * Cycles from 0 to 5 on each changeSize click and wraps back to 0 after 5.
     */
    int size_flag = 0;

    /**
     * Created while the activity is constructed, so it runs on the main thread. It receives the
     * stream URL from setDateSource's worker thread as message 0, updates the P2P status views
     * according to the open_vod_p2p preference, and sets the URL as the player's path.
     */
    Handler p2pHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                String proxyUrl = (String) msg.obj;
                if (proxyUrl != null && !"".equals(proxyUrl)) {
                    // open_vod_p2p defaults to true, so the P2P status views are shown unless the
                    // user has switched the feature off.
                    if (mLast.getBoolean("open_vod_p2p", true)) {
                        //点播p2p打开状态
                        P2PUtils.getInstance().onCreate(mContext, p2p_connect_text, p2p_connect_icon, true, p2p_download_text, p2p_upload_text);
                        P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, true);
                    } else {
                        P2PUtils.getInstance().p2pIsVisiable(p2p_rl_parent_rela, false);
                    }
                    mMediaPlayer.setVideoPath(proxyUrl);
                    long newtime = System.currentTimeMillis();
                    // oldTime1 is restamped just before the message is sent, so this logs only the
                    // time the hand-off to this handler took.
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
    // 媒体控制栏隐藏 Handler
    private Handler close_media_control_runnable_handler = new Handler();
    /**
     * Seconds the control bar has been visible without input; delay_close_media_contral resets it
     * to 0 on every interaction.
     */
    int close_media_control = 0;
    /**
     * Ticks once a second while the control bar is shown. Starting from 0, the ticks at 0 through
     * 8 each add one and repost, and the tick that finds 9 hides the bar and stops, about nine
     * seconds after the last reset. Every earlier tick pulls focus back to the seek bar.
     */
    private Runnable close_media_control_runnable = new Runnable() {

        @Override
        public void run() {
            // Reaching this branch ends the chain: the counter is reset for the next showing and
            // nothing is reposted.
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

    /**
     * 倒计时关闭节目集合界面
     */
    private Handler close_re_Synopsis_series_handler = new Handler();
    /**
     * Counter for a second runnable that counts up once a second and stops after it passes 3,
     * resetting to 0; the runnable itself changes no views.
     */
    int close_re_Synopsis_series_time;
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


    /**
     * Decrypted URL of the item most recently handed to setDateSource.
     */
    String channel_url;

    /**
     * 进入全屏模式，回退控制
     * Index captured when entering fullscreen; Back compares it with position to decide whether to
     * reload the detail.
     */
    private int oldposition;
    /**
     * Scratch copies of mCurChannel fields. Each favorite or lock click overwrites them just
     * before building the database record, so they only hold the values of the last click.
     */
    private String lock_fav_url_or_serialsId;
    private String lock_fav_name;
    private String lock_fav_icon;
    private String lock_fav_genre;
    private String lock_fav_rating;
    private String lock_fav_director;
    private String lock_fav_plot;
    private String lock_fav_releaseDate;


    /**
     * Value of the INTENT_KEY_PREMIUM extra, which onCreate may rewrite for mixed lists. Every
     * is*Type helper calls equals on it, and the type decides which list, detail presenter, panels
     * and end-of-stream behaviour apply.
     */
    private String mCurrentIntentType = "";
    private Context mContext;

    private RelativeLayout p2p_rl_parent_rela;

    private TextView p2p_connect_text;

    private TextView p2p_download_text;
    private TextView p2p_upload_text;

    /**
     * Handler on the main looper, created in onCreate; message 3 hides the info bar.
     */
    private Handler localMsgHandler;
    /**
     * Title name used as the key for the favorite, lock and history lookups. It comes from the
     * intent and is replaced when a recommendation is picked.
     */
    private String mIntentName = "";

    /**
     * Season labels of the current series as a list sorted by SortList; partPosition and
     * seriespartselectedposition index into it.
     */
    private List<String> seriesPart = new ArrayList<>();

    private GridViewSynopsisSeriesAdapter menuSeriesAdapter;

    /**
     * Season index of the episode actually playing, copied from partPosition when an episode is
     * chosen. partPosition alone can move while the user browses other seasons, and the grids
     * compare the two to decide whether to highlight the playing cell.
     */
    int seriespartselectedposition;


    /**
     * Seek-bar progress when a D-pad seek burst began. A value of 0 or less means no burst is
     * active, so the next step records a new start point.
     */
    long orgTimeMillisTime = 0;

    /**
     * Target position in ms for the next seek. It is set by the D-pad and button seek helpers, by
     * the resume prompt, by a finished drag and by the EventBus commands.
     */
    long playProgress;
    /**
     * True while a D-pad key holds a seek. The MESSAGE_PROGRESS loop stops re-posting while it is
     * set, so the refresh cannot overwrite the bar mid-burst.
     */
    boolean isSeeking = false;
    boolean isFullscreenFromEpisode;
    /**
     * Season strip adapters for the details view and the fullscreen menu, created in
     * showPserialsInfo. onSeriesItemClicked and onSeriesPartClicked need them to be non-null.
     */
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null;
    private MyRecycleViewAdapter menuSeriesPartAdapter = null;

    /**
     * 点击的第几个大分类
     */
    int seriesPosition;//系列的某集
    /**
     * 点击的第几个大分类
     */
    private int oldseriesPosition;

    /**
     * 是否显示继续播放对话框
     */
    private boolean isShowContinuationDialog = true;

    /**
     * Touch-down coordinates kept by onTouchEvent so the release can be classified as a tap or a
     * swipe.
     */
    float startX = 0;
    float startY = 0;

    /**
     * Screen-ratio codes; setScreenRate is called with the literal values 0 to 3 that match these
     * names.
     */
    private static final int FULL_SCREEN = 0;

    public static final int SIZE_DEFAULT = 1;
    private static final int SIZE_16_9 = 2;
    private static final int SIZE_4_3 = 3;

    public static final int PLAY_BY_INFO_BAR = 3;
    /**
     * Timestamp used only to log how long the URL hand-off to p2pHandler takes.
     */
    long oldTime1 = 0;
    private TextView flow_rate; // 网速
    /**
     * Resume prompt, built once by showContinuationDialog and reused afterwards.
     */
    private MySmDialog myContinuationDialog;

    /**
     * End-of-episode dialog with the auto-advance countdown; runnable_playFinishAutoTime rewrites
     * and finally clicks its OK button.
     */
    private AlertDialog playFinishAutoTimeDialog;

    /**
     * Main-looper handler for two messages. MESSAGE_SHOW_PROGRESS seeks to the Long in obj and
     * starts playback; MESSAGE_PROGRESS refreshes the time views and reposts itself every second
     * while the player is playing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            int msgWhat;
            switch ((msgWhat = msg.what)) {
                /** 显示进度条 */
                case MESSAGE_SHOW_PROGRESS:
                    Object obj = msg.obj;
                    if (obj != null) {
                        // sendMsgShowProgress boxes playProgress as a Long, and it is narrowed to
                        // int because seekTo takes milliseconds as an int.
                        int showTime = Integer.valueOf(((Long) obj).intValue());
                        LogsOut.v(TAG, "MESSAGE_SHOW_PROGRESS    " + showTime);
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
                    // The loop keeps itself alive only while the player is playing and not
                    // seeking, so a pause or a seek burst ends it. showSurfaceVisiable, mediaStart
                    // and mediaSeekedPlay start it again.
                    if (!isSeeking && mMediaPlayer.isPlaying()) {
                        refresh();
                        sendMessageDelayed(obtainMessage(msgWhat), 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Pause state as the control-bar toggle sees it. media_start_pause flips it, and the
     * navigation methods and EventBus commands clear it when playback resumes.
     */
    private boolean isPause;   // 播放暂停

    /**
     * One timer, reused for the whole screen. refreshRateStop only cancels its current task, so
     * refreshRateStart can keep scheduling new ones on it.
     */
    Timer mTimer = new Timer();

    /**
     * Report code for the checked feedback option, or -1 when none is checked; submitFeedback
     * refuses to send while it is negative.
     */
    private int feedbackDialogCheckedId = -1;

    private String lock_fav_group;
    /**
     * 播放完自动关闭的倒计时秒数
     */
    private int mTime = -1;
    /**
     * Handler for the auto-advance countdown. It is set to null once the countdown ends or a
     * button is pressed, and showPlayFinishDialogAutoTime creates a new one when needed.
     */
    private Handler handler_res = new Handler();

    /**
     * Runs once a second. While mTime is above 0 it decrements it and rewrites the OK label with
     * the seconds left; at 0 it clicks OK itself, which runs onAutoTimeNext. Example: starting at
     * 10, the label shows (9) after one second and (0) after ten, and the click comes at eleven.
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
                    // Clearing the handler stops any further posts, and onAutoTimeNext, called
                    // through the click below, then finds it null.
                    handler_res = null;
                }
                if (playFinishAutoTimeDialog != null) {
                    playFinishAutoTimeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
            }
        }
    };


    /**
     * Binds the video view, drops its built-in media controller and registers this activity for
     * the prepared, info, seek-complete, buffering, error and completion events. onCreate runs it
     * before any detail request, and the detail callback is what loads the first stream into it.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void initPlay() {
        mMediaPlayer = this.findViewById(R.id.premium_player);
        mMediaPlayer.setMediaController(null);
        mMediaPlayer.setOnPreparedListener(PremiumVodPlayerActivity.this);
        mMediaPlayer.setOnInfoListener(PremiumVodPlayerActivity.this);
        mMediaPlayer.setOnSeekCompleteListener(PremiumVodPlayerActivity.this);
        mMediaPlayer.setOnBufferingUpdateListener(PremiumVodPlayerActivity.this);
        mMediaPlayer.setOnErrorListener(PremiumVodPlayerActivity.this);
        mMediaPlayer.setOnCompletionListener(PremiumVodPlayerActivity.this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Binds the layout views. The series episode block is shown only for series types, and the
        // Up and Down focus links between the feedback item, the screen-ratio items and the
        // episode grid are chosen by that same test.
        mMenuParent = findViewById(R.id.RelativeLayout_menu_list);
        boolean isSeries = isSeriesOrSeriesRecType();
        View mMenuSeriesParent = findViewById(R.id.ll_menu_series);
        mMenuSeriesParent.setVisibility(isSeries ? View.VISIBLE : View.GONE);
        mMenuSeriesSum = findViewById(R.id.tv_menu_synopsis_serials);
        mMenuSeriesGridView = findViewById(R.id.gv_menu_synopsis_serials_part);
        mMenuSeriesPart = findViewById(R.id.menu_serials_season);
        mMenuScreenFull = findViewById(R.id.tv_menu_scrceen_radio_full);
        mMenuScreenDefault = findViewById(R.id.tv_menu_scrceen_radio_def);
        mMenuScreen16_9 = findViewById(R.id.tv_menu_scrceen_radio_16_9);
        mMenuScreen4_3 = findViewById(R.id.tv_menu_scrceen_radio_4_3);
        findViewById(R.id.tv_menu_feedback).setOnClickListener(this);
        mMenuSubtitleGridView = findViewById(R.id.gv_menu_subtitle);
        mMenuAudioSwitchGridView = findViewById(R.id.gv_menu_audioswitch);

        int seriesSelectPartGridViewId = R.id.gv_menu_synopsis_serials_part;
        // For series, Up from the ratio row lands on the episode grid; for movies, where that grid
        // is hidden, it lands on the feedback item.
        mMenuScreenFull.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        mMenuScreenDefault.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        mMenuScreen16_9.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        mMenuScreen4_3.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        findViewById(R.id.tv_menu_feedback).setNextFocusDownId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_scrceen_radio_full);

        findViewById(R.id.tv_menu_speedtest).setOnClickListener(this);
        findViewById(R.id.tv_menu_sleep).setOnClickListener(this);
        findViewById(R.id.tv_menu_lock).setOnClickListener(this);
        findViewById(R.id.tv_menu_hide).setOnClickListener(this);

        // vod click recommend
        mRvRecommends = findViewById(R.id.rv_player_recommends);

        rlLoading = findViewById(R.id.rl_loading);
        flow_rate = findViewById(R.id.flow_rate);
        tvBuffer = findViewById(R.id.tv_buffer);

        mInclude_Rela_media_control = findViewById(R.id.include_media_control);
        // Swallows every touch on the control bar so it reaches neither the views behind it nor
        // onTouchEvent.
        mInclude_Rela_media_control.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        cacheStatusImageView = findViewById(R.id.cacheStatusImageView);
        cleanCacheButton = findViewById(R.id.cleanCacheButton);
        rate_rewind = findViewById(R.id.rate_rewind);
        rate_fast = findViewById(R.id.rate_fast);
        pre = findViewById(R.id.pre);
        start_pause = findViewById(R.id.start_pause);
        stop = findViewById(R.id.stop);
        next = findViewById(R.id.next);
        changeSize = findViewById(R.id.changeSize);
        media_iv = findViewById(R.id.inforbar_icon);
        media_name = findViewById(R.id.inforbar_program);

        seekBarTime = findViewById(R.id.mSeekbar);
        tvCurrentTime = findViewById(R.id.current_tv);
        tvTotalTime = findViewById(R.id.totolTime_tv);

        re_infobar = findViewById(R.id.re_infobar);
        TextView tv_infobar_num = findViewById(R.id.tv_infobar_num);
        tv_infobar_img = findViewById(R.id.tv_infobar_img);
        tv_infobar_channel_name = findViewById(R.id.tv_infobar_channel_name);
        tv_infobar_info = findViewById(R.id.tv_infobar_info);
        TextView tv_infobar_num_series = findViewById((R.id.tv_infobar_num_series));
        video_title = findViewById(R.id.video_title);

        mPremium_bg = findViewById(R.id.premium_bg);
        mPVodInfoName = findViewById(R.id.tv_pvod_title);
        mPVodInfoDirecte = findViewById(R.id.tv_pvod_directedby);
        mPVodInfoDuration = findViewById(R.id.tv_pvod_duration);
        mPVodInfoGenre = findViewById(R.id.tv_pvod_genre);
        mPVodInfoRating = findViewById(R.id.tv_pvod_rating);
        mPVodInfoReleaseDate = findViewById(R.id.tv_pvod_releasedata);
        mPVodInfoPlot = findViewById(R.id.tv_pvod_plot);

        mPVodfullscrren = findViewById(R.id.bt_fullscrren);
        mPVodfavorite = findViewById(R.id.favbt);

        mPVodPlayerLayout = findViewById(R.id.rl_premium_player);
        RelativeLayout mRlDuration = findViewById(R.id.rl_duration);
        mPSseries = findViewById(R.id.rl_series);
        mPSpart = findViewById(R.id.rl_seriespart);
        mPplot = findViewById(R.id.rl_plot);
        mPSGridViewSynopsisSeries = findViewById(R.id.Synopsis_pserials_series);
        mPSGridViewSynopsispart = findViewById(R.id.Synopsis_pserials_part);

        mPsyslayout = findViewById(R.id.premium_syslayout);
        mPfunlayout = findViewById(R.id.premium_funtion);

        bt_more = findViewById(R.id.bt_more);

        //讀取拉取資料庫事件
        if (isVodOrVodRecType()){
            // The starting favorite and lock flags are looked up by the intent name in the movie
            // or the series favorite table; movies and series share a single lock table.
            binding.setIsFav(FavDAO_premiumVOD.getInstance(mContext).hasData(mIntentName) ? true : false);
            binding.setIsLock(LockDAO.getInstance(mContext).hasData(mIntentName) ? true : false);
        }else {
            binding.setIsFav(FavDAO_premiumSerials.getInstance(mContext).hasData(mIntentName) ? true : false);
            binding.setIsLock(LockDAO.getInstance(mContext).hasData(mIntentName) ? true : false);
        }
    }

    /**
     * Converts the player's selected text track, which is an index into the full track array, into
     * its position among the text tracks only. Example: tracks [video, audio, text, text] with
     * track 3 selected give 1. When no text track matches, for instance when the selection is -1,
     * the result is the number of text tracks.
     */
    private int getCurrSubtitleIndex(){
        int subtitleIndex = 0;
        if (mMediaPlayer != null) {
            int currAudio = mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
            ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
            if (trackInfo != null) {
                for (int i = 0; i < trackInfo.length; i++) {
                    ITrackInfo info = trackInfo[i];
                    if (info != null) {
                        if (info.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                            if (currAudio == i) {
                                break;
                            } else {
                                subtitleIndex++;
                            }
                        }
                    }
                }
            }
            LogsOut.v("PremiumVodPlayerActivity", "当前播放字幕序号：currAudio=" + currAudio + ";index=" + subtitleIndex);
        }
        return subtitleIndex;
    }

    /**
     * The same mapping for audio tracks, used to highlight the current entry in the audio grid.
     * Example: tracks [video, audio, audio] with track 2 selected give 1. Unlike the subtitle
     * version it expects a non-null player and non-null track entries.
     */
    private int getCurrAudioIndex(){
        int index = 0;
        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
        int currAudio = mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        if (trackInfo != null) {
            for (int i = 0; i < trackInfo.length; i++) {

                if (trackInfo[i].getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    if (currAudio == i) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        LogsOut.v("PremiumVodPlayerActivity", "当前播放音轨序号：currAudio=" + currAudio + ";index=" + index);
        return index;
    }

    /**
     * premiumSerialsRecent marks a series opened from history or favorites; onCreate then takes
     * the list from the intent's current extra, and no similar-genre recommendations are built for
     * it.
     */
    private boolean isHistorySeriesType() {
        return mCurrentIntentType.equals("premiumSerialsRecent");
    }

    /**
     * Static setter taking the activity; the recommendation lock dialog stores the typed code
     * through it before comparing.
     */
    static void applyInputCode(PremiumVodPlayerActivity vodPlayerActivity, String inputCode) {
        vodPlayerActivity.inputCode = inputCode;
    }

    static void applyPauseState(PremiumVodPlayerActivity vodPlayerActivity, boolean pause) {
        vodPlayerActivity.isPause = pause;
    }

    static void applyLockFavDirector(PremiumVodPlayerActivity vodPlayerActivity, String lockFavDirector) {
        vodPlayerActivity.lock_fav_director = lockFavDirector;
    }

    /**
     * INVISIBLE rather than GONE keeps the video view's place in the layout while the new source
     * loads; showSurfaceVisiable reverses it when rendering starts.
     */
    private void hideSurfaceVisiable() {
        if (mMediaPlayer!=null) {
            mMediaPlayer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the loading overlay and cancels the network-speed task that showLoading started.
     */
    private void hideLoading() {
        rlLoading.setVisibility(View.GONE);
        refreshRateStop();
    }

    /**
     * Wires the screen-ratio items, the seek bar's drag and key listeners, the two play and pause
     * toggles and the More button.
     */
    private void initListener() {
        mMenuScreenFull.setOnClickListener(this);
        mMenuScreenDefault.setOnClickListener(this);
        mMenuScreen16_9.setOnClickListener(this);
        mMenuScreen4_3.setOnClickListener(this);
        seekBarTime.setOnSeekBarChangeListener(this);
        // D-pad on the focused seek bar. Left and right key-downs move only the bar, in growing
        // steps; the matching key-ups commit the seek through mediaSeekedPlay.
        seekBarTime.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v("PremiumVodPlayerActivity", "onKey(),keyCode=" + keyCode + ";action=" + event.getAction());
                if (mMediaPlayer!=null) {
                    // A max of 100, the SeekBar default, or 0 is taken to mean refresh has not yet
                    // set the duration, so the duration and times are filled in here before the
                    // first step.
                    if (seekBarTime != null && (seekBarTime.getMax() == 100 || seekBarTime.getMax() == 0)) {// 需要测试
                        LogsOut.v("PremiumVodPlayerActivity", "最大进度：" + mMediaPlayer.getDuration());
                        seekBarTime.setMax(mMediaPlayer.getDuration());
                        tvTotalTime.setText(TimeToUtils.generateTime((long)mMediaPlayer.getDuration()));
                        tvCurrentTime.setText(TimeToUtils.generateTime(mMediaPlayer.getCurrentPosition()));
                    }
                }

                // 点击快进/快退按键时，操作进度条
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning true for both down and up keeps left and right from moving focus
                    // away or applying the bar's own small step.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { // 按下左键，快退
                        mediaFallBack();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) { // 按下右键，快进
                        mediaFastForward();
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { // 快退
                        mediaSeekedPlay();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) { // 快进
                        mediaSeekedPlay();
                        return true;
                    }
                }
                return false;
            }
        });

        // Toggles play and pause, showing the stop overlay only while paused. The text button
        // inforbar_tv_ok below does the same thing.
        findViewById(R.id.inforbar_iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer!=null){
                    if (mMediaPlayer.isPlaying()){
                        mMediaPlayer.pause();
                        findViewById(R.id.premium_player_stop).setVisibility(View.VISIBLE);
                    }else {
                        mMediaPlayer.start();
                        findViewById(R.id.premium_player_stop).setVisibility(View.GONE);
                    }
                }
            }
        });
        findViewById(R.id.inforbar_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer!=null){
                    if (mMediaPlayer.isPlaying()){
                        mMediaPlayer.pause();
                        findViewById(R.id.premium_player_stop).setVisibility(View.VISIBLE);
                    }else {
                        mMediaPlayer.start();
                        findViewById(R.id.premium_player_stop).setVisibility(View.GONE);
                    }
                }
            }
        });
        // Opens the catalogue screen once checkNoCode and the login-expiry check pass. The series
        // catalogue is chosen when the series panel is visible for an anime recent entry, or by
        // the intent type otherwise.
        bt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) getHostContext(PremiumVodPlayerActivity.this)).checkNoCode()) {
                    return;
                }
                if (SeparateS1Product.getLoginSuccessInfo() !=null &&SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    ToastUtils.showLong(R.string.login_toast_expired);
                    return;
                }
                Intent intent = new Intent(getHostContext(PremiumVodPlayerActivity.this),VodAndSerialsMainActivity.class);
                boolean showingSeriesPanel;
                if (isRecAnimesType()){
                    showingSeriesPanel = getSeriesPanel(PremiumVodPlayerActivity.this).getVisibility() == View.VISIBLE;
                }else {
                    showingSeriesPanel = isSeriesOrSeriesRecType();
                }
                if (showingSeriesPanel){
                    intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerials");
                }else {
                    intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
                }
                intent.putExtra("cate_name", "");
                getHostContext(PremiumVodPlayerActivity.this).startActivity(intent);
            }
        });
    }

    /**
     * Binds the P2P status views and starts P2PUtils updates when open_vod_p2p is on or missing.
     * It reads mLast, so onCreate opens the preferences before calling it.
     */
    private void initP2PView() {
        p2p_connect_text = findViewById(R.id.p2p_connect_text);
        p2p_download_text = findViewById(R.id.p2p_download_text);
        p2p_upload_text = findViewById(R.id.p2p_upload_text);
        p2p_connect_icon = findViewById(R.id.p2p_layout_connect_icon);
        p2p_rl_parent_rela = findViewById(R.id.p2p_layout);

        if (mLast.getBoolean("open_vod_p2p", true)) {
            P2PUtils.getInstance().onCreate(mContext, p2p_connect_text, p2p_connect_icon, true, p2p_download_text, p2p_upload_text);
        }
    }

    /**
     * Builds the recommendation strip for a movie. For the movie and kids recommend types the
     * whole list is shown; otherwise the items that follow position in per_channel_group are
     * shown, at most ten.
     */
    private void getVodNearbyRecommends(){
        List<Map<String,String>> list = per_channel_group;
        if (isRecVodType() || isRecKidsType()){
            notifyVodRecommends(list);
        }else {
            isHistoryVodType();
            // 取当前位置之后的最多10个作为推荐
            if (!ListUtil.isEmpty(list) && position <list.size()-1){
                // Example: with 50 items and position 5, skip(6).take(10) yields indices 6 to 15.
                // At the last index the guard above fails and the previous strip is left in place.
                // The list is filled by onNext and read in onCompleted of the same subscription.
                final List<Map<String,String>> mapNearbyList = new ArrayList<>();
                // There is no observeOn, so onNext and onCompleted run on an io thread.
                // notifyVodRecommends is reached from that thread. Errors are dropped silently.
                Observable.from(list)
                        .subscribeOn(Schedulers.io())//指定事件运行在子线程
                        .skip(position + 1)
                        .take(10)
                        .subscribe(new Subscriber<Map<String, String>>() {
                            @Override
                            public void onCompleted() {
                                if (!ListUtil.isEmpty(mapNearbyList)) {
                                    notifyVodRecommends(mapNearbyList);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void onNext(Map<String, String> child) {
                                if (child != null) {
                                    mapNearbyList.add(child);
                                }
                            }
                        });
            }
        }
    }

    private boolean isHistoryVodType(){
    	// premiumVodRecent marks a movie opened from history or favorites; onCreate takes its list
    	// from the intent and onCompletion shows the all-finished dialog for it.
    	return mCurrentIntentType.equals("premiumVodRecent");
    }

    private boolean isKidsType(){
    	return mCurrentIntentType.equals("premiumKids");
    }

    private boolean isRecAnimesType(){
    	// premiumAnimesRecent entries can be movies or series; onCreate tells them apart by a
    	// stream_id of "0". This type is in neither the movie group nor the series group.
    	return mCurrentIntentType.equals("premiumAnimesRecent");
    }

    private boolean isRecKidsType(){
    	return mCurrentIntentType.equals("premiumKidsRecommends");
    }

    private boolean isRecSeriesType(){
    	return mCurrentIntentType.equals("premiumSerialsRecommends");
    }

    private boolean isRecVodType(){
    	return mCurrentIntentType.equals("premiumVodRecommends");
    }

    private boolean isRecommendsType(){
    	// For the movie and kids recommend types, media_next and media_pre return early and
    	// onCompletion shows no dialog. Series recommends take the series branches in those
    	// methods first.
    	return isRecVodType() || isRecSeriesType() || isRecKidsType();
    }

    // 剧集有多于一季且当前不在第一季
    private boolean isSeriesHasMoreSeason(){
        // True when there are at least two seasons and the current one is not the first. Example:
        // seasons [1, 2, 3] with partPosition 0 give false, and with partPosition 2 give true.
        if (!ListUtil.isEmpty(seriesPart)) {
            return seriesPart.size() > 1 && partPosition > 0;
        }
        return false;
    }

    private boolean isSeriesOrSeriesRecType(){
    	// Series types: normal, recommend and history. They get the season and episode views, the
    	// series favorite table and the series history record.
    	return isSeriesType() || isRecSeriesType() || isHistorySeriesType();
    }

    private boolean isSeriesType(){
    	return mCurrentIntentType.equals("premiumSerials");
    }

    private boolean isVodOrVodRecType(){
    	// Movie-like types: movie, kids, their recommend lists and movie history. They use the
    	// movie favorite table and the movie history record.
    	return isVodType() || isRecVodType() || isKidsType() || isRecKidsType() || isHistoryVodType();
    }

    private boolean isVodType(){
    	return mCurrentIntentType.equals("premiumVod");
    }

    /**
     * Static setters for the scratch favorite and lock fields, taking the activity; the private
     * instance setters further down delegate to them.
     */
    static void setLockFavGenre(PremiumVodPlayerActivity activity, String lock_fav_genre) {
        activity.lock_fav_genre = lock_fav_genre;
    }

    static void setLockFavGroup(PremiumVodPlayerActivity activity, String lock_fav_group) {
        activity.lock_fav_group = lock_fav_group;
    }

    static void setLockFavIcon(PremiumVodPlayerActivity activity, String lock_fav_icon) {
        activity.lock_fav_icon = lock_fav_icon;
    }

    /**
     * Fills the recommendation strip for a series recommendation list. A click makes the item
     * current, aligns position and channel_number with the clicked index, and asks for its series
     * detail, whose callbacks rebuild the panels and start playback.
     */
    private void showSeriesRecommends(List maps) {
        // Runs from an Rx callback, so it can arrive while the activity is finishing; the guard
        // avoids building an adapter and a click listener then.
        if(isFinishing() || mContext == null) {
            return;
        }

        PremiumPlayerRecommendListAdapter adapter = new PremiumPlayerRecommendListAdapter(mContext, maps);
        adapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(adapter);
        mRvRecommends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurChannel(PremiumVodPlayerActivity.this, (Map) maps.get(position));
                setIntentName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                String series_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id");

                setPosition(PremiumVodPlayerActivity.this, position);
                setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);

                if (getSeriesDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                    setSeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                }

                getSeriesDetailPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(series_id);
            }
        });
    }

    /**
     * Recommendation strip for movies. A click on a title whose name is in the series lock table
     * first asks for the parental code. Once unlocked, or when there is no lock, it loads movie
     * detail by stream_id, or series detail when the stream_id is missing or "0".
     */
    private void showVodRecommends(List maps) {
        if(isFinishing() || mContext == null) {
            return;
        }

        PremiumPlayerRecommendListAdapter adapter = new PremiumPlayerRecommendListAdapter(mContext, maps);
        adapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(adapter);
        mRvRecommends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

              //剧集锁开始-----
                //1.是否锁剧集
                boolean isLockSeries = LockDaoUtil.isLockedSeriesData(getHostContext(PremiumVodPlayerActivity.this), (String) ((Map) maps.get(position)).get("name"));
                if (isLockSeries) {
                    MySmDialog.Builder builder = new MySmDialog.Builder(getHostContext(PremiumVodPlayerActivity.this));
                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View codeInputLayout = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
                    TextView forgetET = codeInputLayout.findViewById(R.id.codeTV);
                    // The forgot link opens the change-code dialog. The master code must be given
                    // as the old code, the new code must differ from it and be typed the same
                    // twice, and only then is user_code saved.
                    forgetET.setOnClickListener(v -> {
                        MySmDialog.Builder builderNew = new MySmDialog.Builder(getHostContext(PremiumVodPlayerActivity.this));
                        LayoutInflater inflaterNew = getLayoutInflater();
                        @SuppressLint("InflateParams") View root_dialog_layout = inflaterNew.inflate(R.layout.lock_set_password_code_input_dialog, null);
                        EditText oldPasswordET = root_dialog_layout.findViewById(R.id.codeET_old);
                        EditText newPasswordET = root_dialog_layout.findViewById(R.id.codeET_new);
                        EditText sureNewPasswordET = root_dialog_layout.findViewById(R.id.codeET_new_two);
                        TextView oldPasswordText = root_dialog_layout.findViewById(R.id.oldPasswordText);
                        oldPasswordText.setText(R.string.root_text);
                        builderNew.setContentView(root_dialog_layout);
                        builderNew.setTitle(R.string.change_Password);
                        builderNew.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
                            String password_old = oldPasswordET.getText().toString();
                            String password_new = newPasswordET.getText().toString();
                            String password_sure_new = sureNewPasswordET.getText().toString();
                            // The checks run in order and the first failing field gets focus with
                            // a matching toast; none of the failures dismiss the dialog here.
                            if (!password_old.isEmpty()) {
                                if (!password_new.isEmpty()) {
                                    if (!password_sure_new.isEmpty()) {
                                        //4.密码验证
                                        if (password_old.equals(getRootCode(PremiumVodPlayerActivity.this))) {
                                            //5.新密码必须不等于老密码
                                            if (!password_old.equals(password_new)) {
                                                //6. 两次密码相同
                                                if (password_sure_new.equals(password_new)) {
                                                    Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                                    getLastPreferences(PremiumVodPlayerActivity.this).edit().putString("user_code", password_new).commit();
                                                    dialog1.dismiss();
                                                } else {
                                                    Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                                    sureNewPasswordET.requestFocus();
                                                }
                                            } else {
                                                Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                                                newPasswordET.requestFocus();
                                            }
                                        } else {
                                            Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                                            oldPasswordET.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                        sureNewPasswordET.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                    newPasswordET.requestFocus();
                                }
                            } else {
                                Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                oldPasswordET.requestFocus();
                            }
                        });
                        builderNew.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which) -> dialog1.dismiss());
                        final Dialog dialog = builderNew.create();
                        dialog.show();//显示提示框
                        //设置宽度
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        // Display.getWidth and getHeight give the screen size in pixels; the
                        // change-code dialog takes half of each and dims what is behind it.
                        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;
                        lp.width = (int) (d.getWidth() * 0.5); //宽度设置为屏幕的0.X
                        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.X
                        dialog.getWindow().setAttributes(lp);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    });
                    setCodeET(PremiumVodPlayerActivity.this, codeInputLayout.findViewById(R.id.codeET));
                    builder.setTitle(getResources().getString(R.string.dialog_input_password));
                    builder.setContentView(codeInputLayout);
                    builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                        applyInputCode(PremiumVodPlayerActivity.this, getCodeET(PremiumVodPlayerActivity.this).getText().toString());
                        // user_code is reread on every attempt, so a code changed through the
                        // forgot dialog applies at once.
                        setUserCode(PremiumVodPlayerActivity.this, getLastPreferences(PremiumVodPlayerActivity.this).getString("user_code", "8888"));
                        if (!getInputCode(PremiumVodPlayerActivity.this).isEmpty()) {
                            if (getInputCode(PremiumVodPlayerActivity.this).equals(getUserCode(PremiumVodPlayerActivity.this))) {
                                if (isVodOrVodRecType() || isKidsType()) {
                                    // For the movie types, position moves forward by the clicked
                                    // index plus one, matching the nearby list, which starts right
                                    // after position. Example: position 5 and a click on index 2
                                    // give position 8 and channel_number 9.
                                    setPosition(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + (position + 1));
                                    setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);
                                }
                                setCurChannel(PremiumVodPlayerActivity.this, (Map) maps.get(position));
                                String stream_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("stream_id");
                                String series_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                                //当点击推荐列表的时候,如何跳转到剧集列表播放
                                if (stream_id == null || stream_id.equals("0")) {
                                    // Entries without a stream id (null or "0") are series, and
                                    // their position is taken as the clicked index itself rather
                                    // than an offset.
                                    setPosition(PremiumVodPlayerActivity.this, position);
                                    setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);

                                    if (getSeriesDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                        setSeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                                    }
                                    getSeriesDetailPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(series_id);
                                }else {
                                    if (getMovieDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                        setMovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor()));
                                    }

                                    getMovieDetailPresenter(PremiumVodPlayerActivity.this).getMovieDetail(stream_id);
                                }
                                dialog.dismiss();
                            } else {
                                getCodeET(PremiumVodPlayerActivity.this).requestFocus();
                                Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                            }
                        } else {
                            Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                            getCodeET(PremiumVodPlayerActivity.this).requestFocus();
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
                        dialog.dismiss();
                    });

                    Dialog dialog = builder.create();
                    dialog.show();//显示提示框
                    //设置宽度
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                    lp.dimAmount = 0.6f;
                    // The code dialog takes 40 percent of the screen in each direction, smaller
                    // than the change-code dialog's 50 percent.
                    lp.width = (int) (d.getWidth() * 0.4); //宽度设置为屏幕的0.X
                    lp.height = (int) (d.getHeight() * 0.4); //高度设置为屏幕的0.X
                    dialog.getWindow().setAttributes(lp);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    // No lock on this title: the same selection as the unlocked path above,
                    // without any prompt.
                    if (isVodOrVodRecType() || isKidsType()) {
                        setPosition(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + (position + 1));
                        setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);
                    }
                    setCurChannel(PremiumVodPlayerActivity.this, (Map) maps.get(position));
                    String stream_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("stream_id");
                    String series_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                    //当点击推荐列表的时候,如何跳转到剧集列表播放
                    if (stream_id == null || stream_id.equals("0")) {
                        setPosition(PremiumVodPlayerActivity.this, position);
                        setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);

                        if (getSeriesDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                            setSeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                        }
                        getSeriesDetailPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(series_id);
                    }else {
                        if (getMovieDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                            setMovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor()));
                        }

                        getMovieDetailPresenter(PremiumVodPlayerActivity.this).getMovieDetail(stream_id);
                    }
                }
                //剧集锁结束-----
            }
        });
    }

    private static void cancelNameDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelPlotDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Main-thread step after the movie detail arrives: fills the info panel first, then starts
     * playback of mCurChannel.
     */
    private void showMovieDetailInfo() {
        showPvodInfo();
        PlayByChannelNumber();
    }

    private void showMovieDetailLoading() {
        MyLoadingDialog.show(mContext);
    }

    /**
     * Main-thread step after the series detail arrives: it closes the loading dialog, builds the
     * season and episode views, then plays the episode at seriesPosition. showPserialsInfo must
     * run first because it fills seriesList, which PlayByPremiumSerialsNumber reads.
     */
    private void showSeriesDetailInfo() {
        MyLoadingDialog.dismiss();
        LogsOut.v("PremiumVodPlayerActivity", "获得剧集详情成功+onReqSeriesDetailInfo");
        showPserialsInfo();
        PlayByPremiumSerialsNumber();
    }

    private void showSeriesDetailLoading() {
        MyLoadingDialog.show(mContext);
    }

    /**
     * Closes the loading dialog once the season list has arrived and episode data is already
     * present.
     */
    private static void dismissSeriesPartLoading() {
        MyLoadingDialog.dismiss();
    }

    //修改密码成功后会SharePreference保存一个新的密码
    private void changePassword(DialogInterface dialog, int which) {
        // Change-code check: all three fields must be filled, the old field must equal the master
        // code, the new code must differ from it, and the confirmation must match. The first
        // failure focuses its field with a toast; only full success writes user_code, with commit
        // so it is stored before the dialog closes.
        String password_old = oldPassword.getText().toString();
        String password_new = new_password.getText().toString();
        String password_sure_new = sureNewPassword.getText().toString();
        if (!password_old.isEmpty()) {
            if (!password_new.isEmpty()) {
                if (!password_sure_new.isEmpty()) {
                    //4.密码验证
                    if (password_old.equals(rootCode)) {
                        //5.新密码必须不等于老密码
                        if (!password_old.equals(password_new)) {
                            //6. 两次密码相同
                            if (password_sure_new.equals(password_new)) {
                                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                // commit writes synchronously, so the new code is already on disk
                                // for the next lock prompt, which rereads user_code.
                                mLast.edit().putString("user_code", password_new).commit();
                                dialog.dismiss();
                            } else {
                                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                sureNewPassword.requestFocus();
                            }
                        } else {
                            Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                            new_password.requestFocus();
                        }
                    } else {
                        Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                        oldPassword.requestFocus();
                    }
                } else {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    sureNewPassword.requestFocus();
                }
            } else {
                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                new_password.requestFocus();
            }
        } else {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
        }
    }

    private static void dismissPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Builds the change-code dialog opened from the lock prompt's forgot link. The three fields
     * are kept in activity fields so that changePassword can read them when OK is pressed.
     */
    private void showPasswordChangeDialog(View view) {
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        View view1 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
        oldPassword = view1.findViewById(R.id.codeET_old);
        new_password = view1.findViewById(R.id.codeET_new);
        sureNewPassword = view1.findViewById(R.id.codeET_new_two);
        TextView oldPasswordText = view1.findViewById(R.id.oldPasswordText);
        oldPasswordText.setText(R.string.root_text);
        builder.setContentView(view1);
        builder.setTitle(R.string.change_Password);
        PremiumVodPlayerActivity activity = this;
        //确认事件
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
            activity.changePassword(dialog1, which);
        });
        //取消事件
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog12, which) -> {
            dismissPasswordDialog(dialog12, which);
        });
        Dialog alertDialog = builder.create();
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        lp.dimAmount = 0.6f;
        lp.width = (int) (defaultDisplay.getWidth() * 0.5);
        lp.height = (int) (defaultDisplay.getHeight() * 0.5);
        alertDialog.getWindow().setAttributes(lp);
        //背景变暗
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * OK handler for the lock prompt in playNextVod. An empty entry keeps the prompt open with a
     * toast, and a wrong code refocuses the field. A match plays the item at forcus and shows the
     * control bar.
     */
    private void checkPasswordAndPlay(boolean unlockAduMove, DialogInterface dialog, int which) {
        inputCode = codeET.getText().toString();
        userCode = mLast.getString("user_code", "8888");
        if (inputCode.isEmpty()) {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            codeET.requestFocus();
            return;
        }
        if (inputCode.equals(userCode)) {
            if (unlockAduMove) {
                // For an adult-category title a match sets the static
                // JoinTvProduct.isUnlockedAduMove, so later adult titles skip the prompt until a
                // title outside that category is played.
                JoinTvProduct.isUnlockedAduMove = true;
            }
            position = forcus;
            channel_number = forcus + 1;
            PlayByChannelNumber();
            showMedia_control();
            dialog.dismiss();

        } else {
            codeET.requestFocus();
            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs on the io thread. An empty mIntentName counts as no record, so no lookup is made.
     */
    private Boolean hasRecentSerialsData(RecentlyDAO_premiumSerials recentlyDAO, Integer ignored) {
        return !TextUtils.isEmpty(mIntentName) && recentlyDAO.hasData(mIntentName);
    }

    /**
     * Passes null downstream when there is no record; restoreSeriesPosition treats null and empty
     * maps alike.
     */
    private Map queryRecentSerials(RecentlyDAO_premiumSerials recentlyDAO, Boolean hasRecentData) {
        return hasRecentData ? recentlyDAO.queryData(mIntentName) : null;
    }

    /**
     * Moves the pickers to the saved season and episode of a history record: selecting the episode
     * starts playing it, and the episode grid is scrolled there. The record stores the numbers as
     * strings, which parseInt converts.
     */
    private void restoreSeriesPosition(Map recs) {
        if (recs == null || recs.size() <= 0) {
            return;
        }
        int last_play_progress = Integer.parseInt((String) recs.get("last_play_progress"));
        int last_play_part = Integer.parseInt((String) recs.get("last_play_part"));
        int last_play_episode = Integer.parseInt((String) recs.get("last_play_episode"));
        String formatted = getString(R.string.start_from)
                + TimeToUtils.generateTimeShowHour(last_play_progress)
                + "\r\n" + getString(R.string.episode) + (last_play_episode + 1);
        if (last_play_part > 0) {
            formatted = formatted.concat("\r\n")
                    .concat(getString(R.string.season))
                    .concat(String.valueOf(last_play_part + 1));
        }
        LogsOut.v("PremiumVodPlayerActivity", "continue 有记录，刷新季和剧集位置，同时播放位置" + "seriesPart=" + seriesPart + "=seriesPosition=" + seriesPosition);
        // The season must be selected first, because that rebuilds seriesList, which the episode
        // index refers to.
        onSeriesPartClicked(last_play_part);
        onSeriesItemClicked(last_play_episode);
        LogsOut.v("PremiumVodPlayerActivity", "continue gridViewSynopsisSeriesAdapter" + seriesPart + "=seriesPosition=" + last_play_episode);
        if (mPSGridViewSynopsisSeries != null) {
            mPSGridViewSynopsisSeries.setSelection(last_play_episode);
        }
    }

    /**
     * io-thread write of a series history entry. The main row for the series is replaced by delete
     * then add, and so is the per-episode row keyed by series, season and episode; the episode
     * grids query those rows to mark watched episodes.
     */
    private void saveSeriesToDao(String categoryId, Recently_db_data_premiumSerials mRecentlyPSData, Integer ignored) {
        RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
        if (dao.hasData(categoryId)) {
            dao.delete(categoryId);
        }
        dao.add(mRecentlyPSData);
        // The per-episode row is likewise replaced rather than duplicated when the same episode is
        // watched again.
        if (dao.hasData2Recent(categoryId, mRecentlyPSData.getLastPlayPart(), mRecentlyPSData.getLastPlayEpisode())) {
            dao.delete2Recent(mRecentlyPSData);
        }
        dao.add2Recent(mRecentlyPSData);
    }

    /**
     * Replaces the movie's history row by deleting any row with the same key first. The key passed
     * in is the title name; see saveVodDataToDao.
     */
    private void saveVodToDao(String streamId, Recently_db_data_premiumVOD mRecentlyPVData, Integer ignored) {
        RecentlyDAO_premiumVOD dao = new RecentlyDAO_premiumVOD(mContext);
        if (dao.hasData(streamId))
            dao.delete(streamId);
        dao.add(mRecentlyPVData);
    }

    /**
     * Keeps a catalogue entry when its genre text contains any of the genre words, and returns
     * null to drop it, which onNext then skips. Entries whose genre is empty or N/A are dropped.
     * Example: ss = [Drama, Crime] keeps an entry whose genre is "Crime, Thriller".
     */
    private static Map<String, String> filterSimilarGenre(String[] ss, Map<String, String> map) {
        String genre = (String) map.get("genre");
        boolean isSimilar = !TextUtils.isEmpty(genre) && !genre.equals("N/A");
        boolean match = false;
        if (isSimilar) {
            // A substring test, so each word only needs to appear somewhere inside the entry's
            // genre text.
            for (String g : ss) {
                if (genre.contains(g)) {
                    match = true;
                    break;
                }
            }
        }
        return match ? map : null;
    }

    /**
     * Same lookup as hasRecentSerialsData, used by the resume prompt; runs on the io thread, and
     * an empty name means no record.
     */
    private Boolean hasRecentSeriesData(RecentlyDAO_premiumSerials recentlyDAO, Integer ignored) {
        return !TextUtils.isEmpty(mIntentName) && recentlyDAO.hasData(mIntentName);
    }

    private Map queryRecentSeries(RecentlyDAO_premiumSerials recentlyDAO, Boolean hasRecentData) {
        return hasRecentData ? recentlyDAO.queryData(mIntentName) : null;
    }

    /**
     * Turns a series history record into the resume text: the start time, the 1-based episode and,
     * when past the first season, the 1-based season. Example: progress 754000, part 1 and episode
     * 4 give the formatted time, episode 5 and season 2.
     */
    private void showSeriesContinuation(Map recs) {
        if (recs == null || recs.size() <= 0) {
            return;
        }
        int last_play_progress = Integer.parseInt((String) recs.get("last_play_progress"));
        int last_play_part = Integer.parseInt((String) recs.get("last_play_part"));
        int last_play_episode = Integer.parseInt((String) recs.get("last_play_episode"));
        String formatted = getString(R.string.start_from)
                + TimeToUtils.generateTimeShowHour(last_play_progress)
                + "\r\n" + getString(R.string.episode) + (last_play_episode + 1);
        if (last_play_part > 0) {
            formatted = formatted.concat("\r\n")
                    .concat(getString(R.string.season))
                    .concat(String.valueOf(last_play_part + 1));
        }
        showContinuationDialog(formatted, last_play_progress, last_play_part, last_play_episode);
    }

    /**
     * Movie history lookup on the io thread; an empty name counts as no record.
     */
    private Boolean hasRecentVodData(RecentlyDAO_premiumVOD recentlyDAOPremiumVOD, Integer ignored2) {
        return !TextUtils.isEmpty(mIntentName) && recentlyDAOPremiumVOD.hasData(mIntentName);
    }

    private Map queryRecentVod(RecentlyDAO_premiumVOD recentlyDAOPremiumVOD, Boolean hasRecentData) {
        return hasRecentData ? recentlyDAOPremiumVOD.queryData(mIntentName) : null;
    }

    /**
     * Only the saved progress matters for a movie, so season and episode are passed as 0.
     */
    private void showVodContinuation(Map map) {
        if (map == null || map.size() <= 0) {
            return;
        }
        int lastPlayProgress = Integer.parseInt((String) map.get("last_play_progress"));
        String formatted = getString(R.string.start_from) + TimeToUtils.generateTimeShowHour(lastPlayProgress);
        showContinuationDialog(formatted, lastPlayProgress, 0, 0);
    }

    /**
     * Fired by the 10-second timer. It closes the prompt without a choice, leaving playback where
     * it already is.
     */
    private void dismissContinuationDialog(Long ignored) {
        if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
            myContinuationDialog.dismiss();
        }
    }

    /**
     * Start from beginning: stops the timer and closes the prompt. Playback has already started at
     * 0 in onPrepared, so nothing else is needed.
     */
    private static void cancelSubscriptionAndDismiss(Subscription mCountdownSubscription, DialogInterface dialog1, int which) {
        if (!mCountdownSubscription.isUnsubscribed()) {
            mCountdownSubscription.unsubscribe();
        }
        dialog1.dismiss();
    }

    /**
     * Resume: stores the saved position in playProgress. Movies seek at once through
     * MESSAGE_SHOW_PROGRESS. Series first select the saved season and episode, which loads a new
     * stream, so the seek is deferred to the next onPrepared through isSelSeriesContinuePlay.
     */
    private void continuePlayback(Subscription mCountdownSubscription, int lastPlayProgress, int last_play_part, int last_play_episode, DialogInterface dialog1, int which) {
        if (!mCountdownSubscription.isUnsubscribed()) {
            mCountdownSubscription.unsubscribe();
        }

        dialog1.dismiss();

        // Kept in the field because, for series, the seek only happens after the reselected
        // episode is prepared.
        this.playProgress = lastPlayProgress;

        if (isVodOrVodRecType()) {
            sendMsgShowProgress();
        } else if (isSeriesOrSeriesRecType()) {
            onSeriesPartClicked(last_play_part);
            onSeriesItemClicked(last_play_episode);
            //设置已选剧集继续播放
            isSelSeriesContinuePlay = true;
        }
    }

    /**
     * Maps the nine radio buttons to report codes 900 to 908; any other id clears the choice to
     * -1.
     */
    private void onFeedbackChecked(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_feedback_0:
                feedbackDialogCheckedId = 900;
                break;
            case R.id.rb_feedback_1:
                feedbackDialogCheckedId = 901;
                break;
            case R.id.rb_feedback_2:
                feedbackDialogCheckedId = 902;
                break;
            case R.id.rb_feedback_3:
                feedbackDialogCheckedId = 903;
                break;
            case R.id.rb_feedback_4:
                feedbackDialogCheckedId = 904;
                break;
            case R.id.rb_feedback_5:
                feedbackDialogCheckedId = 905;
                break;
            case R.id.rb_feedback_6:
                feedbackDialogCheckedId = 906;
                break;
            case R.id.rb_feedback_7:
                feedbackDialogCheckedId = 907;
                break;
            case R.id.rb_feedback_8:
                feedbackDialogCheckedId = 908;
                break;
            default:
                feedbackDialogCheckedId = -1;
        }
    }

    /**
     * Sends the chosen code as the http_code of a client report through HttpPostReport, confirms
     * with a toast and closes the dialog. With nothing chosen it only shows a hint and leaves the
     * dialog open.
     */
    private void submitFeedback(View ignored) {
        if (feedbackDialogCheckedId < 0) {
            Contant.makeText(mContext, R.string.feedback_opption, Toast.LENGTH_LONG);
            return;
        }
        LogsOut.i("PremiumVodPlayerActivity", "showFeedBackDialog-click : " + feedbackDialogCheckedId);
        ClientReportInfo reportInfo = new ClientReportInfo();
        reportInfo.setHttp_code(String.valueOf(feedbackDialogCheckedId));
        new HttpPostReport(mContext, reportInfo).toReportForPost();
        Contant.makeText(mContext, R.string.send_success, Toast.LENGTH_LONG);
        feedbackDialog.dismiss();
    }

    /**
     * Code -2 is shown as no data with a short toast; every other code is shown as a server
     * connection error with a long one.
     */
    private void toastHttpError(int errorCode) {
        MyLoadingDialog.dismiss();
        int messageRes = (errorCode == -2)
                ? R.string.toast_no_data
                : R.string.server_connect_error;
        int duration = (errorCode == -2)
                ? Toast.LENGTH_SHORT
                : Toast.LENGTH_LONG;
        Contant.makeText(mContext, messageRes, duration);
    }

    /**
     * Exit from the all-finished dialog: finishes the activity.
     */
    private void finishAfterPlayAll(DialogInterface dialog, int ignored) {
        finish();
        dialog.dismiss();
    }

    /**
     * OK on the end-of-item dialog. With isNextPart set (the last episode of a season), it moves
     * to episode 0 of the next season; otherwise media_next picks the next episode or movie.
     * Example: seasons [1, 2] at partPosition 0 go to partPosition 1 and seriesPosition 0.
     */
    private void onPlayFinishNext(DialogInterface dialog1, int witch) {
        if (isNextPart) {
            this.partPosition = this.partPosition + 1;
            this.seriesPosition = 0;
            this.onSeriesPartClicked(this.partPosition);
            this.onSeriesItemClicked(this.seriesPosition);
        } else {
            this.media_next();
        }
        this.isEnded = false;
        dialog1.dismiss();
    }

    /**
     * Exit on the end-of-item dialog: leaves the player.
     */
    private void onPlayFinishExit(DialogInterface dialog1, int witch) {
        finish();
        dialog1.dismiss();
    }

    /**
     * The same advance as onPlayFinishNext, but it first stops the countdown and resets mTime, so
     * the runnable cannot click again after this dialog closes.
     */
    private void onAutoTimeNext(DialogInterface dialog, int witch) {
        if (handler_res != null) {
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            handler_res = null;
        }
        mTime = -1;
        if (isNextPart) {
            this.partPosition = this.partPosition + 1;
            this.seriesPosition = 0;
            this.onSeriesPartClicked(this.partPosition);
            this.onSeriesItemClicked(this.seriesPosition);
        } else {
            this.media_next();
        }
        dialog.dismiss();
    }

    /**
     * Exit from the countdown dialog: stops the countdown first so no automatic click follows,
     * then finishes.
     */
    private void onAutoTimeExit(DialogInterface dialog, int witch) {
        if (handler_res != null) {
            handler_res.removeCallbacks(runnable_playFinishAutoTime);
            handler_res = null;
        }
        mTime = -1;
        finish();
        dialog.dismiss();
    }

    /**
     * Adds or removes the current series from favorites, keyed by its name. The record also keeps
     * the season index, episode index and current player position as strings. An empty name is
     * never added, and a DAO error is only printed.
     */
    private void toggleSeriesFavorite(View ignored) {
        lock_fav_name = mCurChannel.get("name");
        lock_fav_plot = mCurChannel.get("plot");
        lock_fav_icon = mCurChannel.get("icon");
        lock_fav_url_or_serialsId = mCurChannel.get("series_id");
        lock_fav_director = mCurChannel.get("director");
        lock_fav_rating = mCurChannel.get("rating");
        lock_fav_releaseDate = mCurChannel.get("releasedate");
        lock_fav_genre = mCurChannel.get("genre");
        Fav_db_data_premiumSerials favData = new Fav_db_data_premiumSerials(lock_fav_name,
                lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_director, lock_fav_rating, lock_fav_releaseDate, lock_fav_genre, "",
                String.valueOf(this.partPosition),
                String.valueOf(this.seriesPosition),
                String.valueOf(mMediaPlayer.getCurrentPosition()));
        try {
            FavDAO_premiumSerials favDao = FavDAO_premiumSerials.getInstance(mContext);
            // The lookup by name decides between adding and removing, so repeated presses
            // alternate the state.
            if (!favDao.hasData(lock_fav_name)) {//查找是否有该信息
                if (!"".equals(lock_fav_name)) {
                    favDao.add(favData);//没有  则添加
                    binding.setIsFav(true);
                    Contant.makeText(mContext, R.string.add_fav_success, Toast.LENGTH_SHORT);
                }
            } else {
                favDao.delete(lock_fav_name);
                binding.setIsFav(false);
                Contant.makeText(mContext, R.string.remove_fav_success, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click in the details episode grid. Clicking the episode that is already playing, with the
     * same index and the same season, enters fullscreen instead of restarting it; any other cell
     * starts that episode.
     */
    private void onSeriesEpisodeItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        LogsOut.v("PremiumVodPlayerActivity", "剧集点击  " + position);
        if (this.seriesPosition == position && this.seriespartselectedposition == this.partPosition) {
            this.oldseriesPosition = this.seriesPosition;
            this.isFullscreenFromEpisode = true;
            fullScreenPlay();
        } else {
            this.onSeriesItemClicked(position);
        }
    }

    /**
     * Records the episode on entering fullscreen, so that Back can tell whether the episode
     * changed while fullscreen.
     */
    private void onSeriesFullscreenClick(View ignored) {
        this.oldseriesPosition = this.seriesPosition;
        fullScreenPlay();
    }

    /**
     * Records position on entering fullscreen; Back compares it with position and reloads the
     * detail if they differ.
     */
    private void onVodFullscreenClick(View ignored) {
        LogsOut.i("PremiumVodPlayerActivity", "22 " + mPVodPlayerLayout.getLayoutParams().width + "  " + mPVodfullscrren.getLayoutParams().height);
        oldposition = position;
        fullScreenPlay();
    }

    /**
     * Adds or removes the current movie from favorites by name. The record stores the icon,
     * encrypted channel_url, plot, stream_id and current position; an empty name is never added.
     */
    private void toggleVodFavorite(View ignored) {
        lock_fav_name = mCurChannel.get("name");
        lock_fav_plot = mCurChannel.get("plot");
        lock_fav_icon = mCurChannel.get("icon");
        lock_fav_group = mCurChannel.get("stream_id");
        lock_fav_url_or_serialsId = mCurChannel.get("channel_url");
        Fav_db_data_premiumVOD favData = new Fav_db_data_premiumVOD(lock_fav_name,
                lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_group, String.valueOf(mMediaPlayer.getCurrentPosition()));
        try {
            FavDAO_premiumVOD favDao = FavDAO_premiumVOD.getInstance(mContext);
            if (!favDao.hasData(lock_fav_name)) {//查找是否有该信息
                if (!"".equals(lock_fav_name)) {
                    favDao.add(favData);//没有  则添加
                    binding.setIsFav(true);
                    Contant.makeText(mContext, R.string.add_fav_success, Toast.LENGTH_SHORT);
                }
            } else {
                favDao.delete(lock_fav_name);
                binding.setIsFav(false);
                Contant.makeText(mContext, R.string.remove_fav_success, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
        }
    }

    /**
     * The last entry is the close item that showSubtitleAndAudios appends, so choosing it turns
     * subtitles off; any other entry switches subtitles on and selects that text track.
     */
    private void onSubtitleItemClick(List<String> subTitleList, PremiumVodPlayerActivity.GridViewSynopsisPartAdapter mGridViewSubTitleAdapter, android.widget.AdapterView<?> parent, View view, int pos, long id) {
        if (pos == subTitleList.size() - 1) {
            mMediaPlayer.setIsCloseSubtitle(true);
        } else {
            mMediaPlayer.setIsCloseSubtitle(false);
            setSubtitle(pos);
        }
        mGridViewSubTitleAdapter.setSelectedPosition(pos);
    }

    /**
     * The highlight is taken from the player's selection afterwards, so the grid shows the track
     * really in use even when the switch did nothing.
     */
    private void onAudioItemClick(PremiumVodPlayerActivity.GridViewSynopsisPartAdapter mGridViewDoubleSoundAdapter, android.widget.AdapterView<?> parent, View view, int pos, long id) {
        setAudioSwitch(pos);
        mGridViewDoubleSoundAdapter.setSelectedPosition(getCurrAudioIndex());
    }

    /**
     * Compares episodes by seriesNum as numbers, so "10" sorts after "9" instead of before it; a
     * non-numeric value throws NumberFormatException.
     */
    private static int compareSeriesNum(Map map1, Map map2) {
        String valueStr1 = (String) map1.get("seriesNum");
        String valueStr2 = (String) map2.get("seriesNum");
        int value1 = Integer.parseInt(valueStr1);
        int value2 = Integer.parseInt(valueStr2);
        return Integer.compare(value1, value2);
    }

    /**
     * Moves to the main thread before touching the recommendation strip, since callers may be on
     * an io thread.
     */
    private void notifySeriesRecommends(List<Map<String, String>> list) {
        PremiumVodPlayerActivity activity = this;
        Observable.just(list).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list1 -> activity.showSeriesRecommends(list1));
    }

    /**
     * Same main-thread hop for the movie recommendation strip; getVodNearbyRecommends calls this
     * from the io thread.
     */
    private void notifyVodRecommends(List<Map<String, String>> list) {
        PremiumVodPlayerActivity activity = this;
        Observable.just(list).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list1 -> activity.showVodRecommends(list1));
    }

    /**
     * 节目集合中的某一个item点击事件
     */
    private void onSeriesItemClicked(int position) {
        // Makes position the playing episode of the season at partPosition: it stores it in
        // seriesPosition and seriespartselectedposition, moves the playing marker in all four
        // season and episode adapters and plays it. The adapters are created by showPserialsInfo,
        // which must therefore have run first.
        LogsOut.v("PremiumVodPlayerActivity", "点击了节目列表：" + position);
        seriesPosition = position;
        seriespartselectedposition = partPosition;
        menuSeriesAdapter.setPlay(seriesPosition);

        menuSeriesPartAdapter.setPlay(seriespartselectedposition);
        gridViewSynopsisSeriesAdapter.setPlay(seriesPosition);

        gridViewSynopsisPartAdapter.setPlay(seriespartselectedposition);

        PlayByPremiumSerialsNumber();
    }

    /**
     * 节目集合中的某一个part点击事件
     */
    private void onSeriesPartClicked(int position) {

        // Shows the episodes of season index position. It rebuilds seriesList from the allSerise
        // entries whose season equals that label, sorts them, and highlights the season in the
        // fullscreen menu or the details view. seriesPosition is left as it was, and nothing
        // starts playing.
        LogsOut.v("PremiumVodPlayerActivity", "点击了剧部 " + position);
        partPosition = position;

        String seasonNumCurr = seriesPart.get(position);
        // seriesList is cleared in place because both episode adapters hold this same list object.
        seriesList.clear();
        if (!ListUtil.isEmpty(allSerise)) {
            for (int i = 0; i < allSerise.size(); i++) {
                if (allSerise.get(i).get("season").equals(seasonNumCurr)) {

                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(i).get("episode_num"));
                    String url = null;
                    try {
                        // Each episode URL is a base decrypted from JoinTvProduct.url11, followed
                        // by the stream id, a dot and the container extension, then DES-encrypted
                        // again because the play methods decrypt channel_url before use. Example:
                        // stream_id 123 with extension mkv gives the base followed by 123.mkv.
                        url = CryptUtil.decryptByAES(JoinTvProduct.url11);
                        url = url + allSerise.get(i).get("stream_id") + "." + allSerise.get(i).get("container_extension");
                        url = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If building the URL throws, the episode is still listed, with a null
                    // channel_url.
                    SeriseInfoMap.put("channel_url", url);
                    SeriseInfoMap.put("name", allSerise.get(i).get("name"));
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);

                }
            }
        }
        LogsOut.i("PremiumVodPlayerActivity", "position =" + position + " \n seriespartselectedposition=" + seriespartselectedposition);


        sort(seriesList);

        // Only the adapter of the visible picker is notified, and it gets focus at the first cell.
        if (isFullscreen) {
            menuSeriesPartAdapter.setClicked(position);
            mMenuSeriesGridView.requestFocus();
            mMenuSeriesGridView.setSelection(0);
            menuSeriesAdapter.setPlay(seriesPosition);
            menuSeriesAdapter.setPartPos(partPosition);
            // The label gives the range shown, for example "1 - 12" for a season of twelve
            // episodes.
            mMenuSeriesSum.setText("1 - " + mMenuSeriesGridView.getAdapter().getCount());
        } else {
            gridViewSynopsisPartAdapter.setClicked(position);
            mPSGridViewSynopsisSeries.requestFocus();
            mPSGridViewSynopsisSeries.setSelection(0);
            gridViewSynopsisSeriesAdapter.setPlay(seriesPosition);
            gridViewSynopsisSeriesAdapter.setPartPos(partPosition);
        }
    }

    // Static accessors used by the inner classes
    static Handler getCloseSynopsisSeriesHandler(PremiumVodPlayerActivity activity) {
        return activity.close_re_Synopsis_series_handler;
    }

    static void setLockFavReleaseDate(PremiumVodPlayerActivity activity, String lock_fav_releaseDate) {
        activity.lock_fav_releaseDate = lock_fav_releaseDate;
    }

    static Runnable getCloseSynopsisSeriesRunnable(PremiumVodPlayerActivity activity) {
        return activity.close_re_Synopsis_series_runnable;
    }

    static void setLockFavUrlOrSerialsId(PremiumVodPlayerActivity activity, String lock_fav_url_or_serialsId) {
        activity.lock_fav_url_or_serialsId = lock_fav_url_or_serialsId;
    }

    static EditText getCodeET(PremiumVodPlayerActivity activity) {
        return activity.codeET;
    }

    static void setCurChannel(PremiumVodPlayerActivity activity, Map mCurChannel) {
        activity.mCurChannel = mCurChannel;
    }

    static TextView getFlowRate(PremiumVodPlayerActivity activity) {
        return activity.flow_rate;
    }

    static void setIntentName(PremiumVodPlayerActivity activity, String mIntentName) {
        activity.mIntentName = mIntentName;
    }

    // Field accessors the code calls (static ones take the activity, as above).
    static Context getHostContext(PremiumVodPlayerActivity activity) {
        return activity.mContext;
    }

    static Map<String, String> getCurChannel(PremiumVodPlayerActivity activity) {
        return activity.mCurChannel;
    }

    static int getPosition(PremiumVodPlayerActivity activity) {
        return activity.position;
    }

    static void setPosition(PremiumVodPlayerActivity activity, int position) {
        activity.position = position;
    }

    static void setChannelNumber(PremiumVodPlayerActivity activity, int channel_number) {
        activity.channel_number = channel_number;
    }

    static MovieDetailPresenter getMovieDetailPresenter(PremiumVodPlayerActivity activity) {
        return activity.movieDetailPresenter;
    }

    static void setMovieDetailPresenter(PremiumVodPlayerActivity activity, MovieDetailPresenter movieDetailPresenter) {
        activity.movieDetailPresenter = movieDetailPresenter;
    }

    static SeriesDetailPresenter getSeriesDetailPresenter(PremiumVodPlayerActivity activity) {
        return activity.seriesDetailPresenter;
    }

    static void setSeriesDetailPresenter(PremiumVodPlayerActivity activity, SeriesDetailPresenter seriesDetailPresenter) {
        activity.seriesDetailPresenter = seriesDetailPresenter;
    }

    static String getRootCode(PremiumVodPlayerActivity activity) {
        return activity.rootCode;
    }

    static SharedPreferences getLastPreferences(PremiumVodPlayerActivity activity) {
        return activity.mLast;
    }

    static void setCodeET(PremiumVodPlayerActivity activity, EditText codeET) {
        activity.codeET = codeET;
    }

    static String getInputCode(PremiumVodPlayerActivity activity) {
        return activity.inputCode;
    }

    static String getUserCode(PremiumVodPlayerActivity activity) {
        return activity.userCode;
    }

    static void setUserCode(PremiumVodPlayerActivity activity, String userCode) {
        activity.userCode = userCode;
    }

    static HListView getRecommendsList(PremiumVodPlayerActivity activity) {
        return activity.mRvRecommends;
    }

    static IjkVideoView getMediaPlayer(PremiumVodPlayerActivity activity) {
        return activity.mMediaPlayer;
    }

    static RelativeLayout getSeriesPanel(PremiumVodPlayerActivity activity) {
        return activity.mPSseries;
    }

    static RelativeLayout getNowInfobar(PremiumVodPlayerActivity activity) {
        return activity.re_infobar;
    }

    private Context getHostContext() {
        return mContext;
    }

    private Map<String, String> getCurChannel() {
        return mCurChannel;
    }

    private IjkVideoView getMediaPlayer() {
        return mMediaPlayer;
    }

    private int getPartPosition() {
        return partPosition;
    }

    private JointvPremiumPlayerBinding getBinding() {
        return binding;
    }

    private String getLockFavName() {
        return lock_fav_name;
    }

    private void setLockFavName(String lock_fav_name) {
        this.lock_fav_name = lock_fav_name;
    }

    private String getLockFavPlot() {
        return lock_fav_plot;
    }

    private void setLockFavPlot(String lock_fav_plot) {
        this.lock_fav_plot = lock_fav_plot;
    }

    private String getLockFavIcon() {
        return lock_fav_icon;
    }

    private String getLockFavGroup() {
        return lock_fav_group;
    }

    private String getLockFavUrlOrSerialsId() {
        return lock_fav_url_or_serialsId;
    }

    private void setLockFavIcon(String value) {
        setLockFavIcon(this, value);
    }

    private void setLockFavGroup(String value) {
        setLockFavGroup(this, value);
    }

    private void setLockFavUrlOrSerialsId(String value) {
        setLockFavUrlOrSerialsId(this, value);
    }

    /**
     * Plays the enter animation on the given layout; the caller sets its visibility.
     */
    private void rl_Animation(RelativeLayout rl_ChannelLayout) {
        Animation rl_animation = AnimationUtils.loadAnimation(this, R.anim.live_channellist_enter_anim);
        rl_ChannelLayout.startAnimation(rl_animation);
    }

    /**
     * Plays the exit animation; the caller hides the layout afterwards.
     */
    private void rl_AnimationExit(RelativeLayout rl_ChannelLayout) {
        Animation rl_animation = AnimationUtils.loadAnimation(this, R.anim.live_channellist_exit_anim);
        rl_ChannelLayout.startAnimation(rl_animation);
    }

    /**
     * Plays the item at forcus in per_channel_group while respecting the locks. A title in an
     * adult category plays without a prompt once that category has been unlocked; any other title
     * clears the unlock. Otherwise a title in the lock table asks for the code when the child lock
     * is on, and everything else plays at once with the control bar shown.
     */
    private void playNextVod() {
        LockDAO db_lock = LockDAO.getInstance(mContext);
        mCurChannel = per_channel_group.get(forcus);
        String channelName = mCurChannel.get("name");
        String group_name = mCurChannel.get("category_name");
        // The category test is case-insensitive: category_name is lowered before checking for the
        // word adultos.
        boolean group_isAdu = group_name != null && group_name.toLowerCase().contains("adultos");
        if (group_isAdu && JoinTvProduct.isUnlockedAduMove) {
            position = forcus;
            channel_number = position + 1;
            PlayByChannelNumber();
            showMedia_control();
        } else {
            JoinTvProduct.isUnlockedAduMove = false;

            // mCurChannel has already moved to the new title while the prompt is open; position
            // and channel_number change only when checkPasswordAndPlay accepts the code.
            if (isOpenChildLock && db_lock.hasData(channelName)) {
                MySmDialog.Builder builder = new MySmDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
                TextView tv = view.findViewById(R.id.codeTV);
                tv.setOnClickListener(v -> showPasswordChangeDialog(v));
                codeET = view.findViewById(R.id.codeET);

                builder.setTitle(getResources().getString(R.string.dialog_input_password));
                builder.setContentView(view);
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> checkPasswordAndPlay(group_isAdu, dialog, which));
                builder.setNegativeButton(R.string.dialog_cancel_str, (di, index) -> dismissDialog(di, index));
                builder.create().show();
            } else {


                position = forcus;
                channel_number = position + 1;
                PlayByChannelNumber();

                showMedia_control();
            }

        }

    }

    /**
     * Looks up the series history record on an io thread and restores its season and episode on
     * the main thread.
     */
    private void refreshGridViewToLocalPosition() {
        LogsOut.v("PremiumVodPlayerActivity", "refreshGridViewToLocalPosition");
        RecentlyDAO_premiumSerials dao_series_recently = new RecentlyDAO_premiumSerials(mContext);

        // The database read runs on the io thread, and the grids are only touched in
        // restoreSeriesPosition on the main thread.
        Observable.just(1).subscribeOn(Schedulers.io())
                .map(integer -> hasRecentSerialsData(dao_series_recently, integer))
                .map(queryLocalSerials -> queryRecentSerials(dao_series_recently, queryLocalSerials))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> restoreSeriesPosition(map));
    }

    /**
     * 精确查询相似剧集
     */
    private void searchSeriesSimilarGenre(String genres) {
        // Builds the series recommendation strip. A recommend list shows the whole list and a
        // history entry shows none; otherwise the entries of per_channel_group sharing a genre
        // word are collected on an io thread and, when more than ten match, a random ten are
        // shown.
        List<Map<String, String>> allData = per_channel_group;

        if (isRecSeriesType()) {
            notifySeriesRecommends(allData);
            return;
        }

        if (isHistorySeriesType()) {
            return;
        }

        if (TextUtils.isEmpty(genres) || genres.equals("N/A") || ListUtil.isEmpty(allData)) {
            return;
        }
        List<Map<String, String>> resultList = new ArrayList<>();

        // Genres are split on commas when any are present, else on slashes. Example:
        // "Drama/Comedy" gives [Drama, Comedy].
        String[] genreArr = genres.split(genres.contains(",") ? "," : "/");
        Observable.from(allData).subscribeOn(Schedulers.io())
                .map(map -> filterSimilarGenre(genreArr, map))
                .subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.i("PremiumVodPlayerActivity", "searchSimilarGenre onCompleted-" + resultList.size());
                        if (!ListUtil.isEmpty(resultList)) {
                            List<Map<String, String>> tempdata = resultList;
                            if (resultList.size() > 10) {
                                // shuffle works in place, so the first ten after it are a random
                                // pick; subList is a view of resultList, which nothing changes
                                // afterwards.
                                Collections.shuffle(resultList);
                                tempdata = resultList.subList(0, 10);
                            }
                            List<Map<String, String>> finalTempdata = tempdata;
                            // The adapter work is moved to the main thread; maps and finalTempdata
                            // refer to the same list.
                            Observable.just(tempdata).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(maps -> {
                                        if (!isFinishing() && getHostContext(PremiumVodPlayerActivity.this) != null) {
                                            PremiumPlayerRecommendListAdapter adapter = new PremiumPlayerRecommendListAdapter(getHostContext(PremiumVodPlayerActivity.this), finalTempdata);
                                            adapter.setSeriesType(isSeriesOrSeriesRecType());
                                            getRecommendsList(PremiumVodPlayerActivity.this).setAdapter(adapter);
                                            getRecommendsList(PremiumVodPlayerActivity.this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    setCurChannel(PremiumVodPlayerActivity.this, maps.get(position));
                                                    setIntentName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                                                    String seriesId = getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                                                    String streamId = getCurChannel(PremiumVodPlayerActivity.this).get("stream_id");
                                                    // A non-zero stream id means a movie, loaded by
                                                    // stream id. Otherwise the series id locates
                                                    // position in per_channel_group, the first season
                                                    // and episode are selected, and the series detail is
                                                    // requested.
                                                    if (streamId != null && !streamId.equals("0")) {
                                                        if (getMovieDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                                            setMovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor()));
                                                        }
                                                        getMovieDetailPresenter(PremiumVodPlayerActivity.this).getMovieDetail(streamId);

                                                    } else {
                                                        setSeriesPositionBySeriesId(seriesId);
                                                        seriesPosition = 0;
                                                        seriespartselectedposition = 0;
                                                        if (getSeriesDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                                            setSeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                                                        }
                                                        getSeriesDetailPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(seriesId);
                                                    }

                                                }
                                            });

                                        }
                                    });

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Map<String, String> item) {
                        if (item != null) {
                            resultList.add(item);
                        }
                    }
                });
    }

    /**
     * Puts the season highlight back on the playing season and scrolls the episode grid to the
     * playing episode, in the fullscreen menu or the details view depending on isFullscreen. It is
     * called when the menu opens and when leaving fullscreen.
     */
    private void refreshSeriesPartEpisode() {
        GridView mSeriesGridView;
        GridViewSynopsisSeriesAdapter mSeriesAdapter;
        if (isFullscreen) {
            // 第几部
            menuSeriesPartAdapter.setClicked(menuSeriesPartAdapter.getPlayIndex());
            mMenuSeriesGridView.requestFocus();
            mSeriesGridView = mMenuSeriesGridView;
            mSeriesAdapter = menuSeriesAdapter;
        } else {
            // 节目简介 第几部
            gridViewSynopsisPartAdapter.setClicked(gridViewSynopsisPartAdapter.getPlayIndex());
            mPSGridViewSynopsisSeries.requestFocus();
            mSeriesGridView = mPSGridViewSynopsisSeries;
            mSeriesAdapter = gridViewSynopsisSeriesAdapter;
        }
        mSeriesGridView.setSelection(mSeriesAdapter.getPlayIndex());
    }

    /**
     * Starts loading a stream. It hides the video view, shows the loading overlay, then passes the
     * URL from a worker thread to p2pHandler, which sets the player's path on the main thread. A
     * null or empty path is ignored.
     */
    private void setDateSource(final String path) {
        LogsOut.i("PremiumVodPlayerActivity", "loadVideo setVideoPath " + path);
        if (path == null || "".equals(path)) {
            return;
        }
        hideSurfaceVisiable();
        showLoading();

        // Checked after the overlay is shown, so a screen that is closing does not start the
        // worker thread.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {

                oldTime1 = System.currentTimeMillis();
                if(getLastPreferences(PremiumVodPlayerActivity.this).getBoolean("open_vod_p2p", true)){
                    String proxyUrl = AlraVo.getInstance().parseStreamUrl(path);
                    LogsOut.v("PremiumVodPlayerActivity", "p2p setVideoPath->proxyUrl=" + proxyUrl);
                    LogsOut.v("PremiumVodPlayerActivity", "设置proxyUrl耗时1："+(System.currentTimeMillis()-oldTime1));
                }
                // Restamped so that p2pHandler logs only the hand-off delay.
                oldTime1 = System.currentTimeMillis();
                Message message = Message.obtain();
                message.what = 0;
                message.obj = path;
                p2pHandler.sendMessage(message);

            }
        }).start();
    }

    /**
     * Copies the player's position and duration, in ms, to the seek bar and the time labels. The
     * bar's max becomes the duration, so progress equals the position.
     */
    private void refresh() {


        long currentPosition = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();

        seekBarTime.setMax((int) duration);
        tvTotalTime.setText(TimeToUtils.generateTime(duration));
        tvCurrentTime.setText(TimeToUtils.generateTime(currentPosition));
        // Progress is left alone while the duration is still 0, which is the case until the stream
        // is prepared.
        if (duration != 0) {
            seekBarTime.setProgress((int) currentPosition);
        }
    }

    /**
     * Builds a movie history record from mCurChannel with the current position and duration and
     * stores it on an io thread. The player is read here on the main thread, and only the database
     * write moves to the io thread.
     */
    private void saveVodRecentlyDao() {
        if (mCurChannel != null) {
            // Items flagged isadult "1" are not recorded, and neither are items with an empty
            // name.
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            channel_name = mCurChannel.get("name");

            Recently_db_data_premiumVOD vodData = new Recently_db_data_premiumVOD(channel_name, mCurChannel.get("icon"), mCurChannel.get("channel_url"),
                    mCurChannel.get("plot"), mCurChannel.get("stream_id"), String.valueOf(mMediaPlayer.getCurrentPosition()), String.valueOf(mMediaPlayer.getDuration()));

            if (!"".equals(channel_name)) {
                saveVodDataToDao(vodData, channel_name);
            }
        }
    }

    /**
     * Builds a series history record with the season index, episode index and current position as
     * strings and stores it on an io thread. Adult items and empty names are skipped, as for
     * movies.
     */
    private void saveSeriesRecentlyDao() {
        LogsOut.v("PremiumVodPlayerActivity", "保存播放记录到数据库");
        if (mCurChannel != null) {
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            String name = mCurChannel.get("name");
            Recently_db_data_premiumSerials serialData = new Recently_db_data_premiumSerials(name, mCurChannel.get("icon"), mCurChannel.get("series_id"),
                    mCurChannel.get("plot"), mCurChannel.get("director"), mCurChannel.get("rating"), mCurChannel.get("releasedate"), mCurChannel.get("genre"), "", partPosition + "", seriesPosition + "", mMediaPlayer.getCurrentPosition() + "");

            LogsOut.i("PremiumVodPlayerActivity", "saveSeriesRecentlyDao-" + name + "    " + serialData);
            if (!"".equals(name)) {
                saveSeriesDataToDao(name, serialData);
            }
        }
    }

    /**
     * Write on an io thread with no result, so the caller does not wait for it.
     */
    private void saveSeriesDataToDao(String name, Recently_db_data_premiumSerials serialData) {
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(integer -> saveSeriesToDao(name, serialData, integer));
    }

    /**
     * Same io-thread write for movies; the name is passed as the row key.
     */
    private void saveVodDataToDao(Recently_db_data_premiumVOD vodData, String name) {
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(integer -> saveVodToDao(name, vodData, integer));
    }

    /**
     * Updates flow_rate once a second with getNetSpeed. TimerTask runs on the timer's thread, so
     * the text is set through runOnUiThread. Any earlier task is cancelled first so that only one
     * runs.
     */
    private void refreshRateStart() {
        // 启动刷新任务
        refreshRateStop();
        mTask = new TimerTask() {
            @Override
            public void run() {
                PremiumVodPlayerActivity.this.runOnUiThread(() ->
                        getFlowRate(PremiumVodPlayerActivity.this).setText(getNetSpeed(getMediaPlayer(PremiumVodPlayerActivity.this))));
            }
        };
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * Cancelling the task is enough; mTimer itself stays alive, so refreshRateStart can schedule a
     * new task on it later.
     */
    private void refreshRateStop() {
        // 释放刷新任务
        if (mTimer != null && mTask != null) {
            mTask.cancel();
        }
    }

    /**
     * Replaces any pending MESSAGE_SHOW_PROGRESS (what 1) with one carrying playProgress, so only
     * the latest target is used. The handler expects the value as a Long, which autoboxing of the
     * long field provides.
     */
    private void sendMsgShowProgress() {
        mHandler.removeMessages(1);
        Message message = new Message();
        message.obj = playProgress;
        message.what = 1;
        mHandler.sendMessage(message);
    }

    /**
     * Finds the first catalogue entry with this series_id and makes its index current in position
     * and channel_number; with no match, both stay as they were.
     */
    private void setSeriesPositionBySeriesId(String seriesId) {
        for (int i = 0; i < per_channel_group.size(); i++) {
            String sericeId = per_channel_group.get(i).get("series_id");
            if (!TextUtils.isEmpty(sericeId) && sericeId.equals(seriesId)) {
                position = i;
                channel_number = i + 1;
                break;
            }
        }
    }

    /**
     * Restarts the control-bar auto-hide: it resets the counter, removes any pending tick and
     * posts the runnable at once, so only one tick chain runs.
     */
    public void delay_close_media_contral() {
        if (close_media_control_runnable_handler != null) {
            close_media_control = 0;
            close_media_control_runnable_handler.removeCallbacks(close_media_control_runnable);
            close_media_control_runnable_handler.post(close_media_control_runnable);
        }
    }

    /**
     * End-of-episode dialog whose OK button counts down from 10; at the end the runnable clicks OK
     * for the user, which advances through onAutoTimeNext. Exit stops the countdown and leaves.
     */
    private void showPlayFinishDialogAutoTime(String hintMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hintMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        // onAutoTimeNext advances to the next episode or season; playNextVod() alone replayed
        // the item at forcus.
        builder.setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            onAutoTimeNext(dialog, which);
        });

        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            onAutoTimeExit(dialog, which);
        });
        // Kept in a field so the countdown runnable can rewrite and click its OK button.
        playFinishAutoTimeDialog = builder.create();
        playFinishAutoTimeDialog.show();
        WindowManager.LayoutParams layoutParams = playFinishAutoTimeDialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        playFinishAutoTimeDialog.getWindow().setAttributes(layoutParams);
        // The countdown starts at 10 and the first tick comes one second later; the handler is
        // recreated if an earlier countdown cleared it.
        mTime = 10;
        if (handler_res == null) {
            handler_res = new Handler();
        }
        handler_res.postDelayed(runnable_playFinishAutoTime, 1000);
    }

    /**
     * Orders episodes by the number before the first space in their name, so "2 Title" sorts
     * before "10 Title". When either name cannot be parsed the pair compares as equal, and
     * Collections.sort, being stable, keeps their order.
     */
    private void sort(List<Map<String, String>> seriesList) {
        Collections.sort(seriesList, (o1, o2) -> {
            Map<String, String> map1 = o1;
            Map<String, String> map2 = o2;
            try {
                // 如果name包含空格，Integer.valueOf会转换错误!
                return Integer.valueOf(map1.get("name").split(" ")[0]) - Integer.valueOf(map2.get("name").split(" ")[0]);
            } catch (Exception ignored) {
                return 0;
            }
        });
    }

    /**
     * 保存已经观看过的点播系列
     */
    private void shouldSaveSeriesDao() {
        // Called from onPrepared for series types.
        LogsOut.v("PremiumVodPlayerActivity", "shouldSaveSeriesDao");
        // The flag is cleared before the background work starts, so the resume prompt is offered at
        // most once until it is set to true again.
        if (isShowContinuationDialog) {
            isShowContinuationDialog = false;
            RecentlyDAO_premiumSerials recentlyDao = new RecentlyDAO_premiumSerials(mContext);
            // The database work runs on the io thread, and only the resume prompt runs on the main
            // thread. The record itself is written by saveSeriesRecentlyDao (next episode, onPause).
            Observable
                    .just(1)
                    .subscribeOn(Schedulers.io())
                    .map(integer -> hasRecentSeriesData(recentlyDao, integer))
                    .map(hasRecentData -> queryRecentSeries(recentlyDao, hasRecentData))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(recs -> showSeriesContinuation(recs));
        }
    }

    /**
     * 保存已经观看过的点播
     */
    private void shouldSaveVodDao() {
        // Called from onPrepared for the movie types; the first prepare clears the flag and starts
        // the lookup.
        if (isShowContinuationDialog) {
            isShowContinuationDialog = false;
            RecentlyDAO_premiumVOD recentlyDao = new RecentlyDAO_premiumVOD(mContext);
            // Same as the series: offer to resume; saveVodRecentlyDao writes the record.
            Observable
                    .just(1)
                    .subscribeOn(Schedulers.io())
                    .map(integer -> hasRecentVodData(recentlyDao, integer))
                    .map(hasRecentData -> queryRecentVod(recentlyDao, hasRecentData))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(map -> showVodContinuation(map));
        }
    }

    /**
     * Does nothing outside fullscreen. Otherwise it shows the info and control bar, focuses the
     * seek bar so that left and right reach its key listener, and restarts the auto-hide timer.
     */
    private void showMedia_control() {
        if (!isFullscreen) return;
        showMediaInfo();
        seekBarTime.setFocusable(true);
        seekBarTime.requestFocus();
        delay_close_media_contral();
    }

    /**
     * Opens the fullscreen menu. It closes the control bar, rebuilds the subtitle and audio lists
     * from the current tracks, animates the menu in, and focuses the episode grid for series or
     * the full-screen ratio item otherwise.
     */
    private void showMenu() {
        if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
            closeMedia_control();
        }
        showSubtitleAndAudios();
        rl_Animation(mMenuParent);
        mMenuParent.setVisibility(View.VISIBLE);
        mMenuParent.requestFocus();
        if (isSeriesOrSeriesRecType()) {
            refreshSeriesPartEpisode();
        } else {
            LogsOut.v("PremiumVodPlayerActivity", "强制获得焦点");
            mMenuScreenFull.requestFocus();
        }
    }

    /**
     * Offers to resume unless the saved progress is under 3000 ms, so very short progress is not
     * offered. A 10-second timer closes the prompt if it is left alone.
     */
    private void showContinuationDialog(String serialsName, int curPos, int last_play_part, int last_play_episode) {
        if (curPos < 3000) {
            return;
        }
        // 10秒内未选择则关闭提示框
        Subscription subscription = Observable
                .timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    dismissContinuationDialog(aLong);
                });
        // The dialog is built once and kept in the field; the prompt is offered only on the first
        // prepare of this screen (isShowContinuationDialog).
        if (myContinuationDialog == null) {
            // The callers pass the saved progress and, for series, the season and episode;
            // continuePlayback uses them when Continue is chosen.
            MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_tips);
            builder.setMessage(serialsName);
            builder.setPositiveButton(R.string.start_from_begin, (dialog, which) -> {
                cancelSubscriptionAndDismiss(subscription, dialog, which);
            });
            // The callers pass the saved progress, season and episode; continuePlayback seeks and,
            // for series, selects that season and episode first.
            builder.setNegativeButton(R.string.continue_play, (dialog, which) -> {
                continuePlayback(subscription, curPos, last_play_part, last_play_episode, dialog, which);
            });
            myContinuationDialog = builder.create();
        }
        // show is skipped when the prompt is already on screen.
        if (!myContinuationDialog.isShowing()) {
            myContinuationDialog.show();
        }
    }

    /**
     * Buffering percent for the overlay, capped at 100.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        int currentPercentange = percent;

        if (currentPercentange >= 100) {
            currentPercentange = 100;
        }

        tvBuffer.setText("Loading..." + currentPercentange + "%");
    }

    /**
     * Called on every prepare: switches to the first audio track whose language is "por", if there
     * is one. The index used is the position in the list from getAudioLanguages, which
     * setAudioSwitch counts in the same audio-only way.
     */
    public void autoSetPorAudio() {
        List<String> subtitles = getAudioLanguages(mMediaPlayer);
        for (int i = 0; i < subtitles.size(); i++) {
            if (subtitles.get(i).equals("por")) {
                LogsOut.v("PremiumVodPlayerActivity", "存在por音频，去切换");
                setAudioSwitch(i);
                break;
            }
        }
    }

    /**
     * Rebuilds the subtitle and audio grids from the player's current tracks. A close item is
     * appended to a non-empty subtitle list and is highlighted while subtitles are switched off.
     */
    private void showSubtitleAndAudios() {
        List<String> subtitles = getSubtitles(mMediaPlayer);
        if (!subtitles.isEmpty()) {
            LogsOut.v("PremiumVodPlayerActivity", "subtitles " + subtitles);
            subtitles.add(getString(R.string.subtitle_close));
        }
        GridViewSynopsisPartAdapter adapter = new GridViewSynopsisPartAdapter(this, subtitles);
        mMenuSubtitleGridView.setAdapter(adapter);
        mMenuSubtitleGridView.setFocusable(true);
        int currentSubIndex = getCurrSubtitleIndex();
        // 字幕已关闭时选中最后的“关闭”项
        adapter.setSelectedPosition((!subtitles.isEmpty() && mMediaPlayer.getIsCloseSubtitle()) ? subtitles.size() - 1 : currentSubIndex);
        // The last index is the appended close item; any other index is passed to setSubtitle as a
        // position among the text tracks.
        mMenuSubtitleGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            if (position == (subtitles.size() - 1)) {
                LogsOut.v("PremiumVodPlayerActivity", "关闭字幕");
                if (mMediaPlayer != null) {
                    mMediaPlayer.setIsCloseSubtitle(true);
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setIsCloseSubtitle(false);
                }
                setSubtitle(position);
            }
        });
        GridViewSynopsisPartAdapter adapter1 = new GridViewSynopsisPartAdapter(this, getAudioLanguages(mMediaPlayer));
        mMenuAudioSwitchGridView.setAdapter(adapter1);
        mMenuAudioSwitchGridView.setFocusable(true);
        adapter1.setSelectedPosition(getCurrAudioIndex());
        // Audio picks go straight to setAudioSwitch with the position in the language list.
        mMenuAudioSwitchGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter1.setSelectedPosition(position);
            setAudioSwitch(position);
        });
    }

    /**
     * Play-next dialog: OK moves on through onPlayFinishNext and Exit leaves the player.
     */
    private void showPlayFinishDialog(String vodName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(vodName);

        builder.setTitle(getString(R.string.dialog_tips));

        builder.setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            onPlayFinishNext(dialog, which);
        });

        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            onPlayFinishExit(dialog, which);
        });

        Dialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Has only an Exit button, since there is nothing left to play.
     */
    private void showPlayAllFinishDialog(String vodName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(vodName);

        builder.setTitle(getString(R.string.dialog_tips));

        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            finishAfterPlayAll(dialog, which);
        });

        Dialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Failure of a detail request ends the screen: code 200 is reported as permission denied and
     * anything else as a connection failure, then the activity finishes.
     */
    private void showHttpErrorToast(int what) {
        if (isFinishing()) {
            return;
        }

        // The toast and finish are posted to the main thread, since the presenter callbacks may
        // arrive on another thread.
        runOnUiThread(() -> {
            if (what == 200) {
                Toast.makeText(PremiumVodPlayerActivity.this, getString(R.string.err_permission_denied), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PremiumVodPlayerActivity.this, getString(R.string.err_failed_to_connect), Toast.LENGTH_LONG).show();
            }

            finish();
        });
    }

    /**
     * Shows the video view and starts the once-a-second progress refresh (message 2).
     */
    private void showSurfaceVisiable() {
        if (mMediaPlayer != null) mMediaPlayer.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Shows the overlay at 0 percent and starts the network-speed display; hideLoading undoes
     * both.
     */
    private void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
        tvBuffer.setText("0%");
        refreshRateStart();
    }

    /**
     * Rewind button: seeks 5 s back from the current position, but not below 0. Example: at 3000
     * ms it seeks to 0.
     */
    public void media_fall_back() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress=" + playProgress);
        // 视频快退 每次5s
        playProgress = mMediaPlayer.getCurrentPosition() - 5 * 1000;//视频当前播放的进度
        if (playProgress < 0) {
            playProgress = 0;
        }
        showMedia_control();
        // 开始跳转
        sendMsgShowProgress();
    }

    /**
     * Fast-forward button: seeks 5 s ahead, capped at the duration. Example: 10 s before the end
     * of a 100000 ms stream it seeks to 95000.
     */
    public void media_fast_forward() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fast_forward(),playProgress=" + playProgress);
        // 视频快进 每次5s
        playProgress = mMediaPlayer.getCurrentPosition() + 5 * 1000;//视频当前播放的进度
        if (playProgress > mMediaPlayer.getDuration()) {
            playProgress = mMediaPlayer.getDuration();
        }
        showMedia_control();
        // 开始跳转
        sendMsgShowProgress();
    }

    /**
     * 长按左开启快退（少量）
     */
    public void mediaFallBack() {
        // Moves only the seek bar; the player seeks on key release in mediaSeekedPlay. The first
        // step records where the burst began, and once the bar is 25 s or more behind that point
        // each step grows from 5 s to 20 s. Example: from 600000, five steps reach 575000, and the
        // sixth jumps to 555000.
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress=" + playProgress);
        isSeeking = true;
        if (mHandler != null) {
            // Stopping the refresh loop keeps it from moving the bar back to the playing position
            // in the middle of the burst.
            mHandler.removeMessages(2);
        }
        if (seekBarTime != null) {
            if (orgTimeMillisTime <= (long) 0) {
                //第一次按下左键时，获取当前总时长进行比对
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            long currentTimeMillisTime = seekBarTime.getProgress();
            long jumpTime = orgTimeMillisTime - currentTimeMillisTime >= (long) 25000 ? 20000 : 5000;
            playProgress = currentTimeMillisTime - jumpTime;
            if (playProgress <= (long) 0) {
                playProgress = 0;
            }
            seekBarTime.setProgress(Integer.parseInt(playProgress + ""));
        }
    }

    /**
     * 长按右开启快进（少量）
     */
    public void mediaFastForward() {
        // The mirror of mediaFallBack: steps of 5 s, growing to 20 s once the bar is 25 s or more
        // past the start of the burst, and capped at the bar's max, which is the duration.
        LogsOut.v("PremiumVodPlayerActivity", "mediaFastForward(),playProgress=" + playProgress);
        isSeeking = true;
        if (mHandler != null) {
            mHandler.removeMessages(2);
        }
        if (seekBarTime != null) {
            if (orgTimeMillisTime <= (long) 0) {
                //第一次按下右键时，获取当前总时长进行比对
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动orgTimeMillisTime=" + orgTimeMillisTime);
            long currentTimeMillisTime = seekBarTime.getProgress();
            long jumpTime = currentTimeMillisTime - orgTimeMillisTime >= (long) 25000 ? 20000 : 5000;
            LogsOut.v("PremiumVodPlayerActivity", "右拉动lastTimeMillisTime=" + currentTimeMillisTime);
            playProgress = currentTimeMillisTime + jumpTime;
            if (playProgress >= seekBarTime.getMax()) {
                playProgress = seekBarTime.getMax();
            }
            LogsOut.v("PremiumVodPlayerActivity", "右拉动currentTimeMillisTime=" + playProgress);
            seekBarTime.setProgress(Integer.parseInt(playProgress + ""));
        }
    }

    /**
     * 长按收回快进键调用此函数
     */
    public void mediaSeekedPlay() {
        // Commits a D-pad seek: it pauses, seeks to playProgress and resumes, then clears the
        // burst start and target. The refresh loop is restarted afterwards in every case.
        LogsOut.v("PremiumVodPlayerActivity", "mediaSeekedPlay(),max=" + seekBarTime.getMax() + ";playProgress=" + playProgress);
        isSeeking = false;
        // The seek needs a real duration on the bar (a max over 100) and a target inside (0, max].
        if (mMediaPlayer != null && seekBarTime != null && seekBarTime.getMax() > 100 && playProgress > 0 && playProgress <= seekBarTime.getMax()) {
            if (mMediaPlayer != null) mMediaPlayer.pause();
            LogsOut.v("PremiumVodPlayerActivity", "视频进度跳转到：" + playProgress);
            mMediaPlayer.seekTo((int) playProgress);
            if (mMediaPlayer != null) mMediaPlayer.start();
            orgTimeMillisTime = 0;
            playProgress = 0;
        }
        if (mHandler != null) {
            mHandler.removeMessages(2);
            Message message = mHandler.obtainMessage();
            message.what = 2;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Starts the player and the progress refresh loop together, since the loop stops itself
     * whenever playback is not running.
     */
    public void mediaStart() {
        mMediaPlayer.start();
        mHandler.sendEmptyMessage(2);
    }

    /**
     * The first press only brings up the control bar; while the bar is visible, presses toggle
     * between play and pause using isPause, with a short toast.
     */
    public void media_start_pause() {
        LogsOut.i("PremiumVodPlayerActivity", "media_start_pause");
        if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
            if (isPause) {
                isPause = false;
                mediaStart();
                delay_close_media_contral();
                Toast.makeText(mContext, "start", Toast.LENGTH_SHORT).show();
            } else {
                isPause = true;
                mMediaPlayer.pause();
                Toast.makeText(mContext, "pause", Toast.LENGTH_SHORT).show();
            }
        } else {
            showMedia_control();
        }
    }

    /**
     * Shows the tapped TextView's text in a dialog with a single close button.
     */
    public void onClickName(View view) {
        if (view instanceof TextView) {
            TextView tvName = (TextView) view;
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.program))
                    .setMessage(tvName.getText())
                    .setPositiveButton(R.string.dialog_cancel_str, ((dialog, which) -> {
                        dialog.dismiss();
                    }))
                    .create();
            alertDialog.show();

        }

    }

    /**
     * Series: previous episode, wrapping to the last one in the season. Movies: previous catalogue
     * item with wraparound, through forcus and playNextVod. The movie recommend and history lists
     * do not step. Example: episode 0 of an 8-episode season goes to episode 7.
     */
    public void media_pre() {
        LogsOut.v("PremiumVodPlayerActivity", "上一个");
        if (isSeriesOrSeriesRecType()) {
            seriesPosition = seriesPosition - 1 < 0 ? seriesList.size() - 1 : seriesPosition - 1;
            PlayByPremiumSerialsNumber();
        } else {
            // These lists only hold recommendations or a saved list, so stepping through
            // per_channel_group does not apply.
            if (isRecommendsType() || isHistoryVodType()) return;
            forcus = position - 1;
            if (forcus < 0) forcus = per_channel_group.size() - 1;
            playNextVod();
        }

        if (isPause) {
            isPause = false;
        }
        showMedia_control();
    }

    /**
     * 播放下一个
     */
    public void media_next() {
        // Series: the next episode. After the last one it shows the all-finished dialog on the
        // final season, or the season-finished dialog with isNextPart set so that OK opens the
        // next season. Movies: the next catalogue item, wrapping to 0.
        if (isSeriesOrSeriesRecType()) {
            if ((seriesPosition + 1) > seriesList.size() - 1) {
                // 最后一个了
                if (partPosition == seriesPart.size() - 1) {
                    showPlayAllFinishDialog(getString(R.string.play_over_all));
                } else {
                    // Example: with seasons [1, 2] and partPosition 0, the message reads "S1 "
                    // followed by the finished text.
                    isNextPart = true;
                    // 播放完本季所有集数,弹出提示框通知播放完
                    showPlayFinishDialog("S" + seriesPart.get(partPosition) + " " + getString(R.string.play_over));
                }
            } else {
                //播放下一集
                onSeriesItemClicked(++seriesPosition);
            }
        } else {
            if (isRecommendsType() || isHistoryVodType()) return;
            forcus = position + 1;
            if (forcus > per_channel_group.size() - 1) forcus = 0;
            playNextVod();
        }

        if (isPause) {
            isPause = false;
        }
        showMedia_control();
    }

    public void media_stop() {

    }

    /**
     * Shared click handler for the control bar and menu items. The feedback, lock and hide items
     * all open the feedback dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeSize:
                size_flag++;
                if (size_flag > 5) {
                    size_flag = 0;
                }
                break;
            case R.id.next:
                media_next();
                break;
            case R.id.pre:
                media_pre();
                break;
            case R.id.start_pause:
                media_start_pause();
                break;
            case R.id.stop:
                media_stop();
                break;
            case R.id.rate_fast:
                media_fast_forward();
                break;
            case R.id.rate_rewind:
                media_fall_back();
                break;
            case R.id.tv_menu_feedback:
            case R.id.tv_menu_hide:
            case R.id.tv_menu_lock:
                showFeedBackDialog();
                break;
            // The screen items pass 2 for 16:9, 3 for 4:3, 1 for the original size and 0 for full
            // screen, matching the cases in setScreenRate.
            case R.id.tv_menu_scrceen_radio_16_9:
                setScreenRate(2);
                break;
            case R.id.tv_menu_scrceen_radio_4_3:
                setScreenRate(3);
                break;
            case R.id.tv_menu_scrceen_radio_def:
                setScreenRate(1);
                break;
            case R.id.tv_menu_scrceen_radio_full:
                setScreenRate(0);
                break;
            case R.id.tv_menu_sleep:
                startSleepActivity();
                break;
            case R.id.tv_menu_speedtest:
                Intent intent = new Intent();
                intent.setClass(this, SpeedTestActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the screen and picks what to play. Preferences are read before initP2PView, the
     * intent type is settled before initView (which shows or hides the series views by type), and
     * initPlay runs before any detail request whose callback loads a stream.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.jointv_premium_player);
        EventBus.getDefault().register(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If loading the native player libraries throws an Exception, the activity finishes.
        try{
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        }catch (Exception e){
            PremiumVodPlayerActivity.this.finish();
        }

        mLast = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        isOpenChildLock = mLast.getBoolean("isOpenChildLock", true);

        mCurrentIntentType = getIntent().getStringExtra("INTENT_KEY_PREMIUM");
        mIntentName = getIntent().getStringExtra("name");
        channel_number = getIntent().getIntExtra("channelNumber", 0);
        // channelNumber is 1-based and position is kept at 0 or above. Example: a missing or 0
        // value gives position 0, and 5 gives 4.
        position = (channel_number - 1 < 0) ? 0 : (channel_number - 1);
        LogsOut.v(TAG, "mCurrentIntentType    " + mCurrentIntentType);
        // A mixed list (type null or premiumAlls) passes the item map as current. Its channel_type
        // picks the movie, series or kids list, the type is rewritten to match, and position
        // becomes the item's index in that list, found with indexOf and so by map equality.
        if (mCurrentIntentType == null || mCurrentIntentType.equalsIgnoreCase("premiumAlls")) {
            LogsOut.v(TAG, "混合进来    ");
            Map<String, String> mCurInfo = (Map<String, String>) getIntent().getSerializableExtra("current");
            if (mCurInfo != null) {
                mIntentName = mCurInfo.get("name");
                String mStream_id = mCurInfo.get("series_id");
                for (Map.Entry<String, String> entry : mCurInfo.entrySet()) {
                    LogsOut.v(TAG, "name=" + entry.getKey() + ";channel_number=" + entry.getValue());
                }
                String channel_type = mCurInfo.get("channel_type");
                if ("Movie".equalsIgnoreCase(channel_type) && JoinTvProduct.getMovieChannelList() != null) {
                    mCurrentIntentType = "premiumVod";
                    channel_number = JoinTvProduct.getMovieChannelList().indexOf(mCurInfo) + 1;
                    position = channel_number - 1;
                    JoinTvProduct.setCurChannelList(JoinTvProduct.getMovieChannelList());
                } else if ("Series".equalsIgnoreCase(channel_type) && JoinTvProduct.getSeriesChannelList() != null) {
                    mCurrentIntentType = "premiumSerials";
                    channel_number = JoinTvProduct.getSeriesChannelList().indexOf(mCurInfo) + 1;
                    position = channel_number - 1;
                    JoinTvProduct.setCurChannelList(JoinTvProduct.getSeriesChannelList());
                } else if ("Kids".equalsIgnoreCase(channel_type)  && JoinTvProduct.getKidsChannelList() != null) {
                    mCurrentIntentType = "premiumKids";
                    channel_number = JoinTvProduct.getKidsChannelList().indexOf(mCurInfo) + 1;
                    position = channel_number - 1;
                    JoinTvProduct.setCurChannelList(JoinTvProduct.getKidsChannelList());
                }
                LogsOut.v(TAG, "重新定位：name=" + mIntentName + ";channel_number=" + channel_number);
            }
        }

        initView();
        initP2PView();
        initListener();
        initPlay();

        // Handler on this thread's looper; message 3 hides the info bar.
        localMsgHandler = new LOCALMessageHandler(Looper.myLooper());

        // For the recommend, history and anime types the starting item is found by name in the
        // chosen list, and index 0 is used when no name matches.
        if (isRecVodType()) {
            LogsOut.v(TAG, "电影推荐进来    ");
            per_channel_group = JoinTvProduct.getMovieRecommendList();
            String mStreamPosition = getIntent().getStringExtra("name");
            position = 0;
            channel_number = position + 1;
            if (!ListUtil.isEmpty(per_channel_group)) {
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String mNameTemp = per_channel_group.get(i).get("name");
                    if (!TextUtils.isEmpty(mNameTemp) && mNameTemp.equals(mStreamPosition)) {
                        position = i;
                        channel_number = position + 1;
                        break;
                    }
                }
                mCurChannel = per_channel_group.get(position);
                String stream_id = mCurChannel.get("stream_id");
                movieDetailPresenter = new MovieDetailPresenter(this, new MovieDetailInteractor());
                movieDetailPresenter.getMovieDetail(stream_id);
            }
        } else if (isRecKidsType()) {
            LogsOut.v(TAG, "儿童推荐进来    ");
            per_channel_group = JoinTvProduct.getKidsRecommendList();
            String mStreamPosition = getIntent().getStringExtra("name");
            position = 0;
            channel_number = position + 1;
            if (!ListUtil.isEmpty(per_channel_group)) {
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String mNameTemp = per_channel_group.get(i).get("name");
                    if (!TextUtils.isEmpty(mNameTemp) && mNameTemp.equals(mStreamPosition)) {
                        position = i;
                        channel_number = position + 1;
                        break;
                    }
                }
                mCurChannel = per_channel_group.get(position);
                String stream_id = mCurChannel.get("stream_id");
                movieDetailPresenter = new MovieDetailPresenter(this, new MovieDetailInteractor());
                movieDetailPresenter.getMovieDetail(stream_id);
            }
        } else if (isHistorySeriesType() || isHistoryVodType()) {
            LogsOut.v(TAG, "历史或者喜好分组进来");
            // History and favorite entries carry their own list in the current extra instead of
            // using a JoinTvProduct list.
            per_channel_group = (List<Map<String, String>>) getIntent().getSerializableExtra("current");
            String mStreamPosition = getIntent().getStringExtra("name");
            position = 0;
            channel_number = position + 1;
            if (!ListUtil.isEmpty(per_channel_group)) {
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String mNameTemp = per_channel_group.get(i).get("name");
                    if (!TextUtils.isEmpty(mNameTemp) && mNameTemp.equals(mStreamPosition)) {
                        position = i;
                        channel_number = position + 1;
                        break;
                    }
                }
                mCurChannel = per_channel_group.get(position);
                if (isHistorySeriesType() && mCurChannel != null) {
                    mPSseries.setVisibility(View.VISIBLE);
                    mPSpart.setVisibility(View.VISIBLE);
                    seriesDetailPresenter = new SeriesDetailPresenter(this, new SeriesDetailInteractor());
                    String series_id = mCurChannel.get("series_id");
                    seriesDetailPresenter.getSeriesDetail(series_id);
                } else if (isHistoryVodType() && mCurChannel != null) {
                    mPSseries.setVisibility(View.GONE);
                    mPSpart.setVisibility(View.GONE);
                    movieDetailPresenter = new MovieDetailPresenter(this, new MovieDetailInteractor());
                    String stream_id = mCurChannel.get("stream_id");
                    movieDetailPresenter.getMovieDetail(stream_id);
                }
            }
        } else if (isRecSeriesType()) {
            LogsOut.v(TAG, "电视剧推荐进来    ");
            per_channel_group = JoinTvProduct.getSeriesRecommendList();
            mPSseries.setVisibility(View.VISIBLE);
            mPSpart.setVisibility(View.VISIBLE);
            try {
                String mStreamPosition = getIntent().getStringExtra("name");
                position = 0;
                channel_number = position + 1;
                if (!ListUtil.isEmpty(per_channel_group)) {
                    for (int i = 0; i < per_channel_group.size(); i++) {
                        String mNameTemp = per_channel_group.get(i).get("name");
                        if (!TextUtils.isEmpty(mNameTemp) && mNameTemp.equals(mStreamPosition)) {
                            position = i;
                            channel_number = position + 1;
                            break;
                        }
                    }
                    mCurChannel = per_channel_group.get(position);
                    seriesDetailPresenter = new SeriesDetailPresenter(this, new SeriesDetailInteractor());
                    String series_id = mCurChannel.get("series_id");
                    seriesDetailPresenter.getSeriesDetail(series_id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isRecAnimesType()) {
            LogsOut.v(TAG, "Animes推荐进来    ");
            per_channel_group = JoinTvProduct.getAnimesRecommendList();
            String mStreamPosition = getIntent().getStringExtra("name");
            position = 0;
            channel_number = position + 1;
            if (!ListUtil.isEmpty(per_channel_group)) {
                for (int i = 0; i < per_channel_group.size(); i++) {
                    String mNameTemp = per_channel_group.get(i).get("name");
                    if (!TextUtils.isEmpty(mNameTemp) && mNameTemp.equals(mStreamPosition)) {
                        position = i;
                        channel_number = position + 1;
                        break;
                    }
                }
                mCurChannel = per_channel_group.get(position);
                String stream_id = mCurChannel.get("stream_id");
                String series_id = mCurChannel.get("series_id");
                // Anime entries with stream_id "0" are series and show the season views; the
                // others are movies.
                if (stream_id.equals("0")) {
                    mPSseries.setVisibility(View.VISIBLE);
                    mPSpart.setVisibility(View.VISIBLE);
                    seriesDetailPresenter = new SeriesDetailPresenter(this, new SeriesDetailInteractor());
                    seriesDetailPresenter.getSeriesDetail(series_id);
                } else {
                    movieDetailPresenter = new MovieDetailPresenter(this, new MovieDetailInteractor());
                    movieDetailPresenter.getMovieDetail(stream_id);
                }
            }
        } else if (isVodType()) {
            LogsOut.v(TAG, "电影进来    ");
            // Movie, kids and series types play from JoinTvProduct's current list at position.
            // When position is past the end of that list, mCurChannel stays null and no detail is
            // requested.
            per_channel_group = JoinTvProduct.getCurChannelList();
            if (!ListUtil.isEmpty(per_channel_group) && per_channel_group.size() > position) {
                mCurChannel = per_channel_group.get(position);
                try {
                    movieDetailPresenter = new MovieDetailPresenter(this, new MovieDetailInteractor());
                    String stream_id = mCurChannel.get("stream_id");
                    movieDetailPresenter.getMovieDetail(stream_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isKidsType()) {
            per_channel_group = JoinTvProduct.getCurChannelList();
            if (!ListUtil.isEmpty(per_channel_group) && per_channel_group.size() > position) {
                mCurChannel = per_channel_group.get(position);
                try {
                    movieDetailPresenter = new MovieDetailPresenter(this, new MovieDetailInteractor());
                    String stream_id = mCurChannel.get("stream_id");
                    movieDetailPresenter.getMovieDetail(stream_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (isSeriesType()) {
            LogsOut.v(TAG, "电电视剧进来    ");
            per_channel_group = JoinTvProduct.getCurChannelList();
            if (!ListUtil.isEmpty(per_channel_group) && per_channel_group.size() > position) {
                mCurChannel = per_channel_group.get(position);
                mPSseries.setVisibility(View.VISIBLE);
                mPSpart.setVisibility(View.VISIBLE);
                try {
                    seriesDetailPresenter = new SeriesDetailPresenter(this, new SeriesDetailInteractor());
                    String series_id = mCurChannel.get("series_id");
                    seriesDetailPresenter.getSeriesDetail(series_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        LogsOut.v(TAG, "mCurChannel    " + mCurChannel);
        // The title and plot are shown at once, before the detail request returns.
        if (mCurChannel != null) {
            String name = mCurChannel.get("name");
            mPVodInfoName.setText(mCurChannel.get("name"));
            mPVodInfoPlot.setText(mCurChannel.get("plot"));
        }
        if (!NetworkUtils.isConnected()) {
            Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the tapped plot text in a dialog with a single close button.
     */
    public void onClickPlot(View view) {
        if (view instanceof TextView) {
            TextView plotTv = (TextView) view;
            new AlertDialog.Builder(mContext)
                    .setTitle(getString(R.string.plot))
                    .setMessage(plotTv.getText())
                    .setPositiveButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }

    /**
     * Handles the end of a stream. A completion that follows onError only clears the flags. A
     * normal end releases the player unless background play is on, then offers the next step by
     * type: series get the next episode or season with a countdown, or the all-finished dialog;
     * movie history gets all-finished; the other movie types ask to play the next item.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.i(TAG, "onCompletion");
        hideLoading();
        if (isError) {
            isEnded = false;
            isError = false;
        } else {
            isEnded = true;
        }

        if (isEnded) {
            // The bar is set to full length so it shows the end once the player has stopped.
            seekBarTime.setProgress(mMediaPlayer.getDuration());
            if (!mMediaPlayer.isBackgroundPlayEnabled()) {
                mMediaPlayer.stopPlayback();
                mMediaPlayer.release(true);
                mMediaPlayer.stopBackgroundPlay();
            } else {
                mMediaPlayer.enterBackground();
            }
            isEnded = true;
            if (isSeriesOrSeriesRecType()) {
                // Not the last episode of the season: isNextPart is cleared so the countdown's OK
                // moves to the next episode.
                if (seriesPosition != seriesList.size() - 1) {
                    isNextPart = false;
                    String mName = getString(R.string.play_over);
                    showPlayFinishDialogAutoTime(mName);
                } else {
                    // The last episode of a season that is not the last season: isNextPart makes
                    // OK open episode 0 of the next season.
                    if (partPosition != seriesPart.size() - 1) {
                        isNextPart = true;
                        String mName = "S" + seriesPart.get(partPosition) + " " + getString(R.string.play_over);
                        showPlayFinishDialogAutoTime(mName);
                    } else {
                        showPlayAllFinishDialog(getString(R.string.play_over_all));
                    }
                }
            } else if (isRecommendsType()) {
                // The movie and kids recommend lists get no end dialog; series recommends were
                // handled above.
                return;
            } else if (isHistoryVodType()) {
                showPlayAllFinishDialog(getString(R.string.play_over_all));
            } else {
                isNextPart = false;
                showPlayFinishDialog(getString(R.string.play_over));
            }
        }
    }

    /**
     * Calls each presenter's onDestroy and drops it, removes the pending refresh message, ends the
     * native profile begun in onCreate and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogsOut.v(TAG, "onDestroy()");

        if (movieDetailPresenter != null) {
            movieDetailPresenter.onDestroy();
            movieDetailPresenter = null;
        }

        if (seriesDetailPresenter != null) {
            seriesDetailPresenter.onDestroy();
            seriesDetailPresenter = null;
        }

        if (mHandler != null) {
            mHandler.removeMessages(2);

        }

        IjkMediaPlayer.native_profileEnd();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.i(TAG, "onError");
        // Marks the error so that the onCompletion that may follow is not taken as a normal end.
        isError = true;
        // The error dialog shows the position, the title and the player's extra code.
        if (mCurChannel != null)
            showErrorTipsDialog(this, position + "", mCurChannel.get("name"), extra + "");
        return false;
    }

    /**
     * Focus moving onto a control-bar button restarts the auto-hide timer.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.pre:
            case R.id.next:
            case R.id.stop:
            case R.id.cleanCacheButton:
            case R.id.changeSize:
            case R.id.rate_fast:
            case R.id.rate_rewind:
                if (b) {
                    delay_close_media_contral();
                }
                break;
        }
    }

    /**
     * Only three events change the UI: rendering start hides the overlay and shows the video, and
     * buffering start and end show or hide the overlay. The other events are only logged, and
     * every path returns false.
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        final String info;
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                return false;
            case IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT:
                return false;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                hideLoading();
                showSurfaceVisiable();
                return false;
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                info = "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + i1;
                break;
            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                info = "MEDIA_INFO_AUDIO_RENDERING_START:";
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                info = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                showLoading();
                return false;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_END:");
                hideLoading();
                return false;
            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                info = "MEDIA_INFO_NETWORK_BANDWIDTH: " + i1;
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                info = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                info = "MEDIA_INFO_NOT_SEEKABLE:";
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                info = "MEDIA_INFO_METADATA_UPDATE:";
                break;
            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                info = "MEDIA_INFO_UNSUPPORTED_SUBTITLE:";
                break;
            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                info = "MEDIA_INFO_SUBTITLE_TIMED_OUT:";
                break;
            default:
                return false;
        }
        LogsOut.v(TAG, info);
        return false;
    }

    /**
     * Message 3 hides the info bar; all other messages are ignored.
     */
    class LOCALMessageHandler extends Handler {

        LOCALMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    PremiumVodPlayerActivity.getNowInfobar(PremiumVodPlayerActivity.this).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Remote keys. Outside fullscreen, Back finishes and the D-pad and Enter return false so
     * normal focus movement applies. In fullscreen with neither bar nor menu open, left, right and
     * center toggle pause, Up opens the menu, Down is consumed, and Back closes the top layer
     * (feedback dialog, menu, control bar) before leaving fullscreen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With the control bar open, left and right are left to the focused seek bar's key
                // listener, which seeks.
                if (isFullscreen) {
                    if (mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                        media_start_pause();//开始、暂停播放
                        return true;
                    }
                    return false;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isFullscreen) {
                    if (mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                        media_start_pause();//开始、暂停播放
                        return true;
                    }
                    return false;
                }
                return false;
            //菜单键
            case KeyEvent.KEYCODE_MENU:
                // MENU toggles the menu in fullscreen and closes the control bar first; outside
                // fullscreen it falls through to the default handling.
                if (isFullscreen) {//全屏模式按下menu、菜单列表
                    if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        closeMedia_control();
                    }
                    if (mMenuParent.getVisibility() != View.VISIBLE) {
                        //显示选集列表
                        showMenu();
                    } else {
                        //退出出选集列表
                        rl_AnimationExit(mMenuParent);
                        mMenuParent.setVisibility(View.GONE);
                        mMenuParent.clearFocus();
                        mMenuSeriesGridView.clearFocus();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down is consumed only when nothing is open, so it cannot move focus off the
                // video; otherwise it moves focus within the bar or menu.
                return isFullscreen && mInclude_Rela_media_control.getVisibility() == View.GONE
                        && mMenuParent.getVisibility() != View.VISIBLE;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isFullscreen) {
                    // Up opens the menu when nothing is open and returns true; with the control
                    // bar open it also opens the menu but returns false, so the key is handled
                    // further.
                    if (mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                        //显示节目列表
                        showMenu();
                        return true;
                    } else if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        showMenu();
                    }
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                LogsOut.i("PremiumVodPlayerActivity", "KEYCODE_ENTER " + isFullscreen);
                if (isFullscreen && mMenuParent.getVisibility() != View.VISIBLE) {
                    media_start_pause();//开始、暂停播放
                    return true;
                }
                return false;
            //返回键
            case KeyEvent.KEYCODE_BACK:
                if (isFullscreen) {
                    // Back closes one layer per press, in this order: feedback dialog, menu,
                    // control bar.
                    if (feedbackDialog != null && feedbackDialog.isShowing()) {
                        feedbackDialog.dismiss();
                        return true;
                    }
                    if (mMenuParent.getVisibility() == View.VISIBLE) {//关闭选集列表
                        rl_AnimationExit(mMenuParent);
                        mMenuParent.setVisibility(View.GONE);
                        mMenuParent.clearFocus();
                        return true;
                    }
                    if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        closeMedia_control();
                        return true;
                    }

                    //将播放器切换至h16:9模式
                    //实例化该组件的对象
                    RelativeLayout.LayoutParams linearParams1 = new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.y600), getResources().getDimensionPixelSize(R.dimen.x340));
                    //设置margin
                    linearParams1.topMargin = getResources().getDimensionPixelSize(R.dimen.x50);
                    linearParams1.leftMargin = getResources().getDimensionPixelSize(R.dimen.y20);
                    linearParams1.rightMargin = getResources().getDimensionPixelSize(R.dimen.y30);
                    linearParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mPVodPlayerLayout.setLayoutParams(linearParams1);

                    // The small player box on the right has just been restored from dimension
                    // resources; the panels come back next, and focus is placed according to the
                    // type.
                    isFullscreen = false;
                    mPsyslayout.setVisibility(View.VISIBLE);
                    mPfunlayout.setVisibility(View.VISIBLE);
                    if (isSeriesOrSeriesRecType()) {
                        mPSseries.setVisibility(View.VISIBLE);
                        mPSpart.setVisibility(View.VISIBLE);
                        if (oldseriesPosition != seriesPosition) {
                            LogsOut.i("PremiumVodPlayerActivity", "1111");
                        }
                        refreshSeriesPartEpisode();
                        // Entering fullscreen from an episode cell sends focus back to the episode
                        // grid; entering from the fullscreen button sends it back to that button.
                        if (isFullscreenFromEpisode) {
                            isFullscreenFromEpisode = false;
                            mPSGridViewSynopsisSeries.requestFocus();
                        } else {
                            mPVodfullscrren.requestFocus();
                        }
                    } else if (isVodType() || isKidsType()) {
                        //这里需要判断是否顺反序切换导致positon发生变化
                        if (oldposition != position) {
                            // The detail is reloaded only when position changed while fullscreen
                            // (media_next and media_pre move it); the detail callback then plays
                            // the item again.
                            movieDetailPresenter.getMovieDetail(mCurChannel.get("stream_id"));
                        }
                        mPVodfullscrren.requestFocus();
                    }
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Coming back to the screen restarts the player and the refresh loop.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LogsOut.v("PremiumVodPlayerActivity", "onRestart");
        if (mMediaPlayer != null) {
            mediaStart();
        }
    }

    /**
     * Saves the history record whenever the screen leaves the foreground, with the position at
     * that moment. The anime recent type is in neither group, so it saves nothing here.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v("PremiumVodPlayerActivity", "onPause() ");
        //退后台时保存 观看记录
        if (isSeriesOrSeriesRecType()) {
            saveSeriesRecentlyDao();
        } else if (isVodOrVodRecType()) {
            saveVodRecentlyDao();
        }
        JoinTvProduct.send_led_msg("NENU");
    }

    /**
     * Stops and releases the player unless background play is enabled, then stops P2P.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v("PremiumVodPlayerActivity", "onStop()");
        if (mMediaPlayer != null) {
            if (!mMediaPlayer.isBackgroundPlayEnabled()) {
                mMediaPlayer.stopPlayback();
                mMediaPlayer.stopBackgroundPlay();
                mMediaPlayer.release(true);
            } else {
                mMediaPlayer.enterBackground();
            }
        }
        //停止p2p
        P2PUtils.getInstance().stopP2p();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Stops the refresh loop so it does not move the bar during the drag, and shows the control
     * bar.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogsOut.i("PremiumVodPlayerActivity", "onStartTrackingTouch:" + seekBar.getProgress());
        mHandler.removeMessages(2);
        showMedia_control();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogsOut.i("PremiumVodPlayerActivity", "onStopTrackingTouch:" + seekBar.getProgress() + ";playProgress=" + playProgress);
        // The bar's scale is milliseconds (see refresh), so its progress can be passed to seekTo
        // directly.
        playProgress = seekBar.getProgress();
        mMediaPlayer.seekTo((int) playProgress);
        mediaStart();
        //开启固定时间关闭回放控制image
        delay_close_media_contral();
        // The progress refresh (message 2) is restarted after the drag; onStartTrackingTouch removed
        // it so the refresh did not move the bar while dragging.
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Touch handling for fullscreen, reached only for touches that no view consumed. A release
     * counts as a tap unless it moved right by half the screen width or more, or down by 50 px or
     * more. Example on a 1920 px screen: a tap at x = 1500 toggles the control bar, and one at x =
     * 400 toggles the menu.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent onTouch事件被触发了");
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) getSystemService("window");
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent screenWidth:" + screenWidth);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;
                case MotionEvent.ACTION_UP:
                    float endY = event.getY();
                    float endX = event.getX();
                    LogsOut.v("PremiumVodPlayerActivity", "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);
                    float halfWidth = screenWidth / 2;
                    // Moves to the left or upward still count as taps, since only positive
                    // differences are tested.
                    if (endX - startX < halfWidth && endY - startY < 50.0F) {
                        if (startX > halfWidth) {
                            //右半屏：显示/隐藏播放控制栏
                            if (isFullscreen) {
                                if (mInclude_Rela_media_control.getVisibility() != View.VISIBLE) {
                                    mMenuParent.setVisibility(View.GONE);
                                    showMediaInfo();
                                } else {
                                    LogsOut.v("PremiumVodPlayerActivity", "显示节目列表");
                                    mInclude_Rela_media_control.setVisibility(View.GONE);
                                }
                            }
                        } else if (isFullscreen) {
                            //左半屏：显示/隐藏菜单
                            if (mMenuParent.getVisibility() != View.VISIBLE) {
                                mMenuParent.setVisibility(View.VISIBLE);
                                mInclude_Rela_media_control.setVisibility(View.GONE);
                                showSubtitleAndAudios();
                                if (isSeriesOrSeriesRecType()) {
                                    refreshSeriesPartEpisode();
                                }
                            } else {
                                mMenuParent.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * String commands from EventBus, handled on the main thread: pause, resume or play,
     * fastForward:N and rewind:N in seconds. ShowTip and unknown strings are ignored. Apart from
     * pause, each accepted command ends with mediaStart and a reset of the auto-hide timer.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String s) {
        LogsOut.v("PremiumVodPlayerActivity", "oneParamFun: -------" + s);
        if (StringUtils.equals(s, "ShowTip")) {
            return;
        }
        if (StringUtils.equalsIgnoreCase(s, "pause")) {
            if (mMediaPlayer != null) {
                isPause = true;
                mMediaPlayer.pause();
            }
            return;
        }
        if (StringUtils.equalsIgnoreCase(s, "resume")) {
            if (mMediaPlayer == null) {
                return;
            }
            isPause = false;
            // Resume continues from the paused position, then reaches mediaStart below.
        } else if (StringUtils.equalsIgnoreCase(s, "play")) {
            if (mMediaPlayer == null) {
                return;
            }
            isPause = false;
        } else if (s.contains("fastForward")) {
            //快进，参数单位为秒
            String seconds = s.replace("fastForward:", "").trim();
            // The argument after the prefix must match ^[0-9]*$ before it is parsed.
            if (!seconds.matches("^[0-9]*$")) {
                return;
            }
            // A bar max of 100 or less means the duration is not yet on the bar, so no seek is
            // attempted.
            if (seekBarTime == null || seekBarTime.getMax() <= 100) {
                return;
            }
            // Example: progress 60000 with fastForward:30 seeks to 90000 ms.
            playProgress = seekBarTime.getProgress() + Integer.parseInt(seconds) * 1000;
            mMediaPlayer.seekTo((int) playProgress);
        } else if (s.contains("rewind")) {
            //快退，参数单位为秒
            String seconds = s.replace("rewind:", "").trim();
            if (!seconds.matches("^[0-9]*$")) {
                return;
            }
            if (seekBarTime == null || seekBarTime.getMax() <= 100) {
                return;
            }
            // Clamped at 0: progress 10000 with rewind:30 seeks to 0.
            playProgress = seekBarTime.getProgress() - Integer.parseInt(seconds) * 1000;
            if (playProgress < 0L) {
                playProgress = 0L;
            }
            mMediaPlayer.seekTo((int) playProgress);
        } else {
            return;
        }
        mediaStart();
        delay_close_media_contral();
    }

    /**
     * Resizes the render view. 0 keeps the screen size, 1 uses the video's own size, and 2 and 3
     * keep the screen height and derive a 16:9 or 4:3 width. Unknown codes and zero sizes, such as
     * before the video size is known, leave the layout unchanged.
     */
    @Override
    public void setScreenRate(int screenRate) {
        LogsOut.i("PremiumVodPlayerActivity", "### setScreenRate ###");
        int viewHeight = ScreenUtils.getScreenHeight();
        int viewWidth = ScreenUtils.getScreenWidth();
        LogsOut.i("PremiumVodPlayerActivity", "screenWidth =" + viewWidth + "  screenHeight= " + viewHeight);
        switch (screenRate) {
            case 0:
                //铺满屏幕
                break;
            case 1:
                //原始尺寸
                viewWidth = mMediaPlayer.getVideoWidth();
                viewHeight = mMediaPlayer.getVideoHeight();
                break;
            case 2:
                //16:9
                viewWidth = viewHeight / 9 * 16;
                break;
            case 3:
                // Integer division comes first: a height of 1080 gives 1080 / 3 * 4 = 1440, and
                // for 16:9 1080 / 9 * 16 = 1920, while a height of 1000 gives 111 * 16 = 1776 for
                // 16:9.
                viewWidth = viewHeight / 3 * 4;
                LogsOut.i("PremiumVodPlayerActivity", "setScreenRate 4 : 3");
                break;
            default:
                viewWidth = 0;
                viewHeight = 0;
                break;
        }

        if (viewWidth > 0 && viewHeight > 0) {
            LogsOut.i("PremiumVodPlayerActivity", "setScreenRate FrameLayout.LayoutParams");
            // 获取 视频播放器对象的布局参数------------FrameLayout.LayoutParams
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mMediaPlayer.getRenderView().getView().getLayoutParams();
            // The render view's layout params are cast to FrameLayout.LayoutParams and given the
            // new size.
            lp.width = viewWidth;
            lp.height = viewHeight;
            mMediaPlayer.getRenderView().getView().setLayoutParams(lp);
        }
    }

    /**
     * Selects the audioS-th audio track, counting audio tracks only. Example: tracks [video,
     * audio, audio] with audioS 1 select track index 2. Indexes out of range, and the track
     * already in use, change nothing.
     */
    @Override
    public void setAudioSwitch(int audioS) {
        LogsOut.v("PremiumVodPlayerActivity", "切换音频");
        ITrackInfo[] trackInfoss = mMediaPlayer.getTrackInfo();
        LogsOut.v("PremiumVodPlayerActivity", "当前视频播放0：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity", "当前音频播放1：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
        LogsOut.v("PremiumVodPlayerActivity", "当前播放时间：" + mMediaPlayer.getCurrentPosition());

        // The position is read before the switch and the player is sought back to it after
        // selectTrack.
        int playTime = (int) mMediaPlayer.getCurrentPosition();
        int oldIndexAudio = mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);

        List<Integer> mTrackIndexAudios = new ArrayList();
        List<String> languagesAudio = new ArrayList();
        for (int index = 0; index < trackInfoss.length; index++) {
            ITrackInfo ijkTrackInfo = trackInfoss[index];
            if (ijkTrackInfo.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                mTrackIndexAudios.add(index);
                languagesAudio.add(ijkTrackInfo.getLanguage());
            }
            LogsOut.v("PremiumVodPlayerActivity", "播放序号：" + index);
            LogsOut.v("PremiumVodPlayerActivity", "播放语言：" + ijkTrackInfo.getLanguage());
            LogsOut.v("PremiumVodPlayerActivity", "播放内容：" + ijkTrackInfo.toString());
        }

        // audioS is a position in the audio-only list built above, which is turned back into an
        // index in the full track array.
        if (mMediaPlayer != null && audioS >= 0 && audioS < mTrackIndexAudios.size()) {
            int audioS2 = mTrackIndexAudios.get(audioS);
            if (audioS2 != oldIndexAudio) {
                mMediaPlayer.selectTrack(audioS2);
                mMediaPlayer.seekTo(playTime);
                LogsOut.v("PremiumVodPlayerActivity", "切换音轨到：audioS=" + audioS2);
            }
        }

        LogsOut.v("PremiumVodPlayerActivity", "当前视频播放3：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity", "当前音频播放4：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
    }

    /**
     * Runs each time a source is ready. It switches to a "por" audio track if one exists, offers
     * the resume prompt on the first prepare, performs the deferred resume seek for series, then
     * starts playback.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (iMediaPlayer != null)
            LogsOut.i("PremiumVodPlayerActivity", "onPrepared");
        autoSetPorAudio();

        if (isVodOrVodRecType()) {
            shouldSaveVodDao();
        } else if (isSeriesOrSeriesRecType()) {
            shouldSaveSeriesDao();
        }

        //选择剧集翻页回看，需根据上次播放时间来推送进度
        if (isSelSeriesContinuePlay) {
            // Cleared before the seek so that later prepares, such as the next episode, do not
            // seek again.
            isSelSeriesContinuePlay = false;
            sendMsgShowProgress();
        }

        // The video view is made unfocusable so D-pad focus stays on the controls and the menu.
        mMediaPlayer.setFocusable(false);
        mMediaPlayer.setFocusableInTouchMode(false);
        mMediaPlayer.start();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.i("PremiumVodPlayerActivity", "onSeekComplete");
    }

    /**
     * Presenter callback when the movie request starts; the loading dialog is shown on the main
     * thread.
     */
    @Override
    public void onReqMovieDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailStart ");
        if (isFinishing()) return;
        runOnUiThread(() -> showMovieDetailLoading());
    }

    /**
     * The map is copied into tv_premiumvod_info_map before the display step is posted, and
     * showPvodInfo reads that copy.
     */
    @Override
    public void onReqMovieDetailInfo(Map<String, String> ret_data) {
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailInfo " + ret_data.toString());
        if (isFinishing()) return;
        //2.请求成功，移除等待界面
        MyLoadingDialog.dismiss();
        tv_premiumvod_info_map.clear();
        tv_premiumvod_info_map.putAll(ret_data);
        //3.请求成功，更新内容需要在主线程执行
        runOnUiThread(() -> showMovieDetailInfo());
    }

    /**
     * A failed movie request ends the screen through showHttpErrorToast.
     */
    @Override
    public void onReqMovieDetailFailed(int error) {
        LogsOut.e("PremiumVodPlayerActivity", " showReqMovieDetailFailed - error " + error);
        showHttpErrorToast(error);
    }

    /**
     * Presenter callback when the series request starts; the loading dialog is shown on the main
     * thread.
     */
    @Override
    public void onReqSeriesDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesDetailStart ");
        if (isFinishing()) return;
        runOnUiThread(() -> showSeriesDetailLoading());
    }

    /**
     * A failed series request ends the screen the same way as a failed movie request.
     */
    @Override
    public void onReqSeriesDetailFailed(int apiCodeError) {
        LogsOut.i("PremiumVodPlayerActivity", "showReqSeriesDetailFailed-" + apiCodeError);
        showHttpErrorToast(apiCodeError);
    }

    /**
     * Stores every episode and builds the display only when the season list is also present.
     * seriesPart must already be filled by onReqSeriesPartInfo for this check to pass.
     */
    @Override
    public void onReqSeriesDetailInfo(List<Map<String, String>> allSerise) {
        LogsOut.v("PremiumVodPlayerActivity", "获得剧集详情成功");
        if (isFinishing()) return;
        if (allSerise != null) {
            LogsOut.i("PremiumVodPlayerActivity", "showReqSeriesDetailInfo-" + allSerise.toString());
        }
        this.allSerise = allSerise;
        //数据全空，返回
        if (this.allSerise.size() <= 0 || this.seriesPart.size() <= 0) {
            // With no episodes or no seasons, nothing is shown and nothing plays.
            return;
        }

        runOnUiThread(() -> showSeriesDetailInfo());
    }

    /**
     * Stores the season labels as a sorted list. When episodes are already known it only closes
     * the loading dialog; the panels are built from onReqSeriesDetailInfo.
     */
    @Override
    public void onReqSeriesPartInfo(Set<String> seriesPart) {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesPartInfo " + (seriesPart == null ? "0" : seriesPart.size()));
        if (isFinishing()) return;
        this.seriesPart = new ArrayList<>(seriesPart);
        SortList.sortSeriesIndexList(this.seriesPart);
        //数据全空，返回
        if (this.allSerise.size() <= 0 || this.seriesPart.size() <= 0) {
            return;
        }
        runOnUiThread(() -> dismissSeriesPartLoading());
    }

    /**
     * Recreates the feedback dialog each time, dismissing any earlier one. It is sized to half the
     * screen width and 80 percent of its height; the radio group records a code and the confirm
     * button sends it.
     */
    @Override
    public void showFeedBackDialog() {

        if (feedbackDialog != null){
            if (feedbackDialog.isShowing()){
                feedbackDialog.dismiss();
            }
            feedbackDialog = null;
        }
        @SuppressLint("InflateParams") View  mDialogFeedback    = LayoutInflater.from(mContext).inflate(R.layout.jointv_feedback_layout, null);
        feedbackDialog = new Dialog(mContext);
        // 设置参数
        feedbackDialog.setContentView(mDialogFeedback);
        // 设置dialog大小
        Display display = getWindowManager().getDefaultDisplay();
        Window d_w = feedbackDialog.getWindow();
        WindowManager.LayoutParams lp_w = d_w.getAttributes();
        lp_w.width = (int) (display.getWidth() * 0.5);
        lp_w.height = (int) (display.getHeight() * 0.8);
        d_w.setAttributes(lp_w);
        RadioGroup    rpFeedback  = mDialogFeedback.findViewById(R.id.rp_feedback);
        Button btnFeedbackConfirm = mDialogFeedback.findViewById(R.id.btn_feedback_confirm);
        // Each check change stores its report code right away, so confirm only has to read
        // feedbackDialogCheckedId.
        rpFeedback.setOnCheckedChangeListener((group, checkedId) -> onFeedbackChecked(group, checkedId));
        btnFeedbackConfirm.setOnClickListener(this::submitFeedback);

        if (!feedbackDialog.isShowing()){
            feedbackDialog.show();
        }
    }

    /**
     * Selects the sub-th text track, counting text tracks only. 3 is
     * ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, the same constant getCurrSubtitleIndex uses.
     * Subtitles are switched back on first, even when the index turns out to be out of range.
     */
    @Override
    public void setSubtitle(int sub) {
        LogsOut.v("PremiumVodPlayerActivity", "设置当前字幕："+sub);
        mMediaPlayer.setIsCloseSubtitle(false);
        ITrackInfo[] trackInfo = mMediaPlayer.getTrackInfo();
        LogsOut.v("PremiumVodPlayerActivity", "当前字幕播放0："+mMediaPlayer.getSelectedTrack(3));

        mMediaPlayer.getCurrentPosition();
        int oldSubIndex = mMediaPlayer.getSelectedTrack(3);
        List<Integer> followList = new ArrayList<>();
        List<String> subtitles = new ArrayList<>();
        for (int i = 0; i < trackInfo.length; i++) {
            ITrackInfo trackInf = trackInfo[i];
            if (trackInf.getTrackType() == 3){
                followList.add(i);
                subtitles.add(trackInf.getLanguage());
            }
            LogsOut.v("PremiumVodPlayerActivity", "播放序号："+i);
            LogsOut.v("PremiumVodPlayerActivity", "播放语言："+trackInf.getLanguage());
            LogsOut.v("PremiumVodPlayerActivity", "播放内容："+trackInf.toString());
        }
        if ( mMediaPlayer != null) {
            // sub is a position among text tracks, converted back to an index in the full track
            // array; selectTrack is skipped when that track is already selected.
            if (sub >= 0 && sub < followList.size()) {
                int audioS =followList.get(sub);
                if (oldSubIndex != audioS) {
                    mMediaPlayer.selectTrack(audioS);
                }
                LogsOut.v("PremiumVodPlayerActivity", "切换字幕到：audioS="+audioS);
            }
        }
        LogsOut.v("PremiumVodPlayerActivity", "当前字幕播放4："+mMediaPlayer.getSelectedTrack(3));
    }

    /**
     * Fills the info bar with the episode name for series or the title otherwise, and the icon
     * through Glide with a default image, then makes the control bar visible. Nothing happens when
     * there is no current item or its name is empty.
     */
    public void showMediaInfo() {
        LogsOut.v("PremiumVodPlayerActivity", "showMediaInfo");
        if (mCurChannel!=null) {
            String channel_name = mCurChannel.get("name");
            String channel_icon = mCurChannel.get("icon");
            String channel_info = mCurChannel.get("info");
            LogsOut.v("PremiumVodPlayerActivity", "channel_name "+channel_name);
            if (!channel_name.equals("")) {

                if (isSeriesOrSeriesRecType()){

                    if (seriesList!=null && seriesList.size()>seriesPosition){
                        Map<String, String> map = seriesList.get(seriesPosition);
                        if (map != null && map.get("name")!=null) {
                            media_name.setText(map.get("name"));
                        }
                    }
                } else {
                    media_name.setText(channel_name);
                }

                // A missing icon URL shows the bundled default icon instead of starting a Glide
                // load.
                if (!TextUtils.isEmpty(channel_icon)) {
                    RequestOptions defaultRequestOptions = new RequestOptions().placeholder(R.drawable.default_icon_2).error(R.drawable.default_icon_2).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(mContext).load(channel_icon).apply(defaultRequestOptions).into(media_iv);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon_2);
                    media_iv.setImageBitmap(bmp);

                }
                mInclude_Rela_media_control.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Builds the series details view once the detail arrives: title, date, rating, genre, plot,
     * favorite and lock flags, background, similar-genre recommendations, button handlers, the two
     * season strips and the two episode grids for the first season.
     */
    protected void showPserialsInfo() {
        LogsOut.v("PremiumVodPlayerActivity","showPserialsInfo显示剧集详情");
        LogsOut.v("PremiumVodPlayerActivity","mCurChannel "+mCurChannel);

        mPSseries.setVisibility(View.VISIBLE);
        mPSpart.setVisibility(View.VISIBLE);

        if (null != mCurChannel) {
            String name = mCurChannel.get("name");
            mPVodInfoName.setText(name);
            // releasedate is reformatted to dd/MM/yyyy through TimeUtils.
            mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(mCurChannel.get("releasedate"), "dd/MM/yyyy"));
            mPVodInfoRating.setText(mCurChannel.get("rating"));
            String genre = mCurChannel.get("genre");
            mPVodInfoGenre.setText(genre);
            String plot = mCurChannel.get("plot");
            if (TextUtils.isEmpty(plot)) {
                mPVodInfoPlot.setText("");
            } else {
                mPVodInfoPlot.setText(plot);
            }

            // The favorite and lock flags are looked up again by name, since this item may be a
            // newly picked recommendation.
            if (FavDAO_premiumSerials.getInstance(mContext).hasData(name)) {
                binding.setIsFav(true);
            } else {
                binding.setIsFav(false);
            }
            if (LockDAO.getInstance(mContext).hasData(name)) {
                binding.setIsLock(true);
            } else {
                binding.setIsLock(false);
            }

            try {
                    if(!ListUtil.isEmpty(allSerise)){
                        String imgUrl = allSerise.get(0).get("background");
                        LogsOut.v("PremiumVodPlayerActivity","background "+imgUrl);
                        if (!TextUtils.isEmpty(imgUrl)) {

                            // The background comes from the first episode entry, with its /w1280/
                            // path segment swapped before loading; any exception here is ignored.
                            String replace = imgUrl.replace("/w1280/", "/w1280_and_h720_bestv2/");

                            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                            Glide.with(mContext)
                                    .load(replace)
                                    .apply(options)
                                    .into(mPremium_bg);
                        }
                    }

            } catch (Exception e) {
            }

            searchSeriesSimilarGenre(genre);
            mPVodfullscrren.setOnClickListener(this::onSeriesFullscreenClick);
            mPVodfavorite.setOnClickListener(this::toggleSeriesFavorite);
            // Locks the series by name. When it is already locked, showUnlockDialog is called with
            // View.GONE, which is 8, the flag unlockSuccess acts on to remove the lock.
            binding.lockbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lock_fav_name = mCurChannel.get("name");
                    lock_fav_plot = mCurChannel.get("plot");
                    lock_fav_icon = mCurChannel.get("icon");
                    lock_fav_url_or_serialsId = mCurChannel.get("series_id");
                    lock_fav_director = mCurChannel.get("director");
                    lock_fav_rating = mCurChannel.get("rating");
                    lock_fav_releaseDate = mCurChannel.get("releasedate");
                    lock_fav_genre = mCurChannel.get("genre");

                    String LockName = lock_fav_name;
                    Lock_db_data lock_db_data = new Lock_db_data(lock_fav_name);
                    try {
                        LockDAO lockDAO = LockDAO.getInstance(mContext);

                        if (!lockDAO.hasData(LockName)) {
                            if (!"".equals(LockName)) {
                                lockDAO.add(lock_db_data);
                                binding.setIsLock(true);
                                Contant.makeText(mContext, R.string.add_lock_success, 0);
                            }
                        } else {
                            showUnlockDialog(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The menu's favorite item, with the same add-or-remove behaviour as
            // toggleSeriesFavorite, including the season, episode and position in the record.
            binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lock_fav_name = mCurChannel.get("name");
                    lock_fav_plot = mCurChannel.get("plot");
                    lock_fav_icon = mCurChannel.get("icon");
                    lock_fav_url_or_serialsId = mCurChannel.get("series_id");
                    lock_fav_director = mCurChannel.get("director");
                    lock_fav_rating = mCurChannel.get("rating");
                    lock_fav_releaseDate = mCurChannel.get("releasedate");
                    lock_fav_genre = mCurChannel.get("genre");

                    String favName = lock_fav_name;
                    Fav_db_data_premiumSerials fav_db_data_channel = new Fav_db_data_premiumSerials(favName, lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_director, lock_fav_rating, lock_fav_releaseDate, lock_fav_genre,"",String.valueOf(getPartPosition()),String.valueOf(seriesPosition),String.valueOf(getMediaPlayer().getCurrentPosition()));
                    try {
                        FavDAO_premiumSerials favDAO = FavDAO_premiumSerials.getInstance(mContext);
                        if (!favDAO.hasData(favName)) {
                            if (!"".equals(favName)) {
                                favDAO.add(fav_db_data_channel);
                                binding.setIsFav(true);
                                Contant.makeText(mContext, R.string.add_fav_success, 0);
                            }
                        } else {
                            favDAO.delete(favName);
                            binding.setIsFav(false);
                            Contant.makeText(mContext, R.string.remove_fav_success, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            // The menu's lock item, with the same behaviour as the lock button above.
            binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lock_fav_name = mCurChannel.get("name");
                    lock_fav_plot = mCurChannel.get("plot");
                    lock_fav_icon = mCurChannel.get("icon");
                    lock_fav_url_or_serialsId = mCurChannel.get("series_id");
                    lock_fav_director = mCurChannel.get("director");
                    lock_fav_rating = mCurChannel.get("rating");
                    lock_fav_releaseDate = mCurChannel.get("releasedate");
                    lock_fav_genre = mCurChannel.get("genre");

                    String LockName = lock_fav_name;
                    Lock_db_data lock_db_data = new Lock_db_data(lock_fav_name);
                    try {
                        LockDAO lockDAO = LockDAO.getInstance(mContext);

                        if (!lockDAO.hasData(LockName)) {
                            if (!"".equals(LockName)) {
                                lockDAO.add(lock_db_data);
                                binding.setIsLock(true);
                                Contant.makeText(mContext, R.string.add_lock_success, 0);
                            }
                        } else {
                            showUnlockDialog(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            LogsOut.e("PremiumVodPlayerActivity", "showPserialsInfo()->无数据");
        }

        // Season strip for the details view. Left on the first item or right on the last item
        // points focus at the strip itself, so focus does not leave it sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gridViewSynopsisPartAdapter = new MyRecycleViewAdapter(seriesPart);
        gridViewSynopsisPartAdapter.setName(mCurChannel.get("name"));
        gridViewSynopsisPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                onSeriesPartClicked(position);
            }
        });
        gridViewSynopsisPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                        if(position == 0){
                            LogsOut.v("PremiumVodPlayerActivity","剧部第一个往左");
                            v.setNextFocusLeftId(R.id.Synopsis_pserials_part);
                        }
                    }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){

                        if(position == gridViewSynopsisPartAdapter.getItemCount()-1){
                            LogsOut.v("PremiumVodPlayerActivity","剧部最后一个往右");
                            v.setNextFocusRightId(R.id.Synopsis_pserials_part);
                        }

                    }
                }

                return false;
            }
        });
        mPSGridViewSynopsispart.setLayoutManager(layoutManager);
        mPSGridViewSynopsispart.setAdapter(gridViewSynopsisPartAdapter);
        mPSGridViewSynopsispart.setFocusable(true);
        mPSGridViewSynopsispart.requestFocus();

        // The same season strip for the fullscreen menu, built over the same seriesPart list.
        menuSeriesPartAdapter = new MyRecycleViewAdapter(seriesPart);
        menuSeriesPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                onSeriesPartClicked(position);
            }
        });
        menuSeriesPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){

                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                        if(position == 0){
                            LogsOut.v("PremiumVodPlayerActivity","剧部第一个往左");
                            v.setNextFocusLeftId(R.id.menu_serials_season);
                        }
                    }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){

                        if(position == menuSeriesPartAdapter.getItemCount()-1){
                            LogsOut.v("PremiumVodPlayerActivity","剧部最后一个往右");
                            v.setNextFocusRightId(R.id.menu_serials_season);
                        }
                    }

                }
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mMenuSeriesPart.setLayoutManager(linearLayoutManager);
        mMenuSeriesPart.setAdapter(menuSeriesPartAdapter);





        // Episodes of the first season, seriesPart index 0, built the same way as in
        // onSeriesPartClicked. onReqSeriesDetailInfo calls in here only with a non-empty
        // seriesPart, which get(0) needs.
        seriesList.clear();
        String seriesIndex = seriesPart.get(0);
        //从所有剧集信息中，寻找某一季的详情：某季第几集等
        if(!ListUtil.isEmpty(allSerise)){
            for (int i = 0; i < allSerise.size(); i++) {
                if (allSerise.get(i).get("season").equals(seriesIndex)) {
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(i).get("episode_num"));

                    String ChannelUrl = null;
                    try {
                        ChannelUrl = CryptUtil.decryptByAES(JoinTvProduct.url11) + allSerise.get(i).get("stream_id") + "." + allSerise.get(i).get("container_extension");
                        DesUtils des = null;
                        des = new DesUtils("DES_KEY_PLACEHOLDER");
                        ChannelUrl = des.encrypt(ChannelUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SeriseInfoMap.put("channel_url", ChannelUrl);
                    SeriseInfoMap.put("name", allSerise.get(i).get("name"));
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);
                }
            }
        }

        //剧集信息排序
        sort(seriesList);

        // Both episode grids wrap the same seriesList, so the in-place rebuild in
        // onSeriesPartClicked reaches each of them.
        gridViewSynopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mPSGridViewSynopsisSeries.setAdapter(gridViewSynopsisSeriesAdapter);
        mPSGridViewSynopsisSeries.setFocusable(true);
        mPSGridViewSynopsisSeries.requestFocus();
        mPSGridViewSynopsisSeries.setOnItemClickListener(this::onSeriesEpisodeItemClick);
        mPSGridViewSynopsisSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogsOut.v("PremiumVodPlayerActivity", "剧集焦点变化：" + hasFocus + ";部焦点：" + mPSGridViewSynopsispart.isFocused() + ";" + mPSGridViewSynopsispart.hasFocus());
            }
        });

        // The menu grid's clicks go straight to onSeriesItemClicked, which restarts the episode
        // even when it is already playing.
        menuSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mMenuSeriesGridView.setAdapter(menuSeriesAdapter);
        mMenuSeriesGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v("PremiumVodPlayerActivity", "setOnItemClickListener ---position-------" + position);
                // Menu grid clicks go to onSeriesItemClicked. The synopsis grid uses
                // onSeriesEpisodeItemClick.
                onSeriesItemClicked(position);
            }
        });

        LogsOut.e("PremiumVodPlayerActivity", "showPserialsInfo()->显示剧集详情");
    }

    /**
     * Fills the movie details view from tv_premiumvod_info_map, taking the title from mCurChannel,
     * loads the recommendations, sets the favorite and lock flags by title, and wires the buttons.
     * The series views are hidden first.
     */
    protected void showPvodInfo() {
        mPSseries.setVisibility(View.GONE);
        mPSpart.setVisibility(View.GONE);
        // Recommendations are requested before the panel is filled; for nearby lists they arrive
        // later from the io thread.
        getVodNearbyRecommends();

        String runningChannelName = mCurChannel.get("name");
        mPVodInfoName.setText(runningChannelName);
        mPVodInfoDirecte.setText(tv_premiumvod_info_map.get("director"));
        mPVodInfoDuration.setText(tv_premiumvod_info_map.get("duration"));
        mPVodInfoGenre.setText(tv_premiumvod_info_map.get("genre"));
        mPVodInfoRating.setText(tv_premiumvod_info_map.get("rating"));


        mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(tv_premiumvod_info_map.get("releasedate"),"dd/MM/yyyy"));
        String plot = tv_premiumvod_info_map.get("plot");
        if(TextUtils.isEmpty(plot)) {
            mPVodInfoPlot.setText("");
        }else {
            mPVodInfoPlot.setText(plot);
        }

        // The favorite and lock flags are looked up by the running title's name in the movie
        // favorite table and the shared lock table.
        if (FavDAO_premiumVOD.getInstance(mContext).hasData(runningChannelName)) {
            binding.setIsFav(true);
        } else {
            binding.setIsFav(false);
        }
        if(LockDAO.getInstance(mContext).hasData(runningChannelName)) {
            binding.setIsLock(true);
        }else {
            binding.setIsLock(false);
        }
        String background = tv_premiumvod_info_map.get("background");
        LogsOut.i("PremiumVodPlayerActivity","background = "+background);
        if(!TextUtils.isEmpty(background)) {
            String coverUrl = background.replace("/w1280/","/w1280_and_h720_bestv2/");
            RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            Glide.with(mContext)
                    .load(coverUrl)
                    .apply(mRequestOptions)
                    .into(mPremium_bg);
        }

        // Focus goes to the fullscreen button, so the remote's center key can enter fullscreen
        // right away.
        mPVodfullscrren.requestFocus();
        //全屏事件
        mPVodfullscrren.setOnClickListener(view -> onVodFullscreenClick(view));

        //收藏事件
        mPVodfavorite.setOnClickListener(view -> toggleVodFavorite(view));
        //menu_fav
        binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockFavName(getCurChannel().get( "name") );

                setLockFavPlot(getCurChannel().get( "plot") );
                setLockFavIcon(getCurChannel().get( "icon") );

                setLockFavGroup(getCurChannel().get( "stream_id"));
                setLockFavUrlOrSerialsId(getCurChannel().get( "channel_url"));
                // The menu's favorite item does the same add-or-remove as toggleVodFavorite,
                // through the private accessors.
                Fav_db_data_premiumVOD fav_db_data_premiumVOD = new Fav_db_data_premiumVOD(getLockFavName(),
                        getLockFavIcon(), getLockFavUrlOrSerialsId(), getLockFavPlot(),
                        getLockFavGroup(), String.valueOf(getMediaPlayer().getCurrentPosition()));
                try {
                    FavDAO_premiumVOD favDAO_PremiumVOD = FavDAO_premiumVOD.getInstance(getHostContext());
                    if (favDAO_PremiumVOD.hasData(getLockFavName())) {
                        //点击了取消收藏
                        favDAO_PremiumVOD.delete(getLockFavName());
                        getBinding().setIsFav(false);
                        Contant.makeText(getHostContext(), R.string.remove_fav_success, Toast.LENGTH_SHORT);

                    } else {
                        //点击了收藏
                        if (!"".equals(getLockFavName())) {
                            favDAO_PremiumVOD.add(fav_db_data_premiumVOD);
                            getBinding().setIsFav(true);
                            Contant.makeText(getHostContext(), R.string.add_fav_success, Toast.LENGTH_SHORT);

                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });
        // Locks the movie by name; when it is already locked, flag 8 opens the unlock dialog,
        // whose success comes back to unlockSuccess.
        binding.lockbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockFavName(getCurChannel().get( "name") );
                setLockFavPlot(getCurChannel().get( "plot") );
                setLockFavIcon(getCurChannel().get( "icon") );
                setLockFavGroup(getCurChannel().get( "stream_id"));
                setLockFavUrlOrSerialsId(getCurChannel().get( "channel_url"));
                Lock_db_data lock_db_data = new Lock_db_data(getLockFavName());
                try {
                    LockDAO lockDao = LockDAO.getInstance(getHostContext());
                    if (lockDao.hasData(getLockFavName())) {
                        // 8 is the flag unlockSuccess checks before removing the lock; View.GONE,
                        // used by the series handlers, has the same value.
                        showUnlockDialog(8);
                    } else {
                        if (!"".equals(getLockFavName())) {
                            lockDao.add(lock_db_data);
                            getBinding().setIsLock(true);
                            Contant.makeText(getHostContext(), R.string.add_lock_success, Toast.LENGTH_SHORT);
                        }
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });
        // The menu's lock item works like the lock button but first checks that there is a current
        // item.
        binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getCurChannel() != null) {
                    setLockFavName(getCurChannel().get( "name") );
                    setLockFavPlot(getCurChannel().get( "plot") );
                    setLockFavIcon(getCurChannel().get( "icon") );
                    setLockFavGroup(getCurChannel().get( "stream_id"));
                    setLockFavUrlOrSerialsId(getCurChannel().get( "channel_url"));
                    Lock_db_data lock_db_data = new Lock_db_data(getLockFavName());
                    try {
                        LockDAO lockDao = LockDAO.getInstance(getHostContext());
                        if (lockDao.hasData(getLockFavName())) {
                            showUnlockDialog(8);
                        } else {
                            if (!"".equals(getLockFavName())) {
                                lockDao.add(lock_db_data);
                                getBinding().setIsLock(true);
                                Contant.makeText(getHostContext(), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Called after the unlock dialog succeeds. Flag 8 removes the current title from the lock
     * table and clears the lock icon; other flags do nothing here.
     */
    @Override
    public void unlockSuccess(int flag) {
        LogsOut.v("PremiumVodPlayerActivity", "\u8282\u76ee\u89e3\u5bc6\u6210\u529f:" + flag);

        if (flag == 8) {
            if(mCurChannel != null) {
                lock_fav_name = mCurChannel.get( "name");
                if (lock_fav_name != null) {
                    try {
                        if (!lock_fav_name.equals("")) {
                            LockDAO.getInstance(mContext).delete(lock_fav_name);
                            binding.setIsLock(false);
                            Contant.makeText(mContext, R.string.delete_lock_success, Toast.LENGTH_SHORT);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Episode grid adapter over the shared list of episode maps. A cell is highlighted as playing
     * when it is the selected index and the playing season equals partPosition; a watched mark
     * shows when the history table has a row for this series, season and index.
     */
    public class GridViewSynopsisSeriesAdapter extends BaseAdapter {

        List<Map<String, String>> list;
        /**
         * The playing index within the list; setPlay changes it and redraws the grid.
         */
        private int selectedPos = 0;
        private LayoutInflater mInflater;
        private Context context;
        /**
         * Season index used for each cell's history lookup. Only setPartPos sets it, so until then
         * lookups use season 0.
         */
        private int partPos;

        GridViewSynopsisSeriesAdapter(Context context, List<Map<String, String>> lists) {
            mInflater = LayoutInflater.from(context);
            this.list = lists;
            this.context = context;
        }

        /**
         * Moves the playing marker to this index and redraws the grid.
         */
        public void setPlay(int postion) {
            selectedPos = postion;
            this.notifyDataSetChanged();
        }
        /**
         * Sets the season used in the watched-mark lookup and redraws the grid.
         */
        public void setPartPos(int pos) {
            partPos = pos;
            this.notifyDataSetChanged();

        }

        public int getSelectedPosition() {
            return selectedPos;
        }

        public int getPlayIndex() {
            return selectedPos;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int postion) {
            return list.get(postion);
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int postion, View paramView, ViewGroup paramViewGroup) {
            ViewHolder holder;
            if (paramView == null) {
                paramView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) paramView
                        .findViewById(R.id.series_item);
                holder.item_play= (ImageView) paramView
                        .findViewById(R.id.iv_series_item_play);
                holder.item_his= (ImageView) paramView
                        .findViewById(R.id.iv_series_item_his);

                paramView.setTag(holder);
            } else {
                holder = (ViewHolder) paramView.getTag();
            }
            Map<String, String> stringMap = (Map<String, String>) getItem(postion);
            holder.item_name.setText(stringMap.get("seriesNum"));
            // The highlight compares the activity's seriespartselectedposition with its current
            // partPosition, so browsing another season removes the highlight from every cell.
            if (seriespartselectedposition == getPartPosition() && this.selectedPos == postion) {
                holder.item_name.setBackground(context.getDrawable(R.color.myYellow));
                holder.item_play.setVisibility(View.VISIBLE);
            }
            else{
                holder.item_name.setBackground(context.getDrawable(R.color.myblue));
                holder.item_play.setVisibility(View.GONE);
            }
            // A new history DAO is created and queried on the main thread for every cell that is
            // bound.
            if(new RecentlyDAO_premiumSerials(getHostContext()).hasData2Recent(stringMap.get("series_name"), String.valueOf(this.partPos),String.valueOf(postion))) {
                //有剧集记录
                holder.item_his.setVisibility(View.VISIBLE);
            }else {
                holder.item_his.setVisibility(View.GONE);
            }
            return paramView;
        }

        // 获得组件实例
        class ViewHolder {
            TextView item_name;
            ImageView item_play;
            ImageView item_his;
        }

    }

    /**
     * Text list adapter for the subtitle and audio choices, reusing the episode cell layout; the
     * selected entry is drawn in yellow and the others in white.
     */
    public class GridViewSynopsisPartAdapter extends BaseAdapter {

        List<String> list;
        private int selectedPos = 0;
        private LayoutInflater mInflater;
        private Context context;

        GridViewSynopsisPartAdapter(Context context, List<String> lists) {
            mInflater = LayoutInflater.from(context);
            this.list = lists;
            this.context = context;
        }

        /**
         * Marks the chosen entry and redraws the list.
         */
        public void setSelectedPosition(int postion) {
            selectedPos = postion;
            this.notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPos;
        }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int postion) {
            return list.get(postion);
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int postion, View paramView, ViewGroup paramViewGroup) {
            ViewHolder holder;
            if (paramView == null) {
                paramView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) paramView
                        .findViewById(R.id.series_item);
                paramView.setTag(holder);
            } else {
                holder = (ViewHolder) paramView.getTag();
            }
            String gridBean = (String) getItem(postion);
            holder.item_name.setText(gridBean);

            // Only the text color marks the selection here; there is no background highlight.
            if (this.selectedPos == postion) {
                holder.item_name.setTextColor(Color.YELLOW);
            }else{
                holder.item_name.setTextColor(Color.WHITE);
            }
            return paramView;
        }

        // 获得组件实例
        class ViewHolder {
            TextView item_name;
        }

    }
}
