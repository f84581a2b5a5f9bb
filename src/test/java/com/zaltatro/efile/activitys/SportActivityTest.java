/*
 * Drives SportActivity against a local IptvStubServer that serves the files under stubs/iptv-data.
 * The server's base URL is saved under GetDataFromHttp.KEY_SPORT_SERVER_URL before the activity
 * opens, so the activity's fetch goes to that server. The test walks the three lists in the order
 * a user would: date, then league, then match. It ends by checking that a click on a match leaves
 * a subscription in Dao_SubMatch. The static DataFactory.mSubscribeMatchIdList and the database
 * both keep state between tests, so both are emptied first.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.stub.IptvStubServer;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the activity through its full lifecycle with the "menutype" extra. The test shows that
     * 1 gives the calendar screen with a date list, and 0 gives the "All matches" screen with the
     * date list gone.
     */
    private SportActivity open(int menutype) {
        return Robolectric.buildActivity(SportActivity.class,
                new Intent(app, SportActivity.class).putExtra("menutype", menutype)).setup().get();
    }

    /** The stand-in lists nine football matches in three leagues today and three tomorrow. */
    @Test
    public void theCalendarChoosesTheDateALeagueFiltersAndOkSubscribes() throws Exception {
        IptvStubServer server = new IptvStubServer(0, new File("stubs/iptv-data"));
        try {
            MySharedPreferences.saveString(app, GetDataFromHttp.KEY_SPORT_SERVER_URL, server.getBaseUrl());
            DataFactory.mSubscribeMatchIdList.clear();
            // The database outlives the test: no subscription of another test is left in it.
            Dao_SubMatch dao = Dao_SubMatch.getInstance(app);
            // The list is read once by getList, and each of its matches is then deleted by id.
            for (Matches m : dao.getList()) {
                dao.delete(m.getMatch_id());
            }
            SportActivity activity = open(1);
            ListView dates = activity.findViewById(R.id.date_list);
            ListView leagues = activity.findViewById(R.id.league_list);
            ListView matches = activity.findViewById(R.id.listview);
            // Matches load asynchronously, so the test polls until the adapter exists and holds
            // today's nine matches before it reads any view.
            BackEnd.await(() -> matches.getAdapter() != null && matches.getAdapter().getCount() == 9);
            assertEquals("Calendar", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(View.VISIBLE, dates.getVisibility());
            assertEquals(7, dates.getAdapter().getCount());
            // Seven dates with position 3 checked: today is the middle entry, with three days on
            // either side. Position 4 is therefore tomorrow.
            assertEquals(3, dates.getCheckedItemPosition());
            // The league list is built from the day's matches: four entries today here, three once
            // tomorrow is chosen.
            assertEquals(4, leagues.getAdapter().getCount());

            // The list's click listener gets the position and id, so a null view is enough.
            dates.performItemClick(null, 4, 4);
            BackEnd.await(() -> matches.getAdapter().getCount() == 3);
            assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
            assertEquals(3, leagues.getAdapter().getCount());
            // The test checks the count at once, with no await, so the league filter applies to
            // matches already loaded rather than starting a new fetch.
            leagues.performItemClick(null, 2, 2);
            assertEquals(1, matches.getAdapter().getCount());
            // Subscribing happens on the match click. The first database row then holds match
            // "1303", and the row view shows its iv_sub marker.
            matches.performItemClick(null, 0, 0);
            assertEquals("1303", dao.getList().get(0).getMatch_id());
            assertEquals(View.VISIBLE, matches.getAdapter().getView(0, null, matches).findViewById(R.id.iv_sub).getVisibility());

            // A second activity opened with menutype 0 against the same server and preferences.
            SportActivity all = open(0);
            assertEquals(View.GONE, all.findViewById(R.id.date_list).getVisibility());
            assertEquals("All matches", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            // Stopped in finally, so the server is released even when an assertion fails.
            server.stop();
        }
    }
}
