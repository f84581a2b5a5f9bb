/*
 * Runs the live-TV home tab. It shows a category panel and a channel list on the left, an embedded
 * IjkVideoView preview, and an EPG strip below. loadChannel picks the current or last saved
 * program, fills both list adapters and checks needUnlock. getRealUrl then tears down the old
 * stream, shows the loading overlay and plays the program's first channel. Player callbacks drive
 * the overlay, retries and the error dialog, while a one-second Timer posts to PlayHandler so the
 * speed label is refreshed on the main thread. Clicking the preview, or choosing Watch now on an
 * Appointment broadcast, hands currProgram to the fullscreen player activity.
 */
package com.zaltatro.efile.activity.homemain;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.v_2;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.MyTools.EpgProgramUtil;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.handler.PlayAuthInterface;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.adapter.HomeLiveLeftCateAdapter;
import com.zaltatro.efile.adapter.HomeLiveLeftChannelAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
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

public class FragmentChannel extends Fragment implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, PlayAuthInterface {
    private static final String TAG = "FragmentChannel";
    /**
     * Programs of the category whose channel is playing. It is copied from mShowResults only when
     * a channel is chosen or unlocked, so browsing another category leaves it unchanged.
     */
    private List<Program> mResults = new ArrayList<>();
    /**
     * Programs currently shown in the channel list. Item clicks index into it, so it must be the
     * same list given to the adapter in initChannelList or loadChannel.
     */
    private List<Program> mShowResults = new ArrayList<>();
    private TextView epg_bottom_title;
    private TextView epg_bottom_content;
    private TextView tv_buffer, flow_rate, messageTv;
    private LinearLayout home_liv_rl_loading;
    private RelativeLayout include_home_liv;
    private RelativeLayout include_home_liv_cate;
    private LinearLayout include_home_liv_channel;
    private HomeLivingLeftCateListView home_liv_left_list_cate;
    private HomeLivingLeftListView home_liv_left_list_channel;
    private TextView home_liv_left_title_channel;
    private ProgressBar mProgressBar;
    private IjkVideoView home_liv_ijk_player;
    /**
     * The program being played or about to be played. getRealUrl, setEpgInfo, the auth callbacks
     * and the fullscreen intent all read it.
     */
    private Program currProgram;
    private Context mContext;
    /**
     * Program waiting behind the unlock dialog; it becomes currProgram only after the correct code
     * is entered.
     */
    private Program currLockProgram;
    /**
     * Opened in onActivityCreated and null before that. getRealUrl checks it, but the unlock and
     * error dialogs use it directly, so they need onActivityCreated to have run.
     */
    private SharedPreferences mLast;
    private boolean error_stopplay = false;
    private boolean isUseBackup = false;
    /**
     * Static, so it holds whichever host was attached last. onAttach sets it and showLoading calls
     * it without a null check, so showLoading needs the fragment attached.
     */
    private static IHomeTabCallback iHomeTabCallback;
    /**
     * Built lazily by makeReceiver and passed to the a_2 calls in onActivityCreated, onResume,
     * startActivitySafe and onDestroy.
     */
    public BroadcastReceiver msgBroadcastReceiver;
    /**
     * Set after startActivitySafe passes the receiver to a_2's d method; onResume then passes it
     * to c again and clears the flag.
     */
    private boolean receiverPaused;
    TimerTask task;
    /**
     * Created by startTimer and nulled by stopTimer; a cancelled Timer or TimerTask cannot be
     * scheduled again, so both are rebuilt each time.
     */
    Timer timer; // 定时器,隔一定时间获取网速
    /**
     * Passed as the dialog id when needUnlock opens the code dialog.
     */
    private static final int TYPE_UNLOCK_HOME_LIV_PLAY = 0;
    /**
     * First program that failed in onError; a second failure on the same URL shows the error
     * dialog instead of another retry. Cleared whenever the user picks a different channel.
     */
    private Program lastErrorProgram;
    private int lastErrorCode = -1;
    /**
     * Last value from setUserVisibleHint. onResume loads and plays only while it is true, and the
     * player's stop mark is set to its inverse.
     */
    private boolean isVisibleToUser = true;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static FragmentChannel newInstance() {
        FragmentChannel fragmentChannel = new FragmentChannel();
        return fragmentChannel;
    }

    /**
     * Routes messages from the Timer thread onto the main thread. The weak reference keeps queued
     * messages from holding the fragment, and handleMessage returns early once it has been
     * collected.
     */
    @SuppressLint("DefaultLocale")
    private static class PlayHandler extends Handler {
        private WeakReference<Fragment> mWeakReference;

        PlayHandler(Fragment fragment) {
            mWeakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final FragmentChannel fragmentChannel = (FragmentChannel) mWeakReference.get();
            if (fragmentChannel == null) {
                return;
            }

            // 9004 shows the loading overlay; 9005 hides it only when obj is set; -100, posted by
            // the timer when offline, does nothing; 100 refreshes the speed label.
            switch (msg.what) {
                case 9004:
                    fragmentChannel.showLoading();
                    break;
                case 9005:
                    if (msg.obj != null) {
                        fragmentChannel.hideLoading();
                    }
                    break;
                case -100:
                    break;
                case 100:
                    if (fragmentChannel.flow_rate != null) {
                        // The speed is sampled only while the loading overlay is visible, so
                        // during buffering the label changes once per timer tick.
                        if (fragmentChannel.home_liv_rl_loading.getVisibility() == View.VISIBLE) {
                            fragmentChannel.flow_rate.setText(fragmentChannel.getNetSpeed());
                        }
                    }
                    break;
            }
        }
    }

    ;

    /**
     * Created together with the fragment; the TimerTask from startTimer posts to it.
     */
    private PlayHandler mPlayHandler = new PlayHandler(this);

