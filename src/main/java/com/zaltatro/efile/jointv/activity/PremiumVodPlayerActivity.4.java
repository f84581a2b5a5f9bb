package com.zaltatro.efile.jointv.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.clientReport.ClientReportInfo;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.HttpPostReport;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Player screen for both premium VOD and series. It handles playback callbacks, resume prompts,
 * favorites, recent history, parental code entry, feedback and track selection.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private Context mContext;

    private Map<String, String> mCurChannel;

    private IjkVideoView mMediaPlayer;
    private RelativeLayout mPVodPlayerLayout;
    private RelativeLayout mPVodfullscrren;

    private String userCode = "0000";
    private String inputCode;//用户输入的密码
    private EditText codeET;//密码输入框

    private EditText oldPassword;    //旧密码
    private EditText new_password;     //新密码
    private EditText sureNewPassword;//确定新密码

    private String lock_fav_name;
    private String lock_fav_plot;
    private String lock_fav_icon;
    private String lock_fav_url_or_serialsId;
    private String lock_fav_group;

    private String lock_fav_director;
    private String lock_fav_rating;
    private String lock_fav_releaseDate;
    private String lock_fav_genre;

    private SharedPreferences mLast = null;

    int seriesPosition;
    int seriespartselectedposition;
    /**
     * 保存正在播放的位置
     */
    private int position;
    private int partPosition;

    private GridView mPSGridViewSynopsisSeries;

    boolean isFullscreenFromEpisode;

    /**
     * 进入全屏模式，回退控制
     */

    private int oldposition;

    private int oldseriesPosition;



    private String mIntentName = "";
    // 媒体控制栏隐藏 Handler
    private Handler close_media_control_runnable_handler = new Handler();

    private int forcus;

    private int channel_number;

    private Dialog feedbackDialog;
    private int feedbackDialogCheckedId = -1;


    private boolean isEnded;

    long playProgress;

    private int mTime = -1;

    private Handler handler_res = new Handler();
    private boolean isSelSeriesContinuePlay;

    private List<String> seriesPart = new ArrayList<>();

    private MySmDialog myContinuationDialog;
    private JointvPremiumPlayerBinding binding;
    private boolean isNextPart;

    /**
     * The dialog is sized after show() at half the display in each direction, for example
     * 1920×1080 gives 960×540. The dim amount 0.6 only takes effect together with FLAG_DIM_BEHIND.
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
            activity.onChangePasswordConfirm(dialog1, which);
        });
        //取消事件
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog12, which) -> {
            onChangePasswordCancel(dialog12, which);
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
     * Empty input keeps the dialog open and refocuses the field, and so does a wrong code; only a
     * match dismisses it. The stored code falls back to "8888" when none is saved, which replaces
     * the field's "0000". On a match the static unlock flag stays set after this dialog closes,
     * and playback starts from the remembered focus: forcus 4 gives position 4 and the 1-based
     * channel_number 5.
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
     * An empty mIntentName gives false without querying the DAO, and the query that follows then
     * returns null.
     */
    private Boolean hasRecentSerialsData(RecentlyDAO_premiumSerials recentlyDAO, Integer ignored) {
        return !TextUtils.isEmpty(mIntentName) && recentlyDAO.hasData(mIntentName);
    }

    private Map queryRecentSerials(RecentlyDAO_premiumSerials recentlyDAO, Boolean hasRecentData) {
        return hasRecentData ? recentlyDAO.queryData(mIntentName) : null;
    }

    /**
     * Saved part and episode are 0-based, so part 1, episode 4 is shown as season 2, episode 5.
     * The season line is only added when part > 0. A missing or non-numeric value makes parseInt
     * throw.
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
        // The season is selected before the episode because the episode index only has meaning
        // within the chosen season.
        onSeriesPartClicked(last_play_part);
        onSeriesItemClicked(last_play_episode);
        LogsOut.v("PremiumVodPlayerActivity", "continue gridViewSynopsisSeriesAdapter" + seriesPart + "=seriesPosition=" + last_play_episode);
        if (mPSGridViewSynopsisSeries != null) {
            mPSGridViewSynopsisSeries.setSelection(last_play_episode);
        }
    }

    /**
     * Delete-then-add keeps a single recent record per categoryId and a single per-episode entry
     * per (id, part, episode), with the newest data.
     */
    private void saveSeriesToDao(String categoryId, Recently_db_data_premiumSerials mRecentlyPSData, Integer ignored) {
        RecentlyDAO_premiumSerials dao = new RecentlyDAO_premiumSerials(mContext);
        if (dao.hasData(categoryId)) {
            dao.delete(categoryId);
        }
        dao.add(mRecentlyPSData);
        if (dao.hasData2Recent(categoryId, mRecentlyPSData.getLastPlayPart(), mRecentlyPSData.getLastPlayEpisode())) {
            dao.delete2Recent(mRecentlyPSData);
        }
        dao.add2Recent(mRecentlyPSData);
    }

    private void saveVodToDao(String streamId, Recently_db_data_premiumVOD mRecentlyPVData, Integer ignored) {
        RecentlyDAO_premiumVOD dao = new RecentlyDAO_premiumVOD(mContext);
        if (dao.hasData(streamId))
            dao.delete(streamId);
        dao.add(mRecentlyPVData);
    }

    /**
     * Returns the map only when its genre contains one of ss as a substring. For example, "Action,
     * Drama" matches "Drama". An empty or "N/A" genre never matches and gives null.
     */
    private static Map filterSimilarGenre(String[] ss, Map map) {
        String genre = (String) map.get("genre");
        boolean isSimilar = !TextUtils.isEmpty(genre) && !genre.equals("N/A");
        boolean match = false;
        if (isSimilar) {
            for (String g : ss) {
                if (genre.contains(g)) {
                    match = true;
                    break;
                }
            }
        }
        return match ? map : null;
    }

    private Boolean hasRecentSeriesData(RecentlyDAO_premiumSerials recentlyDAO, Integer ignored) {
        return !TextUtils.isEmpty(mIntentName) && recentlyDAO.hasData(mIntentName);
    }

    private Map queryRecentSeries(RecentlyDAO_premiumSerials recentlyDAO, Boolean hasRecentData) {
        return hasRecentData ? recentlyDAO.queryData(mIntentName) : null;
    }

    /**
     * Shows the resume prompt with the same 0-based to 1-based numbering as restoreSeriesPosition.
     * An empty or null record shows nothing.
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

    private Boolean hasRecentVodData(RecentlyDAO_premiumVOD recentlyDAOPremiumVOD, Integer ignored2) {
        return !TextUtils.isEmpty(mIntentName) && recentlyDAOPremiumVOD.hasData(mIntentName);
    }

    private Map queryRecentVod(RecentlyDAO_premiumVOD recentlyDAOPremiumVOD, Boolean hasRecentData) {
        return hasRecentData ? recentlyDAOPremiumVOD.queryData(mIntentName) : null;
    }

    /**
     * VOD has no seasons or episodes, so 0 and 0 are passed for them.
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
     * Guarded by isShowing so the timer can fire after the user has already closed the dialog
     * without side effects.
     */
    private void dismissContinuationDialog(Long ignored) {
        if (myContinuationDialog != null && myContinuationDialog.isShowing()) {
            myContinuationDialog.dismiss();
        }
    }

    /**
     * Checking isUnsubscribed first makes a second cancel harmless.
     */
    private static void cancelSubscriptionAndDismiss(Subscription mCountdownSubscription, DialogInterface dialog1, int which) {
        if (!mCountdownSubscription.isUnsubscribed()) {
            mCountdownSubscription.unsubscribe();
        }
        dialog1.dismiss();
    }

    /**
     * The countdown is stopped first so it cannot act on the dialog after the user has chosen.
     * playProgress is set before the series episode is selected so that playback resumes from the
     * saved offset.
     */
    private void continuePlayback(Subscription mCountdownSubscription, int lastPlayProgress, int last_play_part, int last_play_episode, DialogInterface dialog1, int which) {
        if (!mCountdownSubscription.isUnsubscribed()) {
            mCountdownSubscription.unsubscribe();
        }

        dialog1.dismiss();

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
     * Each radio button maps to a report code from 900 to 908. Anything else gives -1, which
     * submitFeedback rejects.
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
     * With no option chosen the dialog stays open with a prompt. The chosen code is sent in the
     * report's http_code field.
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
     * -2 means the request returned no data and gets a short toast. Any other code is treated as a
     * server connection error and gets a long toast.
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

    private void finishAfterPlayAll(DialogInterface dialog, int ignored) {
        finish();
        dialog.dismiss();
    }

    /**
     * At the end of a season this moves to episode 0 of the next season, selecting the season
     * before the episode. Otherwise media_next moves within the current list. isEnded is cleared
     * so the next completion is handled again.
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

    private void onPlayFinishExit(DialogInterface dialog1, int witch) {
        finish();
        dialog1.dismiss();
    }

    /**
     * Removing the pending auto-next runnable stops it from firing a second advance. After this
     * handler_res is null, so any later use must check for null. mTime = -1 marks the countdown as
     * idle.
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
     * Favorites are keyed by name, so this toggles that entry. An empty name is never added.
     * Season, episode and the current player position are stored as strings so the entry can
     * resume there. If the DAO throws, the fav flag is left unchanged.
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
     * Clicking the episode that is already playing in the same season goes fullscreen instead of
     * restarting it. oldseriesPosition is kept so leaving fullscreen can return to it.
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

    private void onSeriesFullscreenClick(View ignored) {
        this.oldseriesPosition = this.seriesPosition;
        fullScreenPlay();
    }

    private void onVodFullscreenClick(View ignored) {
        LogsOut.i("PremiumVodPlayerActivity", "22 " + mPVodPlayerLayout.getLayoutParams().width + "  " + mPVodfullscrren.getLayoutParams().height);
        oldposition = position;
        fullScreenPlay();
    }

    /**
     * Same toggle as for series, keyed by name. The stream id goes in the group slot and the
     * channel url in the url slot.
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
     * The last entry of subTitleList is the "off" choice: with three entries, pos 2 closes
     * subtitles and pos 0 or 1 selects that track.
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
     * The highlight follows getCurrAudioIndex() rather than pos, so it shows the track the player
     * actually uses.
     */
    private void onAudioItemClick(PremiumVodPlayerActivity.GridViewSynopsisPartAdapter mGridViewDoubleSoundAdapter, android.widget.AdapterView<?> parent, View view, int pos, long id) {
        setAudioSwitch(pos);
        mGridViewDoubleSoundAdapter.setSelectedPosition(getCurrAudioIndex());
    }

    /**
     * Compares episode numbers as integers so "10" sorts after "9". A missing or non-numeric
     * seriesNum makes parseInt throw.
     */
    private static int compareSeriesNum(Map map1, Map map2) {
        String valueStr1 = (String) map1.get("seriesNum");
        String valueStr2 = (String) map2.get("seriesNum");
        int value1 = Integer.parseInt(valueStr1);
        int value2 = Integer.parseInt(valueStr2);
        return Integer.compare(value1, value2);
    }

    /**
     * Delivery is moved to the main thread so the recommendation adapter is updated on the UI
     * thread whatever thread calls this.
     */
    private void notifySeriesRecommends(List<Map<String, String>> list) {
        PremiumVodPlayerActivity activity = this;
        Observable.just(list).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list1 -> activity.refreshSeriesRecommends(list1));
    }

    private void notifyVodRecommends(List<Map<String, String>> list) {
        PremiumVodPlayerActivity activity = this;
        Observable.just(list).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list1 -> activity.refreshVodRecommends(list1));
    }

}
