/*
 * Shows anime recommendations as a banner carousel plus a stack of horizontal category rows, all
 * built from lists cached in JoinTvProduct. When the cached list is empty, initData asks a lazily
 * created presenter to fetch it, and isRecDowning keeps a second request from starting until
 * onReqAnimesRecommendsIv or onReqAnimesRecommendsFailed clears it. A connectivity receiver
 * registered by initReceiver reruns initData when the network comes back. The static binding and
 * mContext let the static navigation helpers reach the views and host activity. Each helper checks
 * access and login expiry before starting VodAndSerialsMainActivity or PremiumVodPlayerActivity,
 * and onCreateView must run before initData or any click.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.RecListAdapter;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.databinding.FragmentAnimesBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.AnimesRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.AnimesRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.AnimesRecommendsView;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

public class FragmentAnimes extends Fragment implements AnimesRecommendsView, View.OnFocusChangeListener {

    private static final String TAG = "FragmentAnimes";
    /**
     * Static so that the static helpers and the callbacks all reach the same views. It holds the
     * most recently inflated layout.
     */
    private static FragmentAnimesBinding binding;

    /**
     * Set to the host activity in onCreateView. Every static helper casts it to BaseActivity, so
     * the host must be one.
     */
    public static Context mContext;

    public static FragmentAnimes newInstance() {
        FragmentAnimes fragmentAnimes = new FragmentAnimes();

        return fragmentAnimes;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before inflating so the static helpers have a context as soon as the view
        // exists.
        mContext = requireActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_animes, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.v(TAG, "isVisibleToUser3 " + isVisibleToUser);

        if (binding == null) {
            return;
        }

        if (isVisibleToUser) { // 可见，开始轮播
            binding.layoutBanner.start();
        } else { // 不可见，暂停轮播
            binding.layoutBanner.stop();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogsOut.v(TAG, "onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");

    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * When the cached list has items, this binds the banner list and builds the rows, but only the
     * first time (getReclist is still null). Otherwise it starts a download unless one is already
     * running. initListener runs on both branches, so the buttons are wired even while data is
     * still loading.
     */
    public void initData() {
        // The emptiness check uses getAnimesRecommendList, while the binding takes the separate
        // banner and category lists.
        if (!ListUtil.isEmpty(JoinTvProduct.getAnimesRecommendList())) {
            LogsOut.v(TAG, "initData->初始化界面");

            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getAnimesRecommendBannerList());

                initRecItemList(JoinTvProduct.getAnimesRecommendCateList());

            }
        } else {
            LogsOut.v(TAG, "initData->下载数据");

            if (!isRecDowning) {
                startRec();
            }
        }
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogsOut.v(TAG, "onDestroy");

        // The presenter exists only if startRec got past its connectivity check.
        if (mAnimesRecommendsPresenter != null) {
            mAnimesRecommendsPresenter.onDestroy();
        }

        if (receiverContext != null) {
            // Unregisters from the same context that registered. Nulling it afterwards keeps a
            // later call from unregistering twice.
            receiverContext.unregisterReceiver(netReceiver);
            receiverContext = null;
        }
    }

    /**
     * Non-null means netReceiver is currently registered on this context.
     */
    private Context receiverContext;

    private AnimesRecommendsPresenter mAnimesRecommendsPresenter;

    /**
     * True from the moment a request is sent until a success callback, a failure callback or any
     * connectivity broadcast.
     */
    private boolean isRecDowning;
    /**
     * When offline, this returns without setting isRecDowning, so a later initData can try again.
     * The presenter is created once and reused for later requests.
     */
    public void startRec() {
        LogsOut.v(TAG, "startRec");
        if(!NetworkUtils.isConnected()){
            return;
        }

        isRecDowning = true;

        if (mAnimesRecommendsPresenter == null) {
            mAnimesRecommendsPresenter = new AnimesRecommendsPresenter(this, new AnimesRecommendsInteractor());
        }
        mAnimesRecommendsPresenter.getAnimesRecommends();

    }

    public static int curSelIndex = 0;
    private void initListener() {
        // Stores the selected banner page in the binding's curListIndex, which both play buttons
        // use to pick the matching map.
        binding.layoutBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.setCurListIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "播放第一个推荐");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }

                // Each banner entry is a map read through the keys "name" and "trailer_url".
                Map<String, String> map = binding.getReclist().get(binding.getCurListIndex());

                turnToDetailAnimes(map.get("name"));
            }
        });

        binding.btPlayTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogsOut.v(TAG, "播放第一个推荐预告片");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }

                // Stops the carousel so the selected page stays put while the trailer dialog is
                // open.
                binding.layoutBanner.stop();

                Map<String, String> map = binding.getReclist().get(binding.getCurListIndex());

                String trailerUrl = map.get("trailer_url");
                String name = map.get("name");
                LogsOut.v(TAG, "trailer_url " + trailerUrl);

                ((BaseActivity) mContext).showPlayTrailerDialog(trailerUrl, name, 7, new IDialogBtnListener() {
                    @Override
                    public void iDialogPositiveButtonClick(int buttonId, Object object) {
                        // Button id 7 matches the request code passed to showPlayTrailerDialog.
                        // The returned object is treated as the title handed to the detail screen.
                        if (7 == buttonId) {
                            String url = (String) object;
                            turnToDetailAnimes(url);
                        }
                    }
                });
            }
        });

        binding.btSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null category opens the main page in premiumVod mode with no category extra.
                turnToAnimesMain(null);
            }
        });

        binding.btSeeAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Scrolls back to the top so the banner is fully visible when See All gets focus.
                if(b){
                    binding.scrollview.scrollTo(0,0);
                }
            }
        });
    }

    /**
     * Inflates one row per RecCate, with a title, a "more" button and a horizontal list fed by
     * RecListAdapter. Every row gets weight 1, so three categories share recListview in equal
     * thirds.
     */
    private void initRecItemList(List<RecCate> recCateList) {
        LogsOut.v(TAG, "initRecItemList " + recCateList.size());
        for (int i = 0; i < recCateList.size(); i++) {
            final RecCate recCate = recCateList.get(i);

            LinearLayout itemlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.rec_item_list_layout, null);

            TextView tv = itemlayout.findViewById(R.id.tv_title);
            RelativeLayout rl = itemlayout.findViewById(R.id.bt_more1);
            HListView listView = itemlayout.findViewById(R.id.list1);

            tv.setText(recCate.getTag());

            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    turnToAnimesMain(recCate);
                }
            });


            // Only the first row's "more" button scrolls to the top on D-pad up. Returning false
            // lets the normal focus move still happen.
            if(i == 0){
                rl.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent event) {
                        if(event.getAction() == KeyEvent.ACTION_DOWN){
                            if(i == KeyEvent.KEYCODE_DPAD_UP){
                                binding.scrollview.scrollTo(0,0);
                            }
                        }
                        return false;
                    }
                });
            }


            RecListAdapter adapter = new RecListAdapter(listView.getContext(), recCate.getList());

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The adapter's items are cast to Map<String, String> and handled like banner
                    // entries.
                    onListItemClick((Map<String, String>) adapterView.getItemAtPosition(i));
                }
            });


            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params2.weight = 1;
            itemlayout.setLayoutParams(params2);
            // Adding the row is posted to the UI thread because this method also runs from the
            // presenter callback.
            getActivity().runOnUiThread(() -> binding.recListview.addView(itemlayout));
        }

    }

    /**
     * After the access check and the expired-login toast, a non-empty trailer_url opens the
     * trailer dialog. Otherwise the entry goes straight to the detail screen. For example, a map
     * with name "X" and an empty trailer_url opens details for "X" with no dialog.
     */
    public static void onListItemClick(Map<String, String> map) {
        LogsOut.v(TAG, "onListItemClick " + map.toString());

        if(((BaseActivity) mContext).checkNoCode()){
            return;
        }

        final Map<String, String> navtiveMap = map;
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }


        String trailer_url = navtiveMap.get("trailer_url");
        String name = navtiveMap.get("name");
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url, name, 7, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int buttonId, Object object) {
                    if (7 == buttonId) {
                        String url = (String) object;

                        turnToDetailAnimes(url);
                    }
                }
            });
        } else {
            turnToDetailAnimes(name);
        }
    }

    /**
     * Does the same data check as initData, but without attaching listeners.
     */
    private void refuseData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getAnimesRecommendList())) {
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getAnimesRecommendBannerList());
                initRecItemList(JoinTvProduct.getAnimesRecommendCateList());
            }
        } else {
            if (!isRecDowning) {
                startRec();
            }
        }
    }

    /**
     * 跳转电影主页
     *
     * @param recCate
     */
    public static void turnToAnimesMain(RecCate recCate) {
        LogsOut.v(TAG, "跳转电影主页");
        if(((BaseActivity) mContext).checkNoCode()){
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        String key = "";

        Intent intent;
        // A null category or type 0 opens premiumVod with the title under "cate_name". Any other
        // type opens premiumSerials with the title under "cate_id". For example, a type-1 category
        // titled "Action" sends cate_id "Action".
        if(recCate == null || recCate.getType() == 0){
            intent = new Intent(mContext, VodAndSerialsMainActivity.class);
            intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
            key = "cate_name";
        } else {
            intent = new Intent(mContext, VodAndSerialsMainActivity.class);
            intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerials");
            key = "cate_id";
        }

        // Without a category the main page opens unfiltered
        if (recCate != null) {
            intent.putExtra(key, recCate.getTitle());
        }

        mContext.startActivity(intent);
    }


    public static void turnToDetailAnimes(String name) {
        LogsOut.v(TAG, "跳转电影详情 " + name);

        // The detail player receives the mode premiumAnimesRecent and the title under "name".
        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumAnimesRecent");

        intent.putExtra("name", name);

        mContext.startActivity(intent);
    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
            LogUtils.i(TAG, TAG + " netReceiver   " + intent.getAction());

            // Every connectivity broadcast clears the flag, so a request cut off when the network
            // dropped can start again.
            isRecDowning = false;

            if (NetworkUtils.isConnected()) {
                // 网络可用
                initData();
            }
        }
    };

    /**
     * Registers at most once: a non-null receiverContext returns early. The broadcasts then feed
     * initData through netReceiver.
     */
    public void initReceiver() {

        IntentFilter filter = new IntentFilter();

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        if (receiverContext != null) {
            return;
        }
        receiverContext = getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            receiverContext.registerReceiver(netReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            receiverContext.registerReceiver(netReceiver, filter);
        }
    }

    @Override
    public void onReqAnimesRecommendsIv() {
        // Clears the flag and builds the banner and rows only if initData has not already done so.
        isRecDowning = false;

        // This sets the list and adds rows only when they were not already built.
        if (binding.getReclist() == null) {
            binding.setReclist(JoinTvProduct.getAnimesRecommendBannerList());

            initRecItemList(JoinTvProduct.getAnimesRecommendCateList());
        }
    }

    @Override
    public void onReqAnimesRecommendsFailed(int retCode) {
        // A failure just clears the flag. The next initData or connectivity broadcast starts a new
        // request.
        LogsOut.e(TAG, "showReqAnimesRecommendsFailed - " + retCode);
        isRecDowning = false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // A focused view is raised above its siblings and scaled to 1.1 over 200 ms. On losing
        // focus it animates back to 1.0.
        if (hasFocus) {
            view.bringToFront();
            ViewCompat.animate(view).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();

        } else {
            ViewCompat.animate(view).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
        }
    }
}
