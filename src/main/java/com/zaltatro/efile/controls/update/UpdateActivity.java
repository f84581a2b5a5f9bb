/*
 * Shows the stored update offer and, on Update, downloads the package into the cache on a worker
 * thread. It mirrors progress into UpdateInfo on the UI thread, where the binding reads it. On
 * success the file goes to the system installer through a FileProvider URI; on failure the error
 * code is shown and the buttons come back.
 */
package com.zaltatro.efile.controls.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.DialogUpdateBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The update offer the home screen opens when the update check (HttpPostUpdateCheck) offers a
 * newer version: its version and notes; Update downloads the package from the offer's address
 * with progress and hands it to the installer, Later closes.
 */
public class UpdateActivity extends BaseActivity {
    private static final String TAG = "UpdateActivity";
    /**
     * The same name is used when writing and when installing, and each download overwrites the
     * last.
     */
    static final String FILE_NAME = "update.apk";

    private DialogUpdateBinding binding;
    private UpdateInfo mUpdateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_update);
        // The offer exists only in memory, so when none has been stored (for instance after the
        // process is recreated) the screen closes at once.
        mUpdateInfo = HttpPostUpdateCheck.getUpdateInfo();
        if (mUpdateInfo == null) {
            finish();
            return;
        }
        binding.setUpdateInfo(mUpdateInfo);
        binding.updateButtonSkip.setOnClickListener(v -> finish());
        binding.updateButtonTrue.setOnClickListener(v -> startDownload());
        binding.updateButtonTrue.requestFocus();
    }

    private void startDownload() {
        // Hides the buttons so a second download can't start while one is running.
        binding.updateButton.setVisibility(View.GONE);
        binding.updateProgress.setVisibility(View.VISIBLE);
        final File file = new File(getCacheDir(), FILE_NAME);
        final String url = mUpdateInfo.getUrl();
        // Network I/O has to stay off the main thread.
        new Thread(() -> {
            OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
            // Progress comes from the network thread, but UpdateInfo notifies the binding, so each
            // update is posted to the UI thread.
            okHttpUtils.setInterceptor(0, (position, total, done) -> runOnUiThread(() -> {
                mUpdateInfo.setUpdateSizeMax(total);
                mUpdateInfo.setUpdateSizeCurr(position);
            }));
            // try-with-resources closes the response on every path, including the early return.
            try (Response response = okHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx answer shows its HTTP status as the error code.
                    runOnUiThread(() -> downloadFail(response.code()));
                    return;
                }
                // Streams the body to the file in 8 KB chunks, so the whole package is never held
                // in memory.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                runOnUiThread(this::downloadSuccess);
            } catch (Exception e) {
                LogsOut.e(TAG, "download " + url + ": " + e);
                // Any exception is shown as code 0, which tells it apart from an HTTP status.
                runOnUiThread(() -> downloadFail(0));
            }
        }, TAG).start();
    }

    /** Hands the package to the installer. */
    @Override
    public void downloadSuccess() {
        File file = new File(getCacheDir(), FILE_NAME);
        // The authority must match a FileProvider declared with package name + ".fileprovider", or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void downloadFail(int errorCode) {
        binding.updateProgressTv.setText(getString(R.string.update_failed, errorCode));
        // Shows the buttons again so the user can retry or leave.
        binding.updateButton.setVisibility(View.VISIBLE);
    }
}
