// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player). ijkplayer is a native
// FFmpeg player that no registry serves and whose device is absent here: this stand-in renders
// and decodes nothing. It does a player's network side for real: it opens the data source
// (http/https, or a local file), reads it on a worker thread (the bytes give the speed and go to a
// recording), reads HLS playlists for duration, video size and audio/subtitle tracks and fetches
// their segments, and keeps the state, the position (by the clock while playing) and the selected
// tracks. As the native player does after prepareAsync, it calls the prepared, info, buffering,
// seek-complete, completion and error listeners on the main looper. A source it cannot open gives
// onError(MEDIA_ERROR_IJK_PLAYER, extra): the HTTP status for a refused request, MEDIA_ERROR_IO for
// an unreachable or blank one, MEDIA_ERROR_UNSUPPORTED for a scheme it cannot open,
// MEDIA_ERROR_MALFORMED for a playlist or URI that does not parse. A source that is not a
// playlist has one video and one audio track and no known duration: it completes at its end.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    /** The "what" of every error the player reports. */
    public static final int MEDIA_ERROR_IJK_PLAYER = -10000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_COMPLETED = 6;
    private static final int STATE_STOPPED = 7;
    private static final int STATE_ERROR = 8;
    private static final int STATE_END = 9;

    private static final int TICK_MS = 1000;
    private static final int TIMEOUT_MS = 10000;
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    /**
     * Every listener here runs on the main looper, while ijkplayer's player posts to the looper of
     * the thread that created it when that thread has one.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    private int mState = STATE_IDLE;
    private String mDataSource;
    private volatile String mRealUrl;
    private Source mSource;
    private final List<IjkTrackInfo> mTracks = new ArrayList<>();
    private final int[] mSelectedTracks = {-1, -1, -1, -1};
    private long mDuration;
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mHls;
    private long mPosition;
    private long mPlayingSince;
    private boolean mRenderingStarted;
    private boolean mBuffering;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;

    private final AtomicLong mBytesRead = new AtomicLong();
    private long mSpeedBytes;
    private long mSpeedAt;
    private long mSpeed;
    private final Object mRecordLock = new Object();
    private OutputStream mRecord;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    /** Nothing to load: the stand-in has no native library. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    /** The native player profiles its library here; the stand-in has none to profile. */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    /** The native player renders to this surface; the stand-in draws nothing on it. */
    public void setDisplay(SurfaceHolder holder) {
    }

    /** As the native player's, declares the IOException of a source that cannot be opened. */
    public void setDataSource(String path) throws IOException {
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("setDataSource in state " + mState);
        }
        mDataSource = path;
        mRealUrl = path;
        mState = STATE_INITIALIZED;
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public String getRealUrl() {
        return mRealUrl;
    }

    public void prepareAsync() {
        if (mState != STATE_INITIALIZED && mState != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = STATE_PREPARING;
        mSource = new Source(mDataSource);
        Thread thread = new Thread(mSource, "IjkMediaPlayer-source");
        thread.setDaemon(true);
        thread.start();
    }

    public void start() {
        switch (mState) {
            case STATE_STARTED:
                return;
            case STATE_COMPLETED:
                mPosition = 0;
                // fall through
            case STATE_PREPARED:
            case STATE_PAUSED:
                mState = STATE_STARTED;
                mPlayingSince = SystemClock.uptimeMillis();
                // These are posted on the first start after a prepare whether or not anything is
                // output, where ijkplayer reports rendering start once a decoded frame or audio is
                // actually output.
                if (!mRenderingStarted) {
                    mRenderingStarted = true;
                    if (mSelectedTracks[ITrackInfo.MEDIA_TRACK_TYPE_VIDEO] >= 0) {
                        postInfo(MEDIA_INFO_VIDEO_RENDERING_START);
                    }
                    if (mSelectedTracks[ITrackInfo.MEDIA_TRACK_TYPE_AUDIO] >= 0) {
                        postInfo(MEDIA_INFO_AUDIO_RENDERING_START);
                    }
                }
                mHandler.removeCallbacks(mTick);
                mHandler.post(mTick);
                return;
            default:
                throw new IllegalStateException("start in state " + mState);
        }
    }

    public void pause() {
        if (mState == STATE_STARTED) {
            mPosition = getCurrentPosition();
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mTick);
        }
    }

    public void stop() {
        if (mState == STATE_IDLE || mState == STATE_END) {
            return;
        }
        mPosition = getCurrentPosition();
        closeSource();
        mState = STATE_STOPPED;
    }

    public void reset() {
        closeSource();
        mState = STATE_IDLE;
        mDataSource = null;
        mRealUrl = null;
        mPosition = 0;
    }

    public void release() {
        reset();
        mState = STATE_END;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    public void seekTo(long msec) {
        if (mState != STATE_PREPARED && mState != STATE_STARTED && mState != STATE_PAUSED
                && mState != STATE_COMPLETED) {
            throw new IllegalStateException("seekTo in state " + mState);
        }
        long position = Math.max(0, msec);
        if (mDuration > 0) {
            position = Math.min(position, mDuration);
        }
        // Only the clock moves: the source thread goes on reading from where it was and bufferedMs
        // keeps counting from the start, unlike ijkplayer, which repositions the stream and
        // reports the seek complete after that; here onSeekComplete is simply posted next on the
        // looper.
        mPosition = position;
        mPlayingSince = SystemClock.uptimeMillis();
        if (mState == STATE_COMPLETED) {
            mState = STATE_PAUSED;
        }
        if (mState == STATE_STARTED) {
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
        final Source source = mSource;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (source == mSource && mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    public long getCurrentPosition() {
        if (mState != STATE_STARTED || mBuffering) {
            return mPosition;
        }
        // Position comes from uptime alone, so a source that is not a playlist keeps advancing
        // however slowly its bytes arrive, where ijkplayer's follows the decoded frames; for
        // example mPosition 5000 with 2000 ms since mPlayingSince gives 7000, capped at mDuration
        // when that is known.
        long position = mPosition + SystemClock.uptimeMillis() - mPlayingSince;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    /** In ms; 0 for a live stream or a source whose length is not known without decoding. */
    public long getDuration() {
        return mDuration;
    }

    public int getVideoWidth() {
        // Width and height come only from the first RESOLUTION of a master playlist and stay 0 for
        // any other source, unlike ijkplayer, which reports the decoded frame size.
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public IjkTrackInfo[] getTrackInfo() {
        return mTracks.toArray(new IjkTrackInfo[0]);
    }

    public int getSelectedTrack(int trackType) {
        return trackType > 0 && trackType < mSelectedTracks.length ? mSelectedTracks[trackType] : -1;
    }

    public void selectTrack(int track) {
        if (track >= 0 && track < mTracks.size()) {
            // Only records the index; the data read does not change, since playHls fetches the
            // first variant's segments and no rendition, unlike ijkplayer, which switches the
            // decoded stream.
            mSelectedTracks[mTracks.get(track).getTrackType()] = track;
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Only stored: nothing reads these values, whereas ijkplayer scales its audio output by
        // them.
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    /** Bytes per second read from the source, measured over the last second or more. */
    public long getTcpSpeed() {
        // Speed is measured across calls, where ijkplayer reads a figure its native player keeps
        // sampling: the first call gives 0, and a call at least TICK_MS after the last measurement
        // divides the bytes read since by the elapsed time, e.g. 300000 bytes over 1500 ms give
        // 200000; calls closer together return the previous figure.
        long now = SystemClock.uptimeMillis();
        long total = mBytesRead.get();
        if (mSpeedAt == 0) {
            mSpeedAt = now;
            mSpeedBytes = total;
        } else if (now - mSpeedAt >= TICK_MS) {
            mSpeed = (total - mSpeedBytes) * 1000 / (now - mSpeedAt);
            mSpeedAt = now;
            mSpeedBytes = total;
        }
        return mSpeed;
    }

    /** Writes the stream as read from now on to path; false when not playing or not writable. */
    public boolean startRecord(String path) {
        if (mState != STATE_STARTED && mState != STATE_PAUSED) {
            return false;
        }
        synchronized (mRecordLock) {
            if (mRecord != null) {
                return true;
            }
            try {
                File file = new File(path);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                mRecord = new FileOutputStream(file);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    public void stopRecord() {
        synchronized (mRecordLock) {
            if (mRecord != null) {
                try {
                    mRecord.close();
                } catch (IOException ignored) {
                }
                mRecord = null;
            }
        }
    }

    public boolean isRecording() {
        synchronized (mRecordLock) {
            return mRecord != null;
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    private void closeSource() {
        if (mSource != null) {
            mSource.close();
            mSource = null;
        }
        mHandler.removeCallbacks(mTick);
        stopRecord();
        mTracks.clear();
        Arrays.fill(mSelectedTracks, -1);
        mDuration = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mRenderingStarted = false;
        mBuffering = false;
    }

    private void postInfo(final int what) {
        final Source source = mSource;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (source == mSource && mOnInfoListener != null) {
                    mOnInfoListener.onInfo(IjkMediaPlayer.this, what, 0);
                }
            }
        });
    }

    /** Once a second while playing: buffering update, stall/resume, completion. */
    private void tick() {
        if (mState != STATE_STARTED || mSource == null) {
            return;
        }
        Source source = mSource;
        long position = getCurrentPosition();
        // Completion comes from the clock reaching mDuration, or, when the duration is unknown,
        // from the first tick after the source thread reaches the end of its data, not from the
        // last frame being played as in ijkplayer.
        if (mDuration > 0 ? position >= mDuration : source.endOfStream) {
            mPosition = position;
            mState = STATE_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(this);
            }
            return;
        }
        // An HLS position waits (buffering) while it has caught up with the fetched segments.
        boolean stalled = mHls && !source.endOfStream && position >= source.bufferedMs;
        if (stalled != mBuffering) {
            mPosition = position;
            mPlayingSince = SystemClock.uptimeMillis();
            mBuffering = stalled;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(this, stalled ? MEDIA_INFO_BUFFERING_START : MEDIA_INFO_BUFFERING_END, 0);
            }
            if (mSource != source || mState != STATE_STARTED) {
                return;
            }
        }
        if (mOnBufferingUpdateListener != null) {
            int percent;
            if (mDuration > 0) {
                percent = (int) Math.min(100, source.bufferedMs * 100 / mDuration);
            } else {
                percent = source.endOfStream ? 100 : 0;
            }
            mOnBufferingUpdateListener.onBufferingUpdate(this, percent);
            if (mSource != source || mState != STATE_STARTED) {
                return;
            }
        }
        long delay = TICK_MS;
        if (mDuration > 0 && !mBuffering) {
            delay = Math.max(1, Math.min(TICK_MS, mDuration - getCurrentPosition()));
        }
        mHandler.postDelayed(mTick, delay);
    }

    /** An open failure with the error's extra. */
    private static final class OpenException extends IOException {
        final int extra;

        OpenException(int extra, String message) {
            super(message);
            this.extra = extra;
        }
    }

    /** One HLS playlist, as much of it as a player needs. */
    private static final class Playlist {
        final List<String> variants = new ArrayList<>();
        final List<Map<String, String>> renditions = new ArrayList<>();
        final List<String> segments = new ArrayList<>();
        final List<Long> segmentMs = new ArrayList<>();
        String resolution;
        long mediaSequence;
        long targetMs = 10000;
        boolean endList;
    }

    /** Opens and reads the data source on its own thread until closed or at its end. */
    private final class Source implements Runnable {
        private final String mUri;
        private volatile boolean mClosed;
        private volatile InputStream mInput;
        volatile long bufferedMs;
        volatile boolean endOfStream;

        Source(String uri) {
            mUri = uri;
        }

        void close() {
            mClosed = true;
            InputStream in = mInput;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void run() {
            try {
                BufferedInputStream in = new BufferedInputStream(open(mUri, true));
                in.mark(16);
                byte[] magic = new byte[7];
                int n = in.read(magic);
                in.reset();
                if (n == 7 && "#EXTM3U".equals(new String(magic, StandardCharsets.US_ASCII))) {
                    playHls(in);
                } else {
                    final List<IjkTrackInfo> tracks = new ArrayList<>();
                    tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, null, null));
                    tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, null, null));
                    // Prepared is posted as soon as the source opens and its first bytes are
                    // checked, with duration and size left 0, where ijkplayer prepares only after
                    // reading the stream's format.
                    postPrepared(false, tracks, 0, 0, 0, 1, -1);
                    pump(in);
                    endOfStream = true;
                }
            } catch (OpenException e) {
                postError(e.extra);
            } catch (IOException e) {
                postError(MEDIA_ERROR_IO);
            } catch (RuntimeException e) {
                // A playlist or a URI that does not parse.
                postError(MEDIA_ERROR_MALFORMED);
            }
        }

        private void playHls(InputStream in) throws IOException {
            String base = mRealUrl;
            Playlist playlist = parse(readText(in));
            List<IjkTrackInfo> tracks = new ArrayList<>();
            tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, null, null));
            int audio = -1;
            int subtitle = -1;
            for (Map<String, String> media : playlist.renditions) {
                String type = media.get("TYPE");
                int trackType = "AUDIO".equals(type) ? ITrackInfo.MEDIA_TRACK_TYPE_AUDIO
                        : "SUBTITLES".equals(type) ? ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT : 0;
                if (trackType == 0) {
                    continue;
                }
                tracks.add(new IjkTrackInfo(trackType, media.get("LANGUAGE"), media.get("NAME")));
                boolean isDefault = "YES".equals(media.get("DEFAULT"));
                if (trackType == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO && (audio < 0 || isDefault)) {
                    audio = tracks.size() - 1;
                } else if (trackType == ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT && isDefault) {
                    subtitle = tracks.size() - 1;
                }
            }
            if (audio < 0) {
                // Audio muxed into the stream itself.
                tracks.add(new IjkTrackInfo(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, null, null));
                audio = tracks.size() - 1;
            }
            int width = 0;
            int height = 0;
            if (playlist.resolution != null && playlist.resolution.matches("\\d+x\\d+")) {
                String[] size = playlist.resolution.split("x");
                width = Integer.parseInt(size[0]);
                height = Integer.parseInt(size[1]);
            }
            if (!playlist.variants.isEmpty()) {
                // A master playlist: play its first variant.
                base = resolve(base, playlist.variants.get(0));
                playlist = parse(readText(open(base, false)));
            }
            long duration = 0;
            if (playlist.endList) {
                for (long ms : playlist.segmentMs) {
                    duration += ms;
                }
            }
            postPrepared(true, tracks, duration, width, height, audio, subtitle);
            long nextSequence = playlist.mediaSequence;
            while (!mClosed) {
                for (int i = 0; i < playlist.segments.size() && !mClosed; i++) {
                    if (playlist.mediaSequence + i < nextSequence) {
                        continue;
                    }
                    pump(open(resolve(base, playlist.segments.get(i)), false));
                    bufferedMs += playlist.segmentMs.get(i);
                    nextSequence = playlist.mediaSequence + i + 1;
                }
                if (playlist.endList || mClosed) {
                    break;
                }
                // A live playlist: load it again for the segments added since.
                sleep(playlist.targetMs);
                if (!mClosed) {
                    playlist = parse(readText(open(base, false)));
                }
            }
            endOfStream = playlist.endList;
        }

        private void pump(InputStream in) throws IOException {
            mInput = in;
            try {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while (!mClosed && (n = in.read(buffer)) > 0) {
                    mBytesRead.addAndGet(n);
                    synchronized (mRecordLock) {
                        if (mRecord != null) {
                            mRecord.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                if (!mClosed) {
                    throw e;
                }
            } finally {
                mInput = null;
                in.close();
            }
        }

        private String readText(InputStream in) throws IOException {
            mInput = in;
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    mBytesRead.addAndGet(n);
                }
                return out.toString("UTF-8");
            } finally {
                mInput = null;
                in.close();
            }
        }

        private void sleep(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                mClosed = true;
            }
        }

        private InputStream open(String uri, boolean first) throws IOException {
            if (uri == null || uri.trim().isEmpty()) {
                throw new OpenException(MEDIA_ERROR_IO, "no data source");
            }
            String lower = uri.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setInstanceFollowRedirects(true);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    connection.disconnect();
                    throw new OpenException(code, "HTTP " + code + " for " + uri);
                }
                if (first) {
                    mRealUrl = connection.getURL().toString();
                }
                return connection.getInputStream();
            }
            if (lower.startsWith("file:")) {
                return new FileInputStream(new File(URI.create(uri)));
            }
            if (uri.startsWith("/")) {
                return new FileInputStream(uri);
            }
            throw new OpenException(MEDIA_ERROR_UNSUPPORTED, "cannot open " + uri);
        }

        private void postPrepared(final boolean hls, final List<IjkTrackInfo> tracks, final long duration,
                                  final int width, final int height, final int audio, final int subtitle) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSource != Source.this || mState != STATE_PREPARING) {
                        return;
                    }
                    mHls = hls;
                    mTracks.clear();
                    mTracks.addAll(tracks);
                    mSelectedTracks[ITrackInfo.MEDIA_TRACK_TYPE_VIDEO] = 0;
                    mSelectedTracks[ITrackInfo.MEDIA_TRACK_TYPE_AUDIO] = audio;
                    mSelectedTracks[ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT] = subtitle;
                    mDuration = duration;
                    mVideoWidth = width;
                    mVideoHeight = height;
                    mPosition = 0;
                    mState = STATE_PREPARED;
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                    }
                }
            });
        }

        private void postError(final int extra) {
            if (mClosed) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSource != Source.this) {
                        return;
                    }
                    mPosition = getCurrentPosition();
                    mHandler.removeCallbacks(mTick);
                    mState = STATE_ERROR;
                    boolean handled = mOnErrorListener != null
                            && mOnErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_IJK_PLAYER, extra);
                    if (!handled && mOnCompletionListener != null && mSource == Source.this) {
                        mOnCompletionListener.onCompletion(IjkMediaPlayer.this);
                    }
                }
            });
        }
    }

    private static Playlist parse(String text) {
        Playlist playlist = new Playlist();
        long segmentMs = 0;
        boolean variantNext = false;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> attributes = attributes(line);
                if (playlist.resolution == null) {
                    playlist.resolution = attributes.get("RESOLUTION");
                }
                variantNext = true;
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                playlist.renditions.add(attributes(line));
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                segmentMs = Math.round(Double.parseDouble(comma < 0 ? value : value.substring(0, comma)) * 1000);
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                playlist.targetMs = Long.parseLong(line.substring(22).trim()) * 1000;
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                playlist.mediaSequence = Long.parseLong(line.substring(22).trim());
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                playlist.endList = true;
            } else if (!line.startsWith("#")) {
                if (variantNext) {
                    playlist.variants.add(line);
                    variantNext = false;
                } else {
                    playlist.segments.add(line);
                    playlist.segmentMs.add(segmentMs);
                    segmentMs = 0;
                }
            }
        }
        return playlist;
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            attributes.put(matcher.group(1), value);
        }
        return attributes;
    }

    private static String resolve(String base, String reference) {
        if (reference.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return reference;
        }
        String baseUri = base.startsWith("/") ? new File(base).toURI().toString() : base;
        return URI.create(baseUri).resolve(reference).toString();
    }
}
