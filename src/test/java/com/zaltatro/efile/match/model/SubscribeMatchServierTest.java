/*
 * Checks the subscription service's periodic check: two matches are put into both the in-memory
 * list and the database, the RxJava computation scheduler is swapped for a TestScheduler so a
 * minute can be advanced at once, and the test then waits for the score broadcast and for the
 * unlisted match to be dropped. The scheduler hook is reset after the test so later tests get the
 * real computation scheduler back.
 */
package com.zaltatro.efile.match.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.stub.IptvStubServer;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class SubscribeMatchServierTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /**
     * Builds a Matches through Gson from JSON with the given id and scores and a kickoff at
     * midnight of the current day.
     */
    private static Matches subscribed(String id, int score1, int score2) {
        return new Gson().fromJson("{\"match_id\": \"" + id + "\", \"kickoff\": \"" + LocalDate.now() + " 00:00:00\","
                + " \"score1\": " + score1 + ", \"score2\": " + score2 + ", \"sport_id\": 0}", Matches.class);
    }

    /**
     * On the stand-in, 1102 stands at 1:0 and 9999 is not listed (code 40044): the minute's check
     * announces the goal and drops the unlisted match.
     */
    @Test
    public void aGoalOnTheServerIsBroadcastAndAMatchNoLongerListedIsDropped() throws Exception {
        IptvStubServer server = new IptvStubServer(0, new File("stubs/iptv-data"));
        try {
            MySharedPreferences.saveString(app, GetDataFromHttp.KEY_SPORT_SERVER_URL, server.getBaseUrl());
            // The database outlives the test: no subscription of another test is left in it.
            Dao_SubMatch dao = Dao_SubMatch.getInstance(app);
            for (Matches m : dao.getList()) {
                dao.delete(m.getMatch_id());
            }
            DataFactory.mSubscribeMatchIdList.clear();
            // 1102 is stored at 0:0 while the server has 1:0, so the check sees a goal; 9999 is
            // stored with -1:-1 scores.
            for (Matches m : List.of(subscribed("1102", 0, 0), subscribed("9999", -1, -1))) {
                DataFactory.mSubscribeMatchIdList.add(m);
                dao.add(m);
            }
            TestScheduler minutes = new TestScheduler();
            // Set before the service starts, so computation-scheduler work it schedules runs on
            // minutes and moves only when the test advances that scheduler.
            RxJavaHooks.setOnComputationScheduler(s -> minutes);
            // Creates the service and delivers one start command, flags 0 and start id 1.
            Robolectric.buildService(SubscribeMatchServier.class).create().startCommand(0, 1);
            // One minute brings the first check due; its request still answers on another thread,
            // hence the wait below.
            minutes.advanceTimeBy(1, TimeUnit.MINUTES);

            // The list loses the match after the database does.
            BackEnd.await(() -> DataFactory.mSubscribeMatchIdList.size() == 1 && !shadowOf(app).getBroadcastIntents().isEmpty());
            Intent intent = shadowOf(app).getBroadcastIntents().get(0);
            assertEquals("com.match.preview", intent.getAction());
            @SuppressWarnings("unchecked")
            HashMap<String, String> match = (HashMap<String, String>) intent.getSerializableExtra("match");
            assertEquals("1102", match.get("match_id"));
            assertEquals("1", match.get("score1"));
            assertEquals("Goal!", match.get("msg"));
            // Only 1102 is left in the database, with score1 updated to 1.
            assertEquals(1, dao.getList().size());
            assertEquals(1, dao.getList().get(0).getScore1());
        } finally {
            // There is no @After for the server, so it is stopped here even when an assertion
            // fails.
            server.stop();
        }
    }
}
