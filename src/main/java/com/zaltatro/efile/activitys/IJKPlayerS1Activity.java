/*
 * Runs a full-screen live-TV player around an IJK video view that sits in a data-binding object.
 * The binding holds the shared state: the current program, the visible program list, the category
 * list, the current category and the EPG info. The program-list, info-bar and EPG fragments read
 * and change that state through the interface callbacks implemented here. On start, initLiveData
 * plays from cached catalogue data; when there is none it chains login, then a live-list fetch,
 * then initialisation again. Player callbacks restart stalled or failed streams, and remote keys,
 * taps and EventBus voice events switch channels. A floating PiP service is driven by startService
 * intents, and recording is guarded by a confirmation dialog.
 */
package com.zaltatro.efile.activitys;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentEpgList;
import com.zaltatro.efile.activitys.fragments.FragmentLiveInforbar;
import com.zaltatro.efile.activitys.fragments.FragmentOkList;
import com.zaltatro.efile.activitys.services.FloatingService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityLiveMainBinding;
import com.zaltatro.efile.jointv.adapter.PipAdapter;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.utils.SortUtils;
import com.zaltatro.efile.utils.VideoRecordPathUtils;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MyTipsDialog;
import com.zaltatro.efile.view.SpeedProgressDialog;
import com.zaltatro.efile.view.TimerTitleDialog;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.sdk.AlraVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Acts as the listener for everything it creates: the program-list, info-bar and EPG fragments
 * receive this activity, and the login and live-list requests get handlers built around it, so
 * their results land in loginSuccess/loginFail and liveGetSuccess/liveGetFail. Player listeners
 * are attached in initListener.
 */
