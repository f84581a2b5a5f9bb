/*
 * Shows a series recommendation screen: a banner of recommended series at the top and a vertical
 * stack of horizontal category rows below it, filled from the lists held by JoinTvProduct.
 * initData either builds these views from those lists or, when they are empty and no request is
 * running, asks SeriesRecommendsPresenter for them, and onReqSeriesRecommendsIv builds the views
 * once the data arrives. The click handlers, several of them static, share the static binding,
 * mContext and curSelIndex, so they act on the most recently created view. Choosing a series
 * passes an access check and a login-expiry check, may show a trailer dialog, and then opens the
 * player or the series main activity.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zaltatro.efile.databinding.FragmentSeriesBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesRecommendsView;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

public class FragmentSeries extends Fragment implements SeriesRecommendsView,
        SeriesListView, View.OnFocusChangeListener {

    private static final String TAG = "FragmentSeries";

    /**
     * Created lazily by startRec and reused for later requests; released in onDestroy.
     */
    private SeriesRecommendsPresenter mSeriesRecommendsPresenter;
    /**
     * Released in onDestroy when it has been set.
     */
    private SeriesListPresenter mSeriesListPresenter;
    /**
     * Static so the static handlers can reach the layout; each onCreateView replaces it, so it
     * points at the most recently inflated view.
     */
    public static FragmentSeriesBinding binding;
    /**
     * Set to the host activity in onCreateView; handlers cast it to BaseActivity, so the host has
     * to be one.
     */
    public static Context mContext;
    /**
     * True from startRec until a success, failure or connectivity broadcast, so initData does not
     * start a second request while one is pending.
     */
    private boolean isRecDowning;
    /**
     * Written when a recommendation item gains focus.
     */
    public static int curSelIndex;

    /**
     * Context netReceiver is registered on, or null while it is not registered.
     */
    private Context receiverContext;

    public FragmentSeries() {
        // Required empty public constructor
    }

    public static FragmentSeries newInstance() {
        return new FragmentSeries();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requireActivity throws if the fragment is not attached.
        mContext = requireActivity();
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either presenter may still be null if no request was ever started.
        if (mSeriesRecommendsPresenter != null) {
            mSeriesRecommendsPresenter.onDestroy();
        }
        if (mSeriesListPresenter != null) {
            mSeriesListPresenter.onDestroy();
        }
        // Unregisters on the same context it was registered on; clearing the field lets
        // initReceiver register again later.
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(netReceiver);
            receiverContext = null;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // bringToFront lets the item, scaled to 1.1 over 200 ms, draw above its neighbours
            // instead of under them.
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1f).scaleY(1f).start();
        }

    }

    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogsOut.i(TAG, "FragmentSeries netReceiver   " + intent.getAction());
            // Clearing the flag lets initData start a fresh request even if an earlier one never
            // reported back.
            isRecDowning = false;

            // Reloads only when NetworkUtils.isConnected() is true. Otherwise the flag stays false and a
            // later call retries.
            if (NetworkUtils.isConnected()) {
                initData();
            }
        }
    };

    /**
     * 绑定推荐界面“更多”按钮监听
     */
    public static void bindRecSeriesBtnListener(RelativeLayout btnMore, int requestCode) {
        // Only requestCode 2 reacts; the button's tag is cast to String and used as the category
        // id, so the tag must be a String or null.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestCode == 2) {
                    LogsOut.v(TAG, "点击更多");
                    turnToMovieMain((String) btnMore.getTag());
                }
            }
        });
    }

    /**
     * Clicking opens the banner entry at curSelIndex1 through onSeriesIvClicked; gaining focus
     * records that index in the static curSelIndex.
     */
    public static void bindRecSeriesItemListener(RelativeLayout ivModel, int curSelIndex1) {
        ivModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeriesIvClicked(curSelIndex1);
            }
        });

        ivModel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    curSelIndex = curSelIndex1;
                }
            }
        });
    }

    /**
     * i picks one of recCate1, recCate2 or recCate3 from the binding, and any other value ignores
     * the click; for example i = 2 and position 4 opens the fifth entry of recCate2.
     */
    public static void bindRecSeriesItemListener(final HListView list, int i) {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "onItemClick " + position);
                RecCate recCate = null;
                if (i == 1) {
                    recCate = binding.getRecCate1();
                } else if (i == 2) {
                    recCate = binding.getRecCate2();
                } else if (i == 3) {
                    recCate = binding.getRecCate3();
                } else {
                    return;
                }
                Map info = (Map) recCate.getList().get(position);
                onListItemClick(info);
            }
        });
    }

    private void initListener() {
        // Keeps curListIndex equal to the visible banner page, which the play and trailer buttons
        // read.
        binding.layoutBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                binding.setCurListIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.btPlaySeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐");
                // With no recommendations loaded there is nothing to play, so the click is
                // ignored.
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                // The entry follows the banner page: on page 3 the fourth entry of reclist is
                // used.
                Map info = (Map) binding.getReclist().get(binding.getCurListIndex());
                String name = (String) info.get("name");
                FragmentSeries.turnToDetailSeries(name);
            }
        });

        binding.btPlayTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐预告片");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                // Stops the banner so the page and curListIndex stay fixed while the trailer
                // dialog is open.
                binding.layoutBanner.stop();

                Map info = (Map) binding.getReclist().get(binding.getCurListIndex());
                String trailerUrl = (String) info.get("trailer_url");
                String name = (String) info.get("name");
                LogsOut.v(TAG, "trailer_url " + trailerUrl);

                ((BaseActivity) mContext).showPlayTrailerDialog(trailerUrl, name, 9, new IDialogBtnListener() {
                    @Override
                    public void iDialogPositiveButtonClick(int btnCode, Object info) {
                        // 9 matches the code passed to showPlayTrailerDialog; the returned info is
                        // used as the series name.
                        if (btnCode == 9) {
                            turnToDetailSeries((String) info);
                        }
                    }
                });
            }
        });

        binding.btSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null category opens the main list without preselecting a category.
                turnToMovieMain(null);
            }
        });

        binding.btSeeAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Scrolling to the top keeps the banner in view when focus reaches See All.
                    binding.scrollview.scrollTo(0, 0);
                }
            }
        });

    }


    /**
     * 初始化下面推荐的列表项
     */
    private void initRecItemList(List<RecCate> recCateList) {
        // Each category becomes one inflated row titled with its tag, whose More button opens the
        // main list and whose HListView opens items; rows are appended to recListview, so callers
        // build them only while reclist is null.
        LogsOut.v(TAG, "initRecItemList " + recCateList.size());
        for (int i = 0; i < recCateList.size(); i++) {
            RecCate recCate = recCateList.get(i);
            // Inflated without a parent, so the layout params are set by hand below.
            LinearLayout recItemList = (LinearLayout) getLayoutInflater().inflate(R.layout.rec_item_list_layout, null);
            TextView tvTitle = recItemList.findViewById(R.id.tv_title);
            RelativeLayout btMore = recItemList.findViewById(R.id.bt_more1);
            HListView list1 = recItemList.findViewById(R.id.list1);
            tvTitle.setText(recCate.getTag());
            btMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The More button passes the category title, not its tag, as the category id.
                    turnToMovieMain(recCate.getTitle());
                }
            });

            // Only the first row's More button scrolls back to the top on DPAD_UP; returning false
            // leaves normal focus movement in place.
            if (i == 0) {
                btMore.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                binding.scrollview.scrollTo(0, 0);
                            }
                        }
                        return false;
                    }
                });
            }

            RecListAdapter adapter1 = new RecListAdapter(list1.getContext(), recCate.getList());
            list1.setAdapter(adapter1);
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked entry comes from this row's adapter, so each row opens its own
                    // category's items.
                    Map info = (Map) parent.getItemAtPosition(position);
                    onListItemClick(info);
                }
            });

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 shares the available space equally among the added rows.
            p.weight = 1;
            recItemList.setLayoutParams(p);

            //通过Runnable对象，使主线程能够更新UI
            this.getActivity().runOnUiThread(() -> binding.recListview.addView(recItemList));
        }
    }

    /**
     * Stops when checkNoCode returns true or when the stored login info is expired, showing a
     * toast in the expired case; missing login info does not block.
     */
    private static void onListItemClick(Map info) {
        LogsOut.v(TAG, "onListClick ");

        if (((BaseActivity) mContext).checkNoCode()){
            return;
        }

        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        LogsOut.v(TAG, "info " + info);
        String trailerUrl = (String) info.get("trailer_url");
        LogsOut.v(TAG, "trailer_url " + trailerUrl);
        // "name" identifies the series for the detail page.
        String name = (String) info.get("name");

        // When StringUtils.isEmpty(trailerUrl) is false, the trailer dialog comes first and its positive button
        // opens the detail page. Otherwise the detail page opens straight away.
        if (!StringUtils.isEmpty(trailerUrl)) {
            LogsOut.v(TAG, "播放预告片 " + trailerUrl);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailerUrl, name, 9, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int btnCode, Object info) {
                    if (btnCode == 9) {
                        turnToDetailSeries((String) info);
                    }
                }
            });
        } else {
            turnToDetailSeries(name);
        }
    }

    /**
     * Uses the same gates as onListItemClick, but takes the entry from the banner list reclist at
     * the given position.
     */
    private static void onSeriesIvClicked(int position) {
        if (((BaseActivity) mContext).checkNoCode()){
            return;
        }

        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        // position comes from the index bound in bindRecSeriesItemListener.
        Map info = (Map) binding.getReclist().get(position);
        String trailerUrl = (String) info.get("trailer_url");
        String name = (String) info.get("name");

        if (!StringUtils.isEmpty(trailerUrl)) {
            LogsOut.v(TAG, "播放预告片 " + trailerUrl);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailerUrl, name, 9, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int btnCode, Object info) {
                    if (btnCode == 9) {
                        turnToDetailSeries((String) info);
                    }
                }
            });
        } else {
            turnToDetailSeries(name);
        }
    }

    /**
     * Builds the views or starts a download like initData, but without setting up the listeners.
     */
    private void refuseData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesRecommendList())) {
            if (binding.getReclist() == null) {
                // Presence is checked on getSeriesRecommendList, while the banner and the rows
                // come from the separate banner and category lists.
                binding.setReclist(JoinTvProduct.getSeriesRecommendBannerList());
                initRecItemList(JoinTvProduct.getSeriesRecommendCateList());
            }
        } else if (!isRecDowning) {
            startRec();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.v(TAG, "isVisibleToUser4 " + isVisibleToUser);

        // binding is static and stays null until the first onCreateView, so visibility changes
        // before that are ignored.
        if (binding != null) {
            if (isVisibleToUser) {
                // The banner scrolls only while the fragment is visible to the user.
                binding.layoutBanner.start();
            } else {
                binding.layoutBanner.stop();
            }
        }
    }

    /**
     * Builds the views from cached data or starts a download, then installs the button and banner
     * listeners; the setOnClickListener calls replace earlier handlers on repeat calls.
     */
    public void initData() {

        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesRecommendList())) {
            LogsOut.v(TAG, "initData->初始化界面");
            // The null check keeps repeated calls from appending the category rows a second time.
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getSeriesRecommendBannerList());
                initRecItemList(JoinTvProduct.getSeriesRecommendCateList());
            }
        } else {
            LogsOut.v(TAG, "initData->下载数据");
            if (!isRecDowning) {
                startRec();
            }
        }

        initListener();
    }

    /**
     * 初始化网络监听
     */
    public void initReceiver() {
        // Registers netReceiver once on getContext(), so the fragment has to be attached.
        if (receiverContext != null) {
            return;
        }
        // Storing the context both marks the receiver as registered and records where to
        // unregister it.
        receiverContext = getContext();
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity change broadcasts trigger netReceiver.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 2 = Context.RECEIVER_EXPORTED
            receiverContext.registerReceiver(netReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            receiverContext.registerReceiver(netReceiver, intentFilter);
        }
    }

    @Override
    public void onReqSeriesCategoryListSuccess(boolean bListSuccess) {

    }

    @Override
    public void onReqSeriesChannelListSuccess(boolean bListSuccess) {

    }

    @Override
    public void onReqSeriesListFailed(int errorCode) {


    }

    @Override
    public void onReqSeriesRecommendsFailed(int errorCode) {
        // Clearing the flag lets a later initData or connectivity broadcast retry the request.
        LogsOut.e(TAG, "showReqSeriesRecommendsFailed-" + errorCode);
        isRecDowning = false;
    }

    @Override
    public void onReqSeriesRecommendsIv() {
        // Called once the recommendation lists are in JoinTvProduct; clearing the flag ends the
        // pending request.
        isRecDowning = false;
        // Rows are appended, so they are built only while reclist is still null.
        if (binding.getReclist() == null) {
            binding.setReclist(JoinTvProduct.getSeriesRecommendBannerList());
            initRecItemList(JoinTvProduct.getSeriesRecommendCateList());
        }
    }

    public void startRec() {

        LogsOut.v(TAG, "startRec");
        // Without a network it returns before setting isRecDowning, so the next initData tries
        // again.
        boolean isNetAva = NetworkUtils.isConnected();
        if (!isNetAva) {
            return;
        }

        isRecDowning = true;
        if (mSeriesRecommendsPresenter == null) {
            mSeriesRecommendsPresenter = new SeriesRecommendsPresenter(this, new SeriesRecommendsInteractor());
        }
        mSeriesRecommendsPresenter.getSeriesRecommends();
    }

    /**
     * 跳转剧集详情
     *
     * @param title 标题
     */
    private static void turnToDetailSeries(String title) {
        LogsOut.v(TAG, "跳转剧集详情，name=" + title);
        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        // Extras read by PremiumVodPlayerActivity: the mode key and the series name under "name".
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerialsRecommends");
        intent.putExtra("name", title);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到剧集主页
     */
    public static void turnToMovieMain(String category_id) {


        LogsOut.v(TAG, "跳转列表主页 category_id = " + category_id);
        // Each gate ends the navigation: checkNoCode returning true, or an expired login, which
        // also shows a toast.
        if (((BaseActivity)mContext).checkNoCode()){
            return;
        }

        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }

        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumSerials");
        // cate_id is null when opened from See All.
        intent.putExtra("cate_id", category_id);
        mContext.startActivity(intent);
    }
}
