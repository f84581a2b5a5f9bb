/*
 * Locks the screen once after a delay in milliseconds taken from the start intent's "time" extra.
 * onStartCommand arms an RTC alarm whose broadcast, limited to this package, comes back to
 * myReceiver, which this service registers for the same action string. On delivery the receiver
 * cancels the alarm, calls devicesLock and stops the service, and onDestroy then unregisters the
 * receiver. Each start also runs checkAdmin, which opens the system device-admin prompt when
 * AdminManageReceiver is not an active admin, except when BaseActivity.isAlphaplayLauncher() is
 * true.
 */
package com.zaltatro.efile.activitys.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.receiver.AdminManageReceiver;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 定时锁屏服务；
 */
public class DeviceLockService extends Service {

    private static final String TAG = "DeviceLockService";

    /**
     * alarmManager and pendingIntent are set in onStartCommand and read by myReceiver to cancel
     * the alarm, so the receiver depends on a start having run first.
     */
    AlarmManager alarmManager;

    PendingIntent pendingIntent;

    /**
     * Passed to stopService by the receiver; on a restart without an intent an explicit intent for
     * this class is built so the stop still targets this service.
     */
    Intent mIntent;

    Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.v(TAG, "onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, " onDestroy");

        // Removes the registration made in onStartCommand so the alarm action no longer reaches
        // this destroyed instance.
        if (null != myReceiver) {
            unregisterReceiver(myReceiver);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.v(TAG, " onStartCommand");

        // mContext is this service; it is used for the PendingIntent and for the admin
        // ComponentName in checkAdmin and devicesLock.
        mContext = this;

        mIntent = intent != null ? intent : new Intent(this, DeviceLockService.class);

        // A missing extra or a null intent gives 0, so the alarm is due at once; for example, time
        // 300000 sets the alarm five minutes after the current wall-clock time.
        long time = intent != null ? intent.getLongExtra("time", 0) : 0;

        LogsOut.v(TAG, " time " + time);

        // The package is set so only this app receives the broadcast. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later start replaces the earlier
        // alarm. From Android 12 (target 31+) a PendingIntent must say it is immutable.
        Intent intent2 = new Intent("DeviceLockService");
        intent2.setPackage(getPackageName());
        pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // RTC does not wake the device; if it is asleep, the alarm is delivered at the next wake.
        // After a restart without an intent, the alarm armed earlier is kept as it is.
        if (intent != null) {
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + time, pendingIntent);
        }

        // The action matches the one on intent2, which is how the alarm broadcast reaches
        // myReceiver.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("DeviceLockService");
        // The three-argument registerReceiver exists from API 26; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(myReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myReceiver, mFilter);
        }
        // Runs before the alarm is due, so the admin grant can be given before devicesLock needs
        // it.
        checkAdmin();

        // The default Service result lets the system restart the service with a null intent, which
        // is the case handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs on the main thread when the alarm fires. It cancels first so the same PendingIntent
     * cannot fire again, then locks, then stops the service, which leads to onDestroy.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("DeviceLockService".equals(action)) {
                alarmManager.cancel(pendingIntent);
                LogsOut.v(TAG, "lock BroadcastReceiver   " + System.currentTimeMillis());
                devicesLock();
                stopService(mIntent);
            }
        }
    };


    ComponentName devAdminReceiver;

    /**
     * Rebuilds devAdminReceiver and asks DevicePolicyManager whether it is an active admin. If the
     * admin is already active, or BaseActivity.isAlphaplayLauncher() is true, nothing else
     * happens; otherwise activeManage opens the prompt.
     */
    private void checkAdmin() {
        devAdminReceiver = new ComponentName(mContext, AdminManageReceiver.class);
        DevicePolicyManager dpm = (DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean active = dpm.isAdminActive(devAdminReceiver);

        if (!active) {
            if (BaseActivity.isAlphaplayLauncher()) {
                return;
            }
            activeManage();
        }
    }

    /**
     * A failure to open the prompt is only logged, so the service carries on without admin rights.
     */
    private void activeManage() {
        LogsOut.v(TAG, " activeManage ");
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        // A service starts an activity only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, devAdminReceiver);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "You need to agree to get lock screen permissions");

        try {
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.v(TAG, " activeManage e = " + e);
        }
    }

    /**
     * Calls lockNow when the admin is active, or when BaseActivity.isAlphaplayLauncher() is true
     * even without an active admin. Without admin rights lockNow throws a SecurityException, which
     * the catch logs. With no admin and the check false, nothing is locked.
     */
    private void devicesLock() {
        LogsOut.v(TAG, " devicesLock");
        devAdminReceiver = new ComponentName(mContext, AdminManageReceiver.class);
        DevicePolicyManager dpm = (DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE);

        boolean active = dpm.isAdminActive(devAdminReceiver);

        LogsOut.v(TAG, " active " + active);

        if (active) {
            try {
                dpm.lockNow();
            } catch (Exception e) {
                e.printStackTrace();
                LogsOut.v(TAG, " lockNow e = " + e);
            }
        } else {
            if (BaseActivity.isAlphaplayLauncher()) {
                try {
                    dpm.lockNow();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.v(TAG, " lockNow e = " + e);
                }
                return;
            }
        }
    }

}