public class IJKPlayerS1Activity extends BaseActivity implements DtvMsgWhat, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener
        , IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener
        , ILiveOkList, ILiveInforbar, ILiveEpgList, IDialogListener, ILogin, ILiveGet {
    /**
     * These hold dimension resource ids, not pixel values. Each use resolves them with
     * getDimensionPixelOffset to place the channel-title overlay (X_Title, Y_Title) and the speed
     * overlay (X_Title, Y_Speed).
     */
    private static final int X_Title = R.dimen.y10;
    private static final int Y_Title = R.dimen.x40;
    private static final int Y_Speed = R.dimen.x100;
    /**
     * Intent extra key read in onCreate; its string value is passed to oneParamFun(String) as a
     * channel number.
     */
    public static final String KEY_VOICE_INDEX = "key_voice_index";
    private static final String TAG = "IJKPlayerS1Activity:dev";
    /**
     * Request code for the overlay-settings screen. It has the same value as REQUEST_WRITE, but
     * the two results arrive through different callbacks: onActivityResult here and
     * onRequestPermissionsResult for storage.
     */
    private static final int REQUEST_OVERLAY_CODE = 1;
    private ActivityLiveMainBinding binding;
    /**
     * Program whose player error already used the single P2P-off retry in onError. A further error
     * on an equal program skips that retry and goes on to URL switching and the error message.
     */
    private Live lastErrorLive;
    /**
     * Category and list picked in the program list. iClickOkListLive stores them; iOklistOnClick,
     * or iUnlockSuccess after an unlock, applies them.
     */
    private Category mClickCate;
    private List<Live> mClickList;
    /**
     * Count of consecutive buffering updates that reported zero speed. onBufferingUpdate resets it
     * on any positive speed and after each forced replay.
     */
    private int bufferupdatetimefor0b;
    /**
     * Touch-down position, kept from ACTION_DOWN until ACTION_UP in onTouchEvent.
     */
    float startX = 0;
    float startY = 0;
    /**
     * Written by the P2P statistics listener registered in initP2P and reported to fragments
     * through iGetP2PConnected.
     */
    private boolean isConnectP2P;
    /**
     * Request code for the storage permission request; onRequestPermissionsResult acts only on
     * this code.
     */
    final int REQUEST_WRITE = 1;
    private FloatingService floatingService;
    /**
     * Keeps floatingService pointing at the bound FloatingService while the connection is alive,
     * and sets it back to null once the connection drops.
     */
    private ServiceConnection floatingServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogsOut.i(TAG, "onServiceConnected ");
            // The cast relies on FloatingService returning its MyBinder from onBind.
            FloatingService.MyBinder binder = (FloatingService.MyBinder) iBinder;
            floatingService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            floatingService = null;
        }
    };

    /**
     * PiP size level and position index shown in the PiP menu. They persist between menu openings
     * and are read back from the adapter after each size or location change.
     */
    private int pipsizeindex = 1;
    private AlertDialog pipMenuDialog;
    private int location = 0;


    /**
     * Called from onPrepared for each prepared stream. It finds the first audio language equal to
     * "por" and passes its position in the language list to setAudioSwitch, which counts audio
     * tracks only. With languages [eng, por] it calls setAudioSwitch(1).
     */
    public void autoSetPorAudio() {
        List<String> audios = getAudioLanguages(binding.homeLivIjkPlayer);
        for (int i = 0; i < audios.size(); i++) {
            if (audios.get(i).equals("por")) {
                LogsOut.v(TAG, "存在por音频，去切换");
                setAudioSwitch(i);
                break;
            }
        }
    }

    /**
     * Stops the floating PiP service when the base-class check reports it running. Any exception
     * from the check or from stopService is printed and swallowed, so callers such as onPause
     * carry on.
     */
    public void closePip() {
        try {
            if (isServiceWorked(FloatingService.class.getName())) {
                Intent intent = new Intent(this, FloatingService.class);
                stopService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-safe recording check. The actions that would leave the current stream consult it first
     * and show onDownloadingDialog while a recording runs.
     */
    public boolean doisRecord() {
        boolean bIsV = false;
        if (null != binding.homeLivIjkPlayer) {
            bIsV = binding.homeLivIjkPlayer.isRecording();
        }
        LogsOut.i(TAG, "doisRecord--" + bIsV);
        return bIsV;
    }

    /**
     * Confirmation shown when an action would interrupt a running recording. OK only calls
     * stopRecord and the body reads none of its arguments, so the action that raised the dialog is
     * not carried out here; int_what only differs between the call sites.
     */
    public void onDownloadingDialog(int int_what, Live live, EpgData epgDataRee, List<Live> epgLiveList, EpgInfo epgInfo) {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(getString(R.string.stop));
        build.setMessage(getString(R.string.recordloading_stop));
        build.setPositiveButton(getString(R.string.dialog_ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.v(TAG, "onokClick()");
                stopRecord();
            }
        });
        build.setNegativeButton(getString(R.string.dialog_cancel_str), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // An AlertDialog creates its buttons when it is shown, so they are looked up and restyled
        // after show().
        AlertDialog mAt = build.create();
        mAt.show();
        Button download_cancel = mAt.findViewById(android.R.id.button1);
        download_cancel.setBackgroundResource(R.drawable.typelistselector);
        Button download_ok = mAt.findViewById(android.R.id.button2);
        download_ok.setBackgroundResource(R.drawable.typelistselector);
        download_cancel.setTextColor(R.drawable.deleteall_btn_selector);
        download_ok.setTextColor(R.drawable.deleteall_btn_selector);
    }

    @Override
    public void downloadFail(int errorcode) {
    }

    @Override
    public void downloadSuccess() {
    }

    /**
     * Finds the program-list fragment by its toString text rather than by its tag; returns null
     * when no such fragment is attached.
     */
    public FragmentOkList getFragmentOkList() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment mFragment : fragmentList) {
            if (mFragment != null && mFragment.toString().contains("FragmentChannel")) {
                return (FragmentOkList) mFragment;
            }
        }
        return null;
    }

    @Override
    public void iClickDateTimeOk(Object object, long time) {
        LogsOut.v(TAG, "预约某个节目：time=" + time + ";" + object.toString());
    }

    @Override
    public void iClickEpgListLiveEpgList(EpgData epgDataRee, List<Live> epgLiveList, Live live, EpgInfo epgInfo) {
        LogsOut.v(TAG, "跳转到epg播放");
        if (doisRecord()) {
            onDownloadingDialog(4, live, epgDataRee, epgLiveList, epgInfo);
        } else {
            iIntentEpgActivity(epgDataRee, epgLiveList, live, epgInfo);
        }
    }

    @Override
    public void iClickEpgListLiveList(Live currepgLive, List<Live> epgLiveList) {
        refushOkList(currepgLive, true);
    }

    @Override
    public void iClickOkListEpgdata(EpgData epgDataRee, List<Live> epgLiveList, Live live, EpgInfo epgInfo) {
        if (doisRecord()) {
            onDownloadingDialog(4, live, epgDataRee, epgLiveList, epgInfo);
        } else {
            iIntentEpgActivity(epgDataRee, epgLiveList, live, epgInfo);
        }
    }

    @Override
    public void iClickOkListLive(Live mLive, List<Category> mClist, Category mClickCate, List<Live> mClickList) {
        LogsOut.v(TAG, "点击了节目列表");
        if (doisRecord()) {
            onDownloadingDialog(0, mLive, null, null, null);
        } else {
            this.mClickCate = mClickCate;
            this.mClickList = mClickList;
            iOklistOnClick(mLive);
        }
    }

    @Override
    public void iFinishTimerTile(Object object) {
        LogsOut.v(TAG, "通过数字按键播放节目:" + object);
        if (object == null) return;
        if (object instanceof Live) {
            Live newLive = (Live) object;
            if (newLive.getIsLocked()) {
                showUnlockDialog(13, this, newLive);
            } else {
                setCurrHomeProgram(newLive);
                showInforbar();
                hiddenOkList();
            }
        }
    }

    /**
     * The iGet* methods give fragments read access to the shared state, all of which lives in the
     * binding. Fragments therefore see whatever setCurrHomeProgram and setCurrHomeProgramList last
     * wrote there.
     */
    @Override
    public Live iGetEpgListCurrLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public EpgInfo iGetEpgListEpgInfo() {
        return binding.getEpgInfo();
    }

    @Override
    public List<Live> iGetEpgListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public Live iGetInforbarLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public List<Live> iGetInforbarLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public boolean iGetIsPhone() {
        return isPhone();
    }

    @Override
    public Live iGetOkListLive() {
        return binding.getCurrHomeProgram();
    }

    @Override
    public Category iGetOkListLiveCategory() {
        return binding.getCurrHomeCategory();
    }

    @Override
    public List<Category> iGetOkListLiveCategoryList() {
        return binding.getHomeCateList();
    }

    @Override
    public List<Live> iGetOkListLiveList() {
        return binding.getHomeProgramList();
    }

    @Override
    public boolean iGetP2PConnected() {
        return this.isConnectP2P;
    }

    @Override
    public boolean iGoBack() {
        LogsOut.v(TAG, "从oklist返回");
        if (binding.getCurrHomeCategory() == null) return true;
        List<Live> newLiveList = null;
        int categoryid;
        if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {
            // The list is copied into a new one, so sorting reorders only the copy handed to
            // setCurrHomeProgramList.
            newLiveList = new ArrayList<>();
            List<Live> allliveList = SeparateS1Product.getFavList();
            newLiveList.addAll(allliveList);
            categoryid = Category.INDEX_CATEGORY_FAV;
            initLiveListSort(categoryid, newLiveList);
        } else if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_HIS) {
            newLiveList = new ArrayList<>();
            List<Live> allliveList = SeparateS1Product.getHisList();
            newLiveList.addAll(allliveList);
            categoryid = Category.INDEX_CATEGORY_HIS;
            initLiveListSort(categoryid, newLiveList);
        } else if (binding.getCurrHomeCategory().getId() > -1) {
            newLiveList = SeparateS1Product.getLiveListByCategory(binding.getCurrHomeCategory().getId());
        } else {
            return false;
        }
        setCurrHomeProgramList(newLiveList);
        return false;
    }

    @Override
    public boolean iGoToHome() {
        LogsOut.v(TAG, "返回home界面()");
        onIJKStop();
        finish();
        return false;
    }

    @Override
    public void iInforbarKeyDown(Live preList) {
        LogsOut.v(TAG, "方向下键切换节目");
        if (doisRecord()) {
            onDownloadingDialog(1, preList, null, null, null);
        } else {
            iKeyUpDownPlay(preList);
        }

    }

    @Override
    public void iInforbarKeyNum(int num) {
        List<Live> homeProgramList;
        if (TimerTitleDialog.isShowNum()) {
            if (TimerTitleDialog.getObject() == null || !(TimerTitleDialog.getObject() instanceof Live)) return;
            // append the typed digit to the channel number already shown
            String str = "" + (((Live) TimerTitleDialog.getObject()).getIndexNative() + 1);
            String strCurrentNum = str + num;
            num = Integer.valueOf(strCurrentNum);
            homeProgramList = binding.getHomeProgramList();
            // A combined number beyond the list size returns without updating the dialog.
            if (homeProgramList == null || homeProgramList.size() < num) return;
        } else {
            homeProgramList = binding.getHomeProgramList();
            if (homeProgramList == null || homeProgramList.size() < num || num <= 0) return;
        }
        TimerTitleDialog.showLive(this, homeProgramList.get(num - 1), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title), this);
    }

    @Override
    public void iInforbarKeyUp(Live nextList) {
        LogsOut.v(TAG, "方向上键切换节目");
        if (doisRecord()) {
            onDownloadingDialog(1, nextList, null, null, null);
        } else {
            iKeyUpDownPlay(nextList);
        }
    }

    @Override
    public void iInforbarOnClickMatch() {
        LogsOut.v(TAG, "点击了足球赛事");
        if (doisRecord()) {
            onDownloadingDialog(7, null, null, null, null);
        } else {
            ARouter.getInstance().build("/jtv/match").navigation(this);
            onIJKStop();
        }
    }

    @Override
    public void iInforbarOnClickRecord() {
        // When storage permissions are missing, the request is made and this click is dropped.
        // Recording starts only on a later click, once the permissions are granted.
        LogsOut.v(TAG, "点击了record录像");
        if (!checkPermission()) {
            requestPermission();
            return;
        }
        recRecord();
    }

    @Override
    public void iInforbarOnClickSpeedTest() {
        LogsOut.v(TAG, "点击了SpeedTest");
        if (doisRecord()) {
            onDownloadingDialog(5, null, null, null, null);
        } else {
            iIntentSpeedTestActivity();
        }
    }

    @Override
    public void iInforbarPlayPre(Live preList) {
        LogsOut.v(TAG, "播放上一个节目");
        if (preList != null) {
            if (preList.getIsLocked()) {
                this.showUnlockDialog(3, this, preList);
            } else {
                setCurrHomeProgram(preList);
            }
        }
    }

    @Override
    public void iInforbarSetRemove() {
        // Re-applies the current list through setCurrHomeProgramList, so programs just marked
        // hidden are filtered out and the indices are renumbered.
        LogsOut.v(TAG, "设置隐藏节目");
        setCurrHomeProgramList(binding.getHomeProgramList());
    }

    @Override
    public void iInforbarShowAudios() {
        LogsOut.v(TAG, "显示多音轨");
        // Type codes passed to the base-class selection dialog are 1 for ratio, 2 for subtitles
        // and 3 for audio tracks. The matching handlers in this class are setScreenRate,
        // setSubtitle and setAudioSwitch.
        showSelectDialog(3, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowEpg() {
        LogsOut.v(TAG, "显示epg");
        if (doisRecord()) {
            onDownloadingDialog(6, null, null, null, null);
        } else {
            iShowEpgList();
        }
    }

    @Override
    public void iInforbarShowOklist(int int_code) {
        LogsOut.v(TAG, "显示ollist");
        // Code 0 opens the plain program list and -1 the history view, which gets a show time; any
        // other code does nothing.
        if (int_code == 0) {
            showOkList();
        } else if (int_code == -1) {
            showOkListHis();
        }
    }

    @Override
    public void iInforbarShowPipSelect() {
        LogsOut.v(TAG, "显示画中画");
        showPipMenu();
    }

    @Override
    public void iInforbarShowRatio() {
        LogsOut.v(TAG, "显示Ratio");
        showSelectDialog(1, null, binding.homeLivIjkPlayer);
    }

    @Override
    public void iInforbarShowSubtitles() {
        LogsOut.v(TAG, "显示多字幕");
        showSelectDialog(2, null, binding.homeLivIjkPlayer);
    }


    @Override
    public void iOkListKeyNum(int num) {
        // Digit keys inside the program list share the info bar's channel-number logic.
        iInforbarKeyNum(num);
    }


    @Override
    public void iPipClose(Live obj) {
        LogsOut.v(TAG, "关闭pip:" + obj);
        closePip();
    }

    @Override
    public void iPipFull(Live obj) {
        LogsOut.v(TAG, "全屏pip:" + obj);
        if (obj != null) {
            if (!requestOverlayPermission()) {
                String name = MySharedPreferences.getString(this, "pip_name", "");
                if (name == null || "".equals(name)) {
                } else {
                    Live live = SeparateS1Product.getLiveByName(name);
                    if (live != null) {
                        live.setUseP2p(true);
                        binding.setCurrHomeProgram(live);
                    }
                }
                closePip();
            }
        }
    }

    @Override
    public void iPipSet(Live obj) {
        LogsOut.v(TAG, "设置pip:" + obj);
        if (!requestOverlayPermission()) {
            if (obj != null) {
                Intent intent = new Intent(this, FloatingService.class);
                String url = SeparateS1Product.getPlayUrlById(obj.getId());
                intent.putExtra("playerurl", url);
                startService(intent);
                MySharedPreferences.saveString(this, "pip_name", obj.getTitle());
            }
        } else {
            ToastUtils.showLong(R.string.dialog_no_storage_permission);
        }
    }

    @Override
    public void iPipSize(Integer sizeIndex) {

    }

    @Override
    public void iPipSwitch(Live obj) {
        LogsOut.v(TAG, "切换pip:" + obj);
        if (obj != null) {
            if (!requestOverlayPermission()) {
                if (isServiceWorked(FloatingService.class.getName())) {
                    Intent intent = new Intent(this, FloatingService.class);
                    String url = SeparateS1Product.getPlayUrlById(obj.getId());
                    intent.putExtra("playerurl", url);
                    startService(intent);
                    String name = MySharedPreferences.getString(this, "pip_name", "");
                    if (name == null || "".equals(name)) {
                    } else {
                        Live live = SeparateS1Product.getLiveByName(name);
                        if (live != null) {
                            live.setUseP2p(true);
                            binding.setCurrHomeProgram(live);
                            MySharedPreferences.saveString(this, "pip_name", obj.getTitle());
                        }
                    }
                }
            }

        }
    }

    @Override
    public void iSelectDialog(int int_index, Object textmsg, Object obj) {
        LogsOut.v(TAG, "多选框选择完成：" + int_index + ";" + textmsg);
    }

    @Override
    public void iSetInforbarEpgList(EpgInfo epgList) {
        LogsOut.v(TAG, "从inforbar中更新当前节目epg信息");
        binding.setEpgInfo(epgList);
    }

    @Override
    public void iSetOkListEpgInfo(EpgInfo epgList) {
        binding.setEpgInfo(epgList);
    }

    @Override
    public void iUnlockSuccess(int intaction, Object object) {
        LogsOut.v(TAG, "解锁成功：" + intaction);
        if (intaction == 3) {
            if (mClickCate != null && mClickCate != binding.getCurrHomeCategory()) {
                binding.setCurrHomeCategory(mClickCate);
                setCurrHomeProgramList(mClickList);
                refushOkList((Live) object, false);

                if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {
                    MySharedPreferences.saveIntValue(this, "last_play_cattype", Category.INDEX_CATEGORY_FAV);
                } else {
                    MySharedPreferences.saveIntValue(this, "last_play_cattype", 0);
                }

            } else {
                refushOkList((Live) object, true);
            }
        } else if (intaction == 13) {
            setCurrHomeProgram((Live) object);
            showInforbar();
            hiddenOkList();
        }
    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "直播节目下载失败");
        String[] listurl = SeparateS1Product.getLoginSuccessInfo().getUrl_live();
        indexUrl++;
        if (listurl == null || indexUrl >= listurl.length) {
            String title = getString(R.string.dialog_title_error_getepg);
            String messageString;
            String messageCodeString;
            DialogMsg mdsg = null;
            switch (errorCode) {
                case 400:
                    messageString = getString(R.string.liveget_error_400);
                    messageCodeString = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;

                case 434:
                    messageString = getString(R.string.liveget_error_434);
                    messageCodeString = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));

                    break;
                case 501:
                    messageString = getString(R.string.liveget_error_501);
                    messageCodeString = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));

                    break;

                case 460:
                    messageString = getString(R.string.liveget_error_460);
                    messageCodeString = "-0x" + (460 + Integer.parseInt(getResources().getString(R.string.error_code)));

                    break;
                case 461:
                    messageString = getString(R.string.liveget_error_461);
                    messageCodeString = "-0x" + (461 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;

                case 462:
                    messageString = getString(R.string.liveget_error_462);
                    messageCodeString = "-0x" + (462 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 1110: {
                    messageString = getString(R.string.error_activate_exception);
                    messageCodeString = "-0x0000001";
                    break;
                }
                default:
                    messageString = null;
                    messageCodeString = null;
            }
            mdsg = new DialogMsg();
            mdsg.setIcon(R.drawable.error);
            mdsg.setTitle(title);
            mdsg.setMessage(messageString);
            mdsg.setMessageCode(messageCodeString);
            showMySelfDialog(3, mdsg);
        } else {
            startLiveGet(indexUrl);
        }
    }

    @Override
    public void liveGetShowProgress(int int_Prossess, String text) {
        MyLoadingDialog.setMessage((int) int_Prossess, text);
    }

    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG, "直播节目下载成功");
        MyLoadingDialog.dismiss();
        MyTipsDialog.dismiss();
        StringUtils.isTrimEmpty(SeparateS1Product.getToken());
        initLiveData();
        initListener();
        initP2P();
    }

    @Override
    public void loginFail(int urlIndex, int errorCode, String errorInfo, AccountInfo account) {
        LogsOut.v(TAG, "登录失败->indexUrl=" + urlIndex + ";errorCode=" + errorCode);
        MyLoadingDialog.dismiss();
        String[] listurl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        urlIndex++;
        if (listurl == null || urlIndex >= listurl.length) {
            String title = getString(R.string.dialog_title_error_login);
            String messageString;
            String messageCodeString;
            switch (errorCode) {
                case 400:
                    messageString = getString(R.string.login_error_400);
                    messageCodeString = "-0x" + 400 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 431:
                    messageString = getString(R.string.login_error_431);
                    messageCodeString = "-0x" + 431 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 434:
                    messageString = getString(R.string.login_error_434);
                    messageCodeString = "-0x" + 434 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 436:
                    messageString = getString(R.string.login_error_436);
                    messageCodeString = "-0x" + 436 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 455:
                    messageString = getString(R.string.login_error_455);
                    messageCodeString = "-0x" + 455 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 501:
                    messageString = getString(R.string.login_error_501);
                    messageCodeString = "-0x" + 501 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 502:
                    messageString = getString(R.string.login_error_502);
                    messageCodeString = "-0x" + 502 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;

                case 503:
                    messageString = getString(R.string.login_error_503);
                    messageCodeString = "-0x" + 503 + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));

                    break;
                case 1110:
                    messageString = getString(R.string.error_activate_exception);
                    messageCodeString = "-0x0000001";
                    break;

                default:
                    messageString = getString(R.string.error_unknow);
                    messageCodeString = "-0x0000000";
            }
            DialogMsg mdsg = new DialogMsg();
            mdsg.setIcon(R.drawable.error);
            mdsg.setTitle(title);
            mdsg.setMessage(messageString);
            mdsg.setMessageCode(messageCodeString);
            showMySelfDialog(2, mdsg);
        } else {
            startLogin(urlIndex, account);
        }
    }

    @Override
    public void loginSuccess(int expireDay, AccountSuccessInfo successInfo) {
        LogsOut.v(TAG, "登录成功->expireDay=" + expireDay + ";info=" + (successInfo == null ? null : successInfo.toString()));
        MyLoadingDialog.dismiss();
        if (successInfo == null) return;
        if (!StringUtils.isTrimEmpty(successInfo.getToken_value())) {
            SeparateS1Product.setToken(successInfo.getToken_value());
        }
        if (expireDay <= 7) {
            if (successInfo.isExpired()) {
                ToastUtils.showLong(getResources().getString(R.string.login_toast_expired));
            }
        }
        startRenewalService();
        startLiveGet(0);
    }

    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogsOut.v(TAG, "结果返回：requestCode=" + requestCode + "；resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        //播放网速显示
        if (SpeedProgressDialog.isShow()) {
            SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));
        }

        if (binding.homeLivIjkPlayer.getSpeed() <= 0) {
            bufferupdatetimefor0b++;
            if (bufferupdatetimefor0b == 10) {
                Log.i(TAG, "连续10秒播放网速都是0b/s,去重播 ");
                bufferupdatetimefor0b = 0;
                //去重播
                if (binding != null && binding.getCurrHomeProgram() != null) {
                    binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                }
            }
        } else {
            bufferupdatetimefor0b = 0;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogsOut.v(TAG, "onCompletion()");
        binding.setCurrHomeProgram(binding.getCurrHomeProgram());
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType netType) {
        super.onConnected(netType);
        LogsOut.v(TAG, "网络已连接：" + netType);
        if (binding != null && binding.getCurrHomeProgram() != null) {
            binding.setCurrHomeProgram(binding.getCurrHomeProgram());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_main);
        // The native IJK libraries are loaded before any player use; if loading throws, the
        // activity asks to finish.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);

            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            finish();
        }

        // initLiveData may start the login chain instead of playing. initListener and initP2P run
        // either way, and liveGetSuccess repeats all three steps.
        initLiveData();
        initListener();
        initP2P();
        // This registration pairs with the unregister in onDestroy; voice events reach the two
        // oneParamFun handlers on the main thread.
        EventBus.getDefault().register(this);
        // The channel number of a voice command that RenewalService opened the player with.
        String voiceIndex = getIntent().getStringExtra(KEY_VOICE_INDEX);
        if (voiceIndex != null) {
            oneParamFun(voiceIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        onIJKStop();
        IjkMediaPlayer.native_profileEnd();
        ToastUtils.cancel();
        TimerTitleDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onError():what=" + what + ";extra=" + extra + ";mp=" + mp.getDataSource());
        try {
            Live curLive = binding.getCurrHomeProgram();
            if (curLive != null) {
                // first player error on this program: retry once without P2P
                if ((lastErrorLive == null || !curLive.equals(lastErrorLive)) && what == -10000 && mp.getDataSource().contains(curLive.getId())) {
                    lastErrorLive = curLive;
                    curLive.setUseP2p(false);
                    binding.setCurrHomeProgram(lastErrorLive);
                    LogsOut.v(TAG, "onError():播放出错重试一次");
                    return false;
                }
                String[] listurl = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
                // The URL index is stored on the program itself, so later replays of the same
                // program keep using the advanced URL.
                int listIndex = binding.getCurrHomeProgram().getPlayUrlIndex() + 1;
                if (listurl == null || listIndex >= listurl.length) {

                } else {
                    binding.getCurrHomeProgram().setPlayUrlIndex(listIndex);
                    binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                }
                // Only errors from the current program's stream produce a message; errors from an
                // older data source skip straight to the re-login check.
                if (mp.getDataSource().contains(curLive.getId())) {
                    String errorMessage = String.format(String.valueOf(getResources().getText(R.string.playerror)), extra);
                    LogsOut.v(TAG, "播放出错----------------");

                    switch (extra) {
                        // 433 shows a dialog of type 0, whose confirm button opens the renewal
                        // settings route in selfDialogYesClick. It returns before the re-login
                        // check.
                        case 433:
                            errorMessage = getString(R.string.player_error_433);
                            DialogMsg mdsg = new DialogMsg();
                            mdsg.setIcon(R.drawable.error);
                            mdsg.setTitle(getString(R.string.toggle_player));
                            mdsg.setMessage(errorMessage);
                            mdsg.setMessageCode("0x433");
                            showMySelfDialog(0, mdsg);
                            return false;

                        case 434:
                            errorMessage = getText(R.string.player_error_434) + ",code:" + extra;
                            break;

                        case 460:
                            errorMessage = getText(R.string.player_error_460) + ",code:" + extra;
                            break;
                        case 461:
                            errorMessage = getText(R.string.player_error_461) + ",code:" + extra;
                            break;
                        case 462:
                            errorMessage = getText(R.string.player_error_462) + ",code:" + extra;
                            break;

                        case 469:
                            errorMessage = getText(R.string.player_error_469) + ",code:" + extra;
                            break;

                        case 466:
                            errorMessage = getText(R.string.player_error_466) + ",code:" + extra;
                            break;
                        case 464:
                            errorMessage = getText(R.string.player_error_464) + ",code:" + extra;
                            break;

                        // When isAlphaplayLauncher() is false, 468 clears stored data, opens the
                        // login route and finishes this screen.
                        case 468:
                            errorMessage = getText(R.string.player_error_468) + ",code:" + extra;
                            if (!isAlphaplayLauncher()) {
                                clearData();
                                ToastUtils.showLong(R.string.player_error_468);
                                if (isAlphaplayLauncher()) return true;
                                ARouter.getInstance().build("/jtv/login").navigation();
                                finish();
                                return true;
                            }
                            break;

                        default:
                            // A program with a background image shows that image instead of the
                            // error dialog and returns true.
                            if (curLive.getBackground() != null) {
                                LogsOut.v(TAG, "播放出错-----------4042:" + curLive.getBackground());
                                binding.homeLivIjkPlayerIv.setVisibility(View.VISIBLE);
                                return true;
                            }
                    }
                    // Channel numbers shown to the user are indexNative + 1.
                    showErrorTipsDialog(this, String.valueOf(curLive.getIndexNative() + 1), curLive.getTitle(), errorMessage);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after a caught exception. These extras start a login with the stored
        // account from the first URL, and its success fetches the live list again.
        if (
                extra == 460
                        || extra == 461
                        || extra == 462
                        || extra == 464
                        || extra == 466
                        || extra == 469

        ) {
            startLogin(0, getAccountInfo());
        }
        return false;
    }

    /**
     * Every info event stores the player's real URL on the program it plays.
     */
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogsOut.v(TAG, "onInfo():what=" + what + ";extra=" + extra);
        // The program the player plays: the voice number and PiP paths set it without setCurrLive.
        if (binding.getCurrHomeProgram() != null) {
            binding.getCurrHomeProgram().setUrlPlay(mp.getRealUrl());
        }
        SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000));

        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
                MyTipsDialog.dismiss();
                SpeedProgressDialog.show(this, InfoHudViewHolder.formatedSpeed(binding.homeLivIjkPlayer.getSpeed(), 1000), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
                // Replay guard on buffering start with a 120,000 ms window (15 × 8 × 1000). While
                // the stored stamp is not positive, only the stamp is set. A buffering start more
                // than two minutes after a positive stamp replays the program and stamps again,
                // and a buffering start within the window only shows the speed overlay.
                if (
                        binding != null && binding.getCurrHomeProgram() != null
                                && (System.currentTimeMillis() - binding.getCurrHomeProgram().getTimeStampLastPlay()) > (15 * 8 * 1000)
                ) {
                    LogsOut.v(TAG, "缓冲=========");
                    if (binding.getCurrHomeProgram().getTimeStampLastPlay() > 0) {
                        binding.setCurrHomeProgram(binding.getCurrHomeProgram());
                    }
                    binding.getCurrHomeProgram().setTimeStampLastPlay(System.currentTimeMillis());
                }
                break;

            // There is no break here: rendering start falls through to the buffering-end branch,
            // so both events hide the speed overlay and the background image.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");

            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SpeedProgressDialog.dismiss(this);
                binding.homeLivIjkPlayerIv.setVisibility(View.GONE);
                break;

        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyDown");
        MyTipsDialog.dismiss();
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
                break;

            case KeyEvent.KEYCODE_BACK:
                returnToHome();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件->onKeyUp");
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_UP:
                List<Live> list = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(list)) {
                    Live curr = binding.getCurrHomeProgram();
                    if (curr != null) {
                        int dex = curr.getIndexNative() + 1;
                        if (dex >= list.size()) {
                            dex = 0;
                        }
                        Live nextList = list.get(dex);
                        iInforbarKeyUp(nextList);
                        showInforbar();
                    }
                }
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                List<Live> list1 = binding.getHomeProgramList();
                if (!ListUtil.isEmpty(list1)) {
                    Live curr = binding.getCurrHomeProgram();
                    LogsOut.v(TAG, "当前live = " + curr);
                    if (curr != null) {
                        LogsOut.v(TAG, "当前index = " + curr.getIndexNative());
                        int dex = curr.getIndexNative() - 1;
                        LogsOut.v(TAG, "下一个index = " + dex);
                        if (dex < 0) {
                            dex = list1.size() - 1;
                        }
                        Live preList = list1.get(dex);
                        iInforbarKeyDown(preList);
                        showInforbar();
                    }
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                showInforbar();
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showOkList();
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                showPipMenu();
                break;

            case KeyEvent.KEYCODE_MENU:
                showInforbar();
                break;

            case KeyEvent.KEYCODE_0:
                LogsOut.v(TAG, "");
                break;

            // Consuming Back on release keeps super.onKeyUp from running the framework's default
            // back action, so the screen is not closed that way.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause");
        closePip();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogsOut.v(TAG, "MEDIA_INFO_onPrepared()");
        MyTipsDialog.dismiss();
        autoSetPorAudio();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogsOut.v(TAG, "on.chsz.efile.RequestPermissionsResult(),requestCode=" + requestCode);
        if (requestCode == REQUEST_WRITE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Removing the saved fragment state stops the FragmentManager from recreating the overlay
        // fragments after a restart. Those fragments take this activity in their constructors and
        // are shown again on demand.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            LogsOut.v(TAG, "保持状态：" + outState.toString());
            outState.remove("android:support:fragments");
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        LogsOut.v(TAG, "onSeekComplete()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop");
        onIJKStop();
        P2PUtils.getInstance().stopP2p();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogsOut.v(TAG, "onTouchEvent onTouch事件被触发了");
        MyTipsDialog.dismiss();
        float endX, endY;
        int screenWidth;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = 0;
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenWidth = outMetrics.widthPixels;
            LogsOut.v(TAG, "onTouchEvent screenWidth:" + screenWidth);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    LogsOut.v(TAG, "onTouchEvent ACTION_DOWN:startX=" + startX + ";startY=" + startY);
                    break;

                case MotionEvent.ACTION_UP:
                    endY = event.getY();
                    endX = event.getX();
                    LogsOut.v(TAG, "onTouchEvent ACTION_UP:endX=" + endX + ";endY=" + endY);
                    if ((endX - startX < (screenWidth / 2)) && (endY - startY) < 50) {
                        if (startX > (screenWidth / 2)) {

                            showOkList();
                        } else {
                            showInforbar();
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(Live newLive) {
        LogsOut.v(TAG, "语音之节目切换: -------" + newLive);
        if (null != newLive) {
            if (newLive.getCateid() > 0) {
                Category category = SeparateS1Product.getLiveCategoryByID(newLive.getCateid());
                binding.setCurrHomeCategory(category);
                binding.setHomeProgramList(SeparateS1Product.getLiveListByCategory(newLive.getCateid()));
            }
            setCurrHomeProgram(newLive);
            hiddenOkList();
            hiddenInforbar();
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String channelNumber) {
        LogsOut.v(TAG, "语音之节目序号切换: -------" + channelNumber);
        if (null != channelNumber && !StringUtils.equals(channelNumber, "ShowTip")) {
            if (channelNumber.matches("^[0-9]*$")) {
                if (null == binding || null == binding.getHomeProgramList()) return;
                int channelNo = Integer.parseInt(channelNumber);
                List<Live> list = binding.getHomeProgramList();
                if (list.size() > (channelNo - 1) && (channelNo - 1) > -1) {
                    Live live = binding.getHomeProgramList().get(channelNo - 1);
                    binding.setCurrHomeProgram(live);
                } else {

                    ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                    ToastUtils.showLong("channelNumber:" + channelNumber);
                }
            } else {
                ToastUtils.getDefaultMaker().setTextSize(getResources().getDimensionPixelSize(R.dimen.x40));
                ToastUtils.showLong("channelNumber:" + channelNumber);
            }
        }
    }

    /**
     * Returns true when overlay permission is still missing, after opening the system settings
     * screen for it. Returns false when the permission is granted or below Android M, where
     * overlays need no runtime grant. Callers therefore proceed only on false.
     */
    public boolean requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasPermission = Settings.canDrawOverlays(this);
            if (!hasPermission) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, REQUEST_OVERLAY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            }
        }
    }


    @Override
    public void selfDialogYesClick(int dialog_type) {
        LogsOut.v(TAG, "选择框点了确认:" + dialog_type);
        switch (dialog_type) {
            case 0:
                ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
                break;
        }
    }


    @Override
    public void setAudioSwitch(int audioS) {
        LogsOut.v(TAG, "切换音频");
        int currPlay = 0;
        ITrackInfo[] mTrackInfos = binding.homeLivIjkPlayer.getTrackInfo();
        LogsOut.v(TAG, "当前视频播放0：" + binding.homeLivIjkPlayer.getSelectedTrack(1));
        LogsOut.v(TAG, "当前音频播放1：" + binding.homeLivIjkPlayer.getSelectedTrack(2));
        LogsOut.v(TAG, "当前播放时间：" + binding.homeLivIjkPlayer.getCurrentPosition());
        currPlay = binding.homeLivIjkPlayer.getCurrentPosition();

        final int preSelectTrack = binding.homeLivIjkPlayer.getSelectedTrack(2);
        List<Integer> listAudio = new ArrayList<>();
        List<String> listLanguage = new ArrayList<>();
        for (int i = 0; i < mTrackInfos.length; i++) {
            ITrackInfo mTrackInfo = mTrackInfos[i];
            if (mTrackInfo.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                listAudio.add(i);
                listLanguage.add(mTrackInfo.getLanguage());
            }
            LogsOut.v(TAG, "播放序号：" + i);
            LogsOut.v(TAG, "播放语言：" + mTrackInfo.getLanguage());
            LogsOut.v(TAG, "播放内容：" + mTrackInfo.toString());
        }
        if (binding.homeLivIjkPlayer != null && audioS >= 0 && audioS < listAudio.size()) {
            int audioI = listAudio.get(audioS);
            if (audioI != preSelectTrack) {
                binding.homeLivIjkPlayer.selectTrack(audioI);
                binding.homeLivIjkPlayer.seekTo(currPlay);
                LogsOut.v(TAG, "切换音轨到：audioS=" + audioI);
            }
        }
        LogsOut.v(TAG, "当前视频播放3：" + binding.homeLivIjkPlayer.getSelectedTrack(1));
        LogsOut.v(TAG, "当前音频播放4：" + binding.homeLivIjkPlayer.getSelectedTrack(2));
    }

    @Override
    public void setScreenRate(int rateIndex) {
        LogsOut.i(TAG, "### 切换屏幕 ###" + rateIndex);
        int width = 0;
        int height = 0;
        binding.homeLivIjkPlayer.setCurrentRatio(rateIndex);
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        LogsOut.i(TAG, "screenWidth =" + screenWidth + "  screenHeight= " + screenHeight);
        switch (rateIndex) {
            case 2:
                height = screenHeight;
                width = screenHeight / 9 * 16;
                break;
            case 3:
                height = screenHeight;
                width = screenHeight / 3 * 4;
                LogsOut.i(TAG, "setScreenRate 4 : 3");
                break;
            case 0:
                height = screenHeight;
                width = screenWidth;
                break;
            case 1:
                height = binding.homeLivIjkPlayer.getVideoHeight();
                width = binding.homeLivIjkPlayer.getVideoWidth();

                break;
        }

        if (width > 0 && height > 0) {
            LogsOut.i(TAG, "setScreenRate FrameLayout.LayoutParams");
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.homeLivIjkPlayer.getRenderView().getView().getLayoutParams();
            lp.width = width;
            lp.height = height;
            binding.homeLivIjkPlayer.getRenderView().getView().setLayoutParams(lp);
        }
    }

    @Override
    public void setSubtitle(int subtitleS) {
        LogsOut.v(TAG, "设置当前字幕：" + subtitleS);
        ITrackInfo[] mTrackInfos = binding.homeLivIjkPlayer.getTrackInfo();
        LogsOut.v(TAG, "当前字幕播放0：" + binding.homeLivIjkPlayer.getSelectedTrack(3));
        long currPlay = binding.homeLivIjkPlayer.getCurrentPosition();
        final int preSelectTrack = binding.homeLivIjkPlayer.getSelectedTrack(3);
        List<Integer> listAudio = new ArrayList<>();
        List<String> listLanguage = new ArrayList<>();
        for (int i = 0; i < mTrackInfos.length; i++) {
            ITrackInfo mTrackInfo = mTrackInfos[i];
            if (mTrackInfo.getTrackType() == 3) {
                listAudio.add(i);
                listLanguage.add(mTrackInfo.getLanguage());
            }
        }
        if (binding.homeLivIjkPlayer != null && (subtitleS >= 0 && subtitleS < listAudio.size())) {
            int audioI = listAudio.get(subtitleS);
            binding.homeLivIjkPlayer.selectTrack(audioI);
            LogsOut.v(TAG, "切换字幕到：audioS=" + audioI);
        }
    }


    /**
     * The recording badge appears only if the player reports recording after startRecord;
     * otherwise a not-playing toast is shown.
     */
    public void startRecord(String path) {
        if (null != binding.homeLivIjkPlayer) {
            boolean isDoStartRecord = binding.homeLivIjkPlayer.startRecord(path);
            LogsOut.i(TAG, "开始录像 sdDir path.toString()=" + path.toString() + " isDoStartRecord="
                    + isDoStartRecord + "\t doisRecord--" + doisRecord());
            if (doisRecord()) {
                binding.tvRec.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showLong(R.string.video_not_playing);
            }
        }

    }

    /**
     * Hides the badge and shows the recording tip even when no player view exists.
     */
    public void stopRecord() {
        if (null != binding.homeLivIjkPlayer) {
            binding.homeLivIjkPlayer.stopRecord();
        }
        binding.tvRec.setVisibility(View.GONE);
        ToastUtils.showLong(R.string.rec_tips);
    }


    /**
     * Routes every player callback this class implements back to itself.
     */
    private void initListener() {
        binding.homeLivIjkPlayer.setOnPreparedListener(this);
        binding.homeLivIjkPlayer.setOnInfoListener(this);
        binding.homeLivIjkPlayer.setOnSeekCompleteListener(this);
        binding.homeLivIjkPlayer.setOnBufferingUpdateListener(this);
        binding.homeLivIjkPlayer.setOnErrorListener(this);
        binding.homeLivIjkPlayer.setOnCompletionListener(this);
    }

    /**
     * Chooses what to play from cached catalogue data. Entries from the profile history or
     * favourites pages keep that list under a synthetic category. Otherwise the stored current
     * program, or else the last history entry, is matched against the catalogue, with the first
     * program as fallback, and its category and category list are shown. Without catalogue data a
     * login starts, and liveGetSuccess later calls this again.
     */
    private void initLiveData() {
        LogsOut.v(TAG, "显示数据");
        if (null != SeparateS1Product.getmJsonData()) {
            Live localLive = SeparateS1Product.getCurrLive();
            LogsOut.v(TAG, "内存保存的节目:" + localLive);
            if (localLive != null && localLive.getType() != null) {
                //历史观看
                if (localLive.getType().equals("ProfileHistory")) {
                    LogsOut.v(TAG, "个人中心-历史列表进来的:");
                    List<Live> hislist = SeparateS1Product.getHisList();
                    setCurrHomeProgram(localLive);
                    List<Category> cateList = SeparateS1Product.getAllLiveCategoryList();
                    binding.setHomeCateList(cateList);
                    setCurrHomeProgramList(hislist);
                    Category category = new Category();
                    category.setTitle(getResources().getString(R.string.textview_history));
                    category.setId(Category.INDEX_CATEGORY_HIS);
                    category.setIndexCategory(Category.INDEX_CATEGORY_HIS);
                    binding.setCurrHomeCategory(category);
                    return;
                } else if (localLive.getType().equals("ProfileFav")) {
                    //喜好列表
                    LogsOut.v(TAG, "个人中心-喜好列表进来的:");
                    List<Live> favlist = SeparateS1Product.getFavList();
                    setCurrHomeProgram(localLive);
                    List<Category> cateList = SeparateS1Product.getAllLiveCategoryList();
                    binding.setHomeCateList(cateList);
                    setCurrHomeProgramList(favlist);
                    Category category = new Category();
                    category.setTitle(getResources().getString(R.string.favorite_list));
                    category.setId(Category.INDEX_CATEGORY_FAV);
                    category.setIndexCategory(Category.INDEX_CATEGORY_FAV);
                    binding.setCurrHomeCategory(category);
                    return;
                }
            }
            if (localLive == null) {
                localLive = SeparateS1Product.getLastHisLive();
                LogsOut.v(TAG, "播放历史记录最后一个节目 " + localLive);
            }
            if (localLive != null) {
                // Re-resolves the stored program against the current catalogue; null means it is
                // no longer present, so the first program is used.
                localLive = SeparateS1Product.getLiveByLive(localLive);
            }
            if (localLive == null) {
                LogsOut.v(TAG, "播放第一个分组的第一个节目");
                localLive = SeparateS1Product.getFirstLive();
            }
            if (localLive != null) {
                LogsOut.v(TAG, "指定节目跳进来 " + localLive);
                setCurrHomeProgram(localLive);
                List<Category> cateList = SeparateS1Product.getAllLiveCategoryList();
                binding.setHomeCateList(cateList);
                binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(localLive.getCateid()));
                setCurrHomeProgramList(SeparateS1Product.getLiveListByCategory(localLive.getCateid()));
            } else {
                LogsOut.v(TAG, "找不到节目");
            }

        } else {
            LogsOut.v(TAG, "没有直播数据:" + SeparateS1Product.getToken());
            startLogin(0, getAccountInfo());
        }
    }


    /**
     * The sort preference is stored per category under "sort" + id. 0, also the default, sorts
     * A–Z, 1 sorts Z–A, and any other value keeps the order. The list is sorted in place.
     */
    private void initLiveListSort(int categoryid, List<Live> newLiveList) {
        int sortSelectType = 0;
        sortSelectType = MySharedPreferences.getIntValue(MyApplication.context(), "sort" + categoryid, sortSelectType);
        LogsOut.v(TAG, "根据分组id获取节目列表sortindex = " + sortSelectType);
        if (sortSelectType == 0) {
            SortUtils mSortUtils = new SortUtils();
            mSortUtils.sortLiveListAZ(newLiveList);
        } else if (sortSelectType == 1) {
            SortUtils mSortUtils = new SortUtils();
            mSortUtils.sortLiveListZA(newLiveList);
        }
    }

    private void initP2P() {
        // Keeps isConnectP2P current: a peer list marks it connected, and a server connection
        // change sets it to the reported flag.
        AlraVo.getInstance().addP2pStatisticsListener(new P2pStatisticsListener() {
            @Override
            public void onPeers(List<String> list) {
                LogsOut.v(TAG, "p2p onPeers =  ");
                isConnectP2P = true;
            }

            @Override
            public void onServerConnected(boolean b) {
                LogsOut.v(TAG, "p2p onServerConnected =  " + b);
                isConnectP2P = b;
            }

            @Override
            public void onP2pDownloaded(int i, int i1) {

            }

            @Override
            public void onP2pUploaded(int i, int i1) {

            }

            @Override
            public void onHttpDownloaded(int i) {

            }
        });
    }

    /**
     * Fills in the EPG info only when the program has none, hands the program over through
     * SeparateS1Product and replaces this screen with the EPG route.
     */
    private void iIntentEpgActivity(EpgData epgDataRee, List<Live> epgLiveList, Live live, EpgInfo epgInfo) {
        if (live.getEpgInfo() == null) {
            live.setEpgInfo(epgInfo);
        }
        live.setPlayingEpgData(epgDataRee);
        SeparateS1Product.setCurEpgLive(live);
        ARouter.getInstance().build("/jtv/epg").navigation();
        finish();
    }

    private void iIntentMatchActivity() {
        ARouter.getInstance().build("/jtv/match").navigation();
    }

    private void iIntentSpeedTestActivity() {
        ARouter.getInstance().build("/jtv/speed").navigation();
    }

    private void iIntentVideoActivity() {
    }

    /**
     * Locked programs go to the unlock dialog with action 13; unlocked ones play within the
     * current list without relocation.
     */
    private void iKeyUpDownPlay(Live newLive) {
        if (newLive.getIsLocked()) {
            showUnlockDialog(13, this, newLive);
        } else {
            refushOkList(newLive, false);
        }
    }

    /**
     * A program from another category, picked under a clicked category with a non-negative index,
     * is relocated by refushOkList and its category type is remembered. Any other pick plays
     * directly; when the clicked category differs from the current one, the clicked category, its
     * list and the category type are applied. Locked programs in either case end at the unlock
     * dialog with action 3.
     */
    private void iOklistOnClick(Live mLive) {
        Live currlive = binding.getCurrHomeProgram();
        if (currlive == null || mLive == null) return;
        if (mLive.getCateid() != currlive.getCateid() && mClickCate.getIndexCategory() >= 0) {
            if (!mLive.getIsLocked()) {
                refushOkList(mLive, true);
                showInforbar();
                if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {
                    MySharedPreferences.saveIntValue(this, "last_play_cattype", Category.INDEX_CATEGORY_FAV);
                } else {
                    MySharedPreferences.saveIntValue(this, "last_play_cattype", 0);
                }
                return;
            }
        } else {
            if (!mLive.getIsLocked()) {
                setCurrHomeProgram(mLive);
                if (mClickCate != binding.getCurrHomeCategory()) {
                    LogsOut.v(TAG, "iOklistOnClick-分组不同，设置分组列表  ");
                    binding.setCurrHomeCategory(mClickCate);
                    setCurrHomeProgramList(mClickList);

                    if (binding.getCurrHomeCategory().getId() == Category.INDEX_CATEGORY_FAV) {
                        MySharedPreferences.saveIntValue(this, "last_play_cattype", Category.INDEX_CATEGORY_FAV);
                    } else {
                        MySharedPreferences.saveIntValue(this, "last_play_cattype", 0);
                    }
                }
                showInforbar();
                return;
            }
        }
        showUnlockDialog(3, this, mLive);
    }

    /**
     * Back does not leave the screen: it opens the history list and shows the exit hint.
     */
    private void iReturnToHome() {
        showOkListHis();
        ToastUtils.showLong(R.string.x_exit);
    }

    private void iShowEpgList() {
        FragmentEpgList fragmentLiveEpgList = new FragmentEpgList(this);
        fragmentLiveEpgList.showNow(getSupportFragmentManager(), "FragmentEpgList");
    }

    private void iTurn_to_channel() {
    }

    /**
     * True for adult or locked programs.
     */
    private boolean needUnlock(Live local) {
        boolean bneedUnlock = false;
        if (local.isAdult() || local.getIsLocked()) {
            bneedUnlock = true;
        }
        return bneedUnlock;
    }

    /**
     * With background play disabled, the player is stopped, released and its background playback
     * stopped; otherwise it pauses and moves to background.
     */
    private void onIJKStop() {

        binding.homeLivIjkPlayer.pause();
        if (!binding.homeLivIjkPlayer.isBackgroundPlayEnabled()) {
            binding.homeLivIjkPlayer.stopPlayback();
            binding.homeLivIjkPlayer.release(true);
            binding.homeLivIjkPlayer.stopBackgroundPlay();
        } else {
            binding.homeLivIjkPlayer.enterBackground();
        }

    }

    /**
     * Toggles recording. A running recording stops; otherwise recording starts only while the
     * player is playing, into the record directory plus a generated file name. Exceptions are
     * printed and ignored.
     */
    private void recRecord() {
        try {
            if (doisRecord()) {
                LogsOut.v(TAG, "IJKMEDIA正在录制：doisRecord()=" + doisRecord() + "\t ijkPlayer.isRecording()="
                        + binding.homeLivIjkPlayer.isRecording());
                stopRecord();
            } else {
                if (null != binding.homeLivIjkPlayer && binding.homeLivIjkPlayer.isPlaying()) {
                    LogsOut.v(TAG, "IJKMEDIA不在录制：doisRecord()=" + doisRecord() + "\t ijkPlayer.isRecording()="
                            + binding.homeLivIjkPlayer.isRecording());
                    VideoRecordPathUtils.getStoragePath(this);

                    String pathDir = VideoRecordPathUtils.getRecordPath(this);
                    pathDir = pathDir + VideoRecordPathUtils.getRecordName();
                    LogsOut.v(TAG, "path " + pathDir);
                    startRecord(pathDir);
                } else {
                    ToastUtils.showLong(getString(R.string.video_not_playing));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isRefushlive, the program is searched by object identity (==) across all catalogue
     * categories. The first match copies and sorts its category's list, plays it and switches
     * category, and the labelled break ends both loops. A program that is not present as the same
     * object changes nothing. Without isRefushlive the program just plays.
     */
    private void refushOkList(Live newLive, boolean isRefushlive) {
        LogsOut.v(TAG, "refushOkList live1 = " + newLive);

        if (newLive != null) {
            if (isRefushlive) {
                JsonLiveAll j = SeparateS1Product.getmJsonData();
                if (j != null) {
                    List<Categorys> lc = j.getList();
                    if (!ListUtil.isEmpty(lc)) {
                        outLoop:
                        for (Categorys cc : lc) {
                            List<Live> lg = cc.getList();
                            if (!ListUtil.isEmpty(lg)) {
                                for (Live x : lg) {
                                    if (x == newLive) {
                                        LogsOut.v(TAG, "找到了同一节目 = " + x);
                                        List<Live> listOfDatas = new ArrayList<>();
                                        listOfDatas.addAll(lg);
                                        int position = 0;
                                        position = MySharedPreferences.getIntValue(MyApplication.context(), "sort" + cc.getId(), position);
                                        if (position == 0) {
                                            SortUtils mSortUtils = new SortUtils();
                                            mSortUtils.sortLiveListAZ(listOfDatas);
                                        } else if (position == 1) {
                                            SortUtils mSortUtils = new SortUtils();
                                            mSortUtils.sortLiveListZA(listOfDatas);
                                        }
                                        setCurrHomeProgramList(listOfDatas);
                                        setCurrHomeProgram(x);
                                        binding.setCurrHomeCategory(SeparateS1Product.getLiveCategoryByID(cc.getId()));
                                        break outLoop;
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                setCurrHomeProgram(newLive);
            }
        }


    }

    private void returnToHome() {
        if (doisRecord()) {
            onDownloadingDialog(10, null, null, null, null);
        } else {
            iReturnToHome();
        }
    }

    /**
     * Central play step: enables P2P for the program, puts it on the binding and shows the title
     * and speed overlays. Non-adult programs are added to history with a timestamp in seconds, and
     * the program is stored as the current program that initLiveData reads on the next start. Null
     * is ignored.
     */
    private void setCurrHomeProgram(Live newLive) {
        LogsOut.v(TAG, "setCurrHomeProgram = " + newLive);

        if (newLive != null) {
            newLive.setUseP2p(true);
            binding.setCurrHomeProgram(newLive);
            TimerTitleDialog.show(this, newLive.getTitle(), getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Title));
            SpeedProgressDialog.showTimer(this, binding.homeLivIjkPlayer, getResources().getDimensionPixelOffset(X_Title), getResources().getDimensionPixelOffset(Y_Speed));
            if (!newLive.isAdult()) {
                newLive.setRecordtime((int) (System.currentTimeMillis() / 1000));
                DB_DAO.getInstance(this).addHis(newLive);
            }
            SeparateS1Product.setCurrLive(newLive);

        }
    }

    /**
     * Copies the list, drops hidden programs and numbers the rest so that indexNative equals each
     * program's position in the result. Indices are set before removal and the loop steps back
     * after each removal, so [A, B(hidden), C] gives A=0 and C=1. A null list yields an empty list
     * on the binding.
     */
    private void setCurrHomeProgramList(List<Live> newLiveList) {
        LogsOut.v(TAG, "setCurrHomeProgramList = ");
        List<Live> listOfDatas = new ArrayList<>();
        if (newLiveList != null) {
            listOfDatas.addAll(newLiveList);
            for (int index = 0; index < listOfDatas.size(); index++) {
                Live mLive = listOfDatas.get(index);
                mLive.setIndexNative(index);
                if (listOfDatas.get(index).getIsHidden()) {
                    listOfDatas.remove(index);
                    index--;
                }
            }
        }
        binding.setHomeProgramList(listOfDatas);
    }

    /**
     * Dismisses any current info bar first, so only one fragment with tag "FragmentInforbar"
     * exists.
     */
    private void showInforbar() {
        LogsOut.v(TAG, "显示inforbar");
        hiddenInforbar();
        FragmentLiveInforbar fragmentLiveInforbar = new FragmentLiveInforbar(this);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        fragmentLiveInforbar.showNow(mFragmentManager, "FragmentInforbar");
    }

    private void showOkList() {
        LogsOut.v(TAG, "显示节目列表");
        hiddenOkList();
        FragmentOkList mFragmentOkList = new FragmentOkList(this, this);
        mFragmentOkList.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * Differs from showOkList only by passing the current time to setShowTime.
     */
    private void showOkListHis() {
        LogsOut.v(TAG, "显示节目列表-历史");
        hiddenOkList();
        FragmentOkList mFragmentOkList = new FragmentOkList(this, this);
        mFragmentOkList.setShowTime(System.currentTimeMillis());
        mFragmentOkList.showNow(getSupportFragmentManager(), "FragmentOkList");
    }

    /**
     * PiP menu rows: 0 starts PiP with the current program, 1 size, 2 location, 3 full screen, 4
     * switch, 5 close. Rows 0–2 return and leave the menu open. Rows 3–5 reach the reset of
     * pipsizeindex and the dismiss. On the size and location rows, Left/Right step the value by
     * one.
     */
    private void showPipMenu() {
        View v = LayoutInflater.from(this).inflate(R.layout.sort_dialog, null);//获取自定义布局
        final ListView sortlvSort = v.findViewById(R.id.sort_list);
        String str[] = getResources().getStringArray(R.array.array_pip);
        List<String> list = Arrays.asList(str);
        PipAdapter pipAdapter = new PipAdapter(this, list);
        sortlvSort.setAdapter(pipAdapter);
        sortlvSort.setSelection(-1);
        pipAdapter.setIndex(-1);
        pipAdapter.setPipSizeLevel(pipsizeindex);
        pipAdapter.setPipLocation(location);
        sortlvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //pip
                    boolean hasPermission = requestOverlayPermission();
                    if (!hasPermission) {
                        Intent intent = new Intent(IJKPlayerS1Activity.this, FloatingService.class);
                        String url = SeparateS1Product.getPlayUrlById(binding.getCurrHomeProgram().getId());
                        intent.putExtra("playerurl", url);
                        startService(intent);
                        MySharedPreferences.saveString(IJKPlayerS1Activity.this, "pip_name", binding.getCurrHomeProgram().getTitle());

                    } else {
                        ToastUtils.showLong(R.string.dialog_no_storage_permission);
                    }
                    // Starting PiP resets the adapter's shown size level to 1 and location to 0.
                    pipAdapter.setPipSizeLevel(1);
                    pipAdapter.setPipLocation(0);
                    return;
                } else if (position == 1) {
                    //size
                    if (isServiceWorked(FloatingService.class.getName())) {
                        int sizelevel = pipAdapter.getSizelevel() + 1;
                        pipAdapter.setPipSizeLevel(sizelevel);
                        changeSizePip(sizelevel);
                    }
                    // The adapter value is read back into pipsizeindex even when the service is
                    // not running, so the menu reopens with its last level.
                    pipsizeindex = pipAdapter.getSizelevel();
                    return;
                } else if (position == 2) {
                    //location
                    if (isServiceWorked(FloatingService.class.getName())) {
                        int pipLocation = pipAdapter.getPipLocation() + 1;
                        pipAdapter.setPipLocation(pipLocation);
                        changePipLocation(pipLocation);
                    }
                    location = pipAdapter.getPipLocation();
                    return;
                } else if (position == 3) {
                    //fullscreen
                    boolean hasPermission = requestOverlayPermission();
                    // Full screen here follows the same steps as iPipFull.
                    if (!hasPermission) {
                        String name = MySharedPreferences.getString(IJKPlayerS1Activity.this, "pip_name", "");
                        if (name == null || "".equals(name)) {
                        } else {
                            Live live = SeparateS1Product.getLiveByName(name);
                            if (live != null) {
                                live.setUseP2p(true);
                                binding.setCurrHomeProgram(live);
                            }
                        }
                        closePip();
                    }
                } else if (position == 4) {
                    //switch
                    boolean hasPermission = requestOverlayPermission();
                    // Switch follows iPipSwitch, with the current main program as the new PiP
                    // program.
                    if (!hasPermission) {
                        if (isServiceWorked(FloatingService.class.getName())) {
                            Live live = binding.getCurrHomeProgram();
                            Intent intent = new Intent(IJKPlayerS1Activity.this, FloatingService.class);
                            String url = SeparateS1Product.getPlayUrlById(live.getId());
                            intent.putExtra("playerurl", url);
                            startService(intent);
                            String name = MySharedPreferences.getString(IJKPlayerS1Activity.this, "pip_name", "");
                            if (name == null || "".equals(name)) {
                            } else {
                                Live live1 = SeparateS1Product.getLiveByName(name);
                                if (live1 != null) {
                                    live1.setUseP2p(true);
                                    binding.setCurrHomeProgram(live1);
                                    MySharedPreferences.saveString(IJKPlayerS1Activity.this, "pip_name", live.getTitle());
                                }
                            }
                        }
                    }
                } else if (position == 5) {
                    //close
                    closePip();
                }
                pipsizeindex = 1;
                pipMenuDialog.dismiss();
            }
        });
        sortlvSort.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (sortlvSort.getSelectedItemPosition() == 1) {
                        //size
                        if (isServiceWorked(FloatingService.class.getName())) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                int sizelevel = pipAdapter.getSizelevel() - 1;
                                pipAdapter.setPipSizeLevel(sizelevel);
                                changeSizePip(sizelevel);
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                int sizelevel = pipAdapter.getSizelevel() + 1;
                                pipAdapter.setPipSizeLevel(sizelevel);
                                changeSizePip(sizelevel);
                            }
                            pipsizeindex = pipAdapter.getSizelevel();
                        }
                    } else if (sortlvSort.getSelectedItemPosition() == 2) {
                        //location
                        if (isServiceWorked(FloatingService.class.getName())) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                                int pipLocation = pipAdapter.getPipLocation() - 1;
                                pipAdapter.setPipLocation(pipLocation);
                                changePipLocation(pipLocation);
                            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                int pipLocation = pipAdapter.getPipLocation() + 1;
                                pipAdapter.setPipLocation(pipLocation);
                                changePipLocation(pipLocation);

                            }
                            location = pipAdapter.getPipLocation();
                        }
                    }
                }
                // Returning false leaves the keys to the ListView for its own focus movement.
                return false;
            }
        });
        TextView textView = v.findViewById(R.id.tv_title);
        textView.setText(R.string.function_selection);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogNoBg);
        builder.setView(v);
        // Any open selection dialog closes before the PiP menu shows; the menu reference is kept
        // so item clicks can dismiss it.
        stopSelectDialog();
        pipMenuDialog = builder.create();
        pipMenuDialog.show();
    }

    private void changePipLocation(int location) {
        LogsOut.i(TAG, "changePipLocation  " + location);
        // Calling startService on a running service delivers a new intent to its onStartCommand;
        // this is how location and size changes reach the floating player without a binding.
        if (isServiceWorked(FloatingService.class.getName())) {
            Intent intent = new Intent(this, FloatingService.class);
            intent.putExtra("location", location);
            startService(intent);
        }
    }

    private void changeSizePip(int sizelevel) {
        LogsOut.i(TAG, "changeSizePip  " + sizelevel);
        if (isServiceWorked(FloatingService.class.getName())) {
            Intent intent = new Intent(this, FloatingService.class);
            intent.putExtra("sizelevel", sizelevel);
            startService(intent);
        }
    }

    private boolean checkPermission() {
        int permitstate1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permitstate2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permitstate1 == PackageManager.PERMISSION_GRANTED && permitstate2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds credentials for automatic re-login from the values read by getStringSec: a QR token
     * when the device logged in by QR, otherwise email, password and serial id.
     */
    private AccountInfo getAccountInfo() {
        AccountInfo account = new AccountInfo();
        if (Contant.isLoginByQR(this)) {
            account.setToken(MySharedPreferences.getStringSec(this, "qr_token", ""));
        } else {
            account.setEmail(MySharedPreferences.getStringSec(this, "email_name", ""));
            account.setPassword(MySharedPreferences.getStringSec(this, "email_pwd", ""));
            account.setSn(Contant.getSnId(this, ""));
        }
        return account;
    }

    private void hiddenInforbar() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // Pending transactions are executed first, so an info bar still queued to show is found
        // and dismissed.
        mFragmentManager.executePendingTransactions();
        Fragment fragment = mFragmentManager.findFragmentByTag("FragmentInforbar");
        mFragmentManager.getFragments();
        if (fragment != null) {
            ((FragmentLiveInforbar) fragment).dismiss();
        }
    }

    private void hiddenOkList() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentOkList");
        if (fragment != null) {
            ((FragmentOkList) fragment).dismiss();
        }
    }

    /**
     * On SDK levels above LOLLIPOP (22 and later), reports whether the package appears in daily
     * usage stats for the last 1,000,000 ms, about 16.7 minutes. On older levels it scans the
     * running services for the package.
     */
    public static boolean isServiceRunning(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // newer systems: look for the package in recent usage stats
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            List<UsageStats> statsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 1000000L, now);
            if (statsList != null) {
                for (UsageStats stats : statsList) {
                    if (stats != null && stats.getPackageName() != null && packageName.equals(stats.getPackageName())) {
                        return true;
                    }
                }
            }
            return false;
        }
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices != null) {
            for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
                if (serviceInfo != null) {
                    ComponentName service = serviceInfo.service;
                    if (service != null && service.getPackageName() != null && packageName.equals(serviceInfo.service.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void startLiveGet(int indexUrl) {
        // Each attempt builds a new request whose handler reports to liveGetSuccess or liveGetFail
        // with the URL index, so the retry walk lives in liveGetFail.
        HttpPostLiveGet httpPostLiveAll = new HttpPostLiveGet(this, new LiveGetHandler(this));
        httpPostLiveAll.toLiveGetForPostV4(indexUrl);
    }

    private void startLogin(int indexUrl, AccountInfo account) {
        // Login requests work the same way: results return to loginSuccess or loginFail with the
        // index used, and loginFail advances it.
        HttpPostLogin httpPostLogin = new HttpPostLogin(this, new LoginHandler(this), account);
        httpPostLogin.toLoginForPost(indexUrl);
    }

}
