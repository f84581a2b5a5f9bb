/*
 * Drives the movie tab fragment with recommend lists put directly into JoinTvProduct, then checks
 * the banner, the category rows, and that both the play button and the remote's keys start the
 * player with the chosen title. The lists are set before initData runs, and touch mode is turned
 * off before the activity is built so that Remote's arrow keys move focus as on a TV. Each started
 * intent is taken from the shadow activity's queue, so the second check sees only the launch
 * caused by the keys.
 */
package com.zaltatro.efile.jointv.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.testing.Remote;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FragmentMovieTest {

    /**
     * A minimal title map: a name, with an empty icon and trailer URL.
     */
    private static Map<String, String> title(String name) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("icon", "");
        map.put("trailer_url", "");
        return map;
    }

    @Test
    public void tabShowsBannerAndRowsAndPlayOpensThePlayer() {
        List<Map<String, String>> banner = new ArrayList<>(List.of(title("Dune"), title("Heat")));
        List<Map<String, String>> row = new ArrayList<>(List.of(title("Alien"), title("Brazil"), title("Cars")));
        // Five entries: the two banner titles first, then the three row titles.
        List<Map<String, String>> all = new ArrayList<>(banner);
        all.addAll(row);
        JoinTvProduct.setMovieRecommendBannerList(banner);
        JoinTvProduct.setMovieRecommendList(all);
        // One category holding the three row titles, expected to become one row with three items.
        JoinTvProduct.setMovieRecommendCateList(new ArrayList<>(List.of(new RecCate("Classics", "classics", row))));

        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        MySharedPreferences.saveStringSec(MyApplication.context(), "register_eidt1", "20481024");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FragmentMovie fragment = FragmentMovie.newInstance();
        // commitNow attaches the fragment at once, so its view exists before initData and the
        // lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.initData();
        // a second answer, as when a network change starts the request again, adds no rows
        fragment.onReqMovieRecommendsIv();
        // Runs the work posted to the main looper so the banner and rows are built before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        // Two, the size of the banner list, not the five in the full recommend list.
        assertEquals(2, ((Banner) root.findViewById(R.id.layout_banner)).getRealCount());
        LinearLayout rows = root.findViewById(R.id.rec_listview);
        assertEquals(1, rows.getChildCount());
        assertEquals(3, ((com.zaltatro.efile.view.horizontal.HListView) rows.getChildAt(0).findViewById(R.id.list1)).getAdapter().getCount());
        // The title text is compared with the category's getTag, not with the first constructor
        // argument written out.
        assertEquals(new RecCate("Classics", "classics", row).getTag(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        root.findViewById(R.id.bt_play).performClick();
        // getNextStartedActivity removes the intent from the queue, so the later call sees only
        // the launch made by the remote.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumVodPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("premiumVodRecommends", play.getStringExtra("INTENT_KEY_PREMIUM"));
        // The play button starts the first banner title, Dune.
        assertEquals("Dune", play.getStringExtra("name"));

        // With the remote: RIGHT along the row, then OK on the focused title.
        rows.getChildAt(0).findViewById(R.id.list1).requestFocus();
        Remote.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Brazil", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }
}
