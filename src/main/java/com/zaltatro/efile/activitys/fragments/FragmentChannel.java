/*
 * Shows the live-channel home panel: a category side list, a channel list and an embedded IJK
 * player that previews the selected channel. Clicking the playing channel, or tapping the player,
 * opens the full-screen player activity. initView picks what to play from the in-memory current
 * program, the play history, the favourites and finally the first channel, and writes lists and
 * program into the data binding, where setCurrHomeProgram records history and requests EPG. Player
 * callbacks drive the speed dialog, two stall watchdogs and an error chain: a retry without P2P,
 * the next account URL, an error dialog, then repeated logins. binding is created in onCreateView,
 * so methods that use it without a null check must run after that.
 */
package com.zaltatro.efile.activitys.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentHomeChannelBinding;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FragmentChannel extends Fragment implements DtvMsgWhat,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener, IEpgGet, IDialogListener {
    /**
     * Created in onCreateView. Its current program, current category and the two lists are what
     * the listeners and player callbacks read and replace. Setting the current program again, even
     * with the same object, is the step the watchdogs and the error handler use to play it again.
     */
    public FragmentHomeChannelBinding binding;
    /**
     * Counts re-login attempts in onError for the program held in lastLoginLive. It goes back to 0
     * when that program changes or after the limit is reached.
     */
    private int errortime;
    /**
     * The program the re-login counter belongs to. It is compared by reference, so a different
     * Live object for the same channel restarts the count.
     */
    private Live lastLoginLive;
    /**
     * The program that already got its one retry without P2P. A later -10000 error on an equal
     * program skips that retry and goes on to the URL and message steps.
     */
    private Live lastErrorLive;
    private static final String TAG = "FragmentChannel";
    private int bufferupdatetimefor0b;//连续网速为0的缓冲回调次数
    /**
     * Holds the pending delayed start from startPlayByHandler, so a new call or
     * stopHttpPostAndPlay can cancel it.
     */
    private Handler playerHandler;
    /**
     * Starts true, so playback is allowed before any setUserVisibleHint call. onResume, onPrepared
     * and onCompletion read it to decide between playing and releasing.
     */
    private boolean isVisibleToUser = true;
    /**
     * These are dimension resource ids, not pixels. They are turned into pixel offsets each time
     * the speed dialog is placed.
     */
    private final static int X_Speed = R.dimen.y70;
    private final static int Y_Speed = R.dimen.x220;

    /**
     * Wires the channel list, the category panel and the player. It is called from onCreateView
     * and again from the delayed start; the list setters replace the earlier listener rather than
     * adding one.
     */
    private void initListener() {
        binding.homeLivLeftListChannel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "点击事件：" + position);
                // When checkNoCode reports no account code, the click goes no further here.
                if (((BaseActivity) getActivity()).checkNoCode()) {
                    LogsOut.v(TAG, "无账号返回登录");
                    return;
                }
                Live live = (Live) parent.getItemAtPosition(position);
                LogsOut.v(TAG, "live " + live);
                // Clicking the channel that is already in the preview goes to full screen instead
                // of restarting it.
                if (live != null && live.equals(binding.getCurrHomeProgram())) {
                    startFullPlay();
                    return;
                }
                LogsOut.v(TAG, "needUnlock " + needUnlock(live));
                // Locked channels open unlock dialog type 3. On success, iUnlockSuccess takes the
                // same play steps as the else branch.
                if (needUnlock(live)) {
                    ((BaseActivity) getActivity()).showUnlockDialog(3, FragmentChannel.this, live);
                } else {
                    live.setUseP2p(true);
                    setCurrHomeProgram(live);
                    // Records whether playback came from the favourites category, so initView can
                    // reopen the favourites list on the next load. Any other category stores 0.
                    if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {
                        MySharedPreferences.saveIntValue(getContext(), "last_play_cattype", Category.INDEX_CATEGORY_FAV);
                    } else {
                        MySharedPreferences.saveIntValue(getContext(), "last_play_cattype", 0);
                    }
                }
            }

        });

        // A long press here, and the MENU key below, open the category panel with a freshly built
        // list that includes the favourites entry, and move focus into it.
        binding.homeLivLeftListChannel.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "长按事件");
                List<Category> l = SeparateS1Product.getAllLiveCategoryListHasFav(getContext());
                binding.setHomeCateList(l);
                binding.homeLivLeftCate.setVisibility(View.VISIBLE);
                binding.homeLivLeftListCate.bringToFront();
                binding.homeLivLeftListCate.requestFocus();
                return true;
            }
        });
        binding.homeLivLeftListChannel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogsOut.v(TAG, "按键事件");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_MENU) {
                        List<Category> l = SeparateS1Product.getAllLiveCategoryListHasFav(getContext());
                        binding.setHomeCateList(l);
                        binding.homeLivLeftCate.setVisibility(View.VISIBLE);
                        binding.homeLivLeftListCate.bringToFront();
                        binding.homeLivLeftListCate.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });
        // Picking a category swaps the channel list but starts nothing; playback changes only on a
        // channel click.
        binding.homeLivLeftListCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category cate = (Category) parent.getItemAtPosition(position);
                if (cate != null) {
                    Category curr = binding.getCurrHomeCategory();
                    // When verification is on, adult categories (level 18 and up) need unlock
                    // dialog type 12. Reselecting the current category (same object) skips the
                    // dialog. Example: level 18 with verification on while another category is
                    // active opens the dialog; level 17 opens directly.
                    if (SeparateS1Product.getIsShowAdultPwdVerify() && cate.getLevel() >= 18 && curr != cate) {
                        ((BaseActivity) getActivity()).showUnlockDialog(12, FragmentChannel.this, cate);
                    } else {
                        // The favourites entry is filled from the favourites list; every other
                        // category is filled from the channel list for its id.
                        if (cate.getId() == Category.INDEX_CATEGORY_FAV) {
                            binding.setHomeProgramList(SeparateS1Product.getFavList());
                        } else {
                            List<Live> l = SeparateS1Product.getLiveListByCategory(cate.getId());
                            binding.setHomeProgramList(l);
                        }
                        binding.setCurrHomeCategory(cate);
                        binding.homeLivLeftCate.setVisibility(View.GONE);
                        binding.homeLivLeftListCate.clearFocus();
                        binding.homeLivLeftListChannel.requestFocus();
                    }
                }
            }
        });
        // BACK and both horizontal D-pad keys close the panel and return focus to the channel
        // list. Other keys fall through to default handling.
        binding.homeLivLeftListCate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        binding.homeLivLeftCate.setVisibility(View.GONE);
                        binding.homeLivLeftListCate.clearFocus();
                        binding.homeLivLeftListChannel.requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });

        // Registers this fragment for the six player callbacks below.
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
        // Tapping the preview checks the account before going to full screen, as a click on the
        // playing channel does.
        binding.homeLivIjkPlayer.setOnClickListener((v) -> {
            if (((BaseActivity) getActivity()).checkNoCode()) {
                return;
            }
            startFullPlay();
        });
        // Touch-down opens full screen through the click listener above, which checks for an
        // account, and consumes the touch so that no second click follows it.
        binding.homeLivIjkPlayer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                return v.performClick();
            }
            return false;
        });
    }


    /**
     * Starts the P2P status widgets only when "open_live_p2p" is on, which is its default.
     * startPlayByHandler does the same inside its delayed start and also sets the panel's
     * visibility.
     */
    private void initP2PView() {
        if (MySharedPreferences.getBooleanValue(getContext(), "open_live_p2p", true)) {
            P2PUtils.getInstance().onCreate(getContext(), binding.p2pInfo.p2pConnectText, binding.p2pInfo.p2pConnectIcon, false, binding.p2pInfo.p2pDownloadText, binding.p2pInfo.p2pUploadText);
        }
    }

    /**
     * A channel needs unlocking exactly when it reports itself locked.
     */
    private boolean needUnlock(Live live) {
        if (live.getIsLocked()) {
            return true;
        }
        return false;
    }

    public static FragmentChannel newInstance() {
        return new FragmentChannel();
    }

    /**
     * Plays a program by setting it on the binding, then does the bookkeeping: history, the
     * in-memory current program and EPG. A null program does nothing. The speed dialog shown here
     * is dismissed by onInfo on render start or buffering end.
     */
    private void setCurrHomeProgram(Live live) {
        if (live != null) {
            live.setUseP2p(true);
            binding.setCurrHomeProgram(live);
            SpeedProgressDialog.showTimer(getContext(), binding.homeLivIjkPlayer, getResources().getDimensionPixelOffset(X_Speed), getResources().getDimensionPixelOffset(Y_Speed));
            //token为空时不保存当前节目
            if (SeparateS1Product.getToken() != null) {
                // Adult programs are kept out of the history. The recorded time is whole seconds,
                // e.g. 12,345,678 ms is stored as 12,345.
                if (!live.isAdult()) {//成人节目不保存播放历史
                    live.setRecordtime((int) (System.currentTimeMillis() / 1000));//记录当前时间
                    DB_DAO.getInstance(getContext()).addHis(live);
                }
                // Only with a token is the program stored as the in-memory current one, which
                // initView reads first on the next load.
                SeparateS1Product.setCurrLive(live);
                try {
                    Runtime.getRuntime().exec("sync");//同步文件系统缓存
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Requested with no delay. Nothing is fetched when the program has no EPG.
            startEpgGet(0);
        }
    }

    @Override
    public void epgGetFail(int type, int limit) {
        LogsOut.v(TAG, "epg数据下载失败");
    }

    @Override
    public void epgGetSuccess(EpgInfo info) {
        LogsOut.v(TAG, "epg数据下载成功");
    }

    @Override
    public void iClickDateTimeOk(Object obj, long time) {

    }

    @Override
    public void iFinishTimerTile(Object obj) {

    }

    @Override
    public void iSelectDialog(int msgID, Object obj, Object retInfo) {

    }

    /**
     * Handles dialog types 3 (a locked channel) and 12 (an adult category), both opened by the
     * listeners here, and type 10 (the adult switch). Other types are ignored.
     */
    @Override
    public void iUnlockSuccess(int type, Object live) {
        LogsOut.v(TAG, "解锁成功：" + type);
        // Same steps as an unlocked channel click, including the favourites marker.
        if (type == 3) {
            Live live1 = (Live) live;
            live1.setUseP2p(true);
            setCurrHomeProgram(live1);
            if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {
                MySharedPreferences.saveIntValue(getContext(), "last_play_cattype", Category.INDEX_CATEGORY_FAV);
            } else {
                MySharedPreferences.saveIntValue(getContext(), "last_play_cattype", 0);
            }
        } else if (type == 10) {
            // Type 10 flips the adult switch, in memory and in "showadult", and rebuilds the
            // categories so adult ones appear or disappear.
            if (SeparateS1Product.getIsShowAdult()) {
                SeparateS1Product.setIsShowAdult(false);
                MySharedPreferences.saveBooleanValue(getContext(), "showadult", false);
            } else {
                SeparateS1Product.setIsShowAdult(true);
                MySharedPreferences.saveBooleanValue(getContext(), "showadult", true);
            }
            List<Category> l = SeparateS1Product.getAllLiveCategoryListHasFav(getContext());
            binding.setHomeCateList(l);
        } else if (type == 12) {
            // Loads the channel list by category id, then closes the panel and refocuses the
            // channels, as the direct category path does.
            Category cate = (Category) live;
            List<Live> l = SeparateS1Product.getLiveListByCategory(cate.getId());
            binding.setHomeProgramList(l);
            binding.setCurrHomeCategory(cate);
            binding.homeLivLeftCate.setVisibility(View.GONE);
            binding.homeLivLeftListCate.clearFocus();
            binding.homeLivLeftListChannel.requestFocus();
        }
    }

    /**
     * Chooses and plays a program in this order: in-memory current, last history entry, favourite
     * lookup, copy from the loaded data, first channel of the first category. Example: no current
     * program and adult display off, with an adult in-memory program, means that program is
     * dropped and the first channel plays.
     */
    public void initView() {
        LogsOut.v(TAG, "显示数据");
        // Null means the channel data is not loaded, so no list or program is set; only the expiry
        // text can follow.
        JsonLiveAll mJsonData = SeparateS1Product.getmJsonData();
        if (mJsonData != null) {
            Live liveto = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG, "内存保存保存的节目:" + liveto);
            if (liveto == null) {
                liveto = SeparateS1Product.getLastHisLive();//内存中没有的话取播放历史最后一个节目
                LogsOut.v(TAG, "播放历史记录最后一个节目" + liveto);
            }
            int curCatType = MySharedPreferences.getIntValue(getContext(), "last_play_cattype", 0);
            LogsOut.v(TAG, "curCatType" + curCatType);
            // Favourite mode opens the favourites category and list, playing the program found
            // there by its id.
            if (liveto != null && (liveto.getType() == "ProfileFav" || curCatType == Category.INDEX_CATEGORY_FAV)) {//判断当前是否为收藏状态
                Live fli = SeparateS1Product.getLiveByLiveIdForFav(liveto.getId());
                if (fli != null) {
                    List<Category> l = SeparateS1Product.getAllLiveCategoryListHasFav(getContext());
                    binding.setHomeCateList(l);
                    binding.setCurrHomeCategory(new Category(Category.INDEX_CATEGORY_FAV, getString(R.string.favorite)));
                    List<Live> fl = SeparateS1Product.getFavList();
                    binding.setHomeProgramList(fl);
                    setCurrHomeProgram(fli);
                    return;
                } else {
                    // The program is no longer a favourite, so the marker is cleared and the
                    // normal category path below runs.
                    MySharedPreferences.saveIntValue(getContext(), "last_play_cattype", 0);
                }
            }
            // The in-memory program can be an adult one left from before the switch was turned
            // off. Dropping it sends the choice on to the first channel.
            if (liveto != null && liveto.isAdult() && !SeparateS1Product.getIsShowAdult()) {
                LogsOut.v(TAG, "最后播放的节目是成人节目，但成人节目开关已关，故设为null，重新取第一个列表节目");
                liveto = null;
            }
            if (liveto != null) {
                // Swaps in the matching program from the loaded data. A null result means it is
                // gone, and the first channel is used.
                liveto = SeparateS1Product.getLiveByLive(liveto);
            }
            if (liveto == null) {
                liveto = SeparateS1Product.getFirstLive();//找不到取第一个分组的第一个节目
                LogsOut.v(TAG, "播放第一个分组的第一个节目");
            }
            LogsOut.v(TAG, "要播放的节目:" + liveto);
            if (liveto != null) {
                Live currLive = binding.getCurrHomeProgram();
                // Same title (ignoring case) and same category id as the program already bound
                // counts as unchanged. Lists are not rebuilt and only setCurrHomeProgram runs
                // again. This return and the favourites one both skip the expiry text at the end.
                if (currLive != null && StringUtils.equalsIgnoreCase(liveto.getTitle(), currLive.getTitle()) && liveto.getCateid() == currLive.getCateid()) {
                    LogsOut.v(TAG, "上次播放节目未改变，不做重新加载:");
                    setCurrHomeProgram(liveto);
                    return;
                }
                List<Category> l = SeparateS1Product.getAllLiveCategoryListHasFav(getContext());
                binding.setHomeCateList(l);
                binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(liveto.getCateid()));
                List<Live> fl = SeparateS1Product.getLiveListByCategory(liveto.getCateid());
                binding.setHomeProgramList(fl);
                setCurrHomeProgram(liveto);
            } else {
                LogsOut.v(TAG, "找不到节目");
            }
        } else {
            LogsOut.v(TAG, "all is null");
        }
        //显示账号的到期时间
        LogsOut.v(TAG, "isAlphaplay：" + BaseActivity.isAlphaplay());
        // Expiry value: -1 shows unlimited, 0 shows nothing, and anything else is formatted as
        // "HH:mm, dd/MM/yyyy".
        if (BaseActivity.isAlphaplay()) {
            long exp_datetime = SeparateS1Product.getLoginSuccessInfo().getExpTime();
            String str = null;
            if (exp_datetime == -1) {
                str = getResources().getString(R.string.exp_unlimited);
            } else if (exp_datetime != 0) {
                str = TimeToUtils.getMiaoDateToString(exp_datetime, "HH:mm, dd/MM/yyyy");
            }
            LogsOut.v(TAG, "str：" + str);
            if (str != null) {
                binding.homeExp.setText(getResources().getString(R.string.expires_on) + "  " + str);
            }
        }
    }

    /**
     * Builds a filter for the EPG-success action and the appointment action.
     */
    protected IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_GET_EPG_SUCCESS");
        filter.addAction("com.zaltatro.Appointment");
        return filter;
    }


    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A back press first closes an open category panel. Otherwise code 1 finishes the activity,
     * and any other code asks HomeS1Activity for dialog 4. The catch also covers a host that is
     * not HomeS1Activity, where the cast throws.
     */
    public void onBackPressed(int code) {
        LogsOut.v(TAG, "onBackPressed");
        MyTipsDialog.dismiss();
        if (binding != null && binding.homeLivLeftCate != null && binding.homeLivLeftCate.getVisibility() == View.VISIBLE) {
            binding.homeLivLeftCate.setVisibility(View.GONE);
            binding.homeLivLeftCate.clearFocus();
            binding.homeLivLeftListChannel.requestFocus();
        } else {
            try {
                if (code == 1) {
                    requireActivity().finish();
                } else {
                    ((HomeS1Activity) getActivity()).showMySelfDialog(4, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates the speed text while the dialog is up, and drives the zero-speed watchdog.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int what) {
        if (SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }
        //监控播放，长时间播放未收到信号，去重播
        Log.i(TAG, "bufferupdatetimefor0b " + bufferupdatetimefor0b);
        // Counts consecutive callbacks with zero speed; any positive speed resets the count.
        // Example: nine zeros then a positive speed leaves 0. Ten zeros in a row set the count
        // back to 0 and set the program again.
        if (binding.homeLivIjkPlayer.getSpeed() <= 0) {
            bufferupdatetimefor0b += 1;
            if (bufferupdatetimefor0b == 10) {
                Log.i(TAG, "连续10秒播放网速都是0b/s,去重播 ");
                bufferupdatetimefor0b = 0;
                if (binding != null && binding.getCurrHomeProgram() != null) {
                    binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                }
            }
        } else {
            bufferupdatetimefor0b = 0;
        }

    }

    /**
     * When hidden, a finished stream releases the player. When visible, the same program is set
     * again so the live channel restarts.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "播放完成");
        MyTipsDialog.dismiss();
        if (!isVisibleToUser) {
            stopHttpPostAndPlay(true);
        } else {
            if (binding != null) {
                binding.setCurrHomeProgram(binding.getCurrHomeProgram());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogsOut.v(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_channel, container, false);
        // The player's listeners from the start: onResume plays a list already loaded before the
        // delayed start (startPlayByHandler) would attach them.
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy()");
        stopHttpPostAndPlay(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogsOut.v(TAG, "onDestroyView");
    }

    /**
     * The error chain for the preview. True is returned only for the 468 logout path and the
     * background-image case. Every other path returns false, leaving the player's own error
     * handling in place.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.v(TAG, "播放出错,extra=" + extra + ";what=" + what + ";source=" + mp.getDataSource());
        // When StringUtils.isEmpty accepts the stored register_eidt1 value, all error handling is skipped.
        if (StringUtils.isEmpty(MySharedPreferences.getStringSec(getContext(), "register_eidt1", "")))
            return false;

        // Everything below needs a current program; without one, only the re-login block at the
        // end can run.
        Live currLive = binding.getCurrHomeProgram();
        LogsOut.v(TAG, "当前节目 " + currLive);
        if (currLive != null) {
            try {
                //同一节目首次出错时不用P2P重试一次
                if ((lastErrorLive == null || !(currLive.equals(lastErrorLive))) && what == -10000 && mp.getDataSource().contains(currLive.getId())) {
                    lastErrorLive = currLive;
                    currLive.setUseP2p(false);
                    binding.setCurrHomeProgram(lastErrorLive);
                    LogsOut.v(TAG, "onError():播放出错重试一次");
                    return false;
                }
                // Moves to the next account URL when one exists. Index 0 with three URLs becomes 1
                // and replays; index 2 with three URLs stays put with no replay. The message below
                // is still shown in both cases.
                String[] urls = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                int index = binding.getCurrHomeProgram().getPlayUrlIndex();
                int next = index + 1;
                if (urls != null && next < urls.length) {
                    binding.getCurrHomeProgram().setPlayUrlIndex(next);
                    binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                }
                // Errors from a source that is not the current program, such as one just replaced,
                // show no message.
                if (mp.getDataSource().contains(currLive.getId())) {//在当前播放节目状态下收到错误提示
                    String str = String.valueOf(getResources().getText(R.string.playerror));
                    str = String.format(str, extra);
                    LogsOut.v(TAG, "播放出错----------------");
                    HomeS1Activity activity = (HomeS1Activity) getActivity();
                    // extra picks the message. 433 shows its own dialog and stops. The other
                    // listed codes use their own text plus ",code:", and unlisted codes keep the
                    // formatted playerror text.
                    switch (extra) {
                        case 433:
                            String errorMsg433 = getString(R.string.player_error_433);
                            DialogMsg mySelfDialogMsg433 = new DialogMsg();
                            mySelfDialogMsg433.setIcon(R.drawable.error);
                            mySelfDialogMsg433.setTitle(getString(R.string.toggle_player));
                            mySelfDialogMsg433.setMessage(errorMsg433);
                            mySelfDialogMsg433.setMessageCode("0x433");
                            activity.showMySelfDialog(0, mySelfDialogMsg433);
                            return false;
                        case 434:
                            str = this.getText(R.string.player_error_434) + ",code:" + extra;
                            break;
                        case 460:
                            str = this.getText(R.string.player_error_460) + ",code:" + extra;
                            break;
                        case 461:
                            str = this.getText(R.string.player_error_461) + ",code:" + extra;
                            break;
                        case 462:
                            str = this.getText(R.string.player_error_462) + ",code:" + extra;
                            break;
                        case 464:
                            str = this.getText(R.string.player_error_464) + ",code:" + extra;
                            break;
                        case 466:
                            str = this.getText(R.string.player_error_466) + ",code:" + extra;
                            break;
                        case 468:
                            str = this.getText(R.string.player_error_468) + ",code:" + extra;
                            // When isAlphaplayLauncher() is false, 468 clears the stored data,
                            // shows a toast, opens the login route and finishes the activity.
                            // Otherwise it falls through to the error dialog.
                            if (!BaseActivity.isAlphaplayLauncher()) {
                                ((BaseActivity) getActivity()).clearData();
                                ToastUtils.showLong(R.string.player_error_468);
                                if (BaseActivity.isAlphaplayLauncher()) {
                                    return true;

                                }
                                ARouter.getInstance().build("/jtv/login").navigation();
                                getActivity().finish();
                                return true;
                            }
                            break;
                        case 469:
                            str = this.getText(R.string.player_error_469) + ",code:" + extra;
                            break;
                        // A program with a background image shows that image over the player
                        // instead of an error dialog.
                        default:
                            if (currLive.getBackground() != null) {
                                LogsOut.v(TAG, "播放出错-----------4042:" + currLive.getBackground());
                                binding.homeLivIjkPlayerIv.setVisibility(View.VISIBLE);
                                return true;
                            }
                            break;
                    }

                    // The channel number is shown one-based, e.g. index 4 appears as 5.
                    activity.showErrorTipsDialog(activity, String.valueOf(currLive.getIndexNative() + 1), currLive.getTitle(), str);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // These codes trigger a re-login through HomeS1Activity, counted per program. errortime is
        // checked before it is raised, so a program gets logins at counts 0, 1, 2 and 3, four in
        // all. The fifth such error resets the counter and the program and starts none.
        if (extra == 460 || extra == 461 || extra == 462
                || extra == 464 || extra == 466 || extra == 469) {
            if (lastLoginLive == null || lastLoginLive != currLive) {
                lastLoginLive = currLive;
                errortime = 0;
            }
            if (errortime > 3) {
                lastLoginLive = null;
                errortime = 0;
                return false;
            }
            errortime = errortime + 1;
            Activity activity = getActivity();
            // Login starts only on a live HomeS1Activity host; the count still rises otherwise.
            if (activity != null && !activity.isDestroyed() && activity instanceof HomeS1Activity) {
                HomeS1Activity homeActivity = (HomeS1Activity) activity;
                homeActivity.startLogin(0, homeActivity.getAccountInfo());
            }
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogsOut.v(TAG, "onHiddenChanged=" + hidden);

    }

    /**
     * Updates the speed text on every info event. Render start and buffering end hide the dialog
     * and the background image.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onInfo->what=" + what + ";extra=" + extra + ";" + binding.homeLivIjkPlayer.getSpeed());
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
                SpeedProgressDialog.dismiss(getContext());
                binding.homeLivIjkPlayerIv.setVisibility(View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                MyTipsDialog.dismiss();
                SpeedProgressDialog.show(getContext(), InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(X_Speed), getResources().getDimensionPixelOffset(Y_Speed));
                //监控播放，长时间播放未收到信号，去重播
                if (binding != null && binding.getCurrHomeProgram() != null) {
                    // A buffering watchdog based on the program's stamp. If the stamp is not above
                    // 0, buffering only records the time. Otherwise buffering more than 120,000 ms
                    // after the stamp replays and restamps. Example: stamp 1,000,000 and buffering
                    // at 1,130,000 gives 130,000 > 120,000, so it replays. Buffering within the
                    // window leaves the stamp as it was.
                    if (System.currentTimeMillis() - binding.getCurrHomeProgram().getTimeStampLastPlay() > 120 * 1000) {//距上次记录大于2分钟
                        LogsOut.v(TAG, "缓冲=========");
                        if (binding.getCurrHomeProgram().getTimeStampLastPlay() > 0) {
                            binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                        }
                        binding.getCurrHomeProgram().setTimeStampLastPlay(System.currentTimeMillis());
                    }
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss(getContext());
                binding.homeLivIjkPlayerIv.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    /**
     * A stream that becomes ready while hidden is stopped and released at once.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "onPrepared()------->");
        MyTipsDialog.dismiss();
        if (!isVisibleToUser) {
            stopHttpPostAndPlay(true);
            return;
        }
    }

    /**
     * Sets the player's stop flag from visibility, then reloads the view. initView's
     * unchanged-program check keeps a resume from rebuilding the lists when the same program is
     * already bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()," + isVisibleToUser);
        if (binding.homeLivIjkPlayer != null) {
            binding.homeLivIjkPlayer.setToStopPlay(!isVisibleToUser);
        }
        LogsOut.v(TAG, "onResume：" + isVisibleToUser + ";isadded=" + isAdded() + ";isVisible" + isVisible());
        if (isAdded()) {
            if (isVisibleToUser) {
                initView();
            }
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
        stopHttpPostAndPlay(true);
    }


    /**
     * Replays the current program only while the user-visible hint is true. It goes through
     * setCurrHomeProgram, so history and EPG run again; a null program does nothing there.
     */
    public void resetPlay() {
        LogsOut.v(TAG, "resetPlay()");
        if (binding != null) {
            if (getUserVisibleHint()) {
                LogsOut.v(TAG, "当前可见，重新播放");
                setCurrHomeProgram(binding.getCurrHomeProgram());
            }
        }
    }

    /**
     * Clears the stop flag and resumes the existing player without choosing a program again. It
     * skips when the player is already playing.
     */
    public void resumePlay() {
        LogsOut.v(TAG, "startPlay()");
        try {
            if (binding.homeLivIjkPlayer != null && !binding.homeLivIjkPlayer.isPlaying()) {
                binding.homeLivIjkPlayer.setToStopPlay(false);
                binding.homeLivIjkPlayer.resume();
            }
        } catch (Exception e) {
            LogsOut.v(TAG, "startPlay() e " + e);
        }
    }

    /**
     * Hiding the fragment dismisses both dialogs and stops and releases playback. Becoming visible
     * starts nothing here; onResume, startPlay and startPlayByHandler reach initView for that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogsOut.v(TAG, "getUserVisibleHint = " + this.getUserVisibleHint());
        if (!this.isVisibleToUser) {// 界面不可见时停止播放
            MyTipsDialog.dismiss();
            SpeedProgressDialog.dismiss(getContext());
            if (binding != null) {
                if (binding.homeLivIjkPlayer != null) {
                    LogsOut.v(TAG, "暂停播放");
                    stopHttpPostAndPlay(true);
                }
            }
        } else {
            LogsOut.v(TAG, "getContext " + getContext());
        }
    }

    /**
     * Fetches EPG only when the current program has EPG. The result comes back through
     * EpgGetHandler to this fragment as its IEpgGet, and delay is passed on to the request.
     */
    public void startEpgGet(int delay) {
        LogsOut.v(TAG, "开始获取epg数据：" + delay);
        if (binding.getCurrHomeProgram() != null && binding.getCurrHomeProgram().isEpg()) {
            HttpPostEpgTitle mHttpEpgTitle = new HttpPostEpgTitle(getContext(), new EpgGetHandler(this), binding.getCurrHomeProgram());
            mHttpEpgTitle.toEpgTitleForPostV4(delay);
        }
    }

    /**
     * Stops and releases the preview first, so it is not left playing behind the full-screen
     * player. The current program is stored in memory before the activity starts.
     */
    public void startFullPlay() {
        LogsOut.v(TAG, "开始全屏播放");
        stopHttpPostAndPlay(true);
        SeparateS1Product.setCurrLive(binding.getCurrHomeProgram());//进入全屏前设置当前节目
        Intent intent = new Intent();
        intent.setClass(getContext(), IJKPlayerS1Activity.class);
        startActivity(intent);
    }


    /**
     * Unlike resumePlay, this goes through initView, which may choose a different program. It does
     * nothing while the player is already playing.
     */
    public void startPlay() {
        LogsOut.v(TAG, "startPlay()");
        try {
            if (binding.homeLivIjkPlayer != null && !binding.homeLivIjkPlayer.isPlaying()) {
                binding.homeLivIjkPlayer.setToStopPlay(false);
                initView();
            }
        } catch (Exception e) {
            LogsOut.v(TAG, "startPlay() e " + e);
        }
    }

    /**
     * Cancels any earlier pending start, then posts a new one for 1000 ms later on the calling
     * thread's looper.
     */
    public void startPlayByHandler() {
        LogsOut.v(TAG, "startPlayByHandler()");
        try {
            if (playerHandler != null) {
                playerHandler.removeCallbacksAndMessages(null);
                playerHandler = null;
            }
            playerHandler = new Handler();
            playerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The checks run again when the delay ends, since a second has passed since
                    // the post.
                    if (binding != null && binding.homeLivIjkPlayer != null && !binding.homeLivIjkPlayer.isPlaying()) {
                        binding.homeLivIjkPlayer.setToStopPlay(false);
                        //初始化p2p控件
                        if (MySharedPreferences.getBooleanValue(getContext(), "open_live_p2p", true)) {
                            P2PUtils.getInstance().onCreate(getContext(), binding.p2pInfo.p2pConnectText, binding.p2pInfo.p2pConnectIcon, false, binding.p2pInfo.p2pDownloadText, binding.p2pInfo.p2pUploadText);
                            // isAlphaplayLauncher() decides whether the P2P panel's visibility is
                            // set; otherwise it stays as laid out.
                            if (BaseActivity.isAlphaplayLauncher()) {
                                P2PUtils.getInstance().p2pIsVisiable(binding.p2pInfo.p2pRlParentRela, true);
                            }
                        } else {
                            if (BaseActivity.isAlphaplayLauncher()) {
                                P2PUtils.getInstance().p2pIsVisiable(binding.p2pInfo.p2pRlParentRela, false);
                            }
                        }
                        // The view is filled only after the 1 s delay, and only if the player is
                        // not already playing.
                        initView();
                        // The listeners were already set in onCreateView; this sets them again on
                        // the same views.
                        initListener();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The common stop path: it dismisses both dialogs, stops P2P and cancels a pending delayed
     * start, so a waiting startPlayByHandler will not run. release true stops the player; false
     * only clears the stop flag.
     */
    public void stopHttpPostAndPlay(boolean release) {
        LogsOut.i(TAG, "###stopHttpPostAndPlay###," + release);
        MyTipsDialog.dismiss();
        SpeedProgressDialog.dismiss(getContext());
        //停止播放时手动停止P2P
        P2PUtils.getInstance().stopP2p();

        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (release) {
            if (binding != null && binding.homeLivIjkPlayer != null) {
                binding.homeLivIjkPlayer.setToStopPlay(true);
                // With background play off, playback stops and the player is released. With it on,
                // the player is sent to the background instead.
                if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
                    binding.homeLivIjkPlayer.stopPlayback();
                    binding.homeLivIjkPlayer.release(true);
                    binding.homeLivIjkPlayer.stopBackgroundPlay();
                } else {
                    binding.homeLivIjkPlayer.enterBackground();
                }
            }
        } else {
            // Without release, the player is left as it is and allowed to play.
            if (binding != null && binding.homeLivIjkPlayer != null) {
                binding.homeLivIjkPlayer.setToStopPlay(false);
            }
        }
    }


}
