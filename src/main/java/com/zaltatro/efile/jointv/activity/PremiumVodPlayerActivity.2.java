package com.zaltatro.efile.jointv.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView
        , IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener
        ,IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {

    private HListView mRvRecommends;

    private JointvPremiumPlayerBinding binding;

    private String inputCode;

    //recomments
    private List<Map<String, String>> per_channel_group = new ArrayList<>();

    private int position;
    private String mCurrentIntentType = "";
    private String mIntentName = "";

    private String lock_fav_director;

    ImageView cacheStatusImageView;   // 任务图标
    Button cleanCacheButton;
    private RelativeLayout p2p_rl_parent_rela;
    private TextView p2p_connect_text;
    private TextView p2p_download_text;
    private TextView p2p_upload_text;
    private ImageView p2p_connect_icon;
    private LinearLayout mInclude_Rela_media_control;
    private RelativeLayout bt_more;
    private IjkVideoView mMediaPlayer;
    private TextView mPVodInfoName;
    private TextView mPVodInfoDirecte;
    private TextView mPVodInfoDuration;
    private TextView mPVodInfoGenre;
    private TextView mPVodInfoRating;
    private TextView mPVodInfoReleaseDate;
    private TextView mPVodInfoPlot;
    private RelativeLayout mPVodfullscrren;
    private RelativeLayout mPVodfavorite;
    private RelativeLayout mPVodPlayerLayout;
    private RelativeLayout mPSseries;
    private RelativeLayout mPSpart;
    private LinearLayout mPplot;
    private RecyclerView mMenuSeriesPart;
    private GridView mMenuSeriesGridView;
    private RelativeLayout mMenuParent;//弹出列表

    private GridView mPSGridViewSynopsisSeries;
    private RecyclerView mPSGridViewSynopsispart;

    ImageView rate_rewind; // 快退2
    ImageView rate_fast; // 快进2

    //AV 预览图
    private ImageView media_iv;
    // 播放视频名称（节目名称）
    private TextView media_name;

    SeekBar seekBarTime; //进度条
    TextView tvTotalTime, tvCurrentTime; // 总时间和当前进度

    private RelativeLayout re_infobar; // 频道切台，信息条
    private TextView flow_rate; // 网速
    private View rlLoading; // 缓冲图布局
    private TextView tvBuffer; // ：缓冲进度

    private TextView tv_infobar_channel_name; // 频道名称
    private TextView tv_infobar_info; // 频道当前事目单节目信息
    private TextView video_title; // 标题

    private ImageView tv_infobar_img;

    private GridView mMenuSubtitleGridView;
    private GridView mMenuAudioSwitchGridView;

    private ImageView mPremium_bg;

    private boolean isPause;   // 播放暂停

    ImageView start_pause; // 暂停播放
    ImageView stop; // 停止播放
    ImageView next; // 下一频道
    ImageView pre; // 上一频道

    //标题
    private TextView mMenuSeriesSum;

    private TextView mMenuScreenFull;
    private TextView mMenuScreenDefault;
    private TextView mMenuScreen16_9;
    private TextView mMenuScreen4_3;
    ImageView changeSize;

    private SharedPreferences mLast = null;

    private LinearLayout mPsyslayout;
    private LinearLayout mPfunlayout;
    private Context mContext;

    @SuppressLint("SourceLockedOrientationActivity")
    private void initPlay() {
        mMediaPlayer = this.findViewById(R.id.premium_player);
        // No built-in controller is attached. Playback is driven only by this activity's own
        // control bar and key handling.
        mMediaPlayer.setMediaController(null);
        // This activity is the single receiver for all player callbacks, so player state changes
        // arrive in its own handlers.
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
        mMenuParent = findViewById(R.id.RelativeLayout_menuList);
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
        mMenuScreenFull.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        mMenuScreenDefault.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        mMenuScreen16_9.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        mMenuScreen4_3.setNextFocusUpId(isSeries ? seriesSelectPartGridViewId : R.id.tv_menu_feedback);
        // Down from feedback goes to the episode grid for series, or to the first screen-size
        // option otherwise. This mirrors the up links above.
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
        // Returning true swallows every touch on the control bar, so touches never reach the views
        // beneath it.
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

        re_infobar = (RelativeLayout) findViewById(R.id.re_infobar);
        TextView tv_infobar_num = (TextView) findViewById(R.id.tv_infobar_num);
        tv_infobar_img = (ImageView) findViewById(R.id.tv_infobar_img);
        tv_infobar_channel_name = (TextView) findViewById(R.id.tv_infobar_channel_name);
        tv_infobar_info = (TextView) findViewById(R.id.tv_infobar_info);
        TextView tv_infobar_num_series = (TextView) findViewById((R.id.tv_infobar_num_series));
        video_title = (TextView) findViewById(R.id.video_title);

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
            binding.setIsFav(FavDAO_premiumVOD.getInstance(mContext).hasData(mIntentName) ? true : false);
            binding.setIsLock(LockDAO.getInstance(mContext).hasData(mIntentName) ? true : false);
        }else {
            binding.setIsFav(FavDAO_premiumSerials.getInstance(mContext).hasData(mIntentName) ? true : false);
            binding.setIsLock(LockDAO.getInstance(mContext).hasData(mIntentName) ? true : false);
        }
    }

    /**
     * Converts the player's absolute track index into a position counted only among subtitle
     * tracks, skipping null entries. For tracks [video, audio, text, text] with track 3 selected,
     * this returns 1. If no subtitle track matches the selected index, the loop runs to the end
     * and returns the total number of subtitle tracks. It returns 0 when there is no player or no
     * track info.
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
     * Same mapping as getCurrSubtitleIndex, but for audio tracks. For tracks [video, audio, audio]
     * with track 2 selected, this returns 1. Unlike the subtitle version, it reads mMediaPlayer
     * and every track entry without null checks, so it needs a live player with filled track info.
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
     * Only the exact type string premiumSerialsRecent counts as history.
     */
    private boolean isHistorySeriesType() {
        return mCurrentIntentType.equals("premiumSerialsRecent");
    }

    /**
     * The static setters below let code outside an instance assign these private fields.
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
     * Sets the player to INVISIBLE, not GONE, so its layout space is kept.
     */
    private void hideSurfaceVisiable() {
        if (mMediaPlayer!=null) {
            mMediaPlayer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hiding the loading layout also stops the network-rate refresh shown with it.
     */
    private void hideLoading() {
        rlLoading.setVisibility(View.GONE);
        refreshRateStop();
    }

    private void initListener() {
        mMenuScreenFull.setOnClickListener(this);
        mMenuScreenDefault.setOnClickListener(this);
        mMenuScreen16_9.setOnClickListener(this);
        mMenuScreen4_3.setOnClickListener(this);
        seekBarTime.setOnSeekBarChangeListener(this);
        seekBarTime.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v("PremiumVodPlayerActivity", "onKey(),keyCode=" + keyCode + ";action=" + event.getAction());
                if (mMediaPlayer!=null) {
                    // A max of 100 or 0 is taken to mean the bar was never sized to the clip. It
                    // is then reset to the duration in milliseconds on the first key event that
                    // reaches the bar. This runs before the key is handled, so the first seek
                    // already uses the real range.
                    if (seekBarTime != null && (seekBarTime.getMax() == 100 || seekBarTime.getMax() == 0)) {// 需要测试
                        LogsOut.v("PremiumVodPlayerActivity", "最大进度：" + mMediaPlayer.getDuration());
                        seekBarTime.setMax(mMediaPlayer.getDuration());
                        tvTotalTime.setText(TimeToUtils.generateTime((long)mMediaPlayer.getDuration()));
                        tvCurrentTime.setText(TimeToUtils.generateTime(mMediaPlayer.getCurrentPosition()));
                    }
                }

                // 点击快进/快退按键时，操作进度条
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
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

        // Toggles play and pause, showing the stop overlay only while paused. The text button at
        // 387 does the same thing.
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
        bt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on the host context, which is cast to BaseActivity. It returns
                // early before any intent is built.
                if (((BaseActivity) getHostContext(PremiumVodPlayerActivity.this)).checkNoCode()) {
                    return;
                }
                // A null login info does not block the jump. Only a login that is present and
                // expired stops it.
                if (SeparateS1Product.getLoginSuccessInfo() !=null &&SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    ToastUtils.t(R.string.login_toast_expired);
                    return;
                }
                Intent intent = new Intent(getHostContext(PremiumVodPlayerActivity.this),VodAndSerialsMainActivity.class);
                boolean showingSeriesPanel;
                // For the anime recommendation type, the target screen is chosen by whether the
                // series panel is visible right now. For every other type it is chosen by the
                // intent type alone.
                if (isRecAnimesTypeOf(PremiumVodPlayerActivity.this)){
                    showingSeriesPanel = getSeriesPanel(PremiumVodPlayerActivity.this).getVisibility() == View.VISIBLE;
                }else {
                    showingSeriesPanel = isSeriesOrSeriesRecTypeOf(PremiumVodPlayerActivity.this);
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

    private void initP2PView() {
        p2p_connect_text = findViewById(R.id.p2p_connect_text);
        p2p_download_text = findViewById(R.id.p2p_download_text);
        p2p_upload_text = findViewById(R.id.p2p_upload_text);
        p2p_connect_icon = findViewById(R.id.p2p_layout_connect_icon);
        p2p_rl_parent_rela = findViewById(R.id.p2p_layout);

        // P2P starts when the preference is missing, because the default is true. mLast must be
        // loaded before this runs.
        if (mLast.getBoolean("open_vod_p2p", true)) {
            P2PUtils.getInstance().onCreate(mContext, p2p_connect_text, p2p_connect_icon, true, p2p_download_text, p2p_upload_text);
        }
    }
    private void getVodNearbyRecommends(){
        List<Map<String,String>> list = per_channel_group;
        // Recommendation and kids types show the whole list unchanged, with no trimming around
        // position.
        if (isRecVodType() || isRecKidsType()){
            notifyVodRecommends(list);
        }else {
            isHistoryVodType();
            // 取当前位置之后的最多10个作为推荐
            if (!ListUtil.isEmpty(list) && position <list.size()-1){
                final List<Map<String,String>> mapNearbyList = new ArrayList<>();
                // There is no observeOn, so onNext and onCompleted run on an io thread.
                // notifyVodRecommendsFor is reached from that thread. Errors are dropped silently.
                Observable.from(list)
                        .subscribeOn(Schedulers.io())//指定事件运行在子线程
                        .skip(position + 1)
                        .take(10)
                        .subscribe(new Subscriber<Map<String, String>>() {
                            @Override
                            public void onCompleted() {
                                // Null entries are never added. If every entry was null, no
                                // notification is sent.
                                if (!ListUtil.isEmpty(mapNearbyList)) {
                                    notifyVodRecommendsFor(PremiumVodPlayerActivity.this, mapNearbyList);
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
}
