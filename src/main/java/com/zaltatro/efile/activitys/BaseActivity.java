/*
 * Subclasses inherit network tracking, registered in onCreate and removed in onDestroy, and a
 * one-time update check in onStart. They also inherit hook methods that only log here, such as
 * networkResume, checkSuccess, selfDialogYesClick and unlockSuccess, and empty player hooks such
 * as setScreenRate, so a screen overrides only what it needs. The dialog helpers keep at most one
 * question dialog and one choice list open through mSelfDialog and mSelectDialog. Each of these is
 * dismissed before a new one is built and again on destroy. The account and service helpers work
 * on shared preferences and on services named by class.
 */
package com.zaltatro.efile.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.BuildConfig;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.services.WelcomGetService;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.httppost.HttpPostWelcomGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.IUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Base of the app's activities: the shared checks and dialogs that screens and their fragments
 * reach through a cast of their host.
 */
public class BaseActivity extends FragmentActivity implements NetworkUtils.OnNetworkStatusChangedListener, IUpdateCheck {
    private static final String TAG = "BaseActivity";
    /**
     * Request code passed with the storage permission request in requestPermission.
     */
    private static final int REQUEST_PERMISSION = 100;
    /** The services that run for the app's screens, stopped when the user leaves it (closeAll). */
    private static final String[] APP_SERVICES = {
            "com.zaltatro.efile.activitys.services.RenewalService",
            "com.zaltatro.efile.activitys.services.FloatingService",
            "com.zaltatro.efile.activitys.services.WelcomGetService"};

    /**
     * The open question dialog from showMySelfDialog, or null. It is kept so that a new question
     * or onDestroy can dismiss it first.
     */
    private MySmDialog mSelfDialog;
    /**
     * The open choice list from showSelectDialog, or null, tracked the same way as the question
     * dialog.
     */
    private AlertDialog mSelectDialog;

    /** The build flavours: this build is "alphaplay"; the launcher and Google Play builds differ. */
    public static boolean isAlphaplay() {
        // An exact comparison with the build's flavour name. For any one flavour at most one of
        // the three checks is true.
        return "alphaplay".equals(BuildConfig.FLAVOR);
    }

    public static boolean isAlphaplayLauncher() {
        return "alphaplayLauncher".equals(BuildConfig.FLAVOR);
    }

    public static boolean isAlphaplayGoogle() {
        return "alphaplayGoogle".equals(BuildConfig.FLAVOR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so each subclass gets onConnected and
        // onDisconnected only for the time it exists.
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    /**
     * A screen opened with the extra "ischeckupdate" (the home screen, by the welcome screen or the
     * launcher build) asks once which version is on offer; checkSuccess gets the answer.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The extra is read from the intent that started this screen, and false means no check.
        if (getIntent().getBooleanExtra("ischeckupdate", false)) {
            // Removing the extra first means later onStart calls, for example after coming back
            // from another screen, do not check again.
            getIntent().removeExtra("ischeckupdate");
            // Index 0 asks the first address. The answer comes back to checkSuccess or checkFail
            // on this activity, which subclasses override.
            new HttpPostUpdateCheck(this, this).toCheckForPost(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops network callbacks from reaching a screen that
        // is going away.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        // Both tracked dialogs are closed so that neither outlives the window it was shown in.
        dismissSelfDialog();
        stopSelectDialog();
        super.onDestroy();
    }

    /** The network is back: networkResume, which the screens that sign in or play override. */
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "onConnected " + networkType);
        // Every reconnect passes its network type on to the hook, so overriding networkResume is
        // enough to react to it.
        networkResume(networkType);
    }

