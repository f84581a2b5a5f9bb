package com.zaltatro.efile.jointv.activity;

import a2.f_2;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l1.j_2;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,View.OnFocusChangeListener,
        MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {
    private IjkVideoView mMediaPlayer;

    int seriesPosition;
    private Map<String,String> mCurChannel;
    private List<Map<String,String>> seriesList = new ArrayList<>();
    private TextView media_name;
    private ImageView media_iv;
    private LinearLayout mInclude_Rela_media_control;
    private Context mContext;

    private Dialog feedbackDialog;

    @Override
    public void showFeedBackDialog() {

        // Any earlier dialog is dismissed and dropped first, so only one feedback dialog exists at
        // a time.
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
        // The dialog is half the display width and 80% of its height. A 1920x1080 display gives
        // 960x864.
        lp_w.width = (int) (display.getWidth() * 0.5);
        lp_w.height = (int) (display.getHeight() * 0.8);
        d_w.setAttributes(lp_w);
        RadioGroup    rpFeedback  = mDialogFeedback.findViewById(R.id.rp_feedback);
        Button btnFeedbackConfirm = mDialogFeedback.findViewById(R.id.btn_feedback_confirm);
        rpFeedback.setOnCheckedChangeListener((group, checkedId) -> onFeedbackChecked(group, checkedId));
        btnFeedbackConfirm.setOnClickListener(this::onFeedbackConfirm);

        if (!feedbackDialog.isShowing()){
            feedbackDialog.show();
        }
    }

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
        // Subtitle tracks (type 3) are mixed in with the other tracks, so followList maps the
        // subtitle's position to the track's overall index. For example, tracks [video, audio,
        // sub, sub] give followList [2, 3], and sub = 1 selects track 3.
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
            // A sub outside the subtitle range changes no track. Subtitles stay enabled by the
            // earlier setIsCloseSubtitle(false).
            if (sub >= 0 && sub < followList.size()) {
                int audioS =followList.get(sub);
                // This skips reselecting the subtitle that is already playing.
                if (oldSubIndex != audioS) {
                    mMediaPlayer.selectTrack(audioS);
                }
                LogsOut.v("PremiumVodPlayerActivity", "切换字幕到：audioS="+audioS);
            }
        }
        LogsOut.v("PremiumVodPlayerActivity", "当前字幕播放4："+mMediaPlayer.getSelectedTrack(3));
    }

    public void showMediaInfo() {
        LogsOut.v("PremiumVodPlayerActivity", "showMediaInfo");
        if (mCurChannel!=null) {
            String channel_name = mCurChannel.get("name");
            String channel_icon = mCurChannel.get("icon");
            String channel_info = mCurChannel.get("info");
            LogsOut.v("PremiumVodPlayerActivity", "channel_name "+channel_name);
            // With an empty name, nothing is updated and the control strip is not made visible.
            if (!channel_name.equals("")) {

                // For series types, the title comes from the episode at seriesPosition. If that
                // index is out of range or the entry has no name, the current text stays.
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

                // A null or empty icon URL uses the bundled default image directly, without a
                // Glide request.
                if (!TextUtils.isEmpty(channel_icon)) {
                    f_2 defaultRequestOptions = new f_2().X(R.drawable.default_icon_2).k(R.drawable.default_icon_2).h(j_2.d);
                    Glide.with(mContext).load(channel_icon).apply(defaultRequestOptions).into(media_iv);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon_2);
                    media_iv.setImageBitmap(bmp);

                }
                mInclude_Rela_media_control.setVisibility(View.VISIBLE);

            }
        }
    }
}
