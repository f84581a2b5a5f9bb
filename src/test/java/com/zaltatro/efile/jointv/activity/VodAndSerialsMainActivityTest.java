/*
 * Opens VodAndSerialsMainActivity on the Drama category of a three-entry M3U playlist written into
 * the app's files directory. The categories are read on a worker thread, so setup polls until the
 * category adapter appears. Tests check which titles the grid shows and what the player intent
 * carries. They also check that the adult category and locked titles ask for a code, where 1234 is
 * refused and 8888 accepted. Touch mode is off so D-pad presses move focus as on a remote.
 */
package com.zaltatro.efile.jointv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.testing.Remote;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VodAndSerialsMainActivityTest {

    private VodAndSerialsMainActivity activity;

    @Before
    public void openDramaList() throws Exception {
        JoinTvProduct.clearAllData();
        // The adult unlock is a static flag, so it is reset here. Otherwise an unlock left by an
        // earlier test would open the adult category without a code.
        JoinTvProduct.isUnlockedAduMove = false;
        FileIOUtils.writeFileFromString(new File(RuntimeEnvironment.getApplication().getFilesDir(), Contant.nativeProgramPL),
                "#EXTM3U\n"
                        + "#EXTINF:-1 tvg-name=\"Zorro\" tvg-logo=\"\" group-title=\"Drama\",Zorro\nhttp://127.0.0.1/m/201.mp4\n"
                        + "#EXTINF:-1 tvg-name=\"Avatar\" tvg-logo=\"\" group-title=\"Accion\",Avatar\nhttp://127.0.0.1/m/202.mp4\n"
                        + "#EXTINF:-1 tvg-name=\"Night\" tvg-logo=\"\" group-title=\"Adultos\",Night\nhttp://127.0.0.1/m/203.mp4\n");
        // D-pad focus moves between views only outside touch mode, which the remote presses below
        // need.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodAndSerialsMainActivity.class)
                .putExtra("INTENT_KEY_PREMIUM", "premiumVod").putExtra("cate_name", "Drama");
        activity = Robolectric.buildActivity(VodAndSerialsMainActivity.class, intent).setup().get();
        ListView categories = activity.findViewById(R.id.vod_category_list);
        // The list is read on the interactor's thread; its result is posted to the main thread.
        for (int i = 0; i < 100 && categories.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads names from the adapter's items, so hidden or unlaid-out cells still count.
     */
    private List<String> shownTitles() {
        GridView grid = activity.findViewById(R.id.vod_program_grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Map<String, String>) grid.getAdapter().getItem(i)).get("name"));
        }
        return names;
    }

    @Test
    public void showsTheCategoryTitlesAndATitleOpensThePlayer() {
        // Only Zorro shows, although the playlist has three entries, because the intent opened the
        // Drama category.
        assertEquals(List.of("Zorro"), shownTitles());

        // With the remote: from the categories RIGHT to the titles, then OK on the focused title.
        activity.findViewById(R.id.vod_category_list).requestFocus();
        Remote.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumVodPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("premiumVod", play.getStringExtra("INTENT_KEY_PREMIUM"));
        // channelNumber counts from 1, so the first title gives 1.
        assertEquals(1, play.getIntExtra("channelNumber", 0));
        assertEquals("Zorro", play.getStringExtra("name"));
        assertEquals("Zorro", JoinTvProduct.getCurChannelList().get(0).get("name"));
    }

    /** Types the code into the open code dialog and presses OK. */
    private static void enterCode(String code) {
        // Idling first lets the dialog posted by the click appear. The dialog's custom view is the
        // EditText itself.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adultCategoryAsksForThePassword() {
        ListView categories = activity.findViewById(R.id.vod_category_list);
        // The adult category is the last one in the list. performItemClick with a null view is
        // enough to trigger the list's item click.
        int adult = categories.getAdapter().getCount() - 1;
        assertEquals("Adultos", categories.getAdapter().getItem(adult));
        categories.performItemClick(null, adult, adult);
        // A refused code leaves Drama's titles in place, and the accepted one switches the grid to
        // Night.
        enterCode("1234");
        assertEquals(List.of("Zorro"), shownTitles());

        categories.performItemClick(null, adult, adult);
        enterCode("8888");
        assertEquals(List.of("Night"), shownTitles());
    }

    @Test
    public void aLockedTitleAsksForTheCodeBeforeItOpens() {
        // LockDAO is shared and this class does not empty the lock table, so the finally block
        // removes the lock again.
        LockDAO.getInstance(activity).add(new Lock_db_data("Zorro"));
        try {
            // A tap on the title, then OK on it.
            GridView grid = activity.findViewById(R.id.vod_program_grid);
            View title = grid.getChildAt(0);
            // A down and up 10 pixels inside the first cell form a tap. The one-second idle lets
            // the delayed click run before the code is typed.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, title.getLeft() + 10, title.getTop() + 10, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            enterCode("1234");
            // With the refused code, no player is started.
            assertNull(shadowOf(activity).getNextStartedActivity());

            grid.requestFocus();
            // The same lock applies when the title is chosen with OK on the remote.
            Remote.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            enterCode("8888");
            assertEquals("Zorro", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
        } finally {
            LockDAO.getInstance(activity).delete("Zorro");
        }
    }
}
