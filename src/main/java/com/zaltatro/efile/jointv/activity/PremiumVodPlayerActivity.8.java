package com.zaltatro.efile.jointv.activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.blankj.utilcode.util.s_2;
import com.blankj.utilcode.util.v_2;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.view.MyLoadingDialog;

import d6.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private IjkVideoView mMediaPlayer;
    private Dialog feedbackDialog;
    private boolean isFullscreen = false;//全屏标志
    private GridView mMenuSeriesGridView;
    private RelativeLayout mMenuParent;
    private LinearLayout mInclude_Rela_media_control;
    private RelativeLayout mPVodfullscrren;
    private RelativeLayout mPVodPlayerLayout;//视频跟节点
    /**
     * Set when fullscreen was entered from the episode grid; Back clears it and refocuses the
     * grid.
     */
    boolean isFullscreenFromEpisode;
    private LinearLayout mPsyslayout;
    private LinearLayout mPfunlayout;
    private RelativeLayout mPSseries;
    private RelativeLayout mPSpart;
    private GridView mPSGridViewSynopsisSeries;

    private MovieDetailPresenter movieDetailPresenter;
    private Map<String, String> mCurChannel;
    public Map<String, String> tv_premiumvod_info_map = new HashMap<>();

    private List<Map<String, String>> allSerise = new ArrayList<>();

    private List<String> seriesPart = new ArrayList<>();

    private int position;
    int seriesPosition;
    /**
     * Index captured when entering fullscreen; Back compares it with position to decide whether to
     * reload the detail.
     */
    private int oldposition;
    private int oldseriesPosition;

    float startX = 0.0F;
    float startY = 0.0F;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Left/right toggle play only when no overlay is shown; returning false otherwise lets
            // focus move within the control bar or menu.
            case KeyEvent.KEYCODE_DPAD_RIGHT:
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
                // Menu falls through to the base handler even after toggling the list.
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down is swallowed only in bare fullscreen playback, so focus cannot wander off
                // the video.
                return isFullscreen && mInclude_Rela_media_control.getVisibility() == View.GONE
                        && mMenuParent.getVisibility() != View.VISIBLE;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isFullscreen) {
                    if (mInclude_Rela_media_control.getVisibility() == View.GONE && mMenuParent.getVisibility() != View.VISIBLE) {
                        //显示节目列表
                        showMenu();
                        return true;
                    } else if (mInclude_Rela_media_control.getVisibility() == View.VISIBLE) {
                        // The menu opens over the control bar, but false is returned so the key
                        // still reaches normal focus handling.
                        showMenu();
                    }
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                LogsOut.i("PremiumVodPlayerActivity", "KEYCODE_ENTER " + isFullscreen);
                // Enter toggles play even while the control bar is visible; only the menu blocks
                // it.
                if (isFullscreen && mMenuParent.getVisibility() != View.VISIBLE) {
                    media_start_pause();//开始、暂停播放
                    return true;
                }
                return false;
            //返回键
            case KeyEvent.KEYCODE_BACK:
                // Back in fullscreen peels off one layer per press: feedback dialog, then menu,
                // then control bar, then windowed mode. Each layer consumes the key.
                if (isFullscreen) {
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
                        // When fullscreen was entered from the episode grid, focus goes back there
                        // instead of the fullscreen button.
                        if (isFullscreenFromEpisode) {
                            isFullscreenFromEpisode = false;
                            mPSGridViewSynopsisSeries.requestFocus();
                        } else {
                            mPVodfullscrren.requestFocus();
                        }
                    } else if (isVodType() || isKidsType()) {
                        //这里需要判断是否顺反序切换导致positon发生变化
                        if (oldposition != position) {
                            movieDetailPresenter.getMovieDetail(mCurChannel.get("stream_id"));
                        }
                        mPVodfullscrren.requestFocus();
                    }
                } else {
                    // Back outside fullscreen always closes the activity.
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogsOut.v("PremiumVodPlayerActivity", "onRestart");
        // This check only tests the field, which onStop never clears, so mediaStart also runs
        // after a release.
        if (mMediaPlayer != null) {
            mediaStart();
        }
    }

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

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v("PremiumVodPlayerActivity", "onStop()");
        if (mMediaPlayer != null) {
            // Without background play the player is stopped and released; with it the player only
            // enters background mode. P2P is stopped in both cases.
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

    SeekBar seekBarTime;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogsOut.i("PremiumVodPlayerActivity", "onStartTrackingTouch:" + seekBar.getProgress());
        mHandler.removeMessages(2);
        showMedia_control();
    }

    long playProgress;

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogsOut.i("PremiumVodPlayerActivity", "onStopTrackingTouch:" + seekBar.getProgress() + ";playProgress=" + playProgress);
        playProgress = seekBar.getProgress();
        // Seek-bar progress is passed straight to seekTo, so the bar is in milliseconds.
        mMediaPlayer.seekTo((int) playProgress);
        mediaStart();
        //开启固定时间关闭回放控制image
        delay_close_media_contral();
        // The hide timer is rearmed after the drag; onStartTrackingTouch removed message 2 so the
        // bar stayed up while dragging.
        mHandler.sendEmptyMessage(2);
    }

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
                    // screenWidth / 2 is integer division done before widening to float; on a 1920
                    // px screen the split falls at 960.
                    float halfWidth = screenWidth / 2;
                    // The swipe limits use signed differences, so a drag left or upward always
                    // counts as a tap. Only a rightward drag of at least half the screen width, or
                    // a downward drag of 50 px or more, is ignored.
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
     * Runs on the main thread with priority 1, so it can touch the player and views directly.
     */
    @m_2(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String s) {
        LogsOut.v("PremiumVodPlayerActivity", "oneParamFun: -------" + s);
        if (v_2.a(s, "ShowTip")) {
            return;
        }
        if (v_2.b(s, "pause")) {
            if (mMediaPlayer != null) {
                isPause = true;
                mMediaPlayer.pause();
            }
            // Pause returns before mediaStart, so playback stays paused.
            return;
        }
        if (v_2.b(s, "resume")) {
            if (mMediaPlayer == null) {
                return;
            }
            isPause = false;
            // Resume restarts from the beginning, then reaches mediaStart below.
            mMediaPlayer.seekTo(0);
        } else if (v_2.b(s, "play")) {
            if (mMediaPlayer == null) {
                return;
            }
            isPause = false;
        } else if (s.contains("fastForward")) {
            //快进，参数单位为秒
            String seconds = s.replace("fastForward:", "").trim();
            if (!seconds.matches("^[0-9]*$")) {
                return;
            }
            // A max of 100 or less means no real duration has been set yet, so seeking is skipped.
            if (seekBarTime == null || seekBarTime.getMax() <= 100) {
                return;
            }
            // Seconds are scaled to milliseconds to match the bar: progress 60000 plus
            // "fastForward:10" seeks to 70000.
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
            playProgress = seekBarTime.getProgress() - Integer.parseInt(seconds) * 1000;
            // Rewinding past the start is clamped to 0.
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

    @Override
    public void setScreenRate(int screenRate) {
        LogsOut.i("PremiumVodPlayerActivity", "### setScreenRate ###");
        int viewHeight = s_2.b();
        int viewWidth = s_2.c();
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
                // Same truncation as the 16:9 case: a height of 1080 gives 360 * 4 = 1440.
                viewWidth = viewHeight / 3 * 4;
                LogsOut.i("PremiumVodPlayerActivity", "setScreenRate 4 : 3");
                break;
            default:
                // Unknown modes zero both sizes so the check below leaves the layout untouched.
                viewWidth = 0;
                viewHeight = 0;
                break;
        }

        // Original-size mode can report 0 before the video size is known; in that case the current
        // layout is kept.
        if (viewWidth > 0 && viewHeight > 0) {
            LogsOut.i("PremiumVodPlayerActivity", "setScreenRate FrameLayout.LayoutParams");
            // 获取 视频播放器对象的布局参数------------FrameLayout.LayoutParams
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mMediaPlayer.getRenderView().getView().getLayoutParams();
            lp.width = viewWidth;
            lp.height = viewHeight;
            mMediaPlayer.getRenderView().getView().setLayoutParams(lp);
        }
    }


    private boolean isSelSeriesContinuePlay;
    private boolean isPause;

    @Override
    public void setAudioSwitch(int audioS) {
        LogsOut.v("PremiumVodPlayerActivity", "切换音频");
        ITrackInfo[] trackInfoss = mMediaPlayer.getTrackInfo();
        LogsOut.v("PremiumVodPlayerActivity", "当前视频播放0：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity", "当前音频播放1：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
        LogsOut.v("PremiumVodPlayerActivity", "当前播放时间：" + mMediaPlayer.getCurrentPosition());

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

        // Out-of-range selections are ignored, and so is choosing the track already playing.
        if (mMediaPlayer != null && audioS >= 0 && audioS < mTrackIndexAudios.size()) {
            // audioS counts audio tracks only and is mapped to the player's global track index.
            // With tracks [video, audio, audio], an audioS of 1 selects global index 2.
            int audioS2 = mTrackIndexAudios.get(audioS);
            if (audioS2 != oldIndexAudio) {
                mMediaPlayer.selectTrack(audioS2);
                // Seeking back to the saved position keeps playback in place after the track
                // switch.
                mMediaPlayer.seekTo(playTime);
                LogsOut.v("PremiumVodPlayerActivity", "切换音轨到：audioS=" + audioS2);
            }
        }

        LogsOut.v("PremiumVodPlayerActivity", "当前视频播放3：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO));
        LogsOut.v("PremiumVodPlayerActivity", "当前音频播放4：" + mMediaPlayer.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
    }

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
            isSelSeriesContinuePlay = false;
            sendMsgShowProgress();
        }

        // The video view gives up focus so key events reach this activity's onKeyDown.
        mMediaPlayer.setFocusable(false);
        mMediaPlayer.setFocusableInTouchMode(false);
        mMediaPlayer.start();
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LogsOut.i("PremiumVodPlayerActivity", "onSeekComplete");
    }

    @Override
    public void onReqMovieDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailStart ");
        if (isFinishing()) return;
        runOnUiThread(() -> _lambda$onReqMovieDetailStart$25());
    }
    @Override
    public void onReqMovieDetailInfo(Map<String, String> ret_data) {
        LogsOut.i("PremiumVodPlayerActivity", " onReqMovieDetailInfo " + ret_data.toString());
        if (isFinishing()) return;
        //2.请求成功，移除等待界面
        MyLoadingDialog.dismiss();
        // The public map is cleared and refilled in place, so anything holding this instance sees
        // the new detail.
        tv_premiumvod_info_map.clear();
        tv_premiumvod_info_map.putAll(ret_data);
        //3.请求成功，更新内容需要在主线程执行
        runOnUiThread(() -> _lambda$onReqMovieDetailInfo$24());
    }
    @Override
    public void onReqMovieDetailFailed(int error) {
        LogsOut.e("PremiumVodPlayerActivity", " showReqMovieDetailFailed - error " + error);
        showHttpErrorToast(error);
    }

    @Override
    public void onReqSeriesDetailStart() {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesDetailStart ");
        if (isFinishing()) return;
        runOnUiThread(() -> _lambda$onReqSeriesDetailStart$26());
    }
    @Override
    public void onReqSeriesDetailFailed(int apiCodeError) {
        LogsOut.i("PremiumVodPlayerActivity", "showReqSeriesDetailFailed-" + apiCodeError);
        showHttpErrorToast(apiCodeError);
    }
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
            return;
        }

        runOnUiThread(() -> _lambda$onReqSeriesDetailInfo$28());
    }
    @Override
    public void onReqSeriesPartInfo(Set<String> seriesPart) {
        LogsOut.i("PremiumVodPlayerActivity", " onReqSeriesPartInfo " + (seriesPart == null ? "0" : seriesPart.size()));
        if (isFinishing()) return;
        // The part set is copied into a list and sorted, so the displayed part order comes from
        // SortList and not from the set.
        this.seriesPart = new ArrayList<>(seriesPart);
        SortList.sortSeriesIndexList(this.seriesPart);
        //数据全空，返回
        if (this.allSerise.size() <= 0 || this.seriesPart.size() <= 0) {
            return;
        }
        runOnUiThread(() -> _lambda$onReqSeriesPartInfo$29());
    }
}
