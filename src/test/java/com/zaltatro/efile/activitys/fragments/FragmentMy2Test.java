package com.zaltatro.efile.activitys.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMy2Binding;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentMy2Test {

    @After
    public void tearDown() {
        SeparateS1Product.setLoginSuccessInfo(null);
    }

    @Test
    public void myTabShowsTheAccountExpiryAndAWatchedChannelInItsHistory() {
        AccountSuccessInfo info = new AccountSuccessInfo();
        info.setSn("20481024");
        info.setRegTime(1700000000L);
        info.setExpTime(1900000000L);
        SeparateS1Product.setLoginSuccessInfo(info);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Live watched = new Live();
        watched.setId("7");
        watched.setTitle("Loopback News HD");
        DB_DAO.getInstance(activity).deleteAllLiveHis();
        DB_DAO.getInstance(activity).addHis(watched);

        FragmentMy2 fragment = FragmentMy2.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentMy2Binding binding = DataBindingUtil.findBinding(fragment.getView());

        binding.cateItem3.getOnFocusChangeListener().onFocusChange(binding.cateItem3, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.infoLayout.getVisibility());
        assertTrue(binding.tvCode.getText().toString().endsWith("20481024"));
        assertTrue(binding.tvExp.getText().toString().endsWith(TimeUtils.getYMDTime2(1900000000L)));
        assertEquals(View.VISIBLE, binding.btRenew.getVisibility());

        binding.cateItem2.getOnFocusChangeListener().onFocusChange(binding.cateItem2, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.hisLayout.getVisibility());
        assertEquals(View.GONE, binding.infoLayout.getVisibility());
        HListView liveRow = null;
        for (int i = 0; i < binding.hisLayout.getChildCount() && liveRow == null; i++) {
            if (binding.hisLayout.getChildAt(i) instanceof HListView) {
                liveRow = (HListView) binding.hisLayout.getChildAt(i);
            }
        }
        assertEquals(1, liveRow.getAdapter().getCount());
        assertEquals("Loopback News HD", ((Live) liveRow.getAdapter().getItem(0)).getTitle());
    }
}
