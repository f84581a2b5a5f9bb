/*
 * Shows the Kids home tab from recommendation lists cached in JoinTvProduct. initData uses those
 * lists when they are present and otherwise asks KidsRecommendsPresenter to fetch them;
 * onReqKidsRecommendsIv then binds the banner and builds the group rows. The binding keeps the
 * banner's page as curListIndex, so Play opens the title on screen. Clicks go through static
 * methods that use the static mContext, set in onCreateView. Group items and the list buttons run
 * the code and expiry checks first, while Play goes straight to the player.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.listener.OnPageChangeListener;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.RecListAdapter;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.databinding.FragmentKidsBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.KidsRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.KidsRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.KidsRecommendsView;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

/**
 * The Kids home tab, as the Movies tab: a rotating banner of recommended titles with Play and
 * See-all, then one row per recommendation group. Kids titles have no trailer, so a title opens
 * the player straight away (premiumKidsRecommends); "more" and See-all open the kids list.
 */
public class FragmentKids extends Fragment implements KidsRecommendsView {
    private static final String TAG = "FragmentKids";
    /**
     * Created on the first fetch and reused after that; onDestroy releases it.
     */
    private KidsRecommendsPresenter mKidsRecommendsPresenter;
    /**
     * True while a fetch is running, so initData does not start a second one. Both the success and
     * the failure callback clear it.
     */
    private boolean isRecDowning;
    private FragmentKidsBinding binding;
    /**
     * Static so the static click handlers can start activities; it holds the activity from the
     * latest onCreateView.
     */
    public static Context mContext;

    public static FragmentKids newInstance() {
        return new FragmentKids();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids, container, false);
        return binding.getRoot();
    }

    /**
     * Wires the banner and the two top buttons; initData calls it on every run.
     */
    private void initListener() {
        binding.layoutBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the banner page now shown, so Play reads the same index from the list.
                binding.setCurListIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.btPlay.setOnClickListener(v -> {
            // With no list yet, for example before the fetch returns, there is nothing to play.
            if (ListUtil.isEmpty(binding.getReclist())) {
                return;
            }
            // The banner list holds maps, and the title is opened by its name entry. For example,
            // after the banner moves to position 2, Play opens the name of the third map.
            Map<String, String> map = (Map<String, String>) binding.getReclist().get(binding.getCurListIndex());
            turnToDetailKids(map.get("name"));
        });
        binding.btSeeAll.setOnClickListener(v -> turnToKidsMain(null));
        // Scrolls back to the top when focus reaches See-all, so the banner stays in view while
        // the remote is on it.
        binding.btSeeAll.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.scrollview.scrollTo(0, 0);
            }
        });
    }

    /**
     * Builds one row view per recommendation group: its tag as the title, a more button that opens
     * the kids list for that group, and a horizontal list of its items.
     */
    private void initRecItemList(List<RecCate> recCateList) {
        LogsOut.v(TAG, "initRecItemList " + recCateList.size());
        for (int i = 0; i < recCateList.size(); i++) {
            RecCate recCate = recCateList.get(i);
            // Inflated with no parent, so the layout params set further down are what the
            // container uses.
            LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.rec_item_list_layout, null);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            RelativeLayout bt_more1 = rootView.findViewById(R.id.bt_more1);
            HListView horizontalListView1 = rootView.findViewById(R.id.list1);
            tv_title.setText(recCate.getTag());
            // Captures this group's title, which turnToKidsMain passes on as cate_name; the row's
            // text shows the tag instead.
            bt_more1.setOnClickListener(v -> turnToKidsMain(recCate.getTitle()));
            // Only the first row's more button scrolls to the top on D-pad up, since the banner
            // sits above it. Returning false lets focus still move as usual.
            if (i == 0) {
                bt_more1.setOnKeyListener((v, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        binding.scrollview.scrollTo(0, 0);
                    }
                    return false;
                });
            }
            horizontalListView1.setAdapter(new RecListAdapter(horizontalListView1.getContext(), recCate.getList()));
            horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items are maps, and a click passes through the same code and expiry checks
                    // as the list buttons.
                    onListItemClick((Map<String, String>) parent.getItemAtPosition(position));
                }
            });
            // Each row gets weight 1, so the rows share the parent's space equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            rootView.setLayoutParams(layoutParams);
            // The row is attached on the UI thread, as view changes require, whichever thread
            // calls this method.
            requireActivity().runOnUiThread(() -> binding.recListview.addView(rootView));
        }
    }

    /**
     * Stops when checkNoCode returns true. It also stops with a toast when login info exists and
     * has expired; missing login info counts as not expired.
     */
    public static void onListItemClick(Map<String, String> map) {
        if (((BaseActivity) mContext).checkNoCode()) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        turnToDetailKids(map.get("name"));
    }

    /**
     * A null cate_name, as sent by See-all, opens the kids list with no group chosen.
     */
    public static void turnToKidsMain(String cate_name) {
        if (((BaseActivity) mContext).checkNoCode()) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showLong(R.string.login_toast_expired);
            return;
        }
        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        // premiumKids tells VodAndSerialsMainActivity to show the kids list.
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumKids");
        intent.putExtra("cate_name", cate_name);
        mContext.startActivity(intent);
    }

    /**
     * Starts the player at once with premiumKidsRecommends and the title name, without the code or
     * expiry checks.
     */
    public static void turnToDetailKids(String name) {
        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumKidsRecommends");
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }

    public void initData() {
        // When cached data exists, it is bound only while the binding is still empty, so coming
        // back to the tab does not add the group rows again. When there is no data and no fetch is
        // running, a fetch starts.
        if (!ListUtil.isEmpty(JoinTvProduct.getKidsRecommendList())) {
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getKidsRecommendBannerList());
                initRecItemList(JoinTvProduct.getKidsRecommendCateList());
            }
        } else if (!isRecDowning) {
            startRec();
        }
        initListener();
    }

    public void startRec() {
        // When offline, it returns before setting isRecDowning, so the next initData tries again.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        isRecDowning = true;
        if (mKidsRecommendsPresenter == null) {
            mKidsRecommendsPresenter = new KidsRecommendsPresenter(this, new KidsRecommendsInteractor());
        }
        mKidsRecommendsPresenter.getKidsRecommends();
    }

    /**
     * Reads the freshly cached lists back from JoinTvProduct rather than from the callback's
     * arguments.
     */
    @Override
    public void onReqKidsRecommendsIv() {
        isRecDowning = false;
        binding.setReclist(JoinTvProduct.getKidsRecommendBannerList());
        initRecItemList(JoinTvProduct.getKidsRecommendCateList());
    }

    @Override
    public void onReqKidsRecommendsFailed(int errorCode) {
        LogsOut.e(TAG, "onReqKidsRecommendsFailed - " + errorCode);
        // Clearing the flag lets the next initData start a new fetch.
        isRecDowning = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The banner rotates only while the tab is visible. Before onCreateView the binding is
        // null, and only super records the hint.
        if (binding != null) {
            if (isVisibleToUser) {
                binding.layoutBanner.start();
            } else {
                binding.layoutBanner.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no fetch was ever started, for instance when the device was offline.
        if (mKidsRecommendsPresenter != null) {
            mKidsRecommendsPresenter.onDestroy();
        }
    }
}
