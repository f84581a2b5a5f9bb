/*
 * Drives the update flow against a stub back end. A real HttpPostUpdateCheck posts to the stub,
 * and its success callback stores the UpdateInfo in the check's static holder. UpdateActivity is
 * built only after that holder is filled, and it reads the offered version and notes from it.
 * Pressing confirm downloads the package into the activity's cache directory and starts an install
 * intent. The test then compares the cached bytes with the stub's file and expects the progress to
 * read 100%.
 */
package com.zaltatro.efile.controls.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.stub.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    @Test
    public void showsTheOfferedVersionAndInstallsThePackageItDownloads() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            new HttpPostUpdateCheck(BackEnd.context(), new IUpdateCheck() {
                public void checkSuccess(UpdateInfo info) {
                    // UpdateActivity reads the offer from this static holder, so storing it here
                    // is what lets the screen show version a5.2.9 later.
                    HttpPostUpdateCheck.setUpdateInfo(info);
                }

                // A failed check leaves the holder null, and the await below is then the step that
                // fails.
                public void checkFail(int urlIndex, int errorCode) {
                }
            }).toCheckForPost(0);
            // The check answers asynchronously, so the activity must not be built until an offer
            // exists.
            BackEnd.await(() -> HttpPostUpdateCheck.getUpdateInfo() != null);

            UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
            String message = ((TextView) update.findViewById(R.id.update_message_tv)).getText().toString();
            assertTrue(message, message.contains("a5.2.9") && message.contains("Faster channel switching."));

            update.findViewById(R.id.update_button_true).performClick();
            // The activity finishes once the download is done and the installer intent is started,
            // so isFinishing marks the point where both can be checked.
            BackEnd.await(update::isFinishing);
            Intent install = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The cached file must match the stub's package byte for byte, so a truncated or
            // altered download fails here.
            byte[] served = Files.readAllBytes(new File("stubs/iptv-data/files/efile-529.apk").toPath());
            assertArrayEquals(served, Files.readAllBytes(new File(update.getCacheDir(), UpdateActivity.FILE_NAME).toPath()));
            assertEquals("100%", HttpPostUpdateCheck.getUpdateInfo().getUpdateSizePer());
        } finally {
            backEnd.stop();
        }
    }
}
