/*
 * Follows the sleep timer from the settings screen to DeviceLockService. Choosing a length in the
 * sleep dialog starts the service with a "time" extra in milliseconds, and the service then
 * schedules an alarm that far ahead. A restart with a null intent must schedule nothing, and
 * choosing "Off" must stop the service.
 */
package com.zaltatro.efile.activitys.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.SettingsS1Activity;
import com.zaltatro.efile.testing.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceLockServiceTest {

    @Test
    public void sleepTimerStartsTheServiceThatSetsTheLockAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // Routes.open builds the intent that opens the settings route.
        SettingsS1Activity settings = Robolectric.buildActivity(SettingsS1Activity.class, Routes.open("/jtv/settings")).setup().get();
        settings.findViewById(R.id.settings_more_sleep).performClick();
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Dialog item 1 is the half-hour entry: the started intent carries 30 * 60_000 = 1,800,000
        // ms.
        shadowOf(choice).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric only records the start, so the service is built below from this same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DeviceLockService.class.getName(), started.getComponent().getClassName());
        assertEquals(30 * 60_000L, started.getLongExtra("time", 0));

        // The trigger time is taken from the clock during startCommand, so the check brackets it
        // between the time before the call plus 30 minutes and the time after it plus 30 minutes.
        long before = System.currentTimeMillis();
        Robolectric.buildService(DeviceLockService.class, started).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long at = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs();
        assertTrue(at >= before + 30 * 60_000L && at <= System.currentTimeMillis() + 30 * 60_000L);
        // Not the launcher build: the user is asked to make the app a device administrator.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app).getNextStartedActivity().getAction());

        // restarted by the system without its intent, it arms no alarm that would lock at once
        Robolectric.buildService(DeviceLockService.class).create().get().onStartCommand(null, 0, 2);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // "Off" stops the service, so the alarm set before locks nothing
        settings.findViewById(R.id.settings_more_sleep).performClick();
        // Dialog item 0 is "Off".
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceLockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
