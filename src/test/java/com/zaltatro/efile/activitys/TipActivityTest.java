/*
 * Checks that pressing OK in TipActivity posts the string "ShowTip" on the default EventBus and
 * finishes the activity. The test object subscribes to the bus to collect what is posted.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaltatro.efile.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {
    private final List<String> posted = new ArrayList<>();

    /**
     * EventBus calls this for every String posted while the test is registered, and posted keeps
     * the strings in order.
     */
    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    @Test
    public void confirmingTellsTheServiceAndCloses() {
        // Registration comes before the activity is built, so no post is missed. The default bus
        // is shared by every test, so unregistering sits in finally.
        EventBus.getDefault().register(this);
        try {
            TipActivity tip = Robolectric.buildActivity(TipActivity.class).setup().get();
            tip.findViewById(R.id.tip_ok).performClick();
            assertEquals(List.of("ShowTip"), posted);
            assertTrue(tip.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
