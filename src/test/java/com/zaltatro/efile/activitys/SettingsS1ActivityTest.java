/*
 * Ties the parental password set in settings to the locked VOD category. The password is changed
 * from 8888 to 4321, and a playlist with a Drama group and an Adultos group is written to the
 * files directory. The VOD screen must then open the last category once 4321 is entered, listing
 * Night.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsS1ActivityTest {

    @Test
    public void parentalPasswordChangedInSettingsIsTheOneThatOpensALockedVodCategory() throws Exception {
        SettingsS1Activity settings = Robolectric.buildActivity(SettingsS1Activity.class, Routes.open("/jtv/settings")).setup().get();
        settings.findViewById(R.id.settings_menu_parental).performClick();
        ((EditText) settings.findViewById(R.id.et_old_psd)).setText("8888");
        ((EditText) settings.findViewById(R.id.et_new_psd)).setText("4321");
        settings.findViewById(R.id.bt_ok).performClick();

        // Clears VOD data and locks the adult category again, so that the password dialog appears
        // whatever earlier tests left.
        JoinTvProduct.clearAllData();
        JoinTvProduct.isUnlockedAduMove = false;
        FileIOUtils.writeFileFromString(new File(RuntimeEnvironment.getApplication().getFilesDir(), Contant.nativeProgramPL),
                "#EXTM3U\n#EXTINF:-1 tvg-name=\"Zorro\" tvg-logo=\"\" group-title=\"Drama\",Zorro\nhttp://127.0.0.1/m/201.mp4\n"
                        + "#EXTINF:-1 tvg-name=\"Night\" tvg-logo=\"\" group-title=\"Adultos\",Night\nhttp://127.0.0.1/m/203.mp4\n");
        Intent intent = new Intent(settings, VodAndSerialsMainActivity.class).putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        VodAndSerialsMainActivity vod = Robolectric.buildActivity(VodAndSerialsMainActivity.class, intent).setup().get();
        ListView categories = vod.findViewById(R.id.vod_category_list);
        // Categories load in the background, so the test waits up to 100 rounds of 50 ms, idling
        // the looper between rounds to deliver the result.
        for (int i = 0; i < 100 && categories.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The adult category is taken as the last row of the list.
        int adult = categories.getAdapter().getCount() - 1;
        categories.performItemClick(null, adult, adult);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("4321");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the unlocked category fill the grid before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The new password opens the category.
        GridView grid = vod.findViewById(R.id.vod_program_grid);
        // Night comes from the Adultos group, so it appears only if the category opened.
        assertEquals("Night", ((Map<String, String>) grid.getAdapter().getItem(0)).get("name"));
    }
}
