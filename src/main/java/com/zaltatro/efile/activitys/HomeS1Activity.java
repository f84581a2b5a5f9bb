/*
 * Home screen of a set-top app: it builds a tabbed pager of content fragments, a status bar of
 * network, USB, Bluetooth, profile and settings shortcuts, and drives the account flow. The flow
 * goes from activation to login to fetching the live channel list, with callbacks arriving through
 * the implemented interfaces. A failed login or live-list request is retried against the next URL
 * index until the server list runs out, and then an error dialog is shown. Pending request objects
 * are kept in fields and set back to null in their callbacks, so a new request can start. Token
 * and login info are shared through SeparateS1Product's static getters and setters.
 */
package com.zaltatro.efile.activitys;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentApps;
import com.zaltatro.efile.activitys.fragments.FragmentChannel;
import com.zaltatro.efile.activitys.fragments.FragmentMy2;
import com.zaltatro.efile.activitys.fragments.FragmentSport;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.CodeActivateHandler;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.handler.LoginHandler;
import com.zaltatro.efile.controls.handler.PromoteHandler;
import com.zaltatro.efile.controls.httppost.HttpPostCodeActive;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.httppost.HttpPostLogin;
import com.zaltatro.efile.controls.httppost.HttpPostLoginQR;
import com.zaltatro.efile.controls.httppost.HttpPostPromote;
import com.zaltatro.efile.controls.interfaces.ICodeActivate;
import com.zaltatro.efile.controls.interfaces.ILiveGet;
import com.zaltatro.efile.controls.interfaces.ILogin;
import com.zaltatro.efile.controls.interfaces.IPromote;
import com.zaltatro.efile.controls.update.HttpPostUpdateCheck;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.account.PromoteInfo;
import com.zaltatro.efile.data.live.DialogMsg;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.adapter.BasePageAdapter;
import com.zaltatro.efile.jointv.fragment.FragmentAnimes;
import com.zaltatro.efile.jointv.fragment.FragmentKids;
import com.zaltatro.efile.jointv.fragment.FragmentMovie;
import com.zaltatro.efile.jointv.fragment.FragmentSeries;
import com.zaltatro.efile.jointv.tab.TvTabLayout;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.DtvMsgWhat;
import com.zaltatro.efile.utils.HttpPostGetPremiunUrl;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as the callback target for activation, login, live-list and promotion requests, and for the
 * message constants in DtvMsgWhat. Each request object is handed a handler built around this
 * activity, and the handler calls back into the matching success or fail method below.
 */
public class HomeS1Activity extends BaseActivity implements DtvMsgWhat, ILogin, ILiveGet, IPromote, ICodeActivate {
    /**
     * JSON key read from the autostart file; its boolean value switches the autostart of another
     * app on or off, and initAutoStart treats a missing key as on.
     */
    private static final String KEY_AUTOON = "persist.vendor.autostart.on";//开启或关闭自启动应用，key值
    /**
     * JSON key in the same autostart file that holds the package name of the app to launch.
     */
    private static final String KEY_AUTOPKG = "persist.vendor.autostart.pkg";//自启动应用包名，key值
    /**
     * Absolute path of the autostart file that initAutoStart reads as a JSON string.
     */
    private static final String PATH_AUTOSTART = "/data/autostart";//自启动信息保存路径

    private static final String TAG = "HomeS1Activity";
    private FragmentMy2 fragmentMy2;
    private FragmentChannel fragmentChannel;
    private LinearLayout ll_home;
    private TvTabLayout tvTabLayout;
    /**
     * Pages for the ViewPager. Its order must match the FRAGMENT_* constants below, because the
     * getFragmentXxx fallbacks and onTabClicked index by those constants.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles kept in parallel with fragmentList, one title per page at the same index.
     * onTabSelected matches tabs by this text, not by position.
     */
    private List<String> titleList = new ArrayList<>();//页卡标题集合
    /**
     * Tab positions when every page is added. When type_qr_login is "0", only positions 0 to 2
     * exist. The Apps page at 7 exists only when isAlphaplayLauncher() is true.
     */
    private static final int FRAGMENT_MY = 0;
    private static final int FRAGMENT_SPORT = 1;
    private static final int FRAGMENT_CHANNEL = 2;
    private static final int FRAGMENT_MOVIE = 3;
    private static final int FRAGMENT_SERIES = 4;
    private static final int FRAGMENT_KIDS = 5;
    private static final int FRAGMENT_ANIMES = 6;
    private static final int FRAGMENT_APPS = 7;

    private Context mContext;

    StringBuffer sb_loader;