    @Override
    public void onDisconnected() {
        LogsOut.v(TAG, "onDisconnected");
        // Only a toast on loss; screens get a hook only for the network's return.
        ToastUtils.showLong(R.string.toast_network_connect_error);
    }

    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume " + networkType);
    }

    /** The version on offer; the home screen opens UpdateActivity for a newer one. */
    @Override
    public void checkSuccess(UpdateInfo info) {
        // Only a log here; a screen that acts on the offered version overrides this method.
        LogsOut.v(TAG, "checkSuccess " + info);
    }

    @Override
    public void checkFail(int urlIndex, int errorCode) {
        // A failed check is only logged, so without an override the user sees nothing.
        LogsOut.v(TAG, "checkFail " + urlIndex + " " + errorCode);
    }

    /** The update package was downloaded (UpdateActivity installs it). */
    public void downloadSuccess() {
        LogsOut.v(TAG, "downloadSuccess");
    }

    /** The update package download failed with this HTTP status (0 when none came). */
    public void downloadFail(int errorCode) {
        LogsOut.v(TAG, "downloadFail " + errorCode);
    }

    /** Activation and sign-in with the saved account; the home screen does them. */
    public void startActiveLogin() {
        // Only a log here; the screen that signs in overrides it.
        LogsOut.v(TAG, "startActiveLogin");
    }

    /** A device that is not a TV (its UI mode is not television). */
    public boolean isPhone() {
        // Masks the type bits out of uiMode and compares them with television. Any other type,
        // including desk or car, counts as a phone.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                != Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Asks for the storage permissions (recordings, USB media) if they are not granted. */
    public void requestPermission() {
        // Only the write permission is checked, but read and write are asked for together in one
        // request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    /**
     * Forgets the signed-in account (code, e-mail, password, QR token, its times and token), as
     * when the server no longer knows it; the server addresses stay.
     */
    public void clearData() {
        // All removals go into one edit, which apply writes in the background. The saved server
        // addresses are not among the keys.
        getSharedPreferences("elinksmart_preferences", MODE_PRIVATE).edit()
                .remove("register_eidt1").remove("email_name").remove("email_pwd").remove("qr_token")
                .remove("regTimeLong").remove("expTimeLong").remove("expDay").remove("login_timestamp")
                .apply();
        // The in-memory token and sign-in info are dropped as well as the saved values.
        SeparateS1Product.setToken(null);
        SeparateS1Product.setLoginSuccessInfo(null);
    }

    /** Leaves the app: stops its services and closes its screens. */
    public void closeAll(Activity activity) {
        // Each service is stopped by class name; stopping one that is not running has no effect.
        for (String name : APP_SERVICES) {
            Intent intent = new Intent();
            intent.setClassName(activity, name);
            activity.stopService(intent);
        }
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        activity.finishAffinity();
    }

    /** The account keep-alive, the four-hour tip and the voice commands (RenewalService). */
    public void startRenewalService() {
        Intent intent = new Intent();
        // Started by class name; startService on a service that is already running only delivers
        // the intent to it again.
        intent.setClassName(this, "com.zaltatro.efile.activitys.services.RenewalService");
        startService(intent);
    }

    /** Downloads the welcome text (WelcomGetService), which showNotice shows. */
    public void startWelcomGet() {
        // Started by class rather than by name, unlike the other services here.
        startService(new Intent(this, WelcomGetService.class));
    }

    public boolean isServiceWorked(String className) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The name must match in full, package
        // included, for example one of the APP_SERVICES entries.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Digits only, at least one. */
    public boolean isNumeric2(String str) {
        // Null and empty give false. "007" is true, while "-7" and "1.5" are false, since only the
        // ASCII digits match.
        return str != null && str.matches("[0-9]+");
    }

    public int getAPKVersionCode(Context context) {
        try {
            // The versionCode of this app's own package; a NameNotFoundException gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The screens' question dialog: msg's icon, title, message and code (null: "exit the app?").
     * Yes closes it and calls selfDialogYesClick(which); the screens tell the cases apart by which.
     */
    public void showMySelfDialog(final int which, DialogMsg msg) {
        // An earlier question is closed first, so two never stack and mSelfDialog always points at
        // the visible one.
        dismissSelfDialog();
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        // A plain TextView serves as the body so the icon can sit beside the message.
        TextView text = new TextView(this);
        // A null msg means the exit question, whose title and text come from resources.
        if (msg == null) {
            builder.setTitle(R.string.exit);
            text.setText(R.string.dialog_exit_msg);
        } else {
            builder.setTitle(msg.getTitle() == null ? "" : msg.getTitle());
            // The icon goes left of the text; an icon of 0 sets no drawable.
            text.setCompoundDrawablesWithIntrinsicBounds(msg.getIcon(), 0, 0, 0);
            text.setCompoundDrawablePadding(16);
            // Null parts become empty, and the code gets its own line only when present. Message
            // "Failed" with code "E1" gives two lines, and with no code just "Failed".
            text.setText((msg.getMessage() == null ? "" : msg.getMessage())
                    + (msg.getMessageCode() == null ? "" : "\n" + msg.getMessageCode()));
        }
        builder.setContentView(text);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, w) -> {
            dialog.dismiss();
            // which is captured from the call, so the answer always belongs to the question that
            // was shown.
            selfDialogYesClick(which);
        });
        // Cancel only closes the dialog and calls no hook.
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, w) -> dialog.dismiss());
        mSelfDialog = builder.create();
        mSelfDialog.show();
    }

    public void dismissSelfDialog() {
        if (mSelfDialog != null) {
            mSelfDialog.dismiss();
            // Cleared so that a second call, for example from onDestroy, does nothing.
            mSelfDialog = null;
        }
    }

    /** Yes in showMySelfDialog(which, ...); the screens override it. */
    public void selfDialogYesClick(int which) {
        LogsOut.v(TAG, "selfDialogYesClick " + which);
    }

    /** The launcher build's sign-in error: title, message and the device's serial. */
    public void showLoginErrorTipsDialog(Context context, String title, String msg, String sn) {
        // Built on the given context, not on this activity, and not tracked in a field, so
        // onDestroy does not close it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg + "\n" + context.getString(R.string.login_sn, sn))
                .setPositiveButton(R.string.dialog_ok_str, (d, which) -> d.dismiss())
                .show();
    }

    /**
     * info must not be null; its title and message are shown as given, with a single OK button.
     */
    public void showPromoteDialog(Context context, PromoteInfo info) {
        new AlertDialog.Builder(context)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setPositiveButton(R.string.dialog_ok_str, (d, which) -> d.dismiss())
                .show();
    }

    /** Shows the welcome text that WelcomGetService kept, if there is one. */
    public void showNotice() {
        // The empty default means no stored text. Whitespace-only text also counts as none and
        // shows nothing.
        String text = MySharedPreferences.getString(this, HttpPostWelcomGet.PREF_WELCOME, "");
        if (!StringUtils.isTrimEmpty(text)) {
            ToastUtils.showLong(text);
        }
    }

    /**
     * The player's choice lists: type 1 the screen size (setScreenRate), 2 the subtitle track
     * (setSubtitle), 3 the audio track (setAudioSwitch), by position; the listener, if any, is told
     * iSelectDialog(type, the item's text, its position).
     */
    public void showSelectDialog(final int type, final IDialogListener listener, IjkVideoView videoView) {
        // Any open list is closed first.
        stopSelectDialog();
        final List<String> items;
        int title;
        // Any type other than 1 and 2 falls to the audio list.
        if (type == 1) {
            items = Arrays.asList(getResources().getStringArray(R.array.array_screen_rate));
            title = R.string.select_screen_rate;
        } else if (type == 2) {
            // The track lists are read from the player at this moment. A null player gives an
            // empty list and the toast below.
            items = getSubtitles(videoView);
            title = R.string.select_subtitle;
        } else {
            items = getAudioLanguages(videoView);
            title = R.string.select_audio;
        }
        // A stream with no subtitle tracks gives an empty list: the user gets the no-data toast
        // and no dialog opens.
        if (items.isEmpty()) {
            ToastUtils.showLong(R.string.toast_no_data);
            return;
        }
        mSelectDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> {
                    if (type == 1) {
                        setScreenRate(which);
                    } else if (type == 2) {
                        setSubtitle(which);
                    } else {
                        setAudioSwitch(which);
                    }
                    // The built-in setter runs first. The listener then gets the type, the row's
                    // text and its position.
                    if (listener != null) {
                        listener.iSelectDialog(type, items.get(which), which);
                    }
                })
                .show();
    }

    public void stopSelectDialog() {
        if (mSelectDialog != null) {
            mSelectDialog.dismiss();
            mSelectDialog = null;
        }
    }

    /**
     * True when the device has no activation code yet (the code a successful activation or login
     * saves as register_eidt1). The user is told and sent to the login screen; the caller stops.
     */
    public boolean checkNoCode() {
        // Read with the Sec getter, in the same form in which activation and sign-in save it.
        String code = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        // A code that is blank or holds only whitespace counts as missing.
        if (StringUtils.isTrimEmpty(code)) {
            LogsOut.v(TAG, "checkNoCode: no activation code");
            ToastUtils.showLong(R.string.vod_toast_no_code);
            Intent intent = new Intent();
            intent.setClassName(this, "com.zaltatro.efile.activitys.LoginS1Activity");
            // Tells the login screen it was opened on the user's behalf; that screen logs the
            // flag.
            intent.putExtra("isStartByUser", true);
            startActivity(intent);
            // True tells the caller to stop what needed the code.
            return true;
        }
        return false;
    }

    /**
     * Plays a title's trailer in a dialog. Its play button closes the dialog and hands buttonId
     * and the title's name to the listener, which opens the title.
     */
    public void showPlayTrailerDialog(String trailerUrl, String name, int buttonId, IDialogBtnListener listener) {
        // A new view for each call, so each trailer dialog has its own player.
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
        // However the dialog closes, playback stops, so no sound outlives it.
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.show();
        // A null or empty URL leaves a dialog with no video. Otherwise playback starts only once
        // the player reports it is prepared.
        if (!StringUtils.isEmpty(trailerUrl)) {
            videoView.setOnPreparedListener(mp -> videoView.start());
            videoView.setVideoPath(trailerUrl);
        }
    }

    /**
     * Tells the user that a title failed to play: its number and name, the error, the app version
     * and the account, in MyTipsDialog's box, which the players close when the next title plays.
     */
    public void showErrorTipsDialog(Context context, String serNumber, String serName, String errCode) {
        // Number and name are joined with a space. The account is the same saved serial that
        // checkNoCode tests, so it shows bare my_code text when none is saved.
        MyTipsDialog.showErrorDialog(context, serNumber + " " + serName, errCode, Contant.getAPKVersion(context),
                getString(R.string.my_code) + MySharedPreferences.getStringSec(context, "register_eidt1", ""));
    }

    /**
     * Asks for the parental code (user_code in elinksmart_preferences, 8888 until changed). The
     * right code closes the dialog and calls unlockSuccess(flag); an empty or wrong one is refused
     * with a toast and the dialog stays.
     */
    public void showUnlockDialog(final int flag) {
        // Without a listener, unlockSuccess on this activity gets the flag.
        showUnlockDialog(flag, null, null);
    }

    /** As showUnlockDialog(flag), the right code calling listener.iUnlockSuccess(flag, obj) if given. */
    public void showUnlockDialog(final int flag, final IDialogListener listener, final Object obj) {
        // Inflated with no parent, since the dialog supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
        final EditText codeET = view.findViewById(R.id.codeET);
        MySmDialog.Builder builder = new MySmDialog.Builder(this);
        builder.setTitle(R.string.dialog_input_password);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            String input = codeET.getText().toString();
            // Read at each press, so a code saved meanwhile counts at once.
            String userCode = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE).getString("user_code", "8888");
            // An empty entry gets its own toast, apart from a wrong one.
            if (input.isEmpty()) {
                Contant.makeText(this, R.string.toast_password_null, Toast.LENGTH_SHORT);
            } else if (input.equals(userCode)) {
                dialog.dismiss();
                // A given listener takes the place of unlockSuccess, so the two are never both
                // called.
                if (listener != null) {
                    listener.iUnlockSuccess(flag, obj);
                } else {
                    unlockSuccess(flag);
                }
            } else {
                // A wrong code leaves the field as typed and the dialog open for another try.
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
        // Always a new list and never null, so callers can add to it or test isEmpty.
        List<String> languages = new ArrayList<>();
        // A null player and a null track array both give the empty list.
        ITrackInfo[] tracks = videoView == null ? null : videoView.getTrackInfo();
        if (tracks != null) {
            for (ITrackInfo track : tracks) {
                // Null entries are skipped and repeats are kept. Two English tracks give two rows,
                // so positions stay aligned with the tracks of that type.
                if (track != null && track.getTrackType() == trackType) {
                    languages.add(track.getLanguage());
                }
            }
        }
        return languages;
    }

    /** The player's download rate as text, e.g. "512 KB/s". */
    public String getNetSpeed(IjkVideoView videoView) {
        // A null player counts as speed 0.
        return InfoHudViewHolder.formatedSpeed(videoView == null ? 0 : videoView.getSpeed(), 1000);
    }

    /**
     * The sleep timer: the user picks a delay, after which DeviceLockService locks the screen
     * (its extra "time" is the delay in ms); "Off" stops that service, ending a delay set before.
     */
    public void startSleepActivity() {
        // Index 0 is Off, and the other entries are delays in minutes, parallel to the dialog's
        // rows.
        final int[] minutes = {0, 30, 60, 90, 120};
        String[] items = new String[minutes.length];
        items[0] = getString(R.string.sleep_off);
        for (int i = 1; i < minutes.length; i++) {
            // Each row's text comes from sleep_minutes with that entry's minutes.
            items[i] = getString(R.string.sleep_minutes, minutes[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.sleep_title)
                .setItems(items, (d, which) -> {
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.zaltatro.efile.activitys.services.DeviceLockService");
                    // Only Off has 0, so every other row starts the service with a delay.
                    if (minutes[which] > 0) {
                        // Minutes become ms: 30 gives 30 × 60000 = 1,800,000. The L suffix makes
                        // the product a long.
                        intent.putExtra("time", minutes[which] * 60_000L);
                        startService(intent);
                    } else {
                        // Off stops the service by the same class name; if it was not running,
                        // nothing happens.
                        stopService(intent);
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
