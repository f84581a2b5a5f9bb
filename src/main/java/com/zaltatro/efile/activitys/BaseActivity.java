package com.zaltatro.efile.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MySmDialog;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Base of the app's activities: the shared checks and dialogs that screens and their fragments
 * reach through a cast of their host.
 */
public class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";

    /**
     * True when the device has no activation code yet (the code a successful activation or login
     * saves as register_eidt1). The user is told and sent to the login screen; the caller stops.
     */
    public boolean checkNoCode() {
        String code = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        if (StringUtils.isTrimEmpty(code)) {
            LogsOut.v(TAG, "checkNoCode: no activation code");
            ToastUtils.showLong(R.string.vod_toast_no_code);
            Intent intent = new Intent();
            intent.setClassName(this, "com.zaltatro.efile.activitys.LoginS1Activity");
            intent.putExtra("isStartByUser", true);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Plays a title's trailer in a dialog. Its play button closes the dialog and hands buttonId
     * and the title's name to the listener, which opens the title.
     */
    public void showPlayTrailerDialog(String trailerUrl, String name, int buttonId, IDialogBtnListener listener) {
        VideoView videoView = new VideoView(this);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(name)
                .setView(videoView)
                .setPositiveButton(R.string.vod_trailer_play, (d, which) -> {
                    if (listener != null) {
                        listener.iDialogPositiveButtonClick(buttonId, name);
                    }
                })
                .setNegativeButton(R.string.vod_dialog_cancel, (d, which) -> d.dismiss())
                .create();
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.show();
        if (!StringUtils.isEmpty(trailerUrl)) {
            videoView.setOnPreparedListener(mp -> videoView.start());
            videoView.setVideoPath(trailerUrl);
        }
    }

    /** Tells the user that a title failed to play: its number and name, and the error code. */
    public void showErrorTipsDialog(Context context, String serNumber, String serName, String errCode) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_tips)
                .setMessage(serNumber + " " + serName + "\n" + errCode)
                .setPositiveButton(R.string.dialog_ok_str, (d, which) -> d.dismiss())
                .show();
    }

    /**
     * Asks for the parental code (user_code in elinksmart_preferences, 8888 until changed). The
     * right code closes the dialog and calls unlockSuccess(flag); an empty or wrong one is refused
     * with a toast and the dialog stays.
     */
    public void showUnlockDialog(final int flag) {
        View view = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
        final EditText codeET = view.findViewById(R.id.codeET);
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        builder.setTitle(R.string.dialog_input_password);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            String input = codeET.getText().toString();
            String userCode = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE).getString("user_code", "8888");
            if (input.isEmpty()) {
                Contant.makeText(this, R.string.toast_password_null, Toast.LENGTH_SHORT);
            } else if (input.equals(userCode)) {
                dialog.dismiss();
                unlockSuccess(flag);
            } else {
                Contant.makeText(this, R.string.toast_password_error, Toast.LENGTH_SHORT);
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /** Called when showUnlockDialog(flag) was answered with the right code. */
    public void unlockSuccess(int flag) {
        LogsOut.v(TAG, "unlockSuccess " + flag);
    }

    /** The languages of the player's audio tracks, in track order. */
    public List<String> getAudioLanguages(IjkVideoView videoView) {
        return getTrackLanguages(videoView, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    /** The languages of the player's subtitle tracks, in track order; the list may be added to. */
    public List<String> getSubtitles(IjkVideoView videoView) {
        return getTrackLanguages(videoView, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
    }

    private List<String> getTrackLanguages(IjkVideoView videoView, int trackType) {
        List<String> languages = new ArrayList<>();
        ITrackInfo[] tracks = videoView == null ? null : videoView.getTrackInfo();
        if (tracks != null) {
            for (ITrackInfo track : tracks) {
                if (track != null && track.getTrackType() == trackType) {
                    languages.add(track.getLanguage());
                }
            }
        }
        return languages;
    }

    /** The player's download rate as text, e.g. "512 KB/s". */
    public String getNetSpeed(IjkVideoView videoView) {
        return InfoHudViewHolder.formatedSpeed(videoView == null ? 0 : videoView.getSpeed(), 1000);
    }

    /**
     * The sleep timer: the user picks a delay, after which DeviceLockService locks the screen
     * (its extra "time" is the delay in ms); "Off" sets none.
     */
    public void startSleepActivity() {
        final int[] minutes = {0, 30, 60, 90, 120};
        String[] items = new String[minutes.length];
        items[0] = getString(R.string.sleep_off);
        for (int i = 1; i < minutes.length; i++) {
            items[i] = getString(R.string.sleep_minutes, minutes[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.sleep_title)
                .setItems(items, (d, which) -> {
                    if (minutes[which] > 0) {
                        Intent intent = new Intent();
                        intent.setClassName(this, "com.zaltatro.efile.activitys.services.DeviceLockService");
                        intent.putExtra("time", minutes[which] * 60_000L);
                        startService(intent);
                    }
                })
                .show();
    }

    /** Screen size choice of the player's menu (0 full, 1 default, 2 16:9, 3 4:3); players override. */
    public void setScreenRate(int screenRate) {
    }

    /** Audio track choice, by position among the audio tracks; players override. */
    public void setAudioSwitch(int audioS) {
    }

    /** Subtitle choice, by position among the subtitle tracks; players override. */
    public void setSubtitle(int sub) {
    }

    /** The playback problem report of the player's menu; players override. */
    public void showFeedBackDialog() {
    }
}
