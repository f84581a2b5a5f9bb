package com.zaltatro.efile.jointv.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import events.EventHub;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays a movie, kids or series entry picked from one of the JoinTvProduct lists. The entry list
 * and the starting index are chosen in onCreate from the intent type.
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnFocusChangeListener,
        MovieDetailView, SeriesDetailView,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {

    private final static String TAG = "PremiumVodPlayerActivity";

    private Context mContext;
    private IjkVideoView mMediaPlayer;
    private RelativeLayout mPSpart;
    private RelativeLayout mPSseries;
    private TextView mPVodInfoName;
    private TextView mPVodInfoPlot;

    private Handler localMsgHandler;

    private List<Map<String, String>> per_channel_group = new ArrayList<>();
    /**
     * 1-based number of the current entry; position is always kept as channel_number - 1.
     */
    private int channel_number;
    private int position;

    private List<Map<String, String>> seriesList = new ArrayList<>();
    private List<String> seriesPart = new ArrayList<>();
    int seriesPosition;
    SeekBar seekBarTime;

    private boolean isOpenChildLock;
    private SharedPreferences mLast = null;

    private Map<String, String> mCurChannel;
    private JointvPremiumPlayerBinding binding;


    private MovieDetailPresenter movieDetailPresenter;
    private SeriesDetailPresenter seriesDetailPresenter;

    private boolean isNextPart;

    /**
     * getStringExtra can overwrite this with null, which the mixed-entry check in onCreate treats
     * like "premiumAlls".
     */
    private String mCurrentIntentType = "";
    private int partPosition;
    private boolean isEnded;
    private boolean isError;
    private String mIntentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.jointv_premium_player);
        EventHub.getDefault().register(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        // Keeps the screen on for the life of this window while a video plays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the native player setup throws, finish() only queues the close. The rest of onCreate
        // still runs.
        try{
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        }catch (Exception e){
            PremiumVodPlayerActivity.this.finish();
        }

        mLast = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        // Child lock counts as on when the preference has never been stored.
        isOpenChildLock = mLast.getBoolean("isOpenChildLock", true);

        mCurrentIntentType = getIntent().getStringExtra("INTENT_KEY_PREMIUM");
        mIntentName = getIntent().getStringExtra("name");
        channel_number = getIntent().getIntExtra("channelNumber", 0);
        // Turns the 1-based extra into a 0-based index, clamped at 0: a missing extra (0) gives 0,
        // and 5 gives 4.
        position = (channel_number - 1 < 0) ? 0 : (channel_number - 1);
        LogsOut.v(TAG, "mCurrentIntentType    " + mCurrentIntentType);
        // In a mixed entry, "current" holds a single map. The real type comes from its
        // channel_type, and the index comes from its place in the matching full list.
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
                    // indexOf compares the maps by content, so the deserialized map is found by
                    // equal entries. Index 3 gives channel_number 4 and position 3.
                    channel_number = JoinTvProduct.getMovieChannelList().indexOf(mCurInfo) + 1;
                    position = channel_number - 1;
                    // The vod, kids and series branches below read getCurChannelList(), so it must
                    // be the same list the index was taken from.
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

        // The views must be set up before the type branches, which change the visibility of
        // mPSseries and mPSpart.
        initView();
        initP2PView();
        initListener();
        initPlay();

        // Built on the looper of the thread running onCreate, so its messages are handled on the
        // UI thread.
        localMsgHandler = new LOCALMessageHandler(Looper.myLooper());

        if (isRecVodType()) {
            LogsOut.v(TAG, "电影推荐进来    ");
            per_channel_group = JoinTvProduct.getMovieRecommendList();
            // The "name" extra is matched against each entry's "name". The first match wins, and
            // with no match playback starts at index 0.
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
            // Here "current" carries the whole list, not a single map as in the mixed entry above.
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
                // Only series history shows the episode and part selectors. Movie history hides
                // them.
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
                // An entry whose stream_id is "0" is loaded as a series by series_id. Any other
                // value is loaded as a movie.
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
            per_channel_group = JoinTvProduct.getCurChannelList();
            // The index can come from an intent extra, so it is checked against the list size
            // before use.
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
        // Name and plot are filled from the list entry itself, before any detail request has
        // answered.
        if (mCurChannel != null) {
            String name = mCurChannel.get("name");
            mPVodInfoName.setText(mCurChannel.get("name"));
            mPVodInfoPlot.setText(mCurChannel.get("plot"));
        }
        // Only a toast is shown. The detail requests above have already been started.
        if (!NetworkUtils.c()) {
            Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_SHORT);
        }
    }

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
            // Moves the bar to the full duration so it shows the end, not the last reported
            // position.
            seekBarTime.setProgress(mMediaPlayer.getDuration());
            // Without background play the player is stopped and released. With it, the player is
            // only sent to the background.
            if (!mMediaPlayer.isBackgroundPlayEnabled()) {
                mMediaPlayer.stopPlayback();
                mMediaPlayer.release(true);
                mMediaPlayer.stopBackgroundPlay();
            } else {
                mMediaPlayer.enterBackground();
            }
            isEnded = true;
            if (isSeriesOrSeriesRecType()) {
                // While seriesList still has later entries, isNextPart is false. When only
                // seriesPart has more, it is true.
                if (seriesPosition != seriesList.size() - 1) {
                    isNextPart = false;
                    String mName = getString(R.string.play_over);
                    showPlayFinishDialogAutoTime(mName);
                } else {
                    if (partPosition != seriesPart.size() - 1) {
                        isNextPart = true;
                        // The label uses the current seriesPart value: with seriesPart ["1","2"]
                        // and partPosition 0 it reads "S1 " followed by play_over.
                        String mName = "S" + seriesPart.get(partPosition) + " " + getString(R.string.play_over);
                        showPlayFinishDialogAutoTime(mName);
                    } else {
                        showPlayAllFinishDialog(getString(R.string.play_over_all));
                    }
                }
            } else if (isRecommendsType()) {
                // Recommended items end without any finish dialog.
                return;
            } else if (isHistoryVodType()) {
                // A movie from history has no next entry, so only the all-finished dialog is
                // shown.
                showPlayAllFinishDialog(getString(R.string.play_over_all));
            } else {
                isNextPart = false;
                showPlayFinishDialog(getString(R.string.play_over));
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogsOut.v(TAG, "onDestroy()");

        // Each presenter is told to stop and then dropped, so a late detail result has no
        // presenter to deliver it.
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

        // Pairs with native_profileBegin in onCreate.
        IjkMediaPlayer.native_profileEnd();
        // Pairs with the register call in onCreate.
        EventHub.getDefault().unregister(this);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.i(TAG, "onError");
        isError = true;
        if (mCurChannel != null)
            showErrorTipsDialog(this, position + "", mCurChannel.get("name"), extra + "");
        return false;
    }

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
                // Only gaining focus counts. Losing focus on these controls does nothing.
                if (b) {
                    delay_close_media_contral();
                }
                break;
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        final String info;
        switch (i) {
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                return false;
            case IMediaPlayer.MEDIA_INFO_STARTED_AS_NEXT:
                return false;
            // The first rendered frame ends the loading state and makes the surface visible.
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
            // Buffering start and end show and hide the loading indicator. Other known codes are
            // only logged.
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
                // Every path returns false, so no info code is marked as handled here.
                return false;
        }
        LogsOut.v(TAG, info);
        return false;
    }

    /**
     * Handles delayed UI messages on the looper it is given.
     */
    class LOCALMessageHandler extends Handler {

        LOCALMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // Message 3 hides the info bar as INVISIBLE, so it keeps its layout space.
                    PremiumVodPlayerActivity.getNowInfobar(PremiumVodPlayerActivity.this).setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
