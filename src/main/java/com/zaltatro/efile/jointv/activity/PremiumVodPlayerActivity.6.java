package com.zaltatro.efile.jointv.activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.SpeedTestActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements
        View.OnClickListener, 
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener,
        MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {

    private IjkVideoView mMediaPlayer;

    private Context mContext;

    private boolean isPause;//是否暂停
    private int position, forcus;//正在播放的节目
    int seriesPosition;//系列的某集
    private List<Map<String, String>> per_channel_group = new ArrayList<>();//频道列表
    private int partPosition; // 正在播放的系列集数

    private List<Map<String, String>> seriesList = new ArrayList<>();//系列节目
    private List<String> seriesPart = new ArrayList<String>();// 系列集数
    private boolean isNextPart; // 是否切换到下一季

    long playProgress;
    long orgTimeMillisTime = 0;
    boolean isSeeking = false;

    private String userCode = "0000";

    private RelativeLayout mMenuParent;
    private TextView mMenuScreenFull;

    private String lock_fav_group, lock_fav_genre, lock_fav_director, inputCode;
    private MySmDialog myContinuationDialog;
    private MovieDetailPresenter movieDetailPresenter;
    private SeriesDetailPresenter seriesDetailPresenter;
    private LinearLayout mInclude_Rela_media_control;
    private View rlLoading;
    private GridView mMenuAudioSwitchGridView;
    private GridView mMenuSubtitleGridView;
    SeekBar seekBarTime;
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter = null;
    private TextView tvBuffer;
    private boolean isFullscreen;    //是否是全屏
    private boolean isShowContinuationDialog = true;
    int size_flag = 0, close_media_control;
    private Handler close_media_control_runnable_handler = new Handler();

    public void delay_close_media_contral() {
        if (close_media_control_runnable_handler != null) {
            // The counter restarts at 0, and the runnable is removed before posting, so only one
            // copy is ever queued. post runs it on the next loop pass, not after a delay.
            close_media_control = 0;
            close_media_control_runnable_handler.removeCallbacks(close_media_control_runnable);
            close_media_control_runnable_handler.post(close_media_control_runnable);
        }
    }

    private int mTime = -1;
    private Handler handler_res = new Handler();

    private AlertDialog playFinishAutoTimeDialog;
    private void showPlayFinishDialogAutoTime(String hintMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(hintMsg);
        builder.setTitle(getString(R.string.dialog_tips));
        builder.setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            dialog.dismiss();
            isPause = false;
            playNextVod();
            if (playFinishAutoTimeDialog != null && playFinishAutoTimeDialog.isShowing()) {
                playFinishAutoTimeDialog.dismiss();
                playFinishAutoTimeDialog = null;
            }
        });

        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            dialog.dismiss();
            if (playFinishAutoTimeDialog != null && playFinishAutoTimeDialog.isShowing()) {
                playFinishAutoTimeDialog.dismiss();
                playFinishAutoTimeDialog = null;
            }
            finish();
        });
        playFinishAutoTimeDialog = builder.create();
        playFinishAutoTimeDialog.show();
        // The height is set after show(), once the dialog window exists.
        WindowManager.LayoutParams layoutParams = playFinishAutoTimeDialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        playFinishAutoTimeDialog.getWindow().setAttributes(layoutParams);
        // The countdown starts at 10, and the first tick is posted 1000 ms after the dialog
        // appears.
        mTime = 10;
        if (handler_res == null) {
            handler_res = new Handler();
        }
        handler_res.postDelayed(runnable_playFinishAutoTime, 1000);
    }

    private void sort(List<Map<String, String>> seriesList) {
        Collections.sort(seriesList, (o1, o2) -> {
            Map<String, String> map1 = o1;
            Map<String, String> map2 = o2;
            try {
                // 如果name包含空格，Integer.valueOf会转换错误!
                return Integer.valueOf(map1.get("name").split(" ")[0]) - Integer.valueOf(map2.get("name").split(" ")[0]);
            } catch (Exception ignored) {
                // Any name that is null or has no leading number compares as equal to everything.
                return 0;
            }
        });
    }

    /**
     * 保存已经观看过的点播系列
     */
    private void shouldSaveSeriesDao() {
        LogsOut.v("PremiumVodPlayerActivity", "shouldSaveSeriesDao");
        // The flag is cleared before the background work starts, so repeated calls save at most
        // once until it is set to true again.
        if (isShowContinuationDialog) {
            isShowContinuationDialog = false;
            RecentlyDAO_premiumSerials recentlyDao = new RecentlyDAO_premiumSerials(mContext);
            // The database work runs on the io thread, and only the result log runs on the main
            // thread.
            Observable
                    .just(1)
                    .subscribeOn(Schedulers.io())
                    .map(key -> {
                        boolean isInsert;
                        // An existing cand_id for this userCode is updated in place, and only a
                        // new key is inserted.
                        if (recentlyDao.checkKeyInDB(seriesList.get(seriesPosition).get("cand_id"), userCode)) {
                            isInsert = false;
                        } else {
                            isInsert = true;
                        }
                        return isInsert;
                    })
                    .map(isInsert -> {
                        if (isInsert) {
                            // History is capped at 5 entries per userCode. At 5 or more, the last
                            // entry returned by getRecentlyInfo is removed by its serialsName
                            // before the insert. Updates never trigger this removal.
                            if (recentlyDao.getCount(userCode) >= 5) {
                                List<Map<String, String>> list = recentlyDao.getRecentlyInfo(userCode);
                                if (list != null && !list.isEmpty()) {
                                    recentlyDao.clearDataByVodID(list.get(list.size() - 1).get("serialsName"), userCode);
                                }
                            }
                            LogsOut.e("PremiumVodPlayerActivity", "SaveSeriesDao insert!! key:" + seriesList.get(seriesPosition).get("cand_id") + "，serialsName：" + seriesList.get(seriesPosition).get("serialsName"));
                            LogsOut.i("PremiumVodPlayerActivity", seriesList.get(seriesPosition).toString());
                            return recentlyDao.insertData(userCode,
                                    seriesList.get(seriesPosition).get("cand_id"),
                                    seriesList.get(seriesPosition).get("srv_id"),
                                    seriesList.get(seriesPosition).get("series_id"),
                                    seriesList.get(partPosition).get("ev_id"),
                                    seriesList.get(seriesPosition).get("chan_num"),
                                    seriesList.get(seriesPosition).get("name"),
                                    seriesList.get(seriesPosition).get("serialsName"),
                                    "",
                                    seriesList.get(seriesPosition).get("thumb"),
                                    seriesList.get(partPosition).get("url"), "");
                        } else {
                            LogsOut.v("PremiumVodPlayerActivity", "SaveSeriesDao update!! key:" + seriesList.get(seriesPosition).get("cand_id") + "，serialsName：" + seriesList.get(seriesPosition).get("serialsName"));
                            return recentlyDao.update(userCode,
                                    seriesList.get(seriesPosition).get("cand_id"),
                                    seriesList.get(seriesPosition).get("name"),
                                    seriesList.get(seriesPosition).get("serialsName"),
                                    seriesList.get(seriesPosition).get("thumb"));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> LogsOut.w("PremiumVodPlayerActivity", "shouldSaveSeriesDao: insert vod serial success!!!"));
        }
    }

    /**
     * 保存已经观看过的点播
     */
    private void shouldSaveVodDao() {
        if (isShowContinuationDialog) {
            isShowContinuationDialog = false;
            RecentlyDAO_premiumVOD recentlyDao = new RecentlyDAO_premiumVOD(mContext);
            Observable
                    .just(1)
                    .subscribeOn(Schedulers.io())
                    .map(key -> {
                        boolean isInsert;
                        // The movie history uses the same rule as the series history: the key is
                        // candId plus userCode.
                        if (recentlyDao.checkKeyInDB(per_channel_group.get(position).get("candId"), userCode)) {
                            isInsert = false;
                        } else {
                            isInsert = true;
                        }
                        return isInsert;
                    })
                    .map(isInsert -> {
                        if (isInsert) {
                            // Same cap of 5 entries per userCode. The entry removed is the last
                            // one of getRecentlyInfo, matched by programName.
                            if (recentlyDao.getCount(userCode) >= 5) {
                                List<Map<String, String>> list = recentlyDao.getRecentlyInfo(userCode);
                                if (list != null) {
                                    recentlyDao.clearDataByVodID(list.get(list.size() - 1).get("programName"), userCode);
                                }
                            }
                            LogsOut.v("PremiumVodPlayerActivity", "saveVodDao, insert!! key: " + per_channel_group.get(position).get("candId") + "，vodID：" + per_channel_group.get(position).get("programName"));
                            return recentlyDao.insertData(userCode,
                                    per_channel_group.get(position).get("candId"), per_channel_group.get(position).get("channelID"),
                                    per_channel_group.get(position).get("chanNum"),
                                    per_channel_group.get(position).get("radio"), per_channel_group.get(position).get("channellogo"),
                                    per_channel_group.get(position).get("IpUrl"),
                                    per_channel_group.get(position).get("ca_id"), per_channel_group.get(position).get("encryption"),
                                    per_channel_group.get(position).get("udp"), per_channel_group.get(position).get("mapping_ch_id"),
                                    per_channel_group.get(position).get("mapping_tp_id"), per_channel_group.get(position).get("mapping_sat_id"),
                                    per_channel_group.get(position).get("cec"), per_channel_group.get(position).get("char_id"),
                                    per_channel_group.get(position).get("programId"), per_channel_group.get(position).get("programName"),
                                    per_channel_group.get(position).get("programTime"), per_channel_group.get(position).get("programUrl"),
                                    per_channel_group.get(position).get("rate"), per_channel_group.get(position).getOrDefault("vod_id", ""),
                                    per_channel_group.get(position).getOrDefault("catalog_id",""));
                        } else {
                            LogsOut.v("PremiumVodPlayerActivity", "saveVodDao, update!! key：" + per_channel_group.get(position).get("candId") + "，vodID：" + per_channel_group.get(position).get("programName"));
                            return recentlyDao.update(userCode,
                                    per_channel_group.get(position).get("candId"),
                                    per_channel_group.get(position).get("channelID"), per_channel_group.get(position).get("chanNum"),
                                    per_channel_group.get(position).get("programId"), per_channel_group.get(position).get("programName"),
                                    per_channel_group.get(position).get("ca_id"), per_channel_group.get(position).get("encryption"));

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        LogsOut.w("PremiumVodPlayerActivity", "shouldSaveSeriesDao: insert vod success!!!");
                    });
        }
    }

    private void showMedia_control() {
        // The control bar is shown in fullscreen only. The seek bar takes focus so that D-pad keys
        // move it.
        if (!isFullscreen) return;
        showMediaInfo();
        seekBarTime.setFocusable(true);
        seekBarTime.requestFocus();
        delay_close_media_contral();
    }

    private void showMenu() {
        // The control bar is closed first, so it and the menu are never shown together.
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

    private void showContinuationDialog(String serialsName, int curPos, int allDuration, int nextNum) {
        // Positions under 3000 ms are not offered for resuming, and playback simply starts from
        // the beginning.
        if (curPos < 3000) {
            return;
        }
        // 10秒内未选择则关闭提示框
        Subscription subscription = Observable
                .timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
                        myContinuationDialog.dismiss();
                        myContinuationDialog = null;
                    }
                });
        // The dialog is built once and reused while the field is non-null. Every dismissal path
        // sets it back to null.
        if (myContinuationDialog == null) {
            MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_tips);
            builder.setMessage(serialsName);
            builder.setPositiveButton(R.string.start_from_begin, (dialog, which) -> {
                subscription.unsubscribe();
                if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
                    myContinuationDialog.dismiss();
                    myContinuationDialog = null;
                }
            });
            builder.setNegativeButton(R.string.continue_play, (dialog, which) -> {
                subscription.unsubscribe();
                LogsOut.v("PremiumVodPlayerActivity", "continue play, nextNum=" + nextNum);
                // After the seek, the bar's maximum and progress are set from the same values, so
                // it matches the resumed position at once.
                mMediaPlayer.seekTo(curPos);
                seekBarTime.setMax(allDuration);
                seekBarTime.setProgress(curPos);
                if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
                    myContinuationDialog.dismiss();
                    myContinuationDialog = null;
                }
            });
            myContinuationDialog = builder.create();
        }
        if (!myContinuationDialog.isShowing()) {
            myContinuationDialog.show();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        int currentPercentange = percent;

        // Values above 100 are capped, and values below 0 pass through unchanged.
        if (currentPercentange >= 100) {
            currentPercentange = 100;
        }

        tvBuffer.setText("Loading..." + currentPercentange + "%");
    }

    public void autoSetPorAudio() {
        List<String> subtitles = getAudioLanguages(mMediaPlayer);
        for (int i = 0; i < subtitles.size(); i++) {
            // Matches the ISO 639-2 code "por" (Portuguese), and only the first matching track is
            // selected.
            if (subtitles.get(i).equals("por")) {
                LogsOut.v("PremiumVodPlayerActivity", "存在por音频，去切换");
                setAudioSwitch(i);
                break;
            }
        }
    }

    private void showSubtitleAndAudios() {
        List<String> subtitles = getSubtitles(mMediaPlayer);
        if (!subtitles.isEmpty()) {
            LogsOut.v("PremiumVodPlayerActivity", "subtitles " + subtitles);
            // The close entry is added only when at least one track exists. With tracks present,
            // the last index always means "subtitles off".
            subtitles.add(getString(R.string.subtitle_close));
        }
        GridViewSynopsisPartAdapter adapter = new GridViewSynopsisPartAdapter(this, subtitles);
        mMenuSubtitleGridView.setAdapter(adapter);
        mMenuSubtitleGridView.setFocusable(true);
        int currentSubIndex = getCurrSubtitleIndex();
        // 字幕已关闭时选中最后的“关闭”项
        adapter.setSelectedPosition((!subtitles.isEmpty() && mMediaPlayer.getIsCloseSubtitle()) ? subtitles.size() - 1 : currentSubIndex);
        mMenuSubtitleGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            // The last index turns subtitles off. Any other index re-enables them and switches to
            // that track.
            if (position == (subtitles.size() - 1)) {
                LogsOut.v("PremiumVodPlayerActivity", "关闭字幕");
                if (mMediaPlayer != null) {
                    mMediaPlayer.setIsCloseSubtitle(true);
                }
            } else {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setIsCloseSubtitle(false);
                }
                setSubtitleSwitch(position);
            }
        });
        GridViewSynopsisPartAdapter adapter1 = new GridViewSynopsisPartAdapter(this, getAudioLanguages(mMediaPlayer));
        mMenuAudioSwitchGridView.setAdapter(adapter1);
        mMenuAudioSwitchGridView.setFocusable(true);
        adapter1.setSelectedPosition(getCurrAudioIndex());
        mMenuAudioSwitchGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter1.setSelectedPosition(position);
            setAudioSwitch(position);
        });
    }

    private void showPlayFinishDialog(String vodName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(vodName);

        builder.setTitle(getString(R.string.dialog_tips));

        builder.setPositiveButton(getString(R.string.dialog_ok_str), (dialog, which) -> {
            dialog.dismiss();
            isPause = false;
            playNextVod();
        });

        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        Dialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }


    private void showPlayAllFinishDialog(String vodName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(vodName);

        builder.setTitle(getString(R.string.dialog_tips));

        builder.setNegativeButton(R.string.exit, (dialog, which) -> {
            dialog.dismiss();
            finish();
        });

        Dialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void showHttpErrorToast(int what) {
        // Nothing is posted once the activity is already finishing.
        if (isFinishing()) {
            return;
        }

        // This can be called off the main thread, because the toast and finish are posted to the
        // UI thread. A code of 200 shows the permission message and any other code shows the
        // connection message. The activity finishes either way.
        runOnUiThread(() -> {
            if (what == 200) {
                Toast.makeText(PremiumVodPlayerActivity.this, getString(R.string.err_permission_denied), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(PremiumVodPlayerActivity.this, getString(R.string.err_failed_to_connect), Toast.LENGTH_LONG).show();
            }

            finish();
        });
    }

    private void showSurfaceVisiable() {
        if (mMediaPlayer != null) mMediaPlayer.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessage(2);
    }

    private void showLoading() {
        rlLoading.setVisibility(View.VISIBLE);
        tvBuffer.setText("0%");
        refreshRateStart();
    }

    public void media_fall_back() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress=" + playProgress);
        // 视频快退 每次5s
        playProgress = playProgress - 5 * 1000;//视频上一次暂停或播放的进度
        if (playProgress < 0) {
            playProgress = 0;
        }
        showMedia_control();
        // 开始跳转
        sendMsgShowProgress();
    }

    public void media_fast_forward() {
        LogsOut.v("PremiumVodPlayerActivity", "media_fast_forward(),playProgress=" + playProgress);
        // 视频快进 每次5s
        playProgress = playProgress + 5 * 1000;//视频上一次暂停或播放的进度
        // Fast-forward steps are 5000 ms, clamped to the player's duration.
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
        LogsOut.v("PremiumVodPlayerActivity", "media_fall_back(),playProgress=" + playProgress);
        isSeeking = true;
        if (mHandler != null) {
            // Pending what=2 messages are dropped for the whole hold. mediaSeekedPlay posts a new
            // one when the key is released.
            mHandler.removeMessages(2);
        }
        if (seekBarTime != null) {
            // A value of 0 or less means no hold is in progress, so the current bar position
            // becomes the reference. A hold that starts at position 0 is captured again on every
            // step and keeps 5000 ms steps.
            if (orgTimeMillisTime <= (long) 0) {
                //第一次按下左键时，获取当前总时长进行比对
                orgTimeMillisTime = seekBarTime.getProgress();
            }
            long currentTimeMillisTime = seekBarTime.getProgress();
            // Holding the key speeds up the seek: once the bar is 25000 ms or more from where the
            // hold began, each step jumps 20000 ms instead of 5000. Example: a hold starting at
            // 60000 goes 55000, 50000, 45000, 40000, 35000, and the difference is then 25000, so
            // the next step lands on 15000.
            long jumpTime = orgTimeMillisTime - currentTimeMillisTime >= (long) 25000 ? 20000 : 5000;
            playProgress = currentTimeMillisTime - jumpTime;
            if (playProgress <= (long) 0) {
                playProgress = 0;
            }
            // The long is turned into an int through its text, so a value outside int range (about
            // 24.8 days in ms) throws NumberFormatException.
            seekBarTime.setProgress(Integer.parseInt(playProgress + ""));
        }
    }

    /**
     * 长按右开启快进（少量）
     */
    public void mediaFastForward() {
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
            // Same rule as rewind, measured forward. Example: a hold from 100000 reaches 125000
            // after five steps, then jumps to 145000, and the result is capped at the bar maximum.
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
        LogsOut.v("PremiumVodPlayerActivity", "mediaSeekedPlay(),max=" + seekBarTime.getMax() + ";playProgress=" + playProgress);
        isSeeking = false;
        // The player only seeks when the bar has a real length (max above 100) and the target is
        // in (0, max]. A target of exactly 0 is never sought, and when the guard fails,
        // orgTimeMillisTime and playProgress keep their values.
        if (mMediaPlayer != null && seekBarTime != null && seekBarTime.getMax() > 100 && playProgress > 0 && playProgress <= seekBarTime.getMax()) {
            // Pause, seek, then start, so playback resumes at the new position.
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

    public void mediaStart() {
        mMediaPlayer.start();
        mHandler.sendEmptyMessage(2);
    }

    public void media_start_pause() {
        LogsOut.i("PremiumVodPlayerActivity", "media_start_pause");
        // While the control bar is hidden, the first press only shows it. Play and pause toggle
        // only while it is visible.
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

    public void media_pre() {
        LogsOut.v("PremiumVodPlayerActivity", "上一个");
        if (isSeriesOrSeriesRecType()) {
            // Going back from the first episode wraps to the last one, whereas media_next does not
            // wrap within a series.
            seriesPosition = seriesPosition - 1 < 0 ? seriesList.size() - 1 : seriesPosition - 1;
            PlayByPremiumSerialsNumber();
        } else {
            // Recommended and history items have no neighbours. The method returns here, so
            // isPause and the media control are left untouched.
            if (isRecommendsType() || isHistoryVodType()) return;
            // forcus, not position, receives the target index, which wraps to the last entry below
            // 0.
            forcus = position - 1;
            if (forcus < 0) forcus = per_channel_group.size() - 1;
            playNextVod();
        }

        // A new item is starting, so the pause state is cleared.
        if (isPause) {
            isPause = false;
        }
        showMedia_control();
    }

    /**
     * 播放下一个
     */
    public void media_next() {
        if (isSeriesOrSeriesRecType()) {
            // Past the last episode: if this is also the last season, everything is finished.
            // Otherwise isNextPart is set, and the dialog's OK button goes on through playNextVod.
            if ((seriesPosition + 1) > seriesList.size() - 1) {
                // 最后一个了
                if (partPosition == seriesPart.size() - 1) {
                    showPlayAllFinishDialog(getString(R.string.play_over_all));
                } else {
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
            // Moves forward through the channel list, wrapping to index 0 after the last entry.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changeSize:
                size_flag++;
                // size_flag cycles 0 to 5 and then back to 0.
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
            // Feedback, hide and lock all open the same feedback dialog.
            case R.id.tv_menu_feedback:
            case R.id.tv_menu_hide:
            case R.id.tv_menu_lock:
                showFeedBackDialog();
                break;
            // Screen rate codes used here are 0 full, 1 default, 2 for 16:9 and 3 for 4:3.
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
}
