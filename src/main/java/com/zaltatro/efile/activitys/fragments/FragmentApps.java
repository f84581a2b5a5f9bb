/*
 * Builds the Apps tab: it asks the PackageManager for every activity that answers MAIN with the
 * LAUNCHER category, hands that list to the data binding, and starts the clicked one. It then
 * draws the device number as a QR code, saves it as a PNG in the cache and binds the file's path,
 * redoing this on each onCreateView.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.FragmentAppsBinding;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The Apps tab of the home screen (fragment_apps): the installed apps that have a launcher entry,
 * each opened by OK, and the support QR code. The code carries the device number that support
 * asks for: the MAC without colons, as the sign-in error dialog shows it.
 */
public class FragmentApps extends Fragment {
    private static final String TAG = "FragmentApps";
    /**
     * Width and height in pixels of both the code matrix and the bitmap, so the pixel array holds
     * 240 × 240 = 57600 colours.
     */
    private static final int QR_SIZE = 240;

    public static FragmentApps newInstance() {
        return new FragmentApps();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAppsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = requireContext().getPackageManager().queryIntentActivities(launcher, 0);
        LogsOut.v(TAG, "apps: " + apps.size());
        binding.setAppslist(apps);
        binding.gvApps.setOnItemClickListener((parent, view, position, id) -> {
            ResolveInfo app = (ResolveInfo) parent.getItemAtPosition(position);
            // The explicit class picks exactly the clicked entry; NEW_TASK starts it in its own
            // task.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // The path is null when writing failed, and the binding gets that null.
        binding.setSuporteQrUrl(writeSupportQr(requireContext()));
        return binding.getRoot();
    }

    /** The support QR code as a PNG in the cache; null when it cannot be written. */
    private static String writeSupportQr(Context context) {
        // Colons are stripped, so a MAC such as 00:11:22:33:44:55 is encoded as 001122334455.
        String number = Contant.getMacAddress(context).replace(":", "");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(number, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // BitMatrix.get takes column then row while the array runs row by row, so x =
                    // 3, y = 2 lands at 2 × 240 + 3 = 483.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.RGB_565);
            // The same name each time, so every call overwrites the last code.
            File file = new File(context.getCacheDir(), "suporte_qrcode.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (WriterException | IOException e) {
            LogsOut.e(TAG, "support QR: " + e);
            return null;
        }
    }
}
