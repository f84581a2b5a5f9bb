/*
 * Fills the My tab from the signed-in account or, before a sign-in, from what preferences saved.
 * onCreateView only inflates and sets fixed flags, while onResume runs initData every time to
 * format the account texts, build the favourite and history rows, and set the P2P switch images.
 * Each row mixes live channels with bare Live entries made from VOD records, which the click
 * listener matches back to their records by type and title. The two static methods attach
 * listeners to a view and find the fragment's binding from it, so they need no fragment instance.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMy2Binding;
import com.zaltatro.efile.jointv.activity.ProfileHistoryFavActivity;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordBean;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * The My tab of the home screen (fragment_my2): the account (number, MAC, activation and expiry,
 * renewal), the favourite and history rows (the channels DB_DAO keeps, the movies and series of
 * the VOD database), and the P2P switches. Its buttons call HomeS1Activity's onClick methods.
 */
public class FragmentMy2 extends Fragment {
    private static final String TAG = "FragmentMy2";
    private FragmentMy2Binding binding;

    public static FragmentMy2 newInstance() {
        return new FragmentMy2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my2, container, false);
        // Panel 1 shows first, until a left item takes focus.
        binding.setIsShowItem(1);
        // No support site or mobile-app address is known, so those two items stay hidden.
        binding.setIsHideSupport(true);
        binding.setIsHideAppMobile(true);
        return binding.getRoot();
    }

    /**
     * Filled when the tab shows, and read again when the user comes back, as the history screen
     * may have removed entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Shows the signed-in account (or, before a sign-in, what the last one saved), the
     * favourites and history, and the P2P switches' states.
     */
    public void initData() {
        // initData is public and may be called before the view exists or after the fragment is
        // detached; it then does nothing.
        if (binding == null || getContext() == null) {
            return;
        }
        Context context = getContext();
        AccountSuccessInfo info = SeparateS1Product.getLoginSuccessInfo();
        // Without sign-in info the saved number and times are used; a missing time reads as 0,
        // which leaves its date blank.
        String sn = info != null ? info.getSn() : MySharedPreferences.getStringSec(context, "register_eidt1", "");
        long regTime = info != null ? info.getRegTime() : MySharedPreferences.getLongValue(context, "regTimeLong", 0);
        long expTime = info != null ? info.getExpTime() : MySharedPreferences.getLongValue(context, "expTimeLong", 0);
        LogsOut.v(TAG, "initData() expTime=" + expTime);
        binding.setAccountInfo(info);
        binding.tvCode.setText(getString(R.string.my_code) + (sn == null ? "" : sn));
        binding.setMac(getString(R.string.my_mac) + Contant.getMacAddress(context));
        binding.setCurrVersion(getString(R.string.my_version) + Contant.getAPKVersion(context));
        binding.tvActivateTime.setText(regTime > 0 ? TimeUtils.getYMDTime2(regTime) : "");
        // -1 shows the unlimited text, a positive time its date, and 0 or another negative just
        // the label.
        binding.tvExp.setText(getString(R.string.my_exptime) + (expTime == -1 ? getString(R.string.deadline_unlimit)
                : expTime > 0 ? TimeUtils.getYMDTime2(expTime) : ""));
        // The tip shows only with sign-in info that reports expiry.
        binding.setIsHideExpTip(info == null || !info.isExpired());
        // A permanent account (-1) has nothing to renew.
        binding.setIsHideRenew(expTime == -1);
        // The VOD records are appended to the list each getter returns.
        binding.setFavList(withRecords(SeparateS1Product.getFavList(), true));
        binding.setHisList(withRecords(SeparateS1Product.getHisList(), false));
        // A switch never saved reads as on.
        binding.ivP2pLiveSwitch.setBackgroundResource(MySharedPreferences.getBooleanValue(context, "open_live_p2p", true)
                ? R.drawable.switch_on : R.drawable.switch_off);
        binding.ivP2pVodSwitch.setBackgroundResource(MySharedPreferences.getBooleanValue(context, "open_vod_p2p", true)
                ? R.drawable.switch_on : R.drawable.switch_off);
        binding.setFocusableItem1(true);
        binding.setFocusableItem2(true);
        binding.setFocusableItem3(true);
        binding.setFocusableItem4(true);
        binding.setFocusableItem5(true);
        binding.setFocusableItem6(true);
    }

    /** The live channels, then the series and movies of the VOD database, typed as the rows filter them. */
    private List<Live> withRecords(List<Live> lives, boolean isFav) {
        // isFav picks the favourite records, else the history.
        for (VideoRecordBean record : ProfileHistoryFavActivity.loadRecords(getContext(), isFav)) {
            // Each record becomes a bare Live holding only item type and title, the two fields
            // setFavHisListListener matches on.
            Live live = new Live();
            live.setItemType(record.getItemType());
            live.setTitle(record.getName());
            lives.add(live);
        }
        return lives;
    }

    /** A focused left item shows its panel: the binding's isShowItem becomes the item's number. */
    public static void setLeftCateListener(MyLeftCateLinearLayout view, int item) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing focus leaves the panel as it is; only gaining it switches.
            if (!hasFocus) {
                return;
            }
            // findBinding walks up from the view to the bound layout root; null when the view is
            // not in a bound layout.
            FragmentMy2Binding binding = DataBindingUtil.findBinding(v);
            if (binding != null) {
                binding.setIsShowItem(item);
            }
        });
    }

    /**
     * A clicked live channel of a favourite (0) or history (1) row is played full screen; a movie
     * or series opens in the VOD player, as the history and favourites screen opens it.
     */
    public static void setFavHisListListener(HListView view, int kind) {
        view.setOnItemClickListener((parent, itemView, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            LogsOut.v(TAG, "setFavHisListListener() kind=" + kind + " position=" + position);
            // Only a Live of type Live.LIVE is played: it becomes the current channel and the
            // player is started by class name.
            if (item instanceof Live && ((Live) item).getItemType() == Live.LIVE) {
                SeparateS1Product.setCurrLive((Live) item);
                Intent intent = new Intent().setComponent(new ComponentName(view.getContext(),
                        "com.zaltatro.efile.activitys.IJKPlayerS1Activity"));
                view.getContext().startActivity(intent);
            } else if (item instanceof Live) {
                // kind 0 reads the favourite records, any other the history.
                List<VideoRecordBean> records = ProfileHistoryFavActivity.loadRecords(view.getContext(), kind == 0);
                for (VideoRecordBean record : records) {
                    // The first record of the same type and title is opened; no match does
                    // nothing.
                    if (record.getItemType() == ((Live) item).getItemType() && ((Live) item).getTitle().equals(record.getName())) {
                        ProfileHistoryFavActivity.openRecord(view.getContext(), records, record);
                        return;
                    }
                }
            }
        });
    }
}
