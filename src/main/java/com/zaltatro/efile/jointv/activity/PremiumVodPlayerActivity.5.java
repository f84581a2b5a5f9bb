package com.zaltatro.efile.jointv.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.adapter.PremiumPlayerRecommendListAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.alravo.sdk.AlraVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {

    private Map<String, String> SeriseInfoMap;
    private IjkVideoView mMediaPlayer;

    private GridView mPSGridViewSynopsisSeries;
    private TextView mMenuSeriesSum;
    private boolean isOpenChildLock;
    private Context mContext;
    private EditText codeET;
    private TextView flow_rate;
    private List<String> seriesPart = new ArrayList<>();
    private List<Map<String, String>> seriesList = new ArrayList<>();

    private Map<String, String> mCurChannel;

    private GridView mMenuSeriesGridView;

    private GridViewSynopsisSeriesAdapter gridViewSynopsisSeriesAdapter;
    private GridViewSynopsisSeriesAdapter menuSeriesAdapter;
    private MyRecycleViewAdapter menuSeriesPartAdapter;
    private MyRecycleViewAdapter gridViewSynopsisPartAdapter;
    private boolean isFullscreen;
    private String lock_fav_url_or_serialsId;
    private String lock_fav_releaseDate;
    private int channel_number;
    private int partPosition;
    private int position;
    int seriesPosition;
    int seriespartselectedposition;
    private int forcus;
    private String mIntentName = "";
    private List<Map<String, String>> allSerise = new ArrayList<>();
    private List<Map<String, String>> per_channel_group = new ArrayList<>();

    /**
     * 节目集合中的某一个item点击事件
     */
    private void onSeriesItemClicked(int position) {
        LogsOut.v("PremiumVodPlayerActivity", "点击了节目列表：" + position);
        seriesPosition = position;
        // The part being browsed becomes the playing part only when an episode is picked. Browsing
        // parts alone leaves seriespartselectedposition unchanged.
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

        LogsOut.v("PremiumVodPlayerActivity", "点击了剧部 " + position);
        partPosition = position;

        // position must be a valid index into seriesPart.
        String seasonNumCurr = seriesPart.get(position);
        seriesList.clear();
        if (!ListUtil.isEmpty(allSerise)) {
            for (int i = 0; i < allSerise.size(); i++) {
                // Every entry in allSerise must carry a "season" value, because equals is called
                // on it. The match is plain string equality with the part label, so "1" and "01"
                // differ.
                if (allSerise.get(i).get("season").equals(seasonNumCurr)) {

                    // A new map for each episode, so entries in seriesList never share one
                    // instance.
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(i).get("episode_num"));
                    String url = null;
                    // The address is the decrypted base plus stream_id, a dot and
                    // container_extension, e.g. base + "1234.mkv", which is then DES-encrypted. If
                    // decryption throws, the entry is still added with channel_url null. If only
                    // encryption throws, it holds the unencrypted address.
                    try {
                        url = CryptUtil.decryptByAES(JoinTvProduct.url11);
                        url = url + allSerise.get(i).get("stream_id") + "." + allSerise.get(i).get("container_extension");
                        url = new DesUtils("PLACEHOLDER_DES_KEY").encrypt(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SeriseInfoMap.put("channel_url", url);
                    SeriseInfoMap.put("name", allSerise.get(i).get("name"));
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);

                }
            }
        }
        LogsOut.i("PremiumVodPlayerActivity", "position =" + position + " \n seriespartselectedposition=" + seriespartselectedposition);


        sort(seriesList);

        // Only the view now visible is refreshed, and focus moves to its first episode.
        if (isFullscreen) {
            menuSeriesPartAdapter.setClicked(position);
            mMenuSeriesGridView.requestFocus();
            mMenuSeriesGridView.setSelection(0);
            menuSeriesAdapter.setPlay(seriesPosition);
            menuSeriesAdapter.setPartPos(partPosition);
            // Shows the episode range of the chosen part, e.g. 12 episodes give "1 - 12". The
            // count comes from whatever adapter is attached to the menu grid.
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

    /**
     * 倒计时关闭节目集合界面
     */
    private Handler close_re_Synopsis_series_handler = new Handler();

    private void rl_Animation(RelativeLayout rl_ChannelLayout) {
        Animation rl_animation = AnimationUtils.loadAnimation(this, R.anim.live_channellist_enter_anim);
        rl_ChannelLayout.startAnimation(rl_animation);
    }

    private void rl_AnimationExit(RelativeLayout rl_ChannelLayout) {
        Animation rl_animation = AnimationUtils.loadAnimation(this, R.anim.live_channellist_exit_anim);
        rl_ChannelLayout.startAnimation(rl_animation);
    }

    private void playNextVod() {
        LockDAO db_lock = LockDAO.getInstance(mContext);
        // forcus must be a valid index into per_channel_group.
        mCurChannel = per_channel_group.get(forcus);
        String channelName = mCurChannel.get("name");
        String group_name = mCurChannel.get("category_name");
        // A category whose name contains "adultos" in any letter case counts as adult. Once
        // unlocked, such items play without a prompt.
        boolean group_isAdu = group_name != null && group_name.toLowerCase().contains("adultos");
        if (group_isAdu && JoinTvProduct.isUnlockedAduMove) {
            position = forcus;
            // channel_number is 1-based: forcus 0 plays channel 1.
            channel_number = position + 1;
            PlayByChannelNumber();
            showMedia_control();
        } else {
            // Reached for any non-adult item and for a locked adult one. The unlock flag is reset
            // here, so the next adult item asks for the password again.
            JoinTvProduct.isUnlockedAduMove = false;

            // The password is asked only when the child lock is on and the name is in the lock
            // table. Playback is then left to the dialog's OK handler.
            if (isOpenChildLock && db_lock.hasData(channelName)) {
                MySmDialog.Builder builder = new MySmDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
                TextView tv = (TextView) view.findViewById(R.id.codeTV);
                tv.setOnClickListener(v -> onCodeTextClicked(v));
                // Kept in a field so the entered code can still be read after the dialog view is
                // gone.
                codeET = (EditText) view.findViewById(R.id.codeET);

                builder.setTitle(getResources().getString(R.string.dialog_input_password));
                builder.setContentView(view);
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> onPasswordDialogOk(group_isAdu, dialog, which));
                builder.setNegativeButton(R.string.dialog_cancel_str, (di, index) -> onPasswordDialogCancel(di, index));
                builder.create().show();
            } else {


                position = forcus;
                channel_number = position + 1;
                PlayByChannelNumber();

                showMedia_control();
            }

        }

    }

    private void refreshGridViewToLocalPosition() {
        LogsOut.v("PremiumVodPlayerActivity", "refreshGridViewToLocalPosition");
        RecentlyDAO_premiumSerials dao_series_recently = new RecentlyDAO_premiumSerials(mContext);

        // The database read runs on the io thread, and the grids are only touched in
        // applyLocalPosition on the main thread.
        Observable.just(1).subscribeOn(Schedulers.io())
                .map(integer -> queryLocalSerials(dao_series_recently, integer))
                .map(queryLocalSerials -> buildLocalPositionMap(dao_series_recently, queryLocalSerials))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> applyLocalPosition(map));
    }

    /**
     * 精确查询相似剧集
     */
    private void searchSeriesSimilarGenre(String genres) {
        List<Map<String, String>> allData = per_channel_group;

        // Recommend and history types skip the genre search; the recommend type lists
        // per_channel_group directly.
        if (isRecSeriesType()) {
            notifySeriesRecommends(allData);
            return;
        }

        if (isHistorySeriesType()) {
            return;
        }

        // Missing, "N/A" or no data means no recommendations are built.
        if (TextUtils.isEmpty(genres) || genres.equals("N/A") || ListUtil.isEmpty(allData)) {
            return;
        }
        List<Map<String, String>> resultList = new ArrayList<>();

        // The separator is a comma if the string has any comma, otherwise a slash. "Action/Comedy"
        // gives ["Action", "Comedy"], while "Drama, Crime" gives ["Drama", " Crime"] with the
        // leading space kept.
        String[] genreArr = genres.split(genres.contains(",") ? "," : "/");
        Observable.from(allData).subscribeOn(Schedulers.io())
                .map(map -> matchGenreSeries(genreArr, map))
                .subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.i("PremiumVodPlayerActivity", "searchSimilarGenre onCompleted-" + resultList.size());
                        if (!ListUtil.isEmpty(resultList)) {
                            List<Map<String, String>> tempdata = resultList;
                            // With more than 10 matches the list is shuffled and the first 10 are
                            // shown, so repeated calls can show different titles. subList is a
                            // view over resultList, not a copy.
                            if (resultList.size() > 10) {
                                Collections.shuffle(resultList);
                                tempdata = resultList.subList(0, 10);
                            }
                            List<Map<String, String>> finalTempdata = tempdata;
                            // The outer subscription has no observeOn, so onCompleted runs on the
                            // io thread. This hop moves adapter creation and view access to the
                            // main thread.
                            Observable.just(tempdata).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(maps -> {
                                        // Skips the update if the activity is finishing or has no
                                        // host context by the time the main thread runs this.
                                        if (!isFinishing() && getHostContext(PremiumVodPlayerActivity.this) != null) {
                                            PremiumPlayerRecommendListAdapter adapter = new PremiumPlayerRecommendListAdapter(getHostContext(PremiumVodPlayerActivity.this), finalTempdata);
                                            adapter.setSeriesType(isSeriesOrSeriesRecTypeOf(PremiumVodPlayerActivity.this));
                                            getRecommendsList(PremiumVodPlayerActivity.this).setAdapter(adapter);
                                            getRecommendsList(PremiumVodPlayerActivity.this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    setCurChannel(PremiumVodPlayerActivity.this, maps.get(position));
                                                    setIntentName(PremiumVodPlayerActivity.this, getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                                                    String seriesId = getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                                                    String streamId = getCurChannel(PremiumVodPlayerActivity.this).get("stream_id");
                                                    // A stream_id that is present and not "0" marks a
                                                    // movie; anything else is treated as a series and
                                                    // looked up by series_id. Each presenter is created
                                                    // once and then reused.
                                                    if (streamId != null && !streamId.equals("0")) {
                                                        if (getMovieDetailPresenter(PremiumVodPlayerActivity.this) == null) {
                                                            setMovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor()));
                                                        }
                                                        getMovieDetailPresenter(PremiumVodPlayerActivity.this).getMovieDetail(streamId);

                                                    } else {
                                                        // A new series starts at its first part and first
                                                        // episode.
                                                        setSeriesPositionBySeriesIdFor(PremiumVodPlayerActivity.this, seriesId);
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
                        // Null results are dropped, so only matching series reach resultList.
                        if (item != null) {
                            resultList.add(item);
                        }
                    }
                });
    }

    /**
     * Puts the part selection back on the playing part and scrolls the episode grid to the playing
     * episode, in whichever view is active.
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

    long oldTime1 = 0;

    private void setDateSource(final String path) {
        LogsOut.i("PremiumVodPlayerActivity", "loadVideo setVideoPath " + path);
        // A null or empty path is ignored before any view changes.
        if (path == null || "".equals(path)) {
            return;
        }
        hideSurfaceVisiable();
        showLoading();

        // Loading is already shown; this only stops the player start once the activity is going
        // away.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {

                oldTime1 = System.currentTimeMillis();
                // The P2P step runs only when the "open_vod_p2p" preference is on, and it defaults
                // to true.
                if(getLastPreferences(PremiumVodPlayerActivity.this).getBoolean("open_vod_p2p", true)){
                    String proxyUrl = AlraVo.getInstance().parseStreamUrl(path);
                    LogsOut.v("PremiumVodPlayerActivity", "p2p setVideoPath->proxyUrl=" + proxyUrl);
                    LogsOut.v("PremiumVodPlayerActivity", "设置proxyUrl耗时1："+(System.currentTimeMillis()-oldTime1));
                }
                // The timer is restarted after the P2P step, so later timing counts from the
                // hand-off to p2pHandler.
                oldTime1 = System.currentTimeMillis();
                Message message = Message.obtain();
                message.what = 0;
                // The handler receives the original path; proxyUrl is only logged.
                message.obj = path;
                p2pHandler.sendMessage(message);

            }
        }).start();
    }

    long playProgress;
    SeekBar seekBarTime;
    TimerTask mTask;

    Timer mTimer = new Timer();
    TextView tvCurrentTime, tvTotalTime;


    private void refresh() {


        long currentPosition = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();

        // Durations are in milliseconds and cast to int, so the range holds up to about 24.8 days.
        seekBarTime.setMax((int) duration);
        tvTotalTime.setText(TimeToUtils.generateTime(duration));
        tvCurrentTime.setText(TimeToUtils.generateTime(currentPosition));
        // A duration of 0 leaves the progress unchanged; the max is still set to 0.
        if (duration != 0) {
            seekBarTime.setProgress((int) currentPosition);
        }
    }

    String channel_name;

    private void saveVodRecentlyDao() {
        if (mCurChannel != null) {
            // Adult items, where "isadult" is "1", are never stored in the recently played list.
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            channel_name = mCurChannel.get("name");

            Recently_db_data_premiumVOD vodData = new Recently_db_data_premiumVOD(channel_name, mCurChannel.get("icon"), mCurChannel.get("channel_url"),
                    mCurChannel.get("plot"), mCurChannel.get("stream_id"), String.valueOf(mMediaPlayer.getCurrentPosition()), String.valueOf(mMediaPlayer.getDuration()));

            // An empty name skips the save. A null name is not "" and is still saved.
            if (!"".equals(channel_name)) {
                saveVodDataToDao(vodData, channel_name);
            }
        }
    }

    private void saveSeriesRecentlyDao() {
        LogsOut.v("PremiumVodPlayerActivity", "保存播放记录到数据库");
        if (mCurChannel != null) {
            if (mCurChannel.get("isadult") != null && mCurChannel.get("isadult").equals("1")) {
                return;
            }
            String name = mCurChannel.get("name");
            // Part index, episode index and play position are stored so a later resume can land on
            // the same episode and time.
            Recently_db_data_premiumSerials serialData = new Recently_db_data_premiumSerials(name, mCurChannel.get("icon"), mCurChannel.get("series_id"),
                    mCurChannel.get("plot"), mCurChannel.get("director"), mCurChannel.get("rating"), mCurChannel.get("releasedate"), mCurChannel.get("genre"), "", partPosition + "", seriesPosition + "", mMediaPlayer.getCurrentPosition() + "");

            LogsOut.i("PremiumVodPlayerActivity", "saveSeriesRecentlyDao-" + name + "    " + serialData);
            if (!"".equals(name)) {
                saveSeriesDataToDao(name, serialData);
            }
        }
    }

    private void saveSeriesDataToDao(String name, Recently_db_data_premiumSerials serialData) {
        // The write runs on the io thread and nothing waits for or observes its result.
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(integer -> saveSeriesInBackground(name, serialData, integer));
    }

    private void saveVodDataToDao(Recently_db_data_premiumVOD vodData, String name) {
        Observable.just(1).subscribeOn(Schedulers.io()).subscribe(integer -> saveVodInBackground(name, vodData, integer));
    }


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
        // First update is immediate, then one every 1000 ms. The text is set on the UI thread
        // because TimerTask runs on the Timer's own thread.
        mTimer.schedule(mTask, 0, 1000);
    }

    private void refreshRateStop() {
        // 释放刷新任务
        if (mTimer != null && mTask != null) {
            // Only the task is cancelled; the shared Timer stays usable for the next schedule.
            mTask.cancel();
        }
    }


    private void sendMsgShowProgress() {
        // Pending what=1 messages are cleared first, so at most one progress update is queued.
        mHandler.removeMessages(1);
        Message message = new Message();
        message.obj = playProgress;
        message.what = 1;
        mHandler.sendMessage(message);
    }


    private void setSeriesPositionBySeriesId(String seriesId) {
        // The first entry with a matching series_id wins. With no match, position and
        // channel_number keep their previous values.
        for (int i = 0; i < per_channel_group.size(); i++) {
            String sericeId = per_channel_group.get(i).get("series_id");
            if (!TextUtils.isEmpty(sericeId) && sericeId.equals(seriesId)) {
                position = i;
                channel_number = i + 1;
                break;
            }
        }
    }

}
