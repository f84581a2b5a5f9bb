/*
 * Exercises search across live channels and the VOD lists. The channel list comes from the local
 * BackEnd, and the playlists and series lists are written as local files. Letters are typed on the
 * on-screen keyboard and the search is run, and two titles must be found, one with and one without
 * an accent in its name. The live result must open the player on its channel.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typedWithoutItsAccentAPartOfAChannelsNameFindsItAndOpensItInThePlayer() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            BackEnd.signedIn(backEnd.server.getBaseUrl());
            BackEnd.loadLiveList();
            // the VOD lists it also searches, from their local copies
            JoinTvProduct.clearAllData();
            File dir = BackEnd.context().getFilesDir();
            // One movie, one kids title and one series give the three VOD entries counted below.
            FileIOUtils.writeFileFromString(new File(dir, Contant.nativeProgramPL), "#EXTM3U\n"
                    + "#EXTINF:-1 tvg-name=\"Cittadella\" tvg-logo=\"\" group-title=\"Drama\",Cittadella\n"
                    + "http://127.0.0.1/movie/u/p/7.mp4\n");
            FileIOUtils.writeFileFromString(new File(dir, Contant.nativeKidsPL), "#EXTM3U\n"
                    + "#EXTINF:-1 tvg-name=\"Bambi\" tvg-logo=\"\" group-title=\"Kids\",Bambi\n"
                    + "http://127.0.0.1/movie/u/p/8.mp4\n");
            FileIOUtils.writeFileFromString(new File(dir, Contant.nativeSeriesCatePL),
                    "[{\"category_id\":\"7\",\"category_name\":\"Drama\"}]");
            FileIOUtils.writeFileFromString(new File(dir, Contant.nativeSeriesPL),
                    "[{\"series_id\":\"11\",\"name\":\"Lost\",\"category_id\":\"7\"}]");

            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, Routes.open("/jtv/search")).setup().get();
            GridView keys = activity.findViewById(R.id.search_gv);
            GridView results = activity.findViewById(R.id.serach_ChannelList);
            TextView total = activity.findViewById(R.id.channeltype_title_rate);
            // the three VOD titles and the stand-in's four channels
            BackEnd.await(() -> total.getText().toString().equals(activity.getString(R.string.totals) + 7));

            // The query typed is ITTA followed by a space; the space has its own button.
            for (String letter : new String[]{"I", "T", "T", "A", " "}) {
                if (letter.equals(" ")) {
                    activity.findViewById(R.id.search_space).performClick();
                } else {
                    // A letter's grid position is its offset from A, so T is item 19.
                    keys.performItemClick(null, letter.charAt(0) - 'A', 0);
                }
            }
            activity.findViewById(R.id.search_search).performClick();
            // After the search, the total drops from 7 to 2.
            BackEnd.await(() -> total.getText().toString().equals(activity.getString(R.string.totals) + 2));
            // The VOD title comes first, then the live channel whose name has the accent.
            assertEquals("Cittadella", ((Map<?, ?>) results.getItemAtPosition(0)).get("name"));
            assertEquals("Città Notizie", ((Map<?, ?>) results.getItemAtPosition(1)).get("name"));

            // Clicking the second result, the live channel, starts the player and makes 102 the
            // current channel.
            results.performItemClick(null, 1, 1);
            assertEquals(IJKPlayerS1Activity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(SeparateS1Product.getLiveByLiveId("102"), SeparateS1Product.getCurrLive());
        } finally {
            backEnd.stop();
        }
    }
}
