/*
 * Runs the match screen against a local sport server serving stubs/iptv-data and checks listing by
 * date and league, subscribing, unsubscribing and the failed-request path. Before each test the
 * sport server setting points at a fresh server on a free port, and both DataFactory's in-memory
 * subscription list and the Dao_SubMatch table are emptied, since both live on between tests; the
 * server is stopped after each test. The screen is opened through its ARouter path, and open polls
 * the main looper until the list's adapter has the expected number of rows.
 */
package com.zaltatro.efile.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.stub.IptvStubServer;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The match screen on the sport data stand-in (stubs/iptv-data/sport.json): today it lists nine
 * football matches in three leagues, sorted by kickoff: 1101 (finished), 1102 (playing), 1203
 * (postponed), then 1201, 1202, 1103, 1301, 1104, 1302, not started.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private IptvStubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; its base URL is what gets stored.
        server = new IptvStubServer(0, new File("stubs/iptv-data"));
        MySharedPreferences.saveString(app, GetDataFromHttp.KEY_SPORT_SERVER_URL, server.getBaseUrl());
        DataFactory.mSubscribeMatchIdList.clear();
        // The database outlives the test: no subscription of another test is left in it.
        Dao_SubMatch dao = Dao_SubMatch.getInstance(app);
        for (Matches m : dao.getList()) {
            dao.delete(m.getMatch_id());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fails with "no callback" after fifteen seconds if the row count never matches; with rows 0,
     * an adapter that holds no rows also ends the wait.
     */
    private ActivityController<MainActivity> open(int rows) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Routes.open("/jtv/match")).setup();
        ListView list = controller.get().findViewById(R.id.listview);
        BackEnd.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return controller;
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a child on screen, so any
     * position can be read whether or not it is laid out.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A key on the focused selector, as the remote sends it. */
    private static void press(View view, int keyCode) {
        view.requestFocus();
        // Only a key-down is sent and the looper is not idled, unlike Remote.press; the callers
        // below either wait or read the result at once.
        view.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static List<String> ids(List<Matches> list) {
        List<String> ids = new ArrayList<>();
        for (Matches m : list) {
            ids.add(m.getMatch_id());
        }
        return ids;
    }

    @Test
    public void listsTheMatchesOfTheDateWithLeagueAndScoreAndMovesToAnotherDateAndLeague() throws Exception {
        MainActivity activity = open(9).get();
        ListView list = activity.findViewById(R.id.listview);
        TextView date = activity.findViewById(R.id.tv_date);
        // The date label is expected in the ISO form of the local date, such as 2024-01-31 style
        // year-month-day.
        assertEquals(LocalDate.now().toString(), date.getText().toString());
        // Position 1 is 1102, the match in play, so it shows a score and a minute; position 8 is
        // 1302, not started, so it shows dashes and its kickoff time.
        assertEquals("Premier Division", text(list, 1, R.id.tv_league));
        assertEquals("Northfield", text(list, 1, R.id.tv_team1));
        assertEquals("( 1 : 0 )", text(list, 1, R.id.tv_score));
        assertEquals("67'", text(list, 1, R.id.tv_status));
        assertEquals("( - : - )", text(list, 8, R.id.tv_score));
        assertEquals("23:00", text(list, 8, R.id.tv_kickoff));

        // RIGHT on the date selector moves one day ahead; that day's matches load asynchronously,
        // hence the wait for three rows.
        press(activity.findViewById(R.id.date_layout), KeyEvent.KEYCODE_DPAD_RIGHT);
        BackEnd.await(() -> list.getAdapter().getCount() == 3);
        assertEquals(LocalDate.now().plusDays(1).toString(), date.getText().toString());
        assertEquals("Continental League", text(list, 1, R.id.tv_league));

        // Tomorrow's leagues by first kickoff: all, Premier Division, Continental League.
        press(activity.findViewById(R.id.league_layout), KeyEvent.KEYCODE_DPAD_RIGHT);
        // Read with no wait: choosing a league only filters the loaded list, leaving two of
        // tomorrow's three matches.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Old Town", text(list, 0, R.id.tv_team1));
        assertEquals("Westbrook", text(list, 1, R.id.tv_team1));
    }

    @Test
    public void aSubscriptionOutlivesAReopenAndTheSixthDropsTheOldest() throws Exception {
        ActivityController<MainActivity> controller = open(9);
        ListView list = controller.get().findViewById(R.id.listview);
        // Positions 3 to 8 are 1201, 1202, 1103, 1301, 1104 and 1302; six subscriptions with five
        // kept means 1201, the first, is dropped.
        for (int position = 3; position <= 8; position++) {
            list.performItemClick(null, position, position);
        }
        // Subscribing starts SubscribeMatchServier.
        assertEquals(SubscribeMatchServier.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        controller.pause().stop().destroy();

        // A restart: the lists in memory are gone, the database stays.
        DataFactory.mSubscribeMatchIdList.clear();
        // With the memory list emptied and the database helper closed, what the reopened screen
        // shows has to come from what was stored.
        Dao_SubMatch.getInstance(app).close();
        list = open(9).get().findViewById(R.id.listview);
        List<String> kept = List.of("1202", "1103", "1301", "1104", "1302");
        assertEquals(kept, ids(Dao_SubMatch.getInstance(app).getList()));
        assertEquals(kept, ids(DataFactory.mSubscribeMatchIdList));
        // Row 3 is 1201, the dropped match, so its marker is hidden; row 4 is 1202, still
        // subscribed, so its marker shows.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(3, null, list).findViewById(R.id.iv_sub).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(4, null, list).findViewById(R.id.iv_sub).getVisibility());
    }

    @Test
    public void refusesPostponedAndFinishedMatchesAndASecondPressCancels() throws Exception {
        ListView list = open(9).get().findViewById(R.id.listview);
        // Position 2 is 1203, postponed, and position 0 is 1101, finished; both are refused with a
        // toast and nothing is stored.
        list.performItemClick(null, 2, 2);
        assertEquals("This match cannot be subscribed: Postponed", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        assertEquals("This match cannot be subscribed: Finished", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Dao_SubMatch.getInstance(app).getList().size());

        // Position 5 is 1103, not started; the first click stores it, and the second removes it
        // from both the database and the memory list.
        list.performItemClick(null, 5, 5);
        assertEquals(List.of("1103"), ids(Dao_SubMatch.getInstance(app).getList()));
        list.performItemClick(null, 5, 5);
        assertEquals(0, Dao_SubMatch.getInstance(app).getList().size());
        assertEquals(0, DataFactory.mSubscribeMatchIdList.size());
    }

    @Test
    public void anUnreachableSportServerLeavesAnEmptyListAndNoLoadingDialog() throws Exception {
        // deadUrl gives a loopback port with nothing listening, so the request fails and open
        // waits for an empty list.
        MySharedPreferences.saveString(app, GetDataFromHttp.KEY_SPORT_SERVER_URL, BackEnd.deadUrl());
        open(0);
        // The loading dialog shown for the request is closed when the request fails.
        BackEnd.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }
}
