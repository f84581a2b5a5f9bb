package com.zaltatro.efile.activitys.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The app's device administrator, through which DeviceLockService locks the screen when the sleep
 * timer runs out; its one policy, force-lock, is in res/xml/device_admin.xml.
 */
public class AdminManageReceiver extends DeviceAdminReceiver {
}
