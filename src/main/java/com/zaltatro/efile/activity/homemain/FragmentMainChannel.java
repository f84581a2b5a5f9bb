/*
 * Shows the live-TV home tab: a category panel, a channel list and an embedded IJK player preview,
 * plus parental-unlock, EPG and reminder dialogs. A channel pick passes through needUnlock and
 * then onChannelClicked, which either opens the full-screen player activity for the program
 * already current or makes the pick current through startPlay, which writes it into the data
 * binding and refreshes the EPG line off the main thread. loadChannel rebuilds the lists from
 * SeparateProduct on resume or on return from the player, choosing the current or the last saved
 * program. One lazily built broadcast receiver is registered for the fragment's life but dropped
 * while the player activity is open; player callbacks drive the loading overlay and the
 * retry-then-report error path.
 */
package com.zaltatro.efile.activity.homemain;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.v_2;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.MyTools.EpgProgramUtil;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.FragmentChannelBinding;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.MyTipsDialog;

import e0.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 直播
 */
public class FragmentMainChannel extends Fragment implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "FragmentBindingChannel";
    /**
     * Only unlock type handled by showUnlockDialog; it resumes playing currLockProgram after a
     * correct PIN.
     */
    private static final int TYPE_UNLOCK_HOME_LIV_PLAY = 0;
    private RelativeLayout include_home_liv_cate;
    private LinearLayout include_home_liv_channel;
    private FragmentChannelBinding binding;
    private TextView messageTv;
    private LinearLayout home_liv_rl_loading;
    private TextView tv_buffer;
    private TextView flow_rate;
    private TextView home_liv_left_title_channel;
    private ProgressBar mProgressBar;
    private Context mContext;
    /**
     * Replaced by the binding's program list on each channel click, or by mShowResults after an
     * unlock when that list is non-empty.
     */
    private List<Program> mResults = new ArrayList<>();//当前分类下的播放数据源

    private List<Program> mShowResults = new ArrayList<>();
    private SharedPreferences mLast;
    /**
     * Not read or written anywhere in this class.
     */
    private boolean error_stopplay = false;
    Timer timer;
    TimerTask task;
    /**
     * Not read or written anywhere in this class.
     */
    private boolean isUseBackup = false;
    /**
     * Set before startPlay or startActivitySafe; a non-null value also tells loadChannel to skip
     * the unlock prompt on reload.
     */
    private Program currProgram;//正在播放的直播节目
    /**
     * Holds the program that triggered the unlock dialog so the dialog's OK handler can play it
     * once the PIN matches.
     */
    private Program currLockProgram;//加锁的直播节目
    public BroadcastReceiver msgBroadcastReceiver;
    /**
     * True between startActivitySafe dropping the receiver and onResume registering it again, so
     * the same receiver is never registered twice.
     */
    private boolean receiverPaused = false;
    /**
     * Not read or written anywhere in this class.
     */
    private int lastErrorCode = -1;
    /**
     * Remembers the program of the first playback error so a second error on the same source shows
     * a dialog instead of retrying again; null means no error pending.
     */
    private Program lastErrorProgram;
    /**
     * Defaults to true so a fragment that never receives setUserVisibleHint still loads and plays
     * in onResume.
     */
    private boolean isVisibleToUser = true;//fragment 是否可见

    /**
     * Built at field initialisation, so its messages are handled on the looper of the thread that
     * creates the fragment.
     */
    private PlayHandler mPlayHandler = new PlayHandler(this);
    /**
     * Static, so it is shared by every instance and points at the host attached last; showLoading,
     * onDestroy, loadChannel and onBackPressed all call it without a null check.
     */
    private static IHomeTabCallback iHomeTabCallback;

    public static FragmentMainChannel newInstance() {
        FragmentMainChannel fragment = new FragmentMainChannel();
        return fragment;
    }


    //解锁
    private boolean needUnlock(Program currProgram) {
        // Returns true and opens the PIN dialog when the program is adult or its non-blank name
        // has a lock record; callers must stop and let the dialog's OK handler start playback.
        // Null input returns false.
        String programName;
        if (currProgram != null) {
            programName = currProgram.getProgramName();
            if (currProgram.getIsAdult() || (!v_2.i(programName) && DB_DAO.getInstance(mContext).lockDataExist(programName))) {
                LogsOut.v(TAG, "该节目需要解锁：" + currProgram.getProgramName());
                currLockProgram = currProgram;
                showUnlockDialog(TYPE_UNLOCK_HOME_LIV_PLAY);
                return true;
            }
        }
        return false;
    }

    /**
     * 频道点击
     * 如果当前播放的节目和选择的节目一致，则跳转到播放界面， 否则直接播放
     */
    private void onChannelClicked(Program program) {
        // Keeps mResults in step with the list the user clicked in, so later code sees the
        // category currently shown.
        if (binding.getHomeProgramList() != null) {
            mResults = binding.getHomeProgramList();
        }
        if (program != null) {
            // Reference comparison: clicking the program already shown in the preview opens
            // full-screen playback, any other program replaces it in the preview.
            if (binding.getCurrHomeProgram() == program) {
                startActivitySafe();
            } else {
                // A new channel starts with no error pending, so its first failure is retried once
                // rather than reported.
                lastErrorProgram = null;
                currProgram = program;
                startPlay();
            }
        }
    }


    private void setEpgInfo() {
        LogsOut.v(TAG, "Homev4Activity setEpgInfo....");
        if (binding.getCurrHomeProgram() != null) {
            // The EPG lookup runs on the io scheduler and the result is applied on the main
            // thread, because the binding must be set from the UI thread.
            Observable.just(1)
                    .observeOn(Schedulers.io())
                    .map(v -> {
                        // The current program is read again inside the worker, since it may have
                        // changed, or been cleared, between scheduling and running.
                        EpgProgram currEpg = binding.getCurrHomeProgram() == null ? null :
                                SeparateProduct.getCurrEpgByProgramName(mContext, binding.getCurrHomeProgram().getProgramName());
                        return currEpg;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(epgProgram -> {
                        // A missing entry or title shows the no-data string; otherwise the text is
                        // "title(time)", with the time formatted by TimeToUtils.getEpgTime.
                        if (epgProgram == null || epgProgram.getTitle() == null) {
                            binding.setCurrHomeEpg(getString(R.string.epg_no_data));
                        } else {
                            String eT = TimeToUtils.getEpgTime(epgProgram);
                            binding.setCurrHomeEpg(epgProgram.getTitle() + "(" + eT + ")");
                        }
                    });


        } else {
            LogsOut.e("DUH", "currProgram IS null");
        }
    }

    /**
     * 预约后时间到了弹出提示进入播放界面
     */
    private void showEpgSubscribeDialog(Intent intent) {


        // Triggered by the reminder broadcast; the extra carries the booked EPG entry, and a
        // missing entry or a detached fragment shows nothing.
        EpgProgram epgAlert = intent.getParcelableExtra("EpgSubscribeBean");

        if (epgAlert == null || getActivity() == null) {
            return;
        }
        // The 20 used here must match the countdown started below, which rewrites this message
        // every second and closes the dialog once it has run out.
        String message = String.format(Locale.US, getString(R.string.epg_subscribe_msg), 20, epgAlert.getProgramName(), epgAlert.getTitle());
        View view = getLayoutInflater().inflate(R.layout.layout_textview, null);
        final TextView mTvMsg = view.findViewById(R.id.layout_textview_message);
        mTvMsg.setText(message);
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        builder.setContentView(view);
        builder.setPositiveButton(getString(R.string.dialog_cancel_str), (dialog, which) -> dialog.dismiss());
        // The "watch now" action sits on the negative button; it looks the program up by name and
        // goes straight to full-screen playback, closing the dialog even when no program is found.
        builder.setNegativeButton(getString(R.string.watch_now), (dialog, which) -> {
            Program program = SeparateProduct.getLivProgramByName(epgAlert.getProgramName());
            if (program != null) {
                currProgram = program;
                startActivitySafe();
            }
            dialog.dismiss();
        });
        MySmDialog epgAlertDialog = builder.create();
        if (epgAlertDialog != null && !epgAlertDialog.isShowing()) {
            epgAlertDialog.show();
            startDialogDownTimer(epgAlert.getProgramName(), epgAlert.getTitle(), 20, mTvMsg, epgAlertDialog);
        }
    }

    /**
     * 播放异常显示
     */
    private void showErrorTipsDialog(String extra, String code, String text) {
        // The first part is the channel's 1-based index, the second the program name; the account
        // line reads the saved active code, or an empty string when none is stored.
        MyTipsDialog.showErrorDialog(mContext, extra + " " + code, text, Contant.getAPKVersion(mContext), String.format("%s\b:\b%s", getResources().getString(R.string.account), mLast.getString("activeCode_eidt", "")));
    }

    /**
     * Shows the in-fragment buffering overlay from 0% and asks the host to close its own loading
     * dialog, so only one indicator is visible.
     */
    private void showLoading() {
        if (tv_buffer != null) {
            tv_buffer.setText("0%");
        }
        if (home_liv_rl_loading != null) {
            home_liv_rl_loading.setVisibility(View.VISIBLE);
        }
        iHomeTabCallback.dialogDismissLoading();
    }

    /**
     * Also stops the net-speed timer, since the speed line only updates while the overlay is
     * visible.
     */
    private void hideLoading() {
        if (home_liv_rl_loading != null) {
            home_liv_rl_loading.setVisibility(View.GONE);
        }
        if (tv_buffer != null) {
            tv_buffer.setText("0%");
        }
        stopTimer();
    }

    /**
     * Builds the PIN dialog; a correct PIN runs the action chosen by unlockType, a wrong or empty
     * one keeps the dialog open and moves focus back to the input field.
     */
    private void showUnlockDialog(final int unlockType) {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        View view = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
        TextView codeTV = view.findViewById(R.id.codeTV);

        // Tapping the hint text opens a second dialog that sets a new PIN; that is why this
        // listener is attached before the main dialog is shown.
        codeTV.setOnClickListener(v -> {
            MySmDialog.Builder builder1 = new MySmDialog.Builder(mContext);//密码内容dialog
            View view1 = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
            EditText code_et_old = view1.findViewById(R.id.codeET_old);//老密码
            EditText code_et_new = view1.findViewById(R.id.codeET_new);//新密码
            EditText code_et_new_two = view1.findViewById(R.id.codeET_new_two);//确认密码
            TextView oldPassTV = view1.findViewById(R.id.oldPasswordText);
            oldPassTV.setText(R.string.dialog_root_text);
            builder1.setContentView(view1);
            builder1.setTitle(R.string.dialog_change_Password);
            builder1.setPositiveButton(R.string.dialog_ok_str, (dialog1, which1) -> {
                String codeStr_old = code_et_old.getText().toString();//老密码
                String codeStr_new = code_et_new.getText().toString();//新密码
                String codeStr_new_two = code_et_new_two.getText().toString();//确认密码
                // Checks run in order and stop at the first failure, focusing the offending field:
                // all fields filled, the old entry matching the fixed code in this check, new
                // differing from old, and the confirmation equal to new.
                if (codeStr_old.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    code_et_old.requestFocus();
                    return;//空的
                }
                if (codeStr_new.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    code_et_new.requestFocus();
                    return;//空的
                }

                if (codeStr_new_two.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    code_et_new_two.requestFocus();
                    return;//空的
                }

                if (!codeStr_old.equals("7816")) {
                    Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                    code_et_old.requestFocus();
                    return;//密码错误
                }

                if (codeStr_old.equals(codeStr_new)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                    code_et_new.requestFocus();
                    return;//新旧密码相同
                }
                if (!codeStr_new_two.equals(codeStr_new)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                    code_et_new_two.requestFocus();
                    return;//两次密码不相同
                }
                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                // The new PIN is saved to the same key the unlock check reads, so it takes effect
                // at the next prompt.
                mLast.edit().putString("LIVE_PARENT_LOCK_PWD", codeStr_new).apply();
                dialog1.dismiss();
            });
            builder1.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which1) -> dialog1.dismiss());
            Dialog dialog1 = builder1.create();
            dialog1.show();
            WindowManager.LayoutParams lp1 = dialog1.getWindow().getAttributes();
            WindowManager windowManager1 = getActivity().getWindowManager();
            Display display1 = windowManager1.getDefaultDisplay();
            lp1.dimAmount = 0.6f;  // dimAmount在0.0f和1.0f之间，0.0f完全不暗，1.0f全暗
            // Half the display in each direction, e.g. 960x540 on a 1920x1080 screen; the dialog
            // must already be shown for its window attributes to be changed here.
            lp1.width = (int) (display1.getWidth() * 0.5);
            lp1.height = (int) (display1.getHeight() * 0.5);
            dialog1.getWindow().setAttributes(lp1);
            dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });

        EditText code_et = view.findViewById(R.id.codeET);
        builder.setTitle(getResources().getString(R.string.dialog_input_password));
        builder.setContentView(view);
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            String codeStr = code_et.getText().toString();
            // Falls back to a built-in default PIN until one has been saved through the change-PIN
            // dialog.
            String pwd = mLast.getString("LIVE_PARENT_LOCK_PWD", "8888");
            if (codeStr.isEmpty()) {
                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                code_et.requestFocus();
            } else {
                if (codeStr.equals(pwd)) {
                    switch (unlockType) {
                        case TYPE_UNLOCK_HOME_LIV_PLAY:
                            currProgram = currLockProgram;
                            if (!ListUtil.isEmpty(mShowResults)) {
                                // Restores the list the locked program came from, if one was kept,
                                // before playing it.
                                mResults = mShowResults;
                            }
                            startPlay();
                            break;
                    }
                    dialog.dismiss();
                } else {
                    code_et.requestFocus();
                    Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                }
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss());
        Dialog lockDialog = builder.create();
        lockDialog.show();
        WindowManager.LayoutParams lp = lockDialog.getWindow().getAttributes();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        lp.dimAmount = 0.6f;  // dimAmount在0.0f和1.0f之间，0.0f完全不暗，1.0f全暗
        // Forty percent of the display in each direction, e.g. 768x432 on a 1920x1080 screen.
        lp.width = (int) (display.getWidth() * 0.4);
        lp.height = (int) (display.getHeight() * 0.4);
        lockDialog.getWindow().setAttributes(lp);
        lockDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void startDialogDownTimer(String channelNumber, String nowEpg, final int time, final TextView mTvMsg, final MySmDialog epgAlert) {
        // Ticks once a second for time seconds and then closes the dialog if it is still open.
        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (mTvMsg != null && isAdded()) {
                    // Shows whole seconds left minus one, e.g. 19500 ms left gives 19 - 1 = 18;
                    // the isAdded check avoids getString on a detached fragment.
                    mTvMsg.setText(String.format(Locale.US, getString(R.string.epg_subscribe_msg), millisUntilFinished / 1000 - 1, channelNumber, nowEpg));
                }

            }

            public void onFinish() {
                if (epgAlert != null && epgAlert.isShowing()) {
                    epgAlert.dismiss();
                }
            }
        }.start();

    }

    /**
     * Returns 0 when per-UID traffic stats are unsupported or there is no activity; otherwise it
     * returns the device-wide received total divided by 1024, i.e. in KB.
     */
    private long getTotalRxBytes() {
        if (getActivity() == null) {
            return 0;
        }
        return TrafficStats.getUidRxBytes(requireActivity().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    /**
     * Previous sample kept between getNetSpeed calls; starting at 0 makes the first reading near
     * zero, since the elapsed time is counted from the epoch.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * Speed in KB/s from the change since the last call, e.g. 2048 KB over 1000 ms gives 2048,
     * shown as "2Mb/S", while 500 KB over 2000 ms gives "250Kb/S". Equal timestamps leave the
     * speed at 0, which also avoids dividing by zero.
     */
    public String getNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long speed = 0;
        try {
            if (nowTimeStamp > lastTimeStamp) {
                speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;

        return speed >= 1024 ? speed / 1024 + "Mb/S" : speed + "Kb/S";
    }

    public boolean isConnectingToInternet() {
        return NetUtil.isConnectingToInternet(requireActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        // Preferences hold the parental PIN and the account code, both read by the dialogs.
        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Activity.MODE_PRIVATE);
        // Registers the lazily built receiver with the EPG and reminder actions; the same instance
        // is later passed to a_2's d in startActivitySafe and onDestroy.
        a_2.b(MyApplication.context()).c(makeReceiver(), makeFilter());
    }

    /**
     * 初始化直播
     */
    private void initLivView(View view) {
        LogsOut.v(TAG, "initLivView()");
        include_home_liv_cate = view.findViewById(R.id.home_liv_left_cate);
        // Back on the category list closes the panel and returns focus to the channel list instead
        // of leaving the screen.
        binding.homeLivLeftListCate.setCustomKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                include_home_liv_cate.setVisibility(View.GONE);
                binding.homeLivLeftListChannel.requestFocus();
                return true;
            }
            return false;
        });
        binding.homeLivLeftListCate.setOnItemClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "mCategory_list_listview->onItemClick()->position=" + position);
            // Positions map directly onto SeparateProduct's category list, which must be the same
            // list bound to the view.
            Categorys category = SeparateProduct.getmLiveCategorySubThree().get(position);
            binding.setCurrHomeCategory(category);
            // Only the visible program list changes; the playing program stays as it is until a
            // channel is clicked.
            List<Program> programs = EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), category.getCategoryId());
            binding.setHomeProgramList(programs);
            if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.VISIBLE) {
                include_home_liv_cate.setVisibility(View.GONE);
                include_home_liv_channel.requestFocus();
            }
            include_home_liv_cate.setVisibility(View.GONE);
        });
        include_home_liv_channel = view.findViewById(R.id.home_liv_left_channel);
        binding.homeLivLeftTitleChannel.setOnClickListener(v1 -> {
            if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.GONE) {
                include_home_liv_cate.setVisibility(View.VISIBLE);
                include_home_liv_cate.bringToFront();
                include_home_liv_cate.requestFocus();
            }
        });

        // Left or Menu opens the category panel; returning false lets the list still handle the
        // key for its own navigation.
        binding.homeLivLeftListChannel.setCustomKeyListener((v, keyCode, event) -> {
            LogsOut.v(TAG, "onKey->keyCode=" + keyCode);
            MyTipsDialog.dismiss();
            if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                    case KeyEvent.KEYCODE_MENU:
                        if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.GONE) {
                            include_home_liv_cate.setVisibility(View.VISIBLE);
                            include_home_liv_cate.bringToFront();
                            include_home_liv_cate.requestFocus();
                        }
                        break;
                }
            }
            return false;
        });

        /**
         * 直播-节目列表点击，播放对应节目
         */
        binding.homeLivLeftListChannel.setOnItemClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "onItemClick->position=" + position);
            // The bounds check guards against a position from a list that changed since the click;
            // locked programs stop here until the PIN dialog plays them.
            if (binding.getHomeProgramList() != null && binding.getHomeProgramList().size() > position) {
                Program program = binding.getHomeProgramList().get(position);
                if (needUnlock(program)) return;
                onChannelClicked(program);
            }
        });
        // Returning false lets the normal click handling continue after the panel opens.
        binding.homeLivLeftListChannel.setOnItemLongClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "onItemLongClick(),position=" + position);
            if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.GONE) {
                include_home_liv_cate.setVisibility(View.VISIBLE);
                include_home_liv_cate.bringToFront();
                include_home_liv_cate.requestFocus();
            }
            return false;
        });
        binding.homeLivLeftListChannel.setOnTouchListener((v, event) -> {
            LogsOut.v(TAG, "onTouch->");
            MyTipsDialog.dismiss();
            return false;
        });

        home_liv_rl_loading = view.findViewById(R.id.home_liv_rl_loading);
        TextView pro_message = view.findViewById(R.id.tv_loading);
        tv_buffer = view.findViewById(R.id.tv_buffer);
        flow_rate = view.findViewById(R.id.flow_rate);

        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
        // Click and touch-down both open full-screen playback of the current program.
        binding.homeLivIjkPlayer.setOnClickListener(view1 -> {
            startActivitySafe();
        });
        binding.homeLivIjkPlayer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startActivitySafe();
            }
            return false;
        });
        binding.homeLivIjkPlayer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                MyTipsDialog.dismiss();
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
        // On this request code an optional returned program becomes current before the lists and
        // playback are rebuilt.
        if (requestCode == 11001) {
            if (data != null) {
                Program program = data.getParcelableExtra("currentProgram");
                if (program != null) {
                    currProgram = program;
                }
            }
            loadChannel();

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement IHomeTabCallback; any other host makes this cast throw.
        iHomeTabCallback = (IHomeTabCallback) context;
    }

    public void onBackPressed(int type) {
        LogsOut.v(TAG, "onBackPressed");
        MyTipsDialog.dismiss();
        // Back first closes an open category panel; only when it is already closed does it exit
        // (type 1 finishes the activity) or ask the host to confirm leaving.
        if (include_home_liv_cate != null && include_home_liv_cate.getVisibility() == View.VISIBLE) {
            include_home_liv_cate.setVisibility(View.GONE);
            include_home_liv_cate.clearFocus();
        } else {
            try {
                if (type == 1) {
                    requireActivity().finish();
                } else {
                    iHomeTabCallback.dialogShowExit(0, getString(R.string.dialog_tips), getString(R.string.dialog_exit_sure), null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (tv_buffer != null && tv_buffer.getVisibility() == View.VISIBLE) {
            // Clamps the reported percent, e.g. 120 shows as "100%".
            int p = percent >= 100 ? 100 : percent;
            tv_buffer.setText(p + "%");
        }

        if (flow_rate != null && flow_rate.getVisibility() == View.VISIBLE) {
            flow_rate.setText(getNetSpeed());
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "播放完成");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        mContext = requireActivity();
        try {
            // The native player libraries must load before the bound player view is used; if
            // loading throws, the activity is closed.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            requireActivity().finish();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel, container, false);
        View view = binding.getRoot();
        initLivView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        stopTimer();
        // Releases the player unless background play is enabled, in which case it only moves to
        // the background.
        if (binding.homeLivIjkPlayer != null) {
            if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                binding.homeLivIjkPlayer.stopPlayback();
                binding.homeLivIjkPlayer.release(true);
                binding.homeLivIjkPlayer.stopBackgroundPlay();
            } else {
                binding.homeLivIjkPlayer.enterBackground();
            }
        }
        // Closes the profiling session begun in onCreateView, dismisses the host's dialogs and
        // drops the receiver.
        IjkMediaPlayer.native_profileEnd();
        iHomeTabCallback.dialogDismissLoading();
        iHomeTabCallback.dialogDismissSelf();
        a_2.b(MyApplication.context()).d(msgBroadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.v(TAG, "播放出错,extra=" + extra + ";what=" + what + ";source=" + mp.getDataSource());

        // Every error shows the buffering overlay, whether the error is retried or reported.
        showLoading();
        try {
            // First failure: remember the program and retry through startPlay below.
            if (lastErrorProgram == null) {
                lastErrorProgram = currProgram;
            } else if (v_2.b(((Channels) lastErrorProgram.getChannels().get(0)).getPlayUrl(), mp.getDataSource())) {
                String errorText = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                switch (extra) {
                    case 477:
                        errorText = getText(R.string.player_error_477) + ",code:" + extra;
                        break;
                    case 500:
                        errorText = getText(R.string.player_error_500) + ",code:" + extra;
                        break;
                    case 501:
                        errorText = getText(R.string.player_error_501) + ",code:" + extra;
                        break;

                    case 470:
                        errorText = getText(R.string.player_error_470) + ",code:" + extra;
                        break;
                    case 471:
                        errorText = getText(R.string.player_error_471) + ",code:" + extra;
                        break;
                    case 472:
                        errorText = getText(R.string.player_error_472) + ",code:" + extra;
                        break;
                    case 473:
                        errorText = getText(R.string.player_error_473) + ",code:" + extra;
                        break;
                    case 474:
                        errorText = getText(R.string.player_error_474) + ",code:" + extra;
                        break;
                    case 475:
                        errorText = getText(R.string.player_error_475) + ",code:" + extra;
                        break;
                    case 476:
                        errorText = getText(R.string.player_error_476) + ",code:" + extra;
                        break;
                }
                showErrorTipsDialog(String.valueOf(lastErrorProgram.getIndexNative() + 1),
                        lastErrorProgram.getProgramName(),
                        errorText);
                // Cleared so the next error starts a new retry cycle.
                lastErrorProgram = null;
                return false;
            } else {
                // Otherwise the failing program becomes the one remembered, and it is retried
                // once.
                lastErrorProgram = currProgram;
            }
            startPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (flow_rate != null && flow_rate.getVisibility() == View.VISIBLE) {
            flow_rate.setText(getNetSpeed());
        }
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲
                showLoading();
                return false;
            // Falls through on purpose, so the first rendered frame hides the overlay just as
            // buffering end does.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END://结束缓冲
                if (tv_buffer != null) {
                    tv_buffer.setText("0%");
                }
                hideLoading();
                return false;
            default:
                return false;

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        MyTipsDialog.dismiss();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()------->");
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        // The receiver was dropped when the player activity opened; it is registered again only
        // then, so it is never registered twice.
        if (receiverPaused) {
            a_2.b(MyApplication.context()).c(makeReceiver(), makeFilter());
            receiverPaused = false;
        }
        if (binding.homeLivIjkPlayer != null)
            binding.homeLivIjkPlayer.setToStopPlay(!isVisibleToUser);
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        // Reload only for a visible, attached tab; onStop released the player, so playback
        // restarts here.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
            loadChannel();
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        Log.i(TAG, "onSeekComplete");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        // Releases the player whenever the fragment stops, including when the full-screen activity
        // covers it.
        stopHttpPostAndPlay(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // May run before onCreateView, hence the binding check; the flag is kept so onResume can
        // apply it later.
        if (binding != null && binding.homeLivIjkPlayer != null)
            binding.homeLivIjkPlayer.setToStopPlay(!isVisibleToUser);

        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }


    /**
     * 播放
     */
    public void startActivitySafe() {
        // The preview player is released, or sent to the background, before the activity starts so
        // the two do not play at once.
        try {
            if (binding.homeLivIjkPlayer != null) {
                if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                    binding.homeLivIjkPlayer.stopPlayback();
                    binding.homeLivIjkPlayer.release(true);
                    binding.homeLivIjkPlayer.stopBackgroundPlay();
                } else {
                    binding.homeLivIjkPlayer.enterBackground();
                }
            }
            Intent M4Intent = new Intent();
            M4Intent.setClass(getContext(), IJKPlayerS1Activity.class);
            M4Intent.putExtra("currentProgram", currProgram);
            startActivity(M4Intent);
            // The receiver stays unregistered while the player activity is in front; onResume
            // registers it again when receiverPaused is set.
            a_2.b(MyApplication.context()).d(msgBroadcastReceiver);
            receiverPaused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新获取数据源并对比后播放相应节目
     */
    public void loadChannel() {
        LogsOut.i(TAG, "###加载直播节目loadChannel###");
        // An empty category list sends the host back to login and nothing plays.
        List<Categorys> categorysList = SeparateProduct.getmLiveCategorySubThree();
        if (!ListUtil.isEmpty(categorysList)) {
            binding.setHomeCateList(categorysList);
        } else {
            iHomeTabCallback.toLoginForPostV4();
            return;
        }

        Program program = null;
        // Set when a program was already current (it was unlocked or returned from the player), so
        // the lock check is skipped for it.
        boolean unlocked = false;//上一次加锁节目的状态 true:上一次已解锁
        if (currProgram != null) {
            unlocked = true;
            program = currProgram;
        } else {
            program = SeparateProduct.getLivLastProgram(mContext);
        }

        if (program != null) {
            LogsOut.v(TAG, "当前直播节目：" + program.toString());
            // The channel list and the highlighted category both follow the chosen program's
            // category id, e.g. a program with category 3 shows category 3's programs and selects
            // category 3.
            List<Program> programList = EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), program.getCateId());
            if (!ListUtil.isEmpty(programList)) binding.setHomeProgramList(programList);
            for (int i = 0; i < categorysList.size(); i++) {
                Categorys categorys = categorysList.get(i);
                if (program.getCateId() == categorys.getCategoryId()) {
                    LogsOut.v(TAG, "当前分类：" + categorys.toString());
                    binding.setCurrHomeCategory(categorys);
                    break;
                }
            }
            // A locked last-saved program opens the PIN dialog and stops here; the dialog's OK
            // handler plays it.
            if (!unlocked && needUnlock(program)) return;
        } else {
            return;
        }

        currProgram = program;
        startPlay();
    }

    /**
     * Both actions are handled in makeReceiver's switch: EPG-ready refreshes the EPG line, the
     * booking action opens the reminder dialog.
     */
    protected IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");//epg
        filter.addAction("com.zaltatro.Appointment");//预约
        return filter;
    }

    public BroadcastReceiver makeReceiver() {
        // Built once and reused, so the register and unregister calls always get the same object.
        if (msgBroadcastReceiver == null) {
            msgBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction() == null)
                        return;

                    LogsOut.v(TAG, "BroadcastReceiver zzz - home  receive msg, Action = " + intent.getAction());
                    switch (intent.getAction()) {
                        case "com.zaltatro.Appointment":
                            //弹窗提示预约弹窗
                            showEpgSubscribeDialog(intent);
                            break;
                        case "ACTION_GET_EPG_SUCCESS":
                            setEpgInfo();
                            break;
                    }

                }
            };
        }
        return msgBroadcastReceiver;
    }

    /**
     * Does not touch the player directly; it sets the binding's current program and refreshes the
     * EPG line, and does nothing when no program is current.
     */
    public void startPlay() {
        if (currProgram != null) {
            binding.setCurrHomeProgram(currProgram);
            setEpgInfo();
        }
    }

    public void startTimer() {
        LogsOut.v(TAG, "startTimer()------------------------");
        // A cancelled TimerTask cannot be scheduled again, so stopTimer clears both and a new task
        // is always built here.
        this.stopTimer();
        timer = new Timer();
        if (task == null) {
            task = new TimerTask() {
                public void run() {
                    // Runs on the timer thread every second and posts to the handler so views are
                    // only updated on the handler's thread; only what 100, 9004 and 9005 have
                    // cases in PlayHandler.
                    if (isConnectingToInternet()) {    //有网络
                        if (mPlayHandler != null) {
                            Message msg = mPlayHandler.obtainMessage();
                            msg.what = 100;
                            mPlayHandler.sendMessage(msg); //向Handler发送消息
                        }

                    } else {//无网络
                        if (mPlayHandler != null) {
                            Message msg = mPlayHandler.obtainMessage();
                            msg.what = -100;
                            msg.obj = 0;
                            mPlayHandler.sendMessage(msg); //向Handler发送消息
                        }

                        LogsOut.v(TAG, "getString(R.string.network_fail)");

                    }
                }
            };
        }
        if (timer != null && task != null)
            timer.schedule(task, 0, 1000); //每1秒执行

    }


    /**
     * true stops and releases the player (or sends it to the background), false only clears the
     * stop flag; both cancel the speed timer.
     */
    public void stopHttpPostAndPlay(boolean bstopplay) {//true:停止并释放播放器，false:取消停止播放标记
        LogsOut.i(TAG, "###stopHttpPostAndPlay###," + bstopplay);
        if (bstopplay) {
            if (binding != null && binding.homeLivIjkPlayer != null) {
                binding.homeLivIjkPlayer.setToStopPlay(true);
                if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                    binding.homeLivIjkPlayer.stopPlayback();
                    binding.homeLivIjkPlayer.release(true);
                    binding.homeLivIjkPlayer.stopBackgroundPlay();
                } else {
                    binding.homeLivIjkPlayer.enterBackground();
                }

            }
        } else {
            if (binding != null && binding.homeLivIjkPlayer != null) {
                binding.homeLivIjkPlayer.setToStopPlay(false);
            }
        }
        this.stopTimer();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Also nulled so startTimer builds a fresh task next time.
        if (task != null) {
            task.cancel();   //将原任务从队列中移除
            task = null;
        }
    }

    /**
     * Pads single-character numbers to two digits, e.g. "7" becomes "07"; longer strings pass
     * through unchanged, and a non-numeric single character makes parseInt throw.
     */
    private String formatLockTime(String time) {
        return time.length() < 2 ? String.format(Locale.US, "%02d", Integer.parseInt(time)) : time;
    }

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive;
     * messages arriving after collection are ignored.
     */
    private static class PlayHandler extends Handler {
        private WeakReference<Fragment> mWeakReference;

        PlayHandler(Fragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FragmentMainChannel mainChannel = (FragmentMainChannel) mWeakReference.get();
            if (mainChannel != null) {
                switch (msg.what) {
                    case 9004:
                        mainChannel.showLoading();
                        break;

                    case 9005:
                        // Hides only when a payload is attached, so a 9005 message without obj
                        // leaves the overlay as it is.
                        if (msg.obj != null) {
                            mainChannel.hideLoading();
                        }
                        break;
                    case 100:
                        // Speed text updates only while the loading overlay is visible, matching
                        // hideLoading stopping the timer.
                        if (mainChannel.flow_rate != null && mainChannel.home_liv_rl_loading.getVisibility() == View.VISIBLE) {
                            mainChannel.flow_rate.setText(mainChannel.getNetSpeed());
                        }
                        break;
                }
            }
        }
    }

}