    /**
     * Read from the "startByWay" extra of the current intent in onStart, with 0 when the extra is
     * absent.
     */
    int startByWay = 0;// 启动方式
    //检测是否收到存储设备插拔的广播信息
    private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strAction = intent.getAction();
            LogsOut.v(TAG, "mediaReceiver：" + strAction);
            if (strAction != null) {
                // Any mount, unmount or eject of a file-scheme volume rebuilds the status bar, so
                // the USB icon is shown or hidden again through isExternelStorageExists.
                if (Intent.ACTION_MEDIA_EJECT.equals(strAction)
                        || Intent.ACTION_MEDIA_UNMOUNTED.equals(strAction)
                        || Intent.ACTION_MEDIA_MOUNTED.equals(strAction)) {
                    initStatusBarView();
                }
            }
        }
    };

    /**
     * Receives the key broadcasts and the locale change registered in initBroadcastReceiver. The
     * locale action is accepted but its branch does nothing.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.i(TAG, "myReceiver action=  " + action);

            Intent intentShortcutKey;
            // The F12 broadcast asks for this same activity with extra index FRAGMENT_APPS (7).
            // onNewIntent reads that index to pick a tab when isAlphaplayLauncher() is true.
            if (action.equals("com.daqi.ott.HOME_STARTIPTV_F12")) {
                intentShortcutKey = new Intent(context, HomeS1Activity.class);
                intentShortcutKey.putExtra("index", FRAGMENT_APPS);
                startActivity(intentShortcutKey);

            } else if (action.equals("com.daqi.ott.HOME_STARTIPTV_F10")) {
                // The F10 broadcast opens the full-screen live player directly.
                intentShortcutKey = new Intent(context, IJKPlayerS1Activity.class);
                startActivity(intentShortcutKey);
            } else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
            }
        }
    };

    /**
     * Startup runs in a fixed order: load the native player library, build the page lists, bind
     * them to the pager, fill the status bar, then register receivers. After that it requests
     * permissions and starts the welcome and promotion requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate");
        setContentView(R.layout.activity_home_main);
        mContext = this;

        // If the player's native libraries fail to load, the activity finishes, because live
        // playback on the channel tab depends on them. The setup calls below still run once in
        // this onCreate.
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception ignored) {
            finish();
        }

        // initData must run before initView, because the pager adapter is built from fragmentList
        // and titleList and those lists have to be filled first.
        initData();
        initView();
        initStatusBarView();
        initBroadcastReceiver();

        requestPermission();//申请权限

        startWelcomGet();//获取欢迎语
        startPromote(0);//获取营销信息

        // Only in launcher mode does the current intent get ischeckupdate set to true, and only
        // then is the autostart app launched.
        if (isAlphaplayLauncher()) {
            getIntent().putExtra("ischeckupdate", true);
            initAutoStart();
        }
    }

    /**
     * 自启动app
     **/
    private void initAutoStart() {
        LogsOut.v(TAG, "自启动app");
        try {
            // Reads the whole file as text; an empty or blank file only logs. Any exception from
            // reading, parsing or launching is caught and logged, so startup goes on.
            String newContent = FileIOUtils.readFile2String(PATH_AUTOSTART);//读取自启动信息文件中的内容(开关和要启动应用的包名)
            if (!StringUtils.isTrimEmpty(newContent)) {//内容不为空
                // The default of true means a file that lacks the switch key still triggers
                // autostart when a package name is present.
                boolean autoOnOff = JsonUtils.getBoolean(newContent, KEY_AUTOON, true);//取自启动的开关
                LogsOut.e(TAG, "自动启动开关：" + autoOnOff);
                if (autoOnOff) {//开关打开，默认打开
                    String newAutoPkg = JsonUtils.getString(newContent, KEY_AUTOPKG, "");//取自启动应用的包名
                    LogsOut.e(TAG, "自动启动包名：" + newAutoPkg);
                    if (!StringUtils.isTrimEmpty(newAutoPkg)) { //包名有效才跳转
                        LogsOut.e(TAG, "自动启动跳转：");
                        // The launch intent comes from the package manager for the named package.
                        // If that package cannot be launched, the resulting failure is caught by
                        // the surrounding try.
                        Intent intent = getPackageManager().getLaunchIntentForPackage(newAutoPkg);
                        startActivity(intent);
                    }
                }
            } else {//内容为空
                LogsOut.e(TAG, "自动启动文件没有内容：");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "自动启动失败：" + e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogsOut.v(TAG, "重新打开");

        // The tab index defaults to FRAGMENT_CHANNEL (2) when the extra is missing. A tab is
        // selected only in launcher mode and only after initView has created the tab layout.
        // setIntent is not called, so getIntent() in onStart still returns the intent that first
        // started the activity.
        if (intent != null) {
            int homeIndex = intent.getIntExtra("index", FRAGMENT_CHANNEL);
            if (homeIndex > -1 && isAlphaplayLauncher()) {
                if (tvTabLayout != null) {
                    tvTabLayout.selectTab(homeIndex);
                }
            }
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // When the connection comes back, the live channel fragment is told to restart playback,
        // if it can be found.
        super.onConnected(networkType);
        LogsOut.v(TAG, "网络已连接：" + networkType);
        if (null != getFragmentChannel()) {
            getFragmentChannel().resetPlay();
        }
    }


    /**
     * Sets up every status bar icon and its click target. It is called from onCreate and again on
     * each media broadcast, so the USB visibility is refreshed. Each call also registers another
     * network status listener with NetworkUtils.
     */
    @SuppressLint("MissingPermission")
    private void initStatusBarView() {
        LogsOut.v(TAG, "initStatusBarView");
        ImageView statusbar_network = findViewById(R.id.home_statusbar_network);
        if (NetworkUtils.isConnected()) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            // Enum values are compared by ordinal, which matches comparing the constants
            // themselves. Network types other than Ethernet, Wi-Fi, 4G and 5G leave the icon as it
            // was.
            if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
                statusbar_network.setImageResource(R.drawable.statusbar_eth_n);
            } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
                statusbar_network.setImageResource(R.drawable.wifi_level_4);
            } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal() || networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
                statusbar_network.setImageResource(R.drawable.statusbar_4g_n);
            }
        } else {
            statusbar_network.setImageResource(R.drawable.statusbar_wifi_disconnect);
        }
        statusbar_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNetworkSet();
            }
        });
        // Keeps the network icon current while the activity is alive. The Ethernet, Wi-Fi and
        // mobile mapping is the same as in the block above.
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {

                if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
                    statusbar_network.setImageResource(R.drawable.statusbar_eth_n);
                } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
                    statusbar_network.setImageResource(R.drawable.wifi_level_4);
                } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal() || networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
                    statusbar_network.setImageResource(R.drawable.statusbar_4g_n);
                }
            }

            @Override
            public void onDisconnected() {
                statusbar_network.setImageResource(R.drawable.statusbar_wifi_disconnect);
            }
        });

        ImageView statusbar_personal = findViewById(R.id.home_statusbar_personal);
        statusbar_personal.setOnClickListener(v -> {
            LogsOut.v(TAG, "跳转到设置个人界面");
            ARouter.getInstance().build("/jtv/settings").navigation();
        });

        ImageView statusbar_settings = findViewById(R.id.home_statusbar_settings);
        statusbar_settings.setOnClickListener(v -> {
            LogsOut.v(TAG, "跳转到系统设置");
            startSettings();
        });

        ImageView statusbar_usb = findViewById(R.id.home_statusbar_usb);
        // The USB icon is visible only while a readable USB volume is mounted, as checked through
        // the hidden storage API below.
        if (isExternelStorageExists(mContext, "usb")) {
            statusbar_usb.setVisibility(View.VISIBLE);
        } else {
            statusbar_usb.setVisibility(View.GONE);
        }
        statusbar_usb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUsb();
            }
        });

        // The Bluetooth icon depends only on whether a default adapter exists. The feature flag
        // logged at the end is shown for diagnosis and does not affect visibility.
        ImageView statusbar_bluetooth = findViewById(R.id.home_statusbar_bluetooth);
        // 有蓝牙适配器才显示蓝牙图标
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            statusbar_bluetooth.setVisibility(View.VISIBLE);
        } else {
            statusbar_bluetooth.setVisibility(View.GONE);
        }
        statusbar_bluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBluetooth();
            }
        });
        LogsOut.i(TAG, "支持蓝牙? " + getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH));

    }


    /**
     * Builds the page and title lists in tab order. The three pages My, Sport and Channel are
     * always added. The four video pages are added unless the stored type_qr_login value is
     * exactly "0", and the Apps page is added only in launcher mode on top of those.
     */
    private void initData() {
        titleList.clear();
        fragmentMy2 = FragmentMy2.newInstance();
        fragmentList.add(fragmentMy2);
        titleList.add(getString(R.string.home_top_my));


        fragmentList.add(FragmentSport.newInstance());
        titleList.add(getString(R.string.home_top_sport));


        fragmentChannel = FragmentChannel.newInstance();
        fragmentList.add(fragmentChannel);
        titleList.add(getString(R.string.home_top_channel));

        // An empty or missing preference also passes this check, so only an explicit "0" reduces
        // the home screen to three tabs and hides the search button.
        if (!StringUtils.equals("0", MySharedPreferences.getString(this, "type_qr_login", ""))) {
            fragmentList.add(FragmentMovie.newInstance());
            titleList.add(getString(R.string.home_top_movie));

            fragmentList.add(FragmentSeries.newInstance());
            titleList.add(getString(R.string.home_top_series));

            fragmentList.add(FragmentKids.newInstance());
            titleList.add(getString(R.string.home_top_kids));

            fragmentList.add(FragmentAnimes.newInstance());
            titleList.add(getString(R.string.home_top_animes));

            if (isAlphaplayLauncher()) {
                fragmentList.add(FragmentApps.newInstance());
                titleList.add(getString(R.string.home_top_apps));
            }
        } else {
            findViewById(R.id.bt_home_search).setVisibility(View.GONE);
        }

    }

    private void initView() {
        LogsOut.v(TAG, "initView");

        ll_home = findViewById(R.id.ll_home);

        // The adapter gets the same list objects that initData filled, so the page order and
        // titles come straight from there.
        BasePageAdapter mAdapter = new BasePageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        ViewPager mViewPager = findViewById(R.id.view_pager_home);
        mViewPager.setAdapter(mAdapter);
        // With a limit of 7 and the start page at 2, every page of an eight-page list stays
        // attached. That lets the getFragmentXxx lookups find live instances in the fragment
        // manager.
        mViewPager.setOffscreenPageLimit(7);
        // Starts on the Channel page, which is index 2 in every layout that initData can produce.
        mViewPager.setCurrentItem(2);
        tvTabLayout = findViewById(R.id.hom_top_custom_list);
        tvTabLayout.setupWithViewPager(mViewPager);
        tvTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                LogsOut.v(TAG, "onTabSelected:" + tab.getPosition());
                // Branches are chosen by comparing the tab text with the string resources,
                // ignoring case, so the logic follows the title and not the tab position. Leaving
                // the Channel tab stops its network requests and playback, and entering it
                // restarts playback.
                if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_channel))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().startPlayByHandler();
                    }
                    if (null == ll_home) {
                        return;
                    }
                } else if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_my))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().stopHttpPostAndPlay(true);
                    }
                    if (getFragmentMy() != null) {
                        getFragmentMy().initData();
                    }
                    if (null == ll_home) {
                        return;
                    }
                } else if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_sport))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().stopHttpPostAndPlay(true);
                    }
                    if (null != ll_home) {
                        // The Sport tab has its own background and returns early, so the shared
                        // background set at the end of this method is not applied.
                        ll_home.setBackgroundResource(R.drawable.home_bg_sport);
                    }
                    return;
                } else if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_movie))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().stopHttpPostAndPlay(true);
                    }
                    if (getFragmentMovie() != null) {
                        getFragmentMovie().initData();
                    }
                    if (null == ll_home) {
                        return;
                    }
                } else if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_series))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().stopHttpPostAndPlay(true);
                    }
                    if (getFragmentSeries() != null) {
                        getFragmentSeries().initData();
                    }
                    if (null == ll_home) {
                        return;
                    }
                } else if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_kids))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().stopHttpPostAndPlay(true);
                    }
                    if (getFragmentKids() != null) {
                        getFragmentKids().initData();
                    }
                    if (null == ll_home) {
                        return;
                    }
                } else if (StringUtils.equalsIgnoreCase(String.valueOf(tab.getText()), getResources().getString(R.string.home_top_animes))) {
                    if (getFragmentChannel() != null) {
                        getFragmentChannel().stopHttpPostAndPlay(true);
                    }
                    if (getFragmentAnimes() != null) {
                        getFragmentAnimes().initData();
                    }
                    if (null == ll_home) {
                        return;
                    }
                } else {
                    return;
                }
                // Reached by the Channel, My, Movie, Series, Kids and Animes branches. Titles that
                // match none of them, such as Apps, return earlier and keep the current
                // background.
                ll_home.setBackgroundResource(R.drawable.join_tv_setting_bg);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                LogsOut.v(TAG, "onTabUnselected");
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
                LogsOut.v(TAG, "onTabReselected");
            }

            @Override
            public void onTabClicked(TvTabLayout.Tab tab) {
                // A click, as opposed to a focus change, acts by position. Channel stops the
                // embedded player and opens the full-screen player. Movie, Series and Kids open
                // the VOD screen with categories 1, 2 and 3; other positions do nothing.
                int curItem = tab.getPosition();
                LogsOut.v(TAG, "onTabClicked " + curItem);
                switch (curItem) {
                    case FRAGMENT_CHANNEL://点击Player
                        if (fragmentChannelOf(HomeS1Activity.this) != null) {
                            fragmentChannelOf(HomeS1Activity.this).stopHttpPostAndPlay(true);
                        }
                        Intent intentLive = new Intent();
                        intentLive.setClass(contextOf(HomeS1Activity.this), IJKPlayerS1Activity.class);
                        startActivity(intentLive);
                        break;
                    case FRAGMENT_MOVIE://点击Movies
                        turnToMovieMainAllList(1, null);
                        break;
                    case FRAGMENT_SERIES://点击Series
                        turnToMovieMainAllList(2, null);
                        break;
                    case FRAGMENT_KIDS://点击Kids
                        turnToMovieMainAllList(3, null);
                        break;
                }

            }
        });
        // Focus is requested after a 100 ms delay, which lets the tab layout finish its first
        // layout pass. The static accessor reads the field from inside the anonymous class.
        tvTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLayoutOf(HomeS1Activity.this).requestFocus();
            }
        }, 100);

        // Explicitly selects the Channel tab, so onTabSelected runs its Channel branch when the
        // screen opens.
        tvTabLayout.selectTab(FRAGMENT_CHANNEL);

        Button bt_home_search = findViewById(R.id.bt_home_search);
        bt_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search is refused with a toast only when login info exists and reports that the
                // account has expired. When no login info is stored, search opens.
                if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
                    ToastUtils.showLong(R.string.login_toast_expired);
                    return;
                }
                ARouter.getInstance().build("/jtv/search").navigation();
            }
        });
    }

    /**
     * 检测是否有可移动介质安装
     */
    public static boolean isExternelStorageExists(Context context, String type) {
        // Uses reflection on the hidden VolumeInfo and DiskInfo classes. It walks each volume and
        // returns true at the first readable volume whose type value equals 0 and whose disk
        // matches the requested kind, "sd" or "usb". Any reflection or cast failure returns false.
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?> volumeClass = Class.forName("android.os.storage.VolumeInfo");
            Class<?> diskClass = Class.forName("android.os.storage.DiskInfo");
            Method getVolumes = mStorageManager.getClass().getMethod("getVolumes");
            List<Object> result = (List<Object>) getVolumes.invoke(mStorageManager);
            if (result != null) {
                for (int i = 0; i < result.size(); i++) {
                    Object volumeInfo = result.get(i);
                    if (volumeInfo != null) {
                        Method isMountedReadable = volumeClass.getMethod("isMountedReadable");
                        Method getType = volumeClass.getMethod("getType");
                        Object isMountedReadableValue = isMountedReadable.invoke(volumeInfo);
                        Object getTypeValue = getType.invoke(volumeInfo);
                        // The type value is unboxed without a null check. If that cast throws, the
                        // catch below turns it into false.
                        if (isMountedReadableValue != null && (boolean) isMountedReadableValue && ((int) getTypeValue == 0)) {//是否可读/是否外置设备
                            Method getDisk = volumeClass.getMethod("getDisk");
                            Object diskV = getDisk.invoke(volumeInfo);
                            if (null != diskV) {
                                Method isSd = diskClass.getMethod("isSd");
                                Object isSdV = isSd.invoke(diskV);
                                // Both disk checks run for each volume. The type argument decides
                                // which one can return true; for example, type "usb" with a disk
                                // that is SD and not USB goes on to the next volume.
                                if (isSdV != null && (boolean) isSdV && type.equals("sd")) {
                                    return true;
                                }
                                Method isUsb = diskClass.getMethod("isUsb");
                                Object isUsbV = isUsb.invoke(diskV);
                                if (isUsbV != null && (boolean) isUsbV && type.equals("usb")) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // All failures, including the absence of these hidden methods on a given platform
            // build, end here and report that no device is present.
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public void startSettings() {
        LogsOut.v(TAG, "打开设置");

        // Tries several settings screens in turn, moving to the next only when startActivity
        // throws: first a custom action, then three explicit settings components. The last failure
        // is only logged.
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.android.ott.ottlauncher",
                "com.android.ott.ottlauncher.SetsActivity");
        intent.setAction("com.settings.SetsActivity");

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The second attempt targets a specific settings package and class with ACTION_VIEW.
            // The two attempts after it follow the same pattern with the TV settings and then the
            // standard settings app.
            Intent intent1 = new Intent();
            ComponentName componentName1 = new ComponentName("com.bkdisplay.settings",
                    "com.bkdisplay.settings.ui.MainPage");
            intent1.setComponent(componentName1);
            intent1.setAction(Intent.ACTION_VIEW);
            try {
                startActivity(intent1);
            } catch (Exception e1) {
                e1.printStackTrace();
                Intent intent2 = new Intent();
                ComponentName componentName2 = new ComponentName("com.android.tv.settings",
                        "com.android.tv.settings.MainSettings");
                intent2.setComponent(componentName2);
                intent2.setAction(Intent.ACTION_VIEW);
                try {
                    startActivity(intent2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Intent intent3 = new Intent();
                    ComponentName componentName3 = new ComponentName("com.android.settings",
                            "com.android.settings.Settings");
                    intent3.setComponent(componentName3);
                    intent3.setAction(Intent.ACTION_VIEW);
                    try {
                        startActivity(intent3);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }

    }

    public void startUsb() {
        LogsOut.v(TAG, "打开usb");

        // Opens a media center component in a new task. When that component is missing, the
        // exception is logged and nothing else happens.
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.rockchips.mediacenter",
                "com.rockchips.mediacenter.activity.MainActivity");
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startBluetooth() {
        LogsOut.v(TAG, "打开bluetooth");
        try {
            // Tries a custom Bluetooth action first, then the standard Bluetooth settings action.
            // The inner catch logs the first exception again, not the second one.
            startActivity(new Intent("com.settings.Bluetooth"));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            } catch (Exception e1) {
                e.printStackTrace();
            }
        }

    }

    public void startNetworkSet() {
        LogsOut.v(TAG, "打开网络设置");

        // A six-step fallback chain for the network screen. It goes from a custom action, through
        // three explicit components, to the generic android.settings.SETTINGS action. Each step
        // runs only if the step before it threw.
        Intent intent1 = new Intent();
        intent1.setAction("com.settings.NetWorkActivity");
        try {
            startActivity(intent1);
        } catch (Exception e1) {
            e1.printStackTrace();
            Intent intent2 = new Intent();
            ComponentName componentName2 = new ComponentName("com.bkdisplay.settings",
                    "com.bkdisplay.settings.ui.WifiPage");
            intent2.setComponent(componentName2);
            intent2.setAction(Intent.ACTION_VIEW);
            try {
                startActivity(intent2);
            } catch (Exception e2) {
                e2.printStackTrace();
                Intent intent3 = new Intent();
                ComponentName componentName3 = new ComponentName("com.android.tv.settings",
                        "com.android.tv.settings.connectivity.NetworkActivity");
                intent3.setComponent(componentName3);
                intent3.setAction(Intent.ACTION_VIEW);
                try {
                    startActivity(intent3);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Intent intent4 = new Intent();
                    ComponentName componentName4 = new ComponentName("com.android.settings",
                            "com.android.settings.WirelessSettings");
                    intent4.setComponent(componentName4);
                    intent4.setAction(Intent.ACTION_VIEW);
                    try {
                        startActivity(intent4);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        Intent intent5 = new Intent();
                        ComponentName componentName5 = new ComponentName("com.android.settings",
                                "com.android.settings.Settings$WirelessSettings");
                        intent5.setComponent(componentName5);
                        intent5.setAction(Intent.ACTION_VIEW);
                        try {
                            startActivity(intent5);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            Intent intent6 = new Intent();
                            intent6.setAction("android.settings.SETTINGS");
                            try {
                                startActivity(intent6);
                            } catch (Exception e6) {
                                e6.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly. It opens the confirmation dialog with id 4,
        // and selfDialogYesClick(4) closes everything and finishes.
        showMySelfDialog(4, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsOut.v(TAG, "HomeV5 onActivityResult(),requestCode=" + requestCode + ";resultCode=" + resultCode);
        // Results are passed on to every attached fragment, because fragments that start
        // activities through this host would not get them otherwise. Null entries in the list are
        // skipped.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (!ListUtil.isEmpty(list)) {
            for (Fragment f : list) {
                if (f != null) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart()");
        // Runs on every start, including a return from another screen. autoActive and autoStart
        // each do nothing once a token is held, so a logged-in session is not repeated.
        autoActive();
        autoStart();
        Intent intent = getIntent();
        intent.getStringExtra("showType");
        // Read from the current intent, which onNewIntent does not replace.
        startByWay = intent.getIntExtra("startByWay", 0);
        LogsOut.v(TAG, "hasExtra  " + intent.hasExtra("currentProgramName"));
        LogsOut.v(TAG, "home live_keep1 " + intent.getStringExtra("currentProgramName"));
        showNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume");
        LogsOut.v(TAG, "hasExtra2  " + getIntent().hasExtra("currentProgramName"));
        LogsOut.v(TAG, "home live_keep3 " + getIntent().getStringExtra("currentProgramName"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogsOut.v(TAG, "onDestroy");

        // Clears the shared current live item and ends the native profile begun in onCreate. It
        // then unregisters both receivers and clears the shared JoinTv data before asking the
        // system to kill this package's background processes.
        SeparateS1Product.setCurrLive(null);

        IjkMediaPlayer.native_profileEnd();

        unRegisterReceiver();
        JoinTvProduct.clearAllData();
        try {
            // Any exception from the system call is caught and logged, so onDestroy still returns
            // normally.
            ActivityManager activityMgr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(getPackageName());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegisterReceiver() {
        try {
            // Both receivers are unregistered in one try block, on this activity, which is the
            // same object they were registered on through mContext.
            unregisterReceiver(mediaReceiver);
            unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initBroadcastReceiver() {

        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        // Media mount broadcasts carry a file-scheme data URI, so the filter must declare that
        // scheme, or these actions will not match.
        mediaFilter.addDataScheme("file");
        // From API 26, the flags overload registers the receiver with RECEIVER_EXPORTED, so it
        // accepts broadcasts sent by other apps. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(mediaReceiver, mediaFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mediaReceiver, mediaFilter);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.daqi.ott.HOME_STARTIPTV_F12");
        intentFilter.addAction("com.daqi.ott.HOME_STARTIPTV_F10");
        intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(myReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(myReceiver, intentFilter);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogsOut.v(TAG, "按键事件");
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void home_my_renew_onClick(View v) {
        // checkNoCode is checked before the renewal screen opens; when it returns true, the click
        // does nothing.
        if (checkNoCode()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, AccountRenewS1Activity.class);
        startActivity(intent);
    }


    public void btn_record_onclick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, Video_File_Player_Activity.class);
        startActivity(intent);
    }

    public void turnToMovieMainAllList(int premiumCate, String cate_name) {
        if (checkNoCode()) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        // Maps the category number to the premium extra: 1 to premiumVod, 2 to premiumSerials, 3
        // to premiumKids. Any other value sends no premium extra but still passes cate_name, which
        // may be null.
        if (premiumCate == 1) {
            intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        } else if (premiumCate == 2) {
            intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerials");
        } else if (premiumCate == 3) {
            intent.putExtra("INTENT_KEY_PREMIUM", "premiumKids");
        }

        intent.putExtra("cate_name", cate_name);
        mContext.startActivity(intent);
    }

    public void btn_hisMore_onclick(View view) {
        // Opens the history list, index 0 with type "MY". The favourites handler below is the same
        // but passes index 1. Both are blocked only when stored login info is expired.
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, ProfileHistoryFavActivity.class);
        intent.putExtra("INTENT_KEY_INDEX", 0);
        intent.putExtra("type", "MY");
        startActivity(intent);
    }

    public void btn_favMore_onclick(View view) {
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, ProfileHistoryFavActivity.class);
        intent.putExtra("INTENT_KEY_INDEX", 1);
        intent.putExtra("type", "MY");
        startActivity(intent);
    }


    /**
     * 推荐Movie点击More
     */
    public void home_rec_movie_more_onclick(View view) {//moreMovies
        // The category name comes from the clicked view's tag, which must be a String or null, or
        // the cast throws. The play and trailer handlers below build the same intent.
        String cate_name = (String) view.getTag();
        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        intent.putExtra("cate_name", cate_name);
        startActivity(intent);
    }

    /**
     * 推荐Movie点击播放按钮
     */
    public void home_rec_movie_play_onclick(View view) {
        String cate_name = (String) view.getTag();
        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        intent.putExtra("cate_name", cate_name);
        startActivity(intent);
    }

    /**
     * 推荐Movie点击播放trailer
     */
    public void home_rec_movie_play_trailer_onclick(View view) {
        String cate_name = (String) view.getTag();
        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        intent.putExtra("cate_name", cate_name);
        startActivity(intent);
    }


    public void btn_p2p_onclick(View view) {
        MySmDialog.Builder alertDialogBuilder = new MySmDialog.Builder(mContext);
        Switch switch_sw;
        final LayoutInflater inflate = getLayoutInflater();
        // Builds a dialog with two switch rows from a layout: live P2P in the first row, VOD P2P
        // in the second. Both read their stored state with a default of true.
        final View switchView = inflate.inflate(R.layout.fragment_switch, null);
        MarqueeTextView switch_title = switchView.findViewById(R.id.switch_title);
        RelativeLayout switch_ll = switchView.findViewById(R.id.switch_ll);
        switch_sw = switchView.findViewById(R.id.switch_sw);
        boolean isChecked = MySharedPreferences.getBooleanValue(mContext, "open_live_p2p", true);
        switch_sw.setChecked(isChecked);
        switch_title.setText(R.string.settings_function_openp2p_live);
        RelativeLayout switch_ll2 = switchView.findViewById(R.id.switch_ll2);
        Switch switch_sw2 = switchView.findViewById(R.id.switch_sw2);

        boolean isChecked2 = MySharedPreferences.getBooleanValue(mContext, "open_vod_p2p", true);
        switch_sw2.setChecked(isChecked2);
        MarqueeTextView switch_title2 = switchView.findViewById(R.id.switch_title2);
        switch_title2.setText(R.string.settings_function_openp2p_vod);
        switch_ll2.setVisibility(View.VISIBLE);
        alertDialogBuilder.setContentView(switchView);
        alertDialogBuilder.setTitle(R.string.settings_function_openp2p);
        alertDialogBuilder.setPositiveButton(R.string.dialog_ok_str,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        // Clicking the row flips its switch. That fires the change listener below, which saves the
        // preference and shows a toast, so the row and the switch share one save path.
        switch_ll.setClickable(true);
        switch_ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Switch switch_sw = switchView.findViewById(R.id.switch_sw);
                if (switch_sw.isChecked()) {
                    switch_sw.setChecked(false);
                } else {
                    switch_sw.setChecked(true);
                }
            }
        });
        // The listener is attached after setChecked has applied the stored value, so opening the
        // dialog neither saves nor shows a toast. Only a real change does.
        switch_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogsOut.v(TAG, "isChecked=" + isChecked);
                if (isChecked) {
                    MySharedPreferences.saveBooleanValue(HomeS1Activity.contextOf(HomeS1Activity.this), "open_live_p2p", true);
                } else {
                    MySharedPreferences.saveBooleanValue(HomeS1Activity.contextOf(HomeS1Activity.this), "open_live_p2p", false);
                }
                ToastUtils.showLong(R.string.send_success);
            }
        });
        switch_ll2.setClickable(true);
        switch_ll2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Switch switch_sw2 = switchView.findViewById(R.id.switch_sw2);
                if (switch_sw2.isChecked()) {
                    switch_sw2.setChecked(false);
                } else {
                    switch_sw2.setChecked(true);
                }
            }
        });
        switch_sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogsOut.v(TAG, "isChecked2=" + isChecked);
                if (isChecked) {
                    MySharedPreferences.saveBooleanValue(HomeS1Activity.contextOf(HomeS1Activity.this), "open_vod_p2p", true);

                } else {
                    MySharedPreferences.saveBooleanValue(HomeS1Activity.contextOf(HomeS1Activity.this), "open_vod_p2p", false);
                }
                ToastUtils.showLong(R.string.send_success);
            }
        });

        Dialog adDialog = alertDialogBuilder.create();
        adDialog.show();

        // The window is sized to half the display and dimmed to 0.6. For example, a 1920x1080
        // display gives a 960x540 dialog.
        WindowManager.LayoutParams wLayoutParams = adDialog.getWindow()
                .getAttributes();
        Display display = getWindowManager().getDefaultDisplay();

        wLayoutParams.dimAmount = 0.6f;
        wLayoutParams.width = (int) (display.getWidth() * 0.5);
        wLayoutParams.height = (int) (display.getHeight() * 0.5);

        adDialog.getWindow().setAttributes(wLayoutParams);
        adDialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 直播p2p
     */
    public void my_p2p_live_onclick(View view) {
        LogsOut.v(TAG, "my_p2p_live_onclick:");
        // The clicked view must be a LinearLayout with at least two children. Child 1 holds the
        // switch image that mirrors the stored open_live_p2p flag after it is inverted.
        LinearLayout ll = (LinearLayout) view;
        boolean isChecked = MySharedPreferences.getBooleanValue(mContext, "open_live_p2p", true);
        LogsOut.v(TAG, "isChecked:" + isChecked);
        if (isChecked) {
            MySharedPreferences.saveBooleanValue(mContext, "open_live_p2p", false);
            ll.getChildAt(1).setBackgroundResource(R.drawable.switch_off);
        } else {
            LogsOut.v(TAG, "111:");
            MySharedPreferences.saveBooleanValue(mContext, "open_live_p2p", true);
            ll.getChildAt(1).setBackgroundResource(R.drawable.switch_on);
        }
        ToastUtils.showLong(R.string.send_success);
    }

    /**
     * replay p2p
     */
    public void my_p2p_vod_onclick(View view) {
        LogsOut.v(TAG, "my_p2p_vod_onclick:");
        // Same toggle as the live handler, for open_vod_p2p. An unset value counts as true, so the
        // first click turns it off.
        LinearLayout ll = (LinearLayout) view;
        boolean isChecked = MySharedPreferences.getBooleanValue(mContext, "open_vod_p2p", true);
        if (isChecked) {
            MySharedPreferences.saveBooleanValue(mContext, "open_vod_p2p", false);
            ll.getChildAt(1).setBackgroundResource(R.drawable.switch_off);
        } else {
            MySharedPreferences.saveBooleanValue(mContext, "open_vod_p2p", true);
            ll.getChildAt(1).setBackgroundResource(R.drawable.switch_on);
        }
        ToastUtils.showLong(R.string.send_success);
    }

    /*****************************************
     * 以下是回调
     ****************************************************/

    @Override
    public void activeSuccess(int indexUrl, AccountSuccessInfo info) {
        LogsOut.v(TAG, "注册成功：" + indexUrl + ";" + info);
        // The pending activation is cleared so a later startActive builds a new request. The
        // returned serial number is stored before the login starts at URL index 0.
        mHttpPostCodeActive = null;

        if (null != info) {
            MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn());
        }
        startLogin(0, getAccountInfo());
    }

    @Override
    public void activeFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "注册失败：" + indexUrl + ";" + errorCode);
        mHttpPostCodeActive = null;
        // When Contant.checkIfOurCompanyBox() is true, a failed activation still goes on to login.
        // Otherwise only the loading dialog is closed and the flow stops.
        if (Contant.checkIfOurCompanyBox()) {
            startLogin(0, getAccountInfo());
        } else {
            MyLoadingDialog.dismiss();
        }
    }

    @Override
    public void liveGetSuccess() {
        LogsOut.v(TAG, "直播节目下载成功");
        LogsOut.v(TAG, "getmJsonData " + SeparateS1Product.getmJsonData());

        // Clearing the pending request lets startLiveGetNative run again later.
        mHttpPostLiveGet = null;
        MyLoadingDialog.dismiss();

        // 启动服务
        if (!StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            // The renewal service starts only when a token is held, so a list loaded from local
            // data without login does not start it.
            startRenewalService();
        }

        // The fragment is looked up again rather than using the field, because the fragment
        // manager may hold a restored instance.
        fragmentChannel = getFragmentChannel();
        if (null != fragmentChannel) {
            LogsOut.v(TAG, "去播放直播节目");
            fragmentChannel.startPlay();
        }

    }

    @Override
    public void liveGetFail(int indexUrl, int errorCode) {
        LogsOut.v(TAG, "直播节目下载失败");
        mHttpPostLiveGet = null;

        // Tries the next live-list URL from the stored login info. For example, with three URLs a
        // failure at index 1 retries index 2, and a failure at index 2 shows the error.
        String[] urlArray = SeparateS1Product.getLoginSuccessInfo().getUrl_live();

        if (null != urlArray && (indexUrl + 1) < urlArray.length) {//请求下一个链接
            startLiveGet(indexUrl + 1);
        } else {//请求完所有链接，都没有结果

            String error_title = getString(R.string.dialog_title_error_getepg);
            String error_msg = null;
            String error_code = null;

            switch (errorCode) {
                case 400:
                    error_msg = getString(R.string.liveget_error_400);
                    // Here the code string is built by adding numbers before concatenation. If the
                    // error_code resource were 5, a 400 would give "-0x405".
                    error_code = "-0x" + (400 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 434:
                    error_msg = getString(R.string.liveget_error_434);
                    error_code = "-0x" + (434 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 460:
                    error_msg = getString(R.string.liveget_error_460);
                    error_code = "-0x" + (460 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 461:
                    error_msg = getString(R.string.liveget_error_461);
                    error_code = "-0x" + (461 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 462:
                    error_msg = getString(R.string.liveget_error_462);
                    error_code = "-0x" + (462 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                case 501:
                    error_msg = getString(R.string.liveget_error_501);
                    error_code = "-0x" + (501 + Integer.parseInt(getResources().getString(R.string.error_code)));
                    break;
                // For status codes not listed, error_msg and error_code stay null when the dialog
                // is built.
                case 1110:
                    error_msg = getString(R.string.error_activate_exception);
                    error_code = "-0x0000001";
                    break;
            }

            // Launcher mode shows a tips dialog whose message is the title string followed by the
            // code. Other builds show dialog 3, whose yes button opens the login screen.
            if (isAlphaplayLauncher()) {
                String error = HomeS1Activity.this.getString(R.string.dialog_title_error_getepg) + error_code;
                showErrorTipsDialog(HomeS1Activity.this.mContext, "", error_title, error);
            } else {

                DialogMsg msg = new DialogMsg();
                msg.setIcon(R.drawable.error);
                msg.setTitle(error_title);
                msg.setMessage(error_msg);
                msg.setMessageCode(error_code);
                showMySelfDialog(3, msg);
            }
        }

    }

    @Override
    public void liveGetShowProgress(int current, String arg2) {
        // Passes download progress straight to the shared loading dialog.
        MyLoadingDialog.setMessage(current, arg2);
    }

    /************************************
     * 以下是 登录接口
     **********************************************/


    @Override
    public void loginSuccess(int expireDay, AccountSuccessInfo info) {
        LogsOut.v(TAG, "登录成功->expireDay=" + expireDay + ";info=" + info);
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();
        dismissSelfDialog();

        // The first successful login on a device stores the current time. Later logins keep that
        // first value, because it is written only while the stored value is 0.
        long loginTimestamp = MySharedPreferences.getLongValue(this, "login_timestamp", 0L);
        if (loginTimestamp == 0) {
            LogsOut.v(TAG, "本地保存的登录时间戳为0，去保存");
            loginTimestamp = System.currentTimeMillis();
            MySharedPreferences.saveLongValue(this, "login_timestamp", loginTimestamp);
        }

        if (null != info) {
            if (info.getExpTime() == -1) {//账号-1代表永久
                LogsOut.v(TAG, "永久账号");
            }
            // 更新存储urllist
            if (null != info.getUrl_account() && info.getUrl_account().length > 0) {
                // Joins the account URLs with ";" and no trailing separator. For example,
                // ["a","b","c"] is stored as "a;b;c".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < info.getUrl_account().length; i++) {
                    sb.append(info.getUrl_account()[i]);
                    if (i != (info.getUrl_account().length - 1)) {
                        sb.append(";");
                    }
                }
                MySharedPreferences.saveStringSec(this, "aaa_account_url", sb.toString());
            }

            if (null != info.getEmail()) {
                MySharedPreferences.saveStringSec2(this, "email_name", info.getEmail());
            }
            if (!StringUtils.isTrimEmpty(info.getSn())) {
                MySharedPreferences.saveStringSec(this, "register_eidt1", info.getSn());
            }
            if (!StringUtils.isTrimEmpty(info.getPassword())) {
                MySharedPreferences.saveStringSec(this, "email_pwd", info.getPassword());
            }
            if (info.getRegTime() != 0) {
                MySharedPreferences.saveLongValue(this, "regTimeLong", info.getRegTime());
            }
            // Expiry time and days are always saved. Registration time is saved only when it is
            // nonzero, and sn and password only when they are not blank.
            MySharedPreferences.saveLongValue(this, "expTimeLong", info.getExpTime());
            MySharedPreferences.saveIntValue(this, "expDay", expireDay);

            // An expired account shows dialog 0, whose yes button opens the renewal page. The
            // token is not set and no live list is fetched.
            if (info.isExpired()) {//到期
                DialogMsg msg = new DialogMsg();
                msg.setIcon(R.drawable.error);
                msg.setTitle(getString(R.string.dialog_title_error_login));
                msg.setMessage(getString(R.string.player_error_433));
                msg.setMessageCode("0x433");
                showMySelfDialog(0, msg);
            } else {// 登录成功，去下载列表

                if (null != info.getToken_value()) {
                    LogsOut.v(TAG, "保存token，SeparateS1Product.setToken");
                    SeparateS1Product.setToken(info.getToken_value());
                }

                // Shared login info is set only when the registration time is positive. That info
                // is what loginFail and liveGetFail later read for their URL lists.
                if (info.getRegTime() > 0) {
                    SeparateS1Product.setLoginSuccessInfo(info);
                }

                if (null != fragmentMy2) {
                    fragmentMy2.initData();
                }
                // After a valid login, fetches the live list from URL index 0 and requests the
                // premium URL.
                startLiveGet(0);//获取列表
                new HttpPostGetPremiunUrl(this).toGetPremiunUrlForPost();
            }
        }
    }

    @Override
    public void loginFail(int indexUrl, int errorCode, String arg2, AccountInfo info) {
        LogsOut.v(TAG, "登录失败->indexUrl=" + indexUrl + ";errorCode=" + errorCode);
        mHttpPostLogin = null;
        MyLoadingDialog.dismiss();

        // 重新登陆
        String[] urlArray = SeparateS1Product.getLoginSuccessInfo().getUrl_account();

        // Retries with the next account URL taken from the stored login info, in the same way as
        // the live-list retry.
        if (null != urlArray && (indexUrl + 1) < urlArray.length) {
            LogsOut.v(TAG, "登录失败->重新登陆indexUrl= " + (indexUrl + 1));
            startLogin(indexUrl + 1, getAccountInfo());
        } else {
            String error_title = getString(R.string.dialog_title_error_login);
            String error_msg = null;
            String error_code = null;

            // error code
            switch (errorCode) {
                case 400:
                    error_msg = getString(R.string.login_error_400);
                    // Here the code string joins text and number without adding them. If the
                    // error_code resource were 5, a 400 would give "-0x4005".
                    error_code = "-0x400" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 434:
                    error_msg = getString(R.string.login_error_434);
                    error_code = "-0x434" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 436:
                    error_msg = getString(R.string.login_error_436);
                    error_code = "-0x436" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 431:
                    error_msg = getString(R.string.login_error_431);
                    error_code = "-0x431" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 455:
                    error_msg = getString(R.string.login_error_455);
                    error_code = "-0x455" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 501:
                    error_msg = getString(R.string.login_error_501);
                    error_code = "-0x501" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 502:
                    error_msg = getString(R.string.login_error_502);
                    error_code = "-0x502" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 503:
                    error_msg = getString(R.string.login_error_503);
                    error_code = "-0x503" + Integer.parseInt(MyApplication.context().getResources().getString(R.string.error_code));
                    break;
                case 1110:
                    error_msg = arg2;
                    error_code = "-0x0000001";
                    break;
                default:
                    error_msg = getString(R.string.error_unknow);
                    // Unknown codes append the device MAC address from Contant after the numeric
                    // code, separated by "-".
                    error_code = "-0x" + Integer.toString(errorCode) + "-" + Contant.getMacAddress(mContext);
                    break;
            }

            // With no stored serial number, the local channel list is loaded so the screen is not
            // empty. The error dialog below is still shown.
            String sn = MySharedPreferences.getStringSec(this, "register_eidt1", null);
            if (StringUtils.isTrimEmpty(sn)) {
                startLiveGetNative();//直接显示本地节目列表
            }

            if (isAlphaplayLauncher()) {
                String error = HomeS1Activity.this.getString(R.string.tip_account_exception) + error_code;
                // In launcher mode the serial shown in the dialog is replaced by the MAC address
                // with its colons removed.
                sn = Contant.getMacAddress(HomeS1Activity.this).replace(":", "");
                showLoginErrorTipsDialog(HomeS1Activity.this.mContext, error_title, error, sn);
            } else {

                DialogMsg msg = new DialogMsg();
                msg.setIcon(R.drawable.error);
                msg.setTitle(error_title);
                msg.setMessage(error_msg);
                msg.setMessageCode(error_code);
                showMySelfDialog(2, msg);
            }
        }
    }

    /**
     * QR login sends only the stored qr_token. Email login sends email and password only when both
     * are non-blank, and always sets the serial number from Contant.getSnId.
     */
    public AccountInfo getAccountInfo() {
        AccountInfo info = new AccountInfo();

        if (Contant.isLoginByQR(this)) {
            String token = MySharedPreferences.getStringSec(this, "qr_token", "");
            info.setToken(token);
        } else {
            String email = MySharedPreferences.getStringSec(this, "email_name", "");
            String password = MySharedPreferences.getStringSec(this, "email_pwd", "");
            // 有数据才读取
            if (!StringUtils.isTrimEmpty(email) && !StringUtils.isTrimEmpty(password)) {
                info.setEmail(email);
                info.setPassword(password);
            }
            String sn = Contant.getSnId(this, "");
            info.setSn(sn);
        }

        return info;
    }

    /***********************************************************
     * 以下是注册接口
     *******************************************************************/
    public void autoActive() {
        // Activation runs only when there is no token and no stored code, email or password, so a
        // device that has ever logged in is not activated again.
        LogsOut.v(TAG, "autoActive");

        LogsOut.v(TAG, "token " + SeparateS1Product.getToken());
        // token为空
        if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {
            String email_name = MySharedPreferences.getStringSec(this, "email_name", "");
            String email_pwd = MySharedPreferences.getStringSec(this, "email_pwd", "");
            String code = MySharedPreferences.getStringSec(this, "register_eidt1", "");

            LogsOut.v(TAG, "name " + email_name);
            LogsOut.v(TAG, "code " + code);
            // 注册码、账号和密码都为空才自动激活
            if (StringUtils.isTrimEmpty(code) && StringUtils.isTrimEmpty(email_name) && StringUtils.isTrimEmpty(email_pwd)) {
                // Starts activation at URL index 0; success or failure continues through
                // activeSuccess or activeFail.
                startActive(0, getAccountInfo());
            }
        }
    }

    /**
     * 自动登录
     */
    public void autoStart() {
        // Without a token, the device either loads the local list when offline or logs in when it
        // has stored credentials. With a token it does nothing.
        LogsOut.v(TAG, "自动登录info:" + SeparateS1Product.getToken());
        // token为空
        if (StringUtils.isTrimEmpty(SeparateS1Product.getToken())) {

            // Offline, the local list is loaded and the method returns before reading any
            // credentials.
            if (!NetworkUtils.isConnected()) {// 网络无连接，直接从本地显示列表
                LogsOut.v(TAG, "无网络，获取本地节目列表");
                startLiveGetNative();
                return;
            }

            String email_name = MySharedPreferences.getStringSec(HomeS1Activity.this, "email_name", "");
            String email_pwd = MySharedPreferences.getStringSec(HomeS1Activity.this, "email_pwd", "");
            String code = MySharedPreferences.getStringSec(HomeS1Activity.this, "register_eidt1", "");
            String token = MySharedPreferences.getStringSec(HomeS1Activity.this, "qr_token", "");
            LogsOut.v(TAG, "code:" + code);
            LogsOut.v(TAG, "token:" + token);

            // && binds tighter than ||, so this reads as code, or both email and password, or QR
            // token. An email without a password alone does not trigger login.
            if (!StringUtils.isTrimEmpty(code) || !StringUtils.isTrimEmpty(email_name) && !StringUtils.isTrimEmpty(email_pwd) || !StringUtils.isTrimEmpty(token)) {
                startLogin(0, getAccountInfo());
            }
        } else {
            LogsOut.v(TAG, "token非空,已经登录了:");
        }
    }


    @Override
    public void promoteSuccess(PromoteInfo info) {
        LogsOut.v(TAG, "促销成功:" + info);
        // Clearing the field allows startPromote to send again.
        httpPostPromote = null;
        if (null != info && info.isActive()) {
            // Only an active promotion is shown, and only in launcher mode.
            if (isAlphaplayLauncher()) {
                HomeS1Activity mContext = HomeS1Activity.this;
                showPromoteDialog(mContext, info);
            }
        }
    }

    @Override
    public void promoteFail(int arg0, int arg1, PromoteInfo info) {
        LogsOut.v(TAG, "促销失败：" + arg0 + ";" + info);
        httpPostPromote = null;
    }

    /***
     * 网络异常
     ***/
    @Override
    public void networkError() {
        LogsOut.v(TAG, "网络异常");
        // All three pending request fields are cleared, so the guarded starters can run again
        // after the network comes back.
        mHttpPostCodeActive = null;
        mHttpPostLogin = null;
        mHttpPostLiveGet = null;
        MyLoadingDialog.dismiss();
        ImageView statusbar_network = findViewById(R.id.home_statusbar_network);
        statusbar_network.setImageResource(R.drawable.statusbar_wifi_disconnect);
    }

    /***
     * 网络恢复
     ***/
    @Override
    public void networkResume(NetworkUtils.NetworkType networkType) {
        LogsOut.v(TAG, "networkResume:" + networkType);
        ImageView statusbar_network = findViewById(R.id.home_statusbar_network);
        if (networkType != null) {
            if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_ETHERNET.ordinal()) {
                statusbar_network.setImageResource(R.drawable.statusbar_eth_n);
            } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_WIFI.ordinal()) {
                statusbar_network.setImageResource(R.drawable.wifi_level_4);
            } else if (networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_4G.ordinal() || networkType.ordinal() == NetworkUtils.NetworkType.NETWORK_5G.ordinal()) {
                statusbar_network.setImageResource(R.drawable.statusbar_4g_n);
            }
        }
        // When the network comes back, the activation and login checks run again; both return
        // early if a token is already held.
        autoActive();
        autoStart();
    }


    /*****************
     * Dialog
     ********************/

    @Override
    public void selfDialogYesClick(int which) {
        // Dialog ids: 4 means exit the app, 2 means retry login from URL index 0, 3 means open the
        // login screen, and 0 means open the renewal page. Other ids do nothing.
        LogsOut.v(TAG, "在弹框中选了yes:" + which);
        if (which == 4) { // 按了返回键，退出
            closeAll(HomeS1Activity.this);
            finish();
        } else if (which == 2) { // 登陆失败，重试登陆
            startLogin(0, getAccountInfo());
        } else if (which == 3) { // 跳到登陆界面
            Intent intent2 = new Intent();
            intent2.setClass(this, LoginS1Activity.class);
            startActivity(intent2);
        } else if (which == 0) { // 账号到期，跳到续费界面
            ARouter.getInstance().build("/ivplayer/settingrenew").navigation();
        }
    }


    private void startActive(int indexUrl, AccountInfo info) {
        LogsOut.v(TAG, "开始激活码激活：" + indexUrl);
        // The request object is reused while one exists and cleared by the callbacks.
        // toActivateForPost is called on every call, even when a request already exists.
        if (null == mHttpPostCodeActive) {
            mHttpPostCodeActive = new HttpPostCodeActive(HomeS1Activity.this,
                    new CodeActivateHandler(HomeS1Activity.this), info);
        }
        mHttpPostCodeActive.toActivateForPost(indexUrl);
    }


    /**
     * Static accessors used by the anonymous listeners to read this activity's fields.
     */
    static FragmentChannel fragmentChannelOf(HomeS1Activity activity) {
        return activity.fragmentChannel;
    }

    static LinearLayout llHomeOf(HomeS1Activity activity) {
        return activity.ll_home;
    }

    static Context contextOf(HomeS1Activity activity) {
        return activity.mContext;
    }

    static TvTabLayout tabLayoutOf(HomeS1Activity activity) {
        return activity.tvTabLayout;
    }

    public FragmentChannel getFragmentChannel() {
        // Looks first in the fragment manager, matching by the fragment's toString, which contains
        // its class name. This finds instances the system recreated. If none match, it falls back
        // to the page built in initData.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentChannel")) {
                    return (FragmentChannel) f;
                }
            }
        }
        // The fallback returns null when the list is too short for this position, as when fewer
        // pages were added.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_CHANNEL)) {
            return null;
        }
        return (FragmentChannel) fragmentList.get(FRAGMENT_CHANNEL);
    }

    public FragmentAnimes getFragmentAnimes() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentAnimes")) {
                    return (FragmentAnimes) f;
                }
            }
        }
        // With the three-page layout the list has size 3, so the index 6 check returns null here.
        // The Movie, Series and Kids getters below behave the same way.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_ANIMES)) {
            return null;
        }
        return (FragmentAnimes) fragmentList.get(FRAGMENT_ANIMES);
    }


    public FragmentMovie getFragmentMovie() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentMovie")) {
                    return (FragmentMovie) f;
                }
            }
        }
        // Substring matching means a class whose name contains "FragmentMovie" would also match,
        // so the first such fragment in manager order is returned.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_MOVIE)) {
            return null;
        }
        return (FragmentMovie) fragmentList.get(FRAGMENT_MOVIE);
    }

    public FragmentMy2 getFragmentMy() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentMy2")) {
                    return (FragmentMy2) f;
                }
            }
        }
        // Position 0 always exists after initData, so this fallback returns the My page whenever
        // the lists have been filled.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_MY)) {
            return null;
        }
        return (FragmentMy2) fragmentList.get(FRAGMENT_MY);
    }

    public FragmentSeries getFragmentSeries() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentSeries")) {
                    return (FragmentSeries) f;
                }
            }
        }

        // Same lookup for the Series page at position 4.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_SERIES)) {
            return null;
        }
        return (FragmentSeries) fragmentList.get(FRAGMENT_SERIES);

    }

    public FragmentKids getFragmentKids() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentKids")) {
                    return (FragmentKids) f;
                }
            }
        }
        // Same lookup for the Kids page at position 5.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_KIDS)) {
            return null;
        }
        return (FragmentKids) fragmentList.get(FRAGMENT_KIDS);

    }

    public FragmentSport getFragmentSport() {
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f != null) {
                if (f.toString().contains("FragmentSport")) {
                    return (FragmentSport) f;
                }
            }
        }
        // Same lookup for the Sport page at position 1, which every layout contains.
        if (ListUtil.isEmpty(fragmentList) || !(fragmentList.size() > FRAGMENT_SPORT)) {
            return null;
        }
        return (FragmentSport) fragmentList.get(FRAGMENT_SPORT);

    }


    // 登陆接口----start
    HttpPostLogin mHttpPostLogin = null;

    @Override
    public void startActiveLogin() {
        // After the base class's handling, runs the same activation and login checks as onStart.
        super.startActiveLogin();
        LogsOut.v(TAG, "startActiveLogin：");
        autoActive();// 自动注册
        autoStart();// 自动登陆
    }

    /**
     * Pending promotion request; when it is non-null, startPromote will not send another.
     */
    HttpPostPromote httpPostPromote = null;

    private void startPromote(int indexUrl) {
        // The send happens inside the null check, so a call made while a promotion is pending is
        // ignored, along with its index.
        if (null == httpPostPromote) {
            httpPostPromote = new HttpPostPromote(HomeS1Activity.this, new PromoteHandler(HomeS1Activity.this));
            httpPostPromote.toLoginForPost(indexUrl);
        }
    }

    public void startLogin(int indexUrl, AccountInfo info) {
        LogsOut.v(TAG, "startLogin:");
        // A non-blank token selects QR login. Otherwise a new email/serial login request replaces
        // mHttpPostLogin on every call, without the null guard the other starters use.
        if (null != info && !StringUtils.isTrimEmpty(info.getToken())) {
            startLoginQr(indexUrl, info);
        } else {
            mHttpPostLogin = new HttpPostLogin(HomeS1Activity.this, new LoginHandler(HomeS1Activity.this), info);
            mHttpPostLogin.toLoginForPost(indexUrl);
        }
    }

    private void startLoginQr(int indexUrl, AccountInfo info) {
        // The QR login shares LoginHandler, so its result also arrives in loginSuccess or
        // loginFail.
        new HttpPostLoginQR(HomeS1Activity.this, new LoginHandler(HomeS1Activity.this), info).toLoginForPost(indexUrl);
    }

    // 升级接口----start
    @Override
    public void checkSuccess(UpdateInfo info) {
        // Stores the update info. If the server's newota value is numeric and greater than this
        // APK's version code, for example "120" against 118, it opens the update screen.
        LogsOut.v(TAG, "升级检测成功update：" + info);
        if (null != info) {
            HttpPostUpdateCheck.setUpdateInfo(info);
            String value = info.getNewota();
            if (value != null && isNumeric2(value)) {
                int otaversion = Integer.parseInt(value);//服务器升级OTA ver
                if (otaversion > getAPKVersionCode(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, UpdateActivity.class);
                    startActivity(intent);
                }
            }
            // The welcome text is requested again after every non-null update result.
            startWelcomGet();// 获取欢迎信息
        }
    }

    private void startLiveGetNative() {
        LogsOut.v(TAG, "开始下载本地数据:");
        // Loads the locally stored list only when no live-list request is pending. Its result
        // comes back through the same liveGet callbacks.
        if (null == mHttpPostLiveGet) {
            mHttpPostLiveGet = new HttpPostLiveGet(HomeS1Activity.this, new LiveGetHandler(HomeS1Activity.this));
            mHttpPostLiveGet.toLiveGetForNative();
        }
    }

    private HttpPostCodeActive mHttpPostCodeActive = null;
    /**
     * Pending local live-list request. It is cleared in the liveGet callbacks and in networkError.
     */
    HttpPostLiveGet mHttpPostLiveGet = null;


    private void startLiveGet(int indexUrl) {
        // A network live-list fetch builds a new request each time and leaves mHttpPostLiveGet
        // unset, so retries by index are not blocked by it.
        new HttpPostLiveGet(HomeS1Activity.this, new LiveGetHandler(HomeS1Activity.this)).toLiveGetForPostV4(indexUrl);
    }

    /**
     * 打印sn
     */
    private void printSN() {
        // Runs on a background thread, because socket I/O is not allowed on the main thread. It
        // connects to a fixed host and port and writes a MAC line and an STBID line made of the
        // Ethernet MAC followed by twelve zeros.
        LogsOut.v(TAG, "打印sn");
        new Thread() {
            public void run() {
                try {
                    String mac = Contant.getEthernetAddress();
                    LogsOut.v(TAG, "------------mac=" + mac);
                    String serverUrl = "192.168.1.83";
                    int port = 4000;
                    Socket socket = new Socket(serverUrl, port);
                    PrintWriter out = new PrintWriter(socket.getOutputStream());
                    // println adds a line separator after the explicit "\r", so each record ends
                    // with the platform separator as well.
                    out.println("MAC-" + mac + "\r");
                    String showSNId = "STBID-" + mac + "000000000000\r\n";
                    out.println(showSNId);
                    out.close();
                    socket.close();
                    ToastUtils.showLong("Get SN:" + mac);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 老化测试
     */
    private void agingTest() {
        LogsOut.v(TAG, "老化测试");
        Intent intent;
        try {
            intent = new Intent();
            // Opens an aging test activity by explicit component; if it is missing, the exception
            // is logged.
            ComponentName componentName = new ComponentName("com.rockchip.devicetest",
                    "com.rockchip.devicetest.AgingTestActivity");
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重启测试
     */
    private void rebootTest() {
        LogsOut.v(TAG, "重启测试");
        Intent intent;
        try {
            intent = new Intent();
            // Opens a reboot stress test activity by explicit component, with the same logging on
            // failure.
            ComponentName componentName = new ComponentName("com.cghs.stresstest",
                    "com.cghs.stresstest.test.RebootTest");
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 烧录模式
     */
    private void rebootLoader() {
        LogsOut.v(TAG, "烧录模式");
        try {
            // Runs the command through Runtime.exec without waiting for the process or reading its
            // output. Any exception is swallowed.
            String cmd = "reboot loader";
            Process process = Runtime.getRuntime().exec(cmd);
        } catch (Exception e) {

        }
    }
}
