/*
 * Lists the recordings and plays the chosen file. loadFiles fills files and the list's names in
 * the same order, so a clicked position picks the file. play starts the video and the progress
 * runnable, which refreshes the seek bar and time every second. deletePlaying stops playback,
 * deletes the file and reloads the list. playing is set only by play and cleared by deletePlaying.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.utils.VideoRecordPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recordings player (My tab, Record): the files the live player recorded under
 * VideoRecordPathUtils' record path, newest first. The chosen one plays, with pause, seek and
 * delete.
 */
public class Video_File_Player_Activity extends BaseActivity {
    private static final String TAG = "Video_File_Player_Activity";
    /**
     * The seek bar and time are refreshed once a second.
     */
    private static final int PROGRESS_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This runs parallel to the names shown in fileList, so a list position indexes into it.
     */
    private final List<File> files = new ArrayList<>();
    private File playing;
    private IjkVideoView videoView;
    private ListView fileList;
    private View controls;
    private Button pauseButton;
    private SeekBar seekBar;
    private TextView timeView;

    /**
     * It reposts itself each time it runs; only removeCallbacks in play, deletePlaying and
     * onDestroy stop it.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            int position = videoView.getCurrentPosition();
            // The duration is clamped at 0 so that the seek bar's maximum is never negative.
            int duration = Math.max(videoView.getDuration(), 0);
            seekBar.setMax(duration);
            seekBar.setProgress(position);
            timeView.setText(TimeToUtils.generateTime(position) + " / " + TimeToUtils.generateTime(duration));
            handler.postDelayed(this, PROGRESS_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_file_player);
        videoView = findViewById(R.id.video_file_view);
        fileList = findViewById(R.id.video_file_list);
        controls = findViewById(R.id.video_file_controls);
        pauseButton = findViewById(R.id.video_file_pause);
        seekBar = findViewById(R.id.video_file_seek);
        timeView = findViewById(R.id.video_file_time);

        fileList.setOnItemClickListener((parent, view, position, id) -> play(files.get(position)));
        // The button's text always names the action the next press will take.
        pauseButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                pauseButton.setText(R.string.record_play);
            } else {
                videoView.start();
                pauseButton.setText(R.string.record_pause);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                // Only user moves seek; otherwise each setProgress from the progress runnable
                // would seek to the current position every second.
                if (fromUser) {
                    videoView.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        findViewById(R.id.video_file_delete).setOnClickListener(v -> deletePlaying());
        // At the end the button offers to play the recording again.
        videoView.setOnCompletionListener(mp -> pauseButton.setText(R.string.record_play));
        loadFiles();
    }

    private void loadFiles() {
        files.clear();
        // Directories are filtered out; listFiles returns null when the path is not a readable
        // directory, which leaves the list empty.
        File[] found = new File(VideoRecordPathUtils.getRecordPath(this)).listFiles(File::isFile);
        List<String> names = new ArrayList<>();
        if (found != null) {
            // Recordings are named by the time they began, so by name is by age.
            Arrays.sort(found, (a, b) -> b.getName().compareTo(a.getName()));
            for (File file : found) {
                files.add(file);
                names.add(file.getName());
            }
        }
        LogsOut.v(TAG, "recordings: " + names);
        fileList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The empty label shows only when no recording was found.
        findViewById(R.id.video_file_empty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void play(File file) {
        playing = file;
        videoView.setVideoPath(file.getAbsolutePath());
        videoView.start();
        pauseButton.setText(R.string.record_pause);
        controls.setVisibility(View.VISIBLE);
        // Removing the pending run first keeps a single refresh chain going when play is called
        // during playback.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /**
     * It relies on playing having been set by play, since it calls playing.delete.
     */
    private void deletePlaying() {
        handler.removeCallbacks(progress);
        // Playback stops before the file is deleted, so the player no longer reads it.
        videoView.stopPlayback();
        // The result of the delete is only logged, and the list is reloaded either way.
        LogsOut.v(TAG, "delete " + playing + ": " + playing.delete());
        playing = null;
        controls.setVisibility(View.GONE);
        loadFiles();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
        // The button is reset to play so that one press resumes playback after the activity
        // returns.
        pauseButton.setText(R.string.record_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress chain is stopped before the view is released, so it never reads a released
        // player.
        handler.removeCallbacks(progress);
        videoView.release(true);
    }
}