    /**
     * 直播新版本初始化
     */
    private void initLivView(View view) {
        // Binds views and listeners once per created view. It must run before loadChannel, which
        // uses the list views and player without null checks.
        LogsOut.v(TAG, "initLivView()");
        include_home_liv = view.findViewById(R.id.include_home_liv);
        include_home_liv_cate = view.findViewById(R.id.home_liv_left_cate);//分类
        ((TextView) view.findViewById(R.id.home_liv_left_title_cate)).setText(R.string.textview_category);

        home_liv_left_list_cate = view.findViewById(R.id.home_liv_left_list_cate);
        // Back on the category panel closes it and returns focus to the channel list; returning
        // true consumes the key.
        home_liv_left_list_cate.setCustomKeyListener((listview, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                include_home_liv_cate.setVisibility(View.GONE);
                home_liv_left_list_channel.requestFocus();
                return true;
            }
            return false;
        });
        // Choosing a category marks it in the adapter, rebuilds the channel list from that
        // category's first program and closes the panel. It does not change what is playing.
        home_liv_left_list_cate.setOnItemClickListener((parent, view1, position, id) -> {
            LogsOut.v(TAG, "mCategory_list_listview->onItemClick()->position=" + position);
            if (home_liv_left_list_cate != null && home_liv_left_list_cate.getAdapter() != null) {
                HomeLiveLeftCateAdapter tempAdapter = (HomeLiveLeftCateAdapter) home_liv_left_list_cate.getAdapter();
                tempAdapter.setClickedPosition(position);
            }
            // position indexes getmLiveCategorySubThree directly, so the category adapter set in
            // loadChannel must wrap that same list in the same order.
            Categorys cate = SeparateProduct.getmLiveCategorySubThree().get(position);
            List<Program> listOneCate = (List<Program>) EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), cate.getCategoryId());
            // An empty category passes null, which initChannelList ignores, so the previous
            // channel list stays on screen.
            initChannelList(ListUtil.isEmpty(listOneCate) ? null : listOneCate.get(0));
            if (include_home_liv_cate != null) {
                if (include_home_liv_cate.getVisibility() == View.VISIBLE) {
                    include_home_liv_cate.setVisibility(View.GONE);
                    include_home_liv_channel.requestFocus();
                }
            }
            // Hides the panel even when the branch above did not run, so the panel is closed after
            // every choice.
            include_home_liv_cate.setVisibility(View.GONE);
        });


        include_home_liv_channel = view.findViewById(R.id.home_liv_left_channel);//节目
        home_liv_left_title_channel = view.findViewById(R.id.home_liv_left_title_channel);
        // Tapping the channel-list title opens the category panel on top and gives it focus.
        home_liv_left_title_channel.setOnClickListener(view1 -> {
            if (include_home_liv_cate != null) {
                if (include_home_liv_cate.getVisibility() == View.GONE) {
                    include_home_liv_cate.setVisibility(View.VISIBLE);
                    include_home_liv_cate.bringToFront();
                    include_home_liv_cate.requestFocus();
                }
            }
        });

        home_liv_left_list_channel = view.findViewById(R.id.home_liv_left_list_channel);
        // Left or Menu opens the category panel. The listener returns false in every case, so the
        // list still handles the key itself.
        home_liv_left_list_channel.setCustomKeyListener((listview, keyCode, event) -> {
            LogsOut.v(TAG, "onKey->keyCode=" + keyCode);
            MyTipsDialog.dismiss();
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MENU) {
                    if (include_home_liv_cate != null) {
                        if (include_home_liv_cate.getVisibility() == View.GONE) {
                            include_home_liv_cate.setVisibility(View.VISIBLE);
                            include_home_liv_cate.bringToFront();
                            include_home_liv_cate.requestFocus();
                            return false;
                        }
                    }
                }
            }
            return false;
        });
        // Ignores a click whose position is past mShowResults, e.g. size 3 and position 3. A
        // locked program goes to the code dialog instead and is played from there.
        home_liv_left_list_channel.setOnItemClickListener((parent, view12, position, id) -> {
            LogsOut.v(TAG, "onItemClick->position=" + position);
            if (ListUtil.isEmpty(mShowResults) || mShowResults.size() <= position) {
                return;
            }

            Program selectedProgram = mShowResults.get(position);
            if (!needUnlock(selectedProgram)) {
                onChannelClicked(selectedProgram);
            }
        });
        // A long press also opens the category panel; returning false leaves the press unconsumed.
        home_liv_left_list_channel.setOnItemLongClickListener((parent, view13, position, id) -> {
            LogsOut.v(TAG, "onItemLongClick(),position=" + position);
            if (include_home_liv_cate != null) {
                if (include_home_liv_cate.getVisibility() == View.GONE) {
                    include_home_liv_cate.setVisibility(View.VISIBLE);
                    include_home_liv_cate.bringToFront();
                    include_home_liv_cate.requestFocus();
                }
            }
            return false;
        });
        home_liv_left_list_channel.setOnTouchListener((v, event) -> {//列表点击，隐藏版本和时间信息的悬浮框
            LogsOut.v(TAG, "onTouch->");
            MyTipsDialog.dismiss();
            return false;
        });

        home_liv_rl_loading = view.findViewById(R.id.home_liv_rl_loading);//加载圈
        TextView mTextView = view.findViewById(R.id.tv_loading);
        tv_buffer = view.findViewById(R.id.tv_buffer);
        flow_rate = view.findViewById(R.id.flow_rate);

        // This fragment handles all six player callbacks itself.
        home_liv_ijk_player = view.findViewById(R.id.home_liv_ijk_player);//播放器
        home_liv_ijk_player.setOnPreparedListener(this);
        home_liv_ijk_player.setOnInfoListener(this);
        home_liv_ijk_player.setOnSeekCompleteListener(this);
        home_liv_ijk_player.setOnBufferingUpdateListener(this);
        home_liv_ijk_player.setOnErrorListener(this);
        home_liv_ijk_player.setOnCompletionListener(this);
        // A click or touch-down on the preview opens the fullscreen player through
        // startActivitySafe.
        home_liv_ijk_player.setOnClickListener(v -> startActivitySafe());
        home_liv_ijk_player.setOnTouchListener((v, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                startActivitySafe();
            }
            return false;
        });
        home_liv_ijk_player.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                MyTipsDialog.dismiss();//隐藏版本和时间信息的悬浮框
                return false;
            }
        });

        epg_bottom_title = view.findViewById(R.id.epg_bottom_title);
        epg_bottom_content = view.findViewById(R.id.epg_bottom_content);
        LinearLayout relativeLayout = view.findViewById(R.id.epg_bottom_layout);
        // The EPG strip is forced visible, whatever the layout default.
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 切换直播源，获取播放链接
     */
    public void getRealUrl(String from, Program program) {
        // Restarts the speed timer and shows the loading overlay before anything else, so even a
        // null program leaves the overlay up until a later hideLoading.
        LogsOut.v(TAG, "播放链接获取 mark=" + from);
        startTimer();
        // The old stream is either moved to background play, or stopped and released, before a new
        // path is set; the player's background setting decides which.
        if (home_liv_ijk_player != null) {
            if (home_liv_ijk_player.isBackgroundPlayEnabled()) {
                home_liv_ijk_player.enterBackground();
            } else {
                home_liv_ijk_player.stopPlayback();
                home_liv_ijk_player.release(true);
                home_liv_ijk_player.stopBackgroundPlay();
            }
        }
        showLoading();

        if (program != null) {
            LogsOut.v(TAG, "获取节目链接：节目组长度：" + mResults.size());

            // setEpgInfo reads currProgram, not the argument; every caller in this class passes
            // currProgram, so the two match.
            setEpgInfo();

            List<Channels> channels = program.getChannels();
            Channels channel = null;
            // Only the first channel is used because the loop breaks after one item, e.g. a
            // program with channels [A, B] plays A.
            if (channels != null && channels.size() > 0) {
                for (Channels item : channels) {
                    channel = item;
                    LogsOut.v(TAG, "onlineMediacode=" + channel.getOnlineMediacode());
                    break;
                }
            }
            if (channel != null) {
                String mMediaPath = channel.getPlayUrl();
                home_liv_ijk_player.setVideoPath(mMediaPath);
                home_liv_ijk_player.start();
                // Remembers the playing media code. mLast is null before onActivityCreated, so
                // early calls skip the save.
                if (mLast != null) {
                    mLast.edit().putString("okListOnlineMediacode", channel.getOnlineMediacode()).apply();
                }

            } else {
                // With no channel the player pauses and a toast shows, but the overlay and timer
                // started above stay on.
                if (home_liv_ijk_player != null) {
                    home_liv_ijk_player.pause();
                }
                Toast.makeText(mContext, R.string.toast_not_available_link, Toast.LENGTH_SHORT).show();
            }
        } else {
            LogsOut.v(TAG, "节目列表为空---");
        }
    }

    /**
     * Resets the buffer label to 0%, shows the overlay and asks the host to dismiss its own
     * loading dialog. iHomeTabCallback must already be set by onAttach.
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
     * Also stops the speed timer, since the handler refreshes the speed only while the overlay is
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
     * Replays currProgram from scratch; with currProgram null it only shows the overlay and logs.
     */
    public void reStartPlay() {
        LogsOut.i(TAG, "重新播放节目");
        showLoading();
        getRealUrl("reStartPlay", currProgram);
    }

    /**
     * Rebuilds the channel list for the category of program without starting playback; a null
     * program is ignored.
     */
    public void initChannelList(Program program) {
        if (program != null) {
            List<Program> resultList = EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), program.getCateId());
            home_liv_left_title_channel.setText(program.getCateName());
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            // The string saved under register_eidt1 is handed to the adapter, as in loadChannel.
            String phoneNumber = MySharedPreferences.getStringSec(getContext(), "register_eidt1", "");
            HomeLiveLeftChannelAdapter programAdapter = new HomeLiveLeftChannelAdapter(mContext, resultList ,phoneNumber);
            home_liv_left_list_channel.setAdapter(programAdapter);
            // Highlights the playing channel only when it belongs to this category. For example,
            // playing category 4 while browsing category 7 gives -1, so no row is marked.
            int pos = -1;
            if (currProgram != null && program.getCateId() == currProgram.getCateId()) {
                pos = currProgram.getIndexNative();
            }
            programAdapter.setClickedPosition(pos);//记录显示选中的节目
            home_liv_left_list_channel.setSelection(pos);//设置当前选中的position, 使之显示在可见区域
            // Assigned after the adapter is set, so clicks index the same list the adapter shows.
            mShowResults = resultList;
        }
    }


    /**
     * Computes the rate from received kilobytes between two calls, scaled by elapsed milliseconds.
     * For example, 600 KB over 2000 ms gives 600*1000/2000 = 300, shown as "300Kb/S". Values of
     * 1024 or more are divided by 1024 with integer division, so 2600 gives "2Mb/S".
     */
    public String getNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();

        long speed = 0;
        try {
            // Skips the division when the clock has not moved, so two calls in the same
            // millisecond cannot divide by zero and give 0.
            if (nowTimeStamp > lastTimeStamp) {
                speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The baseline moves forward on every call, so the timer, onInfo and onBufferingUpdate all
        // share and reset the same window.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return speed >= 1024 ? speed / 1024 + "Mb/S" : speed + "Kb/S";
    }

    /**
     * Previous sample for getNetSpeed; both start at zero, so the first call measures against that
     * baseline.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * Returns 0 when detached or when per-UID stats are unsupported; otherwise it returns the
     * device-wide received total in kilobytes.
     */
    private long getTotalRxBytes() {
        if (getActivity() == null) return 0;
        return TrafficStats.getUidRxBytes(requireActivity().getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    /**
     * 展示节目单信息
     */
    private void setEpgInfo() {
        // Sets the title at once; the current EPG entry is looked up on the io scheduler and
        // written back on the main thread.
        LogsOut.v("FragmentChannel", "Homev4Activity setEpgInfo....");
        if (currProgram != null) {
            epg_bottom_title.setText(currProgram.getProgramName());

            Observable.just(1)
                    .observeOn(Schedulers.io())
                    .map(integer -> {
                        // Reads currProgram again on the worker thread, so a channel change in
                        // between looks up the newer program.
                        if (currProgram == null) {
                            return null;
                        } else {
                            return SeparateProduct.getCurrEpgByProgramName(mContext, currProgram.getProgramName());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(epgData -> {
                        // A missing entry, or one with no title, shows the no-data string.
                        if (epgData != null && epgData.getTitle() != null) {
                            String time = TimeToUtils.getEpgTime(epgData);
                            epg_bottom_content.setText(epgData.getTitle() + "(" + time + ")");
                        } else {
                            epg_bottom_content.setText(R.string.epg_nodata);
                        }
                    });
        } else {
            LogsOut.e("DUH", "currProgram IS null");
        }

    }

    /**
     * 加载直播的列表
     */
    public void loadChannel() {
        // Prefers the in-memory currProgram and falls back to the last saved program; with
        // neither, the host is asked to fetch the data again.
        LogsOut.i(TAG, "###加载直播节目loadChannel###");
        Program program = null;
        List<Categorys> categorysList = SeparateProduct.getmLiveCategorySubThree();
        if (currProgram != null) {
            LogsOut.v(TAG, "当前直播节目：" + currProgram.toString());
            program = currProgram;
        } else {
            program = SeparateProduct.getLivLastProgram(mContext);
        }
        if (program != null) {
            LogsOut.v(TAG, "加载最后播放的节目：" + program.getProgramName() + ";" + program.getCateName());
            if (home_liv_left_title_channel != null) {
                home_liv_left_title_channel.setText(program.getCateName());
            }
            // Both lists are reset to the category of program, so afterwards the shown and playing
            // lists are the same object.
            List<Program> resultList = EpgProgramUtil.getProgramsList(SeparateProduct.getmLivingPrograms(), program.getCateId());
            if (resultList == null) {
                resultList = new ArrayList<>();
            }
            mShowResults = resultList;
            mResults = resultList;
            LogsOut.v(TAG, "节目列表getProgramsList=" + (mResults == null ? "0" : mResults.size()));
            // Position of the program's category in the category list. It stays 0 when no id
            // matches, so the first category is highlighted.
            int curIndex = 0;
            for (int i = 0; i < SeparateProduct.getmLiveCategorySubThree().size(); i++) {
                if (program.getCateId() == SeparateProduct.getmLiveCategorySubThree().get(i).getCategoryId()) {
                    curIndex = i;
                    break;
                }
            }
            //这个是一级分类
            HomeLiveLeftCateAdapter leftAdapter = new HomeLiveLeftCateAdapter(mContext, categorysList);
            home_liv_left_list_cate.setAdapter(leftAdapter);
            leftAdapter.setClickedPosition(curIndex);//记录显示选中的节目
            home_liv_left_list_cate.setSelection(curIndex);//设置当前选中的position, 使之显示在可见区域
            //这个是节目
            String phoneNumber = MySharedPreferences.getStringSec(getContext(), "register_eidt1", "");
            HomeLiveLeftChannelAdapter programAdapter = new HomeLiveLeftChannelAdapter(mContext, mResults ,phoneNumber);
            home_liv_left_list_channel.setAdapter(programAdapter);
            // indexNative is used as the row position, so it must be the program's index within
            // its category list.
            programAdapter.setClickedPosition(program.getIndexNative());//记录显示选中的节目
            home_liv_left_list_channel.setSelection(program.getIndexNative());//设置当前选中的position, 使之显示在可见区域

            // Set before setEpgInfo and needUnlock so both act on this program.
            currProgram = program;

            setEpgInfo();
            // A locked program stops here; the unlock dialog's OK button plays it.
            if (needUnlock(currProgram)) {
                return;
            }
            getRealUrl("showLivView()", currProgram);
        } else {
            LogsOut.i(TAG, "###没有节目，重新下载###");
            iHomeTabCallback.toLoginForPostV4();
        }
    }

    /**
     * 启动直播播放的activity
     */
    public void startActivitySafe() {
        // Releases or backgrounds the preview, opens IJKPlayerS1Activity with currProgram, and
        // passes the receiver to a_2's d. It then sets receiverPaused so onResume reverses that
        // call. Any exception is printed and swallowed.
        try {
            if (home_liv_ijk_player != null) {
                if (home_liv_ijk_player.isBackgroundPlayEnabled()) {
                    home_liv_ijk_player.enterBackground();
                } else {
                    home_liv_ijk_player.stopPlayback();
                    home_liv_ijk_player.release(true);
                    home_liv_ijk_player.stopBackgroundPlay();
                }
            }
            Intent intent = new Intent();
            intent.setClass(getContext(), IJKPlayerS1Activity.class);
            intent.putExtra("currentProgram", currProgram);
            startActivity(intent);
            a_2
                    .b(MyApplication.context())
                    .d(msgBroadcastReceiver);
            receiverPaused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the category panel first if it is open; only a second back press reaches the exit
     * branch.
     */
    public void onBackPressed(int type) {
        LogsOut.v(TAG, "onBackPressed");
        MyTipsDialog.dismiss();
        if (include_home_liv_cate != null) {
            if (include_home_liv_cate.getVisibility() == View.VISIBLE) {
                include_home_liv_cate.setVisibility(View.GONE);
                include_home_liv_cate.clearFocus();
                return;
            }
        }

        try {
            // type 1 finishes the activity directly; any other value asks the host to show the
            // exit confirmation.
            if (type == 1) {
                requireActivity().finish();
            } else {
                iHomeTabCallback.dialogShowExit(0, getString(R.string.dialog_tips), getString(R.string.dialog_exit_sure), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A program is locked when it is adult-flagged, or when v_2.i is false for its name and the
     * lock table holds that name. On true it also stores the program and opens the code dialog, so
     * callers only need to stop.
     */
    private boolean needUnlock(Program program) {
        if (program != null) {
            String programName = program.getProgramName();
            boolean needUnlock = program.getIsAdult() || (!v_2.i(programName) && DB_DAO.getInstance(mContext).lockDataExist(programName));
            if (needUnlock) {
                LogsOut.v(TAG, "该节目需要解锁：" + program.getProgramName());
                currLockProgram = program;
                showUnlockDialog(TYPE_UNLOCK_HOME_LIV_PLAY);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the code dialog, sized at 40% of the display each way, e.g. 768x432 on 1920x1080. Its
     * codeTV link opens a second dialog that changes the stored code.
     */
    private void showUnlockDialog(final int dialogId) {
        MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
        View dialogView = getLayoutInflater().inflate(R.layout.jointv_lock_code_input_dialog, null);
        TextView codeTV = dialogView.findViewById(R.id.codeTV);
        codeTV.setOnClickListener(v -> {
            final MySmDialog.Builder builderd1 = new MySmDialog.Builder(mContext);
            View viewDialog = getLayoutInflater().inflate(R.layout.lock_set_password_code_input_dialog, null);
            EditText codeET_old = viewDialog.findViewById(R.id.codeET_old);
            EditText codeET_new = viewDialog.findViewById(R.id.codeET_new);
            EditText codeET_new_two = viewDialog.findViewById(R.id.codeET_new_two);
            ((TextView) viewDialog.findViewById(R.id.oldPasswordText)).setText(R.string.dialog_root_text);
            builderd1.setContentView(viewDialog);
            builderd1.setTitle(R.string.dialog_change_Password);
            // Checks run in order: each field non-empty, old field equal to rootPassword, new
            // value different from old, confirmation equal to new. The first failure shows a
            // toast, focuses that field and leaves the dialog open.
            builderd1.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                String rootPassword = "7816";
                String oldPasswordStr = codeET_old.getText().toString();
                String newPasswordStr = codeET_new.getText().toString();
                String newPasswordStr_two = codeET_new_two.getText().toString();

                if (oldPasswordStr.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET_old.requestFocus();
                    return;
                }
                if (newPasswordStr.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET_new.requestFocus();
                    return;
                }
                if (newPasswordStr_two.isEmpty()) {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    codeET_new_two.requestFocus();
                    return;
                }
                if (!oldPasswordStr.equals(rootPassword)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                    codeET_old.requestFocus();
                    return;
                }
                if (newPasswordStr.equals(oldPasswordStr)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                    codeET_new.requestFocus();
                    return;
                }
                if (!newPasswordStr_two.equals(newPasswordStr)) {
                    Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                    codeET_new_two.requestFocus();
                    return;
                }
                // 修改密码
                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                // Saved under the key the code dialog reads, so the new code applies from the next
                // unlock.
                mLast.edit().putString("LIVE_PARENT_LOCK_PWD", newPasswordStr).apply();
                dialog.dismiss();
            });
            builderd1.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss());
            Dialog changeDialog = builderd1.create();
            changeDialog.show();
            WindowManager.LayoutParams changeParams = changeDialog.getWindow().getAttributes();
            Display changeDisplay = getActivity().getWindowManager().getDefaultDisplay();
            changeParams.dimAmount = 0.6f;
            // The change dialog takes half the display, e.g. 960x540 on 1920x1080.
            changeParams.width = (int) (changeDisplay.getWidth() * 0.5);
            changeParams.height = (int) (changeDisplay.getHeight() * 0.5);
            changeDialog.getWindow().setAttributes(changeParams);
            changeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        });
        final EditText codeET = dialogView.findViewById(R.id.codeET);
        builder.setTitle(getResources().getString(R.string.dialog_input_password));
        builder.setContentView(dialogView);
        // Compares the entered code with the one saved under LIVE_PARENT_LOCK_PWD, or with a
        // built-in default when none has been saved.
        builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
            String codeStr = codeET.getText().toString();
            String lockPwd = mLast.getString("LIVE_PARENT_LOCK_PWD", "8888");
            if (codeStr.isEmpty()) {
                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                codeET.requestFocus();
                return;
            }
            if (codeStr.equals(lockPwd)) {
                // With the correct code, the locked program becomes current, the shown list
                // becomes the playing list and playback starts. A wrong code keeps the dialog
                // open.
                currProgram = currLockProgram;
                if (!ListUtil.isEmpty(mShowResults)) {
                    mResults = mShowResults;
                }
                getRealUrl("showLivView()", currProgram);
                dialog.dismiss();
            } else {
                codeET.requestFocus();
                Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
            }
        });
        builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        layoutParams.dimAmount = 0.6f;
        layoutParams.width = (int) (display.getWidth() * 0.4);
        layoutParams.height = (int) (display.getHeight() * 0.4);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Stops playback on a new thread, so the release finishes after onStop has returned.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
        new Thread() {
            @Override
            public void run() {
                stopHttpPostAndPlay(true);
            }
        }.start();
    }

    /**
     * Stops the timer, releases or backgrounds the player, closes the host's dialogs and passes
     * the receiver to a_2's d.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        stopTimer();

        if (home_liv_ijk_player != null) {
            if (home_liv_ijk_player.isBackgroundPlayEnabled()) {
                home_liv_ijk_player.enterBackground();
            } else {
                home_liv_ijk_player.stopPlayback();
                home_liv_ijk_player.release(true);
                home_liv_ijk_player.stopBackgroundPlay();
            }
        }

        if (iHomeTabCallback != null) {
            iHomeTabCallback.dialogDismissLoading();
            iHomeTabCallback.dialogDismissSelf();
        }

        a_2
                .b(MyApplication.context())
                .d(msgBroadcastReceiver);
    }

    /**
     * true marks the player to stop and releases or backgrounds it; false only clears that mark
     * and leaves the stream as it is. The speed timer is stopped in both cases.
     */
    public void stopHttpPostAndPlay(boolean stop) {
        LogsOut.i(TAG, "###stopHttpPostAndPlay###," + stop);

        if (stop) {
            if (home_liv_ijk_player != null) {
                home_liv_ijk_player.setToStopPlay(true);
                if (home_liv_ijk_player.isBackgroundPlayEnabled()) {
                    home_liv_ijk_player.enterBackground();
                } else {
                    home_liv_ijk_player.stopPlayback();
                    home_liv_ijk_player.release(true);
                    home_liv_ijk_player.stopBackgroundPlay();
                }
            }
        } else {
            if (home_liv_ijk_player != null) {
                home_liv_ijk_player.setToStopPlay(false);
            }
        }

        stopTimer();
    }

    /**
     * Needs an attached activity, since requireActivity throws otherwise; the timer thread calls
     * it every second.
     */
    public boolean isConnectingToInternet() {
        return NetUtil.isConnectingToInternet(requireActivity());
    }

    /**
     * Cancels any earlier timer first, so task is always null below and a fresh TimerTask is
     * built. It runs at once and then every second, posting 100 when online and -100 when not.
     */
    public void startTimer() {
        LogsOut.v(TAG, "startTimer()------------------------");
        stopTimer();
        timer = new Timer();
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    if (isConnectingToInternet()) {
                        if (mPlayHandler != null) {
                            Message msg = mPlayHandler.obtainMessage();
                            msg.what = 100;
                            mPlayHandler.sendMessage(msg);
                        }
                    } else {
                        if (mPlayHandler != null) {
                            Message msg = mPlayHandler.obtainMessage();
                            msg.what = -100;
                            msg.obj = 0;
                            mPlayHandler.sendMessage(msg);
                        }
                        LogsOut.v(TAG, "getString(R.string.network_fail)");
                    }
                }
            };
        }

        // Both are non-null after the code above. schedule runs the task on the Timer's own
        // thread, which is why UI work goes through mPlayHandler.
        if (timer != null && task != null) {
            timer.schedule(task, 0, 1000);
        }
    }

    /**
     * Can be called any number of times; each field is cancelled only while non-null, then nulled
     * so startTimer rebuilds it.
     */
    public void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != task) {
            task.cancel();
            task = null;
        }
    }

    /**
     * 监听广播
     */
    public BroadcastReceiver makeReceiver() {
        // Built once and reused, so every a_2 call gets the same receiver object. An EPG update
        // refreshes the strip, an Appointment intent shows the reminder dialog, and other actions
        // are ignored.
        if (msgBroadcastReceiver == null) {
            msgBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction() == null) {
                        return;
                    }

                    LogsOut.v(TAG, "BroadcastReceiver zzz - home  receive msg, Action = " + intent.getAction());

                    switch (intent.getAction()) {
                        case "ACTION_GET_EPG_SUCCESS"://epg更新了
                            setEpgInfo();
                            break;
                        case "com.zaltatro.Appointment":
                            showEpgSubscribeDialog(intent);
                            break;
                        default:
                            break;
                    }
                }
            };
        }

        return msgBroadcastReceiver;
    }

    /**
     * Shows text only when the bundle's olm equals the current program's first channel code, so a
     * reply for another channel shows nothing.
     */
    private static void handlerRsp(Message msg, FragmentChannel fragmentChannel, String text) {
        Bundle data = msg.getData();
        String olm = "";
        if (data != null) {
            olm = data.getString("olm", "");
        }
        Program program = fragmentChannel.currProgram;
        if (program != null) {
            List<Channels> channels = program.getChannels();
            if (!ListUtil.isEmpty(channels) && olm.equals(channels.get(0).getOnlineMediacode())) {
                Contant.makeTextString(fragmentChannel.requireActivity(), text, Toast.LENGTH_LONG);
            }
        }
    }

    // 直播订阅提醒功能 - 仅 onscreen id
    @SuppressLint("SetTextI18n")
    private void showEpgSubscribeDialog(Intent tIntent) {
        // Needs an EpgProgram under EpgSubscribeBean and an attached activity; otherwise nothing
        // is shown. The message names the program and title with a 20-second countdown.
        EpgProgram tEpgSubProgram = tIntent.getParcelableExtra("EpgSubscribeBean");
        if (null == tEpgSubProgram || null == getActivity()) {
            return;
        }
        int tCountNumber = 20;
        String tTipsString = String.format(Locale.US, getString(R.string.epg_subscribe_msg), tCountNumber, tEpgSubProgram.getProgramName(), tEpgSubProgram.getTitle());

        View tContentView = getLayoutInflater().inflate(R.layout.layout_textview, null);
        TextView tDialogText = tContentView.findViewById(R.id.layout_textview_message);
        tDialogText.setText(tTipsString);
        MySmDialog.Builder tDialogBuilder = new MySmDialog.Builder(mContext);
        tDialogBuilder.setContentView(tContentView);
        // The positive button carries the cancel label and only dismisses; the negative button is
        // Watch now.
        tDialogBuilder.setPositiveButton(getString(R.string.dialog_cancel_str), (dialog, which) -> dialog.dismiss());
        tDialogBuilder.setNegativeButton(getString(R.string.watch_now), (dialog, which) -> {
            // The program is looked up by name; when none matches, the dialog just closes.
            Program tContent = SeparateProduct.getLivProgramByName(tEpgSubProgram.getProgramName());
            if (tContent != null) {//点击  Watch now 后，功能：提示界面消失，自动切台到指定频道
                currProgram = tContent;
                startActivitySafe();
            }
            dialog.dismiss();
        });
        MySmDialog tEpgAlertDialog = tDialogBuilder.create();

        if (null != tEpgAlertDialog && !tEpgAlertDialog.isShowing()) {
            tEpgAlertDialog.show();
            // The countdown starts only when the dialog was actually shown here.
            startDialogDownTimer(tEpgSubProgram.getProgramName(), tEpgSubProgram.getTitle(), tCountNumber, tDialogText, tEpgAlertDialog);
        }
    }

    /**
     * Ticks every second for countNumber seconds and dismisses the dialog at the end if it is
     * still showing. Each tick shows whole seconds left minus one, e.g. 15400 ms left gives 15 - 1
     * = 14.
     */
    private void startDialogDownTimer(String onscreenId, String title, int countNumber, TextView tDisplayView, MySmDialog tEpgAlertDialog) {
        CountDownTimer tCountDownTimer = new CountDownTimer((countNumber * 1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The isAdded check matters because getString throws once the fragment is
                // detached.
                if (tDisplayView != null && isAdded()) {
                    tDisplayView.setText(String.format(Locale.US, getString(R.string.epg_subscribe_msg), ((millisUntilFinished / 1000) - 1), onscreenId, title));
                }
            }

            @Override
            public void onFinish() {
                if (null != tEpgAlertDialog && tEpgAlertDialog.isShowing()) {
                    tEpgAlertDialog.dismiss();
                }
            }
        };
        tCountDownTimer.start();
    }

    /**
     * The shown list becomes the playing list. Clicking the channel already playing opens
     * fullscreen; any other channel clears the error memory, moves the highlight and plays in the
     * preview.
     */
    private void onChannelClicked(Program program) {
        if (!ListUtil.isEmpty(mShowResults)) {
            mResults = mShowResults;
        }
        if (program != null) {
            // Compares references, so a program object rebuilt elsewhere with the same data counts
            // as a different channel.
            if (currProgram == program) {
                startActivitySafe();
            } else {
                lastErrorProgram = null;
                currProgram = program;
                if (home_liv_left_list_channel != null) {
                    if (home_liv_left_list_channel.getAdapter() != null) {
                        HomeLiveLeftChannelAdapter tempAdapter = (HomeLiveLeftChannelAdapter) home_liv_left_list_channel.getAdapter();
                        tempAdapter.setClickedPosition(program.getIndexNative());//记录显示选中的节目
                    }
                }
                getRealUrl("home_liv_left_list_channel", currProgram);
            }
        }
    }

    /**
     * A stream that ends is started again on the same path.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "播放完成");
        home_liv_ijk_player.start();
    }

    /**
     * Sets mContext to the activity before initLivView; the adapters and dialogs use it
     * afterwards.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        mContext = requireActivity();

        View viewLiving = inflater.inflate(R.layout.fragment_channel, container, false);
        initLivView(viewLiving);


        return viewLiving;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    /**
     * Retries once per program. The first error stores currProgram and replays it. On the next
     * error, if v_2.b is true for the stored program's first play URL and the player's data
     * source, the error dialog shows and nothing is retried; otherwise the new program is stored
     * and replayed. It returns false on every path.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.v(TAG, "播放出错,extra=" + extra + ";what=" + what + ";source=" + mp.getDataSource());

        showLoading();
        try {
            if (lastErrorProgram == null) {
                lastErrorProgram = currProgram;
            } else {
                if (v_2.b(lastErrorProgram.getChannels().get(0).getPlayUrl(), mp.getDataSource())) {
                    // The default message formats extra into the playerror string. Extras 470 to
                    // 477, 500 and 501 replace it with their own text plus ",code:" and the
                    // number, e.g. 471 gives that text followed by ",code:471".
                    String errMsg = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    switch (extra) {
                        case 500:
                            errMsg = getText(R.string.player_error_500) + ",code:" + extra;
                            break;
                        case 501:
                            errMsg = getText(R.string.player_error_501) + ",code:" + extra;
                            break;
                        case 470:
                            errMsg = getText(R.string.player_error_470) + ",code:" + extra;
                            break;
                        case 471:
                            errMsg = getText(R.string.player_error_471) + ",code:" + extra;
                            break;
                        case 472:
                            errMsg = getText(R.string.player_error_472) + ",code:" + extra;
                            break;
                        case 473:
                            errMsg = getText(R.string.player_error_473) + ",code:" + extra;
                            break;
                        case 474:
                            errMsg = getText(R.string.player_error_474) + ",code:" + extra;
                            break;
                        case 475:
                            errMsg = getText(R.string.player_error_475) + ",code:" + extra;
                            break;
                        case 476:
                            errMsg = getText(R.string.player_error_476) + ",code:" + extra;
                            break;
                        case 477:
                            errMsg = getText(R.string.player_error_477) + ",code:" + extra;
                            break;
                    }
                    // The row is shown 1-based: indexNative 4 prints as "5".
                    showErrorTipsDialog(String.valueOf((lastErrorProgram.getIndexNative() + 1)), lastErrorProgram.getProgramName(), errMsg);
                    // Cleared so a later error on this program starts the retry cycle again.
                    lastErrorProgram = null;
                    return false;
                } else {
                    lastErrorProgram = currProgram;
                }
            }
            getRealUrl("onError", currProgram);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Joins number and name into one line, then adds the app version and the saved activeCode_eidt
     * value after the account label. mLast must already be loaded.
     */
    private void showErrorTipsDialog(String serNumber, String serName, String errCode) {
        MyTipsDialog.showErrorDialog(mContext, serNumber + " " + serName, errCode, Contant.getAPKVersion(mContext), String.format("%s\b:\b%s", getResources().getString(R.string.account), mLast.getString("activeCode_eidt", "")));
    }

    /**
     * Stops only the speed timer; onInfo hides the overlay later.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()------->");
        stopTimer();
    }

    /**
     * Buffering start shows the overlay. Rendering start resets the buffer label and falls through
     * into buffering end, so both hide the overlay and stop the timer.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int arg2) {
        if (flow_rate != null) {
            if (flow_rate.getVisibility() == View.VISIBLE) {
                flow_rate.setText(getNetSpeed());
            }
        }
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                showLoading();
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                if (tv_buffer != null) {
                    tv_buffer.setText("0%");
                }
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                hideLoading();
                break;
        }
        return false;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "onSeekComplete");
    }

    /**
     * Clamps the percentage to 100, e.g. 130 shows as "100%". The speed label shares getNetSpeed's
     * window with the timer.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        if (tv_buffer != null) {
            if (tv_buffer.getVisibility() == View.VISIBLE) {
                if (percent >= 100) {
                    percent = 100;
                }
                tv_buffer.setText(percent + "%");
            }
        }
        if (flow_rate != null) {
            if (flow_rate.getVisibility() == View.VISIBLE) {
                flow_rate.setText(getNetSpeed());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
        MyTipsDialog.dismiss();
    }

    /**
     * 加载最后一次播放节目,或者第一个节目
     */
    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        // Reverses the d call from startActivitySafe by passing the receiver back to c, once per
        // trip to fullscreen.
        if (receiverPaused) {
            a_2
                    .b(MyApplication.context())
                    .c(makeReceiver(), makeFilter());
            receiverPaused = false;
        }
        if (home_liv_ijk_player != null) {
            home_liv_ijk_player.setToStopPlay(!isVisibleToUser);
        }
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());

        // Reloads and plays on every resume while added and visible, so returning from fullscreen
        // restarts the preview.
        if (isAdded() && isVisibleToUser) {
            LogsOut.i(TAG, "loadChannel- start");
            loadChannel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
    }

    /**
     * Loads mLast and passes the receiver to a_2's c. This runs before the first onResume, where
     * receiverPaused is still false, so that call is not repeated there.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
        mLast = requireActivity().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE);
        a_2
                .b(MyApplication.context())
                .c(makeReceiver(), makeFilter());
    }

    /**
     * Stores visibility for onResume and sets the player's stop mark to its opposite; hiding also
     * closes the tips dialog. It neither loads nor stops playback itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (home_liv_ijk_player != null) {
            home_liv_ijk_player.setToStopPlay(!isVisibleToUser);
        }
        if (!isVisibleToUser) {
            MyTipsDialog.dismiss();
        }
    }

    /**
     * Reloads only when the preview player exists and is not playing.
     */
    public void startPlay() {
        LogsOut.v(TAG, "startPlay()");
        if (home_liv_ijk_player != null && !home_liv_ijk_player.isPlaying()) {
            loadChannel();
        }
    }

    /**
     * Must list the same two actions that makeReceiver switches on.
     */
    protected IntentFilter makeFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");
        filter.addAction("com.zaltatro.Appointment");
        return filter;
    }

    /**
     * Throws ClassCastException when the host activity does not implement IHomeTabCallback.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        iHomeTabCallback = (IHomeTabCallback) context;
    }

    /**
     * Only request code 11001 is handled. A returned currentProgram replaces currProgram, and the
     * list and preview reload either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
        if (requestCode == 11001) {
            if (data != null) {
                Program temp_program = data.getParcelableExtra("currentProgram");
                if (temp_program != null) {
                    currProgram = temp_program;
                }
            }
            loadChannel();
        }
    }

    /**
     * Plays the url only when the bundle's olm matches the current program's first channel code,
     * so a reply for a channel left meanwhile is dropped.
     */
    @Override
    public void startPlayByAuth(Bundle bundle) {
        String AAAUrl = bundle.getString("url");
        String olm = bundle.getString("olm", "");
        if (currProgram != null) {
            List<Channels> channels = currProgram.getChannels();
            if (channels != null && channels.size() > 0) {
                String oid = channels.get(0).getOnlineMediacode();
                if (olm.equals(oid)) {
                    afterAuthorization(AAAUrl);
                }
            }
        }
    }

    /**
     * Removes every backslash before use, e.g. "a\/b" becomes "a/b". When offline, a toast shows
     * and nothing plays.
     */
    private void afterAuthorization(String parurl) {
        LogsOut.v(TAG, "afterAuthorization()->parurl=" + parurl);
        if (isConnectingToInternet()) {
            String mediadatasource = parurl;
            LogsOut.v(TAG, "播放路径=" + mediadatasource);
            if (mediadatasource != null) {
                mediadatasource = mediadatasource.replace("\\", "");
                home_liv_ijk_player.setVideoPath(mediadatasource);
                home_liv_ijk_player.start();
            }
        } else {
            Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_LONG);
        }
    }

    /**
     * Returns when index is already the last AAA URL or beyond, e.g. index 2 with 3 URLs.
     */
    @Override
    public void playAuthAgain(int index, Bundle bundle) {
        if ((index + 1) >= SeparateProduct.getAAAURLs(requireActivity()).length) {
            return;
        }
        String olm = "";
        if (bundle != null) {
            olm = bundle.getString("olm", "");
        }
        if (currProgram != null) {
            List<Channels> channels = currProgram.getChannels();
            if (channels != null && channels.size() > 0) {
                String oid = channels.get(0).getOnlineMediacode();
                olm.equals(oid);
            }
        }
    }

    /**
     * Resolves the resource ids to strings and forwards them to the host's error dialog.
     */
    @Override
    public void showPlayAuthDialog(int dialogId, int strTitle, int strMessage, String strBtText) {
        LogsOut.v(TAG, "showPlayAuthDialog()");
        iHomeTabCallback.dialogShowErrorSelf(dialogId, getString(strTitle), getString(strMessage), strBtText);
    }

    @Override
    public void hiddenPlayAuthDialog() {
        LogsOut.v(TAG, "hiddenPlayAuthDialog()");
        MyTipsDialog.dismiss();
        iHomeTabCallback.dialogDismissLoading();
    }

    /**
     * Shows the toast only when olm matches the current program's first channel code; a program
     * with no channels returns early.
     */
    @Override
    public void showPlayAuthToast(@Nullable Bundle bundle, int strId, String suffix) {
        String olm = "";
        if (bundle != null) {
            olm = bundle.getString("olm", "");
        }
        if (currProgram != null) {
            List<Channels> channels = currProgram.getChannels();
            if (ListUtil.isEmpty(channels)) {
                return;
            }
            String oid = channels.get(0).getOnlineMediacode();
            if (olm.equals(oid)) {
                ToastUtils.v(getString(strId) + suffix);
            }
        }
    }

    /**
     * Pads a one-character number to two digits, e.g. "7" becomes "07"; longer strings are
     * returned as they are. A non-numeric short string makes parseInt throw NumberFormatException.
     */
    private String formatLockTime(String tKeyString) {
        if (tKeyString.length() < 2) {
            return String.format(Locale.US, "%02d", Integer.parseInt(tKeyString));
        }
        return tKeyString;
    }

}
