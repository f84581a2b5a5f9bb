/*
 * Static helpers the screens share: Toast wrappers, MAC lookup by walking the network interfaces,
 * a manufacturer check against a string-array resource, and reads of the stored activation code
 * and QR token through MySharedPreferences' secured getters. Nothing is cached, so each call reads
 * the interfaces, resources or settings again.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaltatro.efile.R;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and account facts the screens share (MAC address, activation code, login mode, app
 * version), toasts, and the names of the local data files in filesDir.
 */
public class Contant {
    private static final String TAG = "Contant";

    /** Local copies of the lists, in filesDir. */
    public static final String nativeLivePL = "native_live_pl.json";
    public static final String nativeProgramPL = "native_program_pl.json";
    public static final String nativeSeriesPL = "native_series_pl.json";
    public static final String nativeSeriesCatePL = "native_series_cate_pl.json";
    public static final String nativeKidsPL = "native_kids_pl.json";

    /**
     * Returned when no interface gives an address, so both MAC getters always return a six-byte
     * text and never null.
     */
    private static final String NO_MAC = "02:00:00:00:00:00";

    public static void makeText(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void makeTextString(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * The Wi-Fi MAC address, else the Ethernet one, as "aa:bb:cc:dd:ee:ff".
     */
    public static String getMacAddress(Context context) {
        // Wi-Fi comes first, so a device with both interfaces gives the wlan0 address.
        String mac = macOf("wlan0");
        if (mac == null) {
            mac = macOf("eth0");
        }
        return mac == null ? NO_MAC : mac;
    }

    /**
     * The Ethernet MAC address, as "aa:bb:cc:dd:ee:ff".
     */
    public static String getEthernetAddress() {
        String mac = macOf("eth0");
        return mac == null ? NO_MAC : mac;
    }

    private static String macOf(String name) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interface names are compared with case ignored; every other interface is
                // skipped.
                if (!name.equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] hw = ni.getHardwareAddress();
                // A matching interface without a hardware address ends the search with null, so
                // the caller falls back to the next name or to NO_MAC.
                if (hw == null || hw.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : hw) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // b & 0xff turns a negative byte into 0..255, so -86 prints as "aa".
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any exception is logged and counts as no address.
            LogsOut.e(TAG, "macOf " + name + ": " + e);
        }
        return null;
    }

    /**
     * Whether this device is one of the company's own boxes, by its manufacturer (the list
     * R.array.company_box_manufacturers).
     */
    public static boolean checkIfOurCompanyBox() {
        Context context = MyApplication.context();
        // Before the application context exists, the device does not count as one of the boxes.
        if (context == null) {
            return false;
        }
        for (String m : context.getResources().getStringArray(R.array.company_box_manufacturers)) {
            // Case is ignored, so an entry "abc" matches the manufacturer "ABC".
            if (m.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device's activation code (serial), as activation or login stored it.
     */
    public static String getSnId(Context context, String defValue) {
        // The value is stored under the key register_eidt1; defValue is returned when nothing is
        // stored there.
        return MySharedPreferences.getStringSec(context, "register_eidt1", defValue);
    }

    /**
     * A stored QR-login token means the account signs in by QR code.
     */
    public static boolean isLoginByQR(Context context) {
        // Any non-empty token counts, and an empty string is treated the same as no token.
        return !TextUtils.isEmpty(MySharedPreferences.getStringSec(context, "qr_token", ""));
    }

    public static String getAPKVersion(Context context) {
        try {
            // Reads the manifest's versionName; a lookup failure returns "" instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
