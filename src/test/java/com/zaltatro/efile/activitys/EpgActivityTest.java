package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.testing.Routes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class EpgActivityTest {
    private BackEnd backEnd;

    @After
    public void tearDown() {
        backEnd.stop();
        SeparateS1Product.setCurEpgLive(null);
    }

    @Test
    public void openedByItsRouteShowsTheEpgChannelsProgrammesFromTheServer() throws Exception {
        backEnd = new BackEnd();
        BackEnd.signedIn(backEnd.server.getBaseUrl());
        BackEnd.loadLiveList();
        // as the player hands its channel over before it opens the route
        Live live = SeparateS1Product.getLiveListByCategory(1).get(0);
        // The first channel of category 1 becomes the EPG's channel; the title and programmes
        // asserted below are that channel's.
        SeparateS1Product.setCurEpgLive(live);

        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        EpgActivity activity = Robolectric.buildActivity(EpgActivity.class, Routes.open("/jtv/epg")).setup().get();
        ListView times = activity.findViewById(R.id.epg_time_list);
        // Four programmes are expected for this channel, so waiting for that count also waits for
        // the programme request to answer.
        BackEnd.await(() -> times.getCount() == 4);

        assertEquals("Loopback News HD", ((TextView) activity.findViewById(R.id.epg_title)).getText().toString());
        assertEquals(2, ((ListView) activity.findViewById(R.id.epg_channel_list)).getCount());
        assertEquals("Morning News", ((EpgData) times.getItemAtPosition(1)).getTitle());
        // The checked row must be the programme that getCurrEpgDataByList picks as current for the
        // channel's list, so the screen and the test use the same notion of now.
        EpgData now = (EpgData) times.getItemAtPosition(times.getCheckedItemPosition());
        assertEquals(SeparateS1Product.getCurrEpgDataByList(live.getEpgList()), now);
        // Laid out on the TV, the description is still the chosen programme's.
        shadowOf(Looper.getMainLooper()).idle();
        // The description joins the programme's title and description with a colon and a space.
        assertEquals(now.getTitle() + ": " + now.getDesc(), ((TextView) activity.findViewById(R.id.epg_desc)).getText().toString());
        assertEquals(1, ((ListView) activity.findViewById(R.id.epg_date_list)).getCount());
    }
}
