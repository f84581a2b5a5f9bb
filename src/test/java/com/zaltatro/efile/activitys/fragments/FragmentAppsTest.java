/*
 * Checks that FragmentApps lists the installed launchable apps, starts the one that is clicked,
 * and shows a QR code holding the device's MAC address without colons. A "Notes" activity is
 * registered with Robolectric's package manager together with an ACTION_MAIN/CATEGORY_LAUNCHER
 * filter. The fragment is then hosted in a BasePageAdapter page wired to the TvTabLayout. After
 * the main looper idles, the grid is read. The QR bitmap is decoded with ZXing and compared with
 * Contant.getMacAddress.
 */
package com.zaltatro.efile.activitys.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.FragmentAppsBinding;
import com.zaltatro.efile.jointv.adapter.BasePageAdapter;
import com.zaltatro.efile.jointv.tab.TvTabLayout;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentAppsTest {

    @Test
    public void appsTabListsAnInstalledAppOpensItAndShowsTheSupportCode() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity and its ApplicationInfo carry the same package name that the ComponentName
        // uses.
        ActivityInfo app = new ActivityInfo();
        app.packageName = notes.getPackageName();
        app.name = notes.getClassName();
        app.nonLocalizedLabel = "Notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = notes.getPackageName();
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(app);
        // The filter makes Notes match a query for launcher activities; addOrUpdateActivity only
        // records the activity itself.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(notes, launcher);

        // Hosted as the home screen hosts its tabs: a page of view_pager_home under the tab row.
        activity.setContentView(R.layout.activity_home_main);
        ViewPager pager = activity.findViewById(R.id.view_pager_home);
        pager.setAdapter(new BasePageAdapter(activity.getSupportFragmentManager(),
                List.<Fragment>of(FragmentApps.newInstance()), List.of(activity.getString(R.string.home_top_apps))));
        ((TvTabLayout) activity.findViewById(R.id.hom_top_custom_list)).setupWithViewPager(pager);
        // Idling lets the pager attach the fragment and the fragment build its grid before gv_apps
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        CustomGridView_Not_UP grid = activity.findViewById(R.id.gv_apps);
        // The app itself (its launcher activity) and Notes.
        assertEquals(2, grid.getAdapter().getCount());
        // The test does not fix the grid's order, so Notes is searched for at position 0 and then
        // position 1.
        int position = 0;
        View item = grid.getAdapter().getView(position, null, grid);
        if (!"Notes".equals(((TextView) item.findViewById(R.id.app_name)).getText().toString())) {
            item = grid.getAdapter().getView(++position, null, grid);
        }
        assertEquals("Notes", ((TextView) item.findViewById(R.id.app_name)).getText().toString());

        // The click must start an activity whose component is exactly the Notes ComponentName.
        grid.performItemClick(item, position, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(notes, started.getComponent());

        // The binding's suporteQrUrl is a file path that BitmapFactory can decode.
        FragmentAppsBinding binding = DataBindingUtil.findBinding(grid);
        Bitmap qr = BitmapFactory.decodeFile(binding.getSuporteQrUrl());
        // getPixels with stride qr.getWidth() fills whole rows of ARGB ints, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(Contant.getMacAddress(activity).replace(":", ""), text);
        // Runs anything still posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
