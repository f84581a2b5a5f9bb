/*
 * Writes a recording into the directory returned by VideoRecordPathUtils.getRecordPath, then
 * checks that Video_File_Player_Activity lists it by file name, plays it to the end and deletes
 * it. The file must exist before setup, because the list is read and checked right after the
 * activity starts.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.VideoRecordPathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Video_File_Player_ActivityTest {

    @Test
    public void listsARecordingPlaysItToItsEndAndDeletesIt() throws Exception {
        File recording = new File(VideoRecordPathUtils.getRecordPath(RuntimeEnvironment.getApplication()), "20240101_120000.ts");
        // 188 * 64 zero bytes. The content only has to be readable to its end; the list shows the
        // file name.
        Files.write(recording.toPath(), new byte[188 * 64]);
        Video_File_Player_Activity activity = Robolectric.buildActivity(Video_File_Player_Activity.class).setup().get();
        ListView list = activity.findViewById(R.id.video_file_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("20240101_120000.ts", list.getAdapter().getItem(0));

        // Selecting the row shows the controls and starts playback.
        list.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_file_controls).getVisibility());
        // The player reads the file to its end; then the button offers to play it again.
        Button pause = activity.findViewById(R.id.video_file_pause);
        // Playback runs off the main thread. Each round sleeps 20 ms of real time, then advances
        // the main looper by 500 ms so posted UI updates run. After 100 rounds, about two seconds
        // of real sleep, the loop gives up and the assertion below reports the failure.
        for (int i = 0; i < 100 && !pause.getText().toString().equals("Play"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals("Play", pause.getText().toString());

        // Delete removes the file from disk, empties the list and hides the controls, since no
        // recording is left selected.
        activity.findViewById(R.id.video_file_delete).performClick();
        assertFalse(recording.exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.video_file_controls).getVisibility());
    }
}
