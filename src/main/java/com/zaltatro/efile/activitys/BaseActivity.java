package com.zaltatro.efile.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;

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
}
