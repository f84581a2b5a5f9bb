package com.zaltatro.efile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.DataBinderMapperImpl;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.live.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void inflatedBindingFindsItsViewsAndRebindsOnTheMainLooper() {
        LiveMainCategoryItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.live_main_category_item, null, false);
        assertTrue(binding instanceof LiveMainCategoryItemBindingImpl);
        assertSame(binding.getRoot(), binding.programParent);
        assertNotNull(binding.programImg);
        assertNotNull(binding.programFav);

        Category category = new Category(7, "News");
        category.setIndexCategory(2);
        binding.setOkListCategory(category);
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.", binding.programNum.getText().toString());
        assertEquals("News", binding.programName.getText().toString());
    }

    @Test
    public void observedBeanChangeReachesTheView() {
        DialogUpdateBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_update, null, false);
        UpdateInfo info = new UpdateInfo();
        info.setUpdateSizeMax(200);
        binding.setUpdateInfo(info);
        binding.executePendingBindings();
        assertEquals(200, binding.updateProgressPb.getMax());
        assertEquals(0, binding.updateProgressPb.getProgress());

        info.setUpdateSizeCurr(50);
        binding.executePendingBindings();
        assertEquals(50, binding.updateProgressPb.getProgress());
        assertEquals(info.getUpdateSizePer(), binding.updateProgressTv.getText().toString());
    }

    @Test
    public void includedLayoutGetsItsOwnBindingFedByTheParent() {
        JointvPremiumPlayerBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.jointv_premium_player, null, false);
        JointvPremiumMenuLayoutBinding menu = binding.includeMenuLayout;
        assertTrue(menu instanceof JointvPremiumMenuLayoutBindingImpl);
        assertNotNull(menu.tvMenuFav);
        assertNotNull(binding.includeMediaControl);
        assertSame(binding.RelativeLayoutMenuList, menu.getRoot().getParent());

        binding.setIsFav(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, menu.ivMenuFav.getVisibility());
        binding.setIsFav(false);
        binding.executePendingBindings();
        assertEquals(View.INVISIBLE, menu.ivMenuFav.getVisibility());
    }

    @Test
    public void mapperRejectsARootTaggedForAnotherLayout() {
        View p2pRoot = inflater.inflate(R.layout.p2p_info, null, false);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        try {
            mapper.getDataBinder(null, p2pRoot, R.layout.fragment_sport);
            fail("a p2p_info root was bound as fragment_sport");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("layout/p2p_info_0"));
        }
        assertTrue(mapper.getDataBinder(null, p2pRoot, R.layout.p2p_info) instanceof P2pInfoBindingImpl);
    }
}
