package com.zaltatro.efile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerTitleDialogTest {

    private static Live live(int index, String title) {
        Live live = new Live();
        live.setIndexNative(index);
        live.setTitle(title);
        return live;
    }

    @Test
    public void aTypedChannelIsHandedOnOnceNoFurtherDigitComesInTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> finished = new ArrayList<>();
        IDialogListener listener = new IDialogListener() {
            @Override
            public void iClickDateTimeOk(Object obj, long time) {
            }

            @Override
            public void iFinishTimerTile(Object obj) {
                finished.add(obj);
            }

            @Override
            public void iSelectDialog(int msgID, Object obj, Object retInfo) {
            }

            @Override
            public void iUnlockSuccess(int type, Object obj) {
            }
        };
        Live twelve = live(11, "Twelve");
        TimerTitleDialog.showLive(activity, live(0, "One"), 0, 0, listener);
        assertTrue(TimerTitleDialog.isShowNum());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second digit in time names channel 12 and gives it the full time again.
        TimerTitleDialog.showLive(activity, twelve, 0, 0, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(finished.isEmpty());
        assertSame(twelve, TimerTitleDialog.getObject());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(twelve), finished);
        assertFalse(TimerTitleDialog.isShowNum());
    }
}
