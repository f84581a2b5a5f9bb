/*
 * Wraps an IjkMediaPlayer in a FrameLayout whose only child is a SurfaceView, so a screen can hand
 * it a path and call start, pause and seekTo at any time. setVideoPath and resume go through
 * openVideo, which releases any previous player, wires the internal listeners and prepares
 * asynchronously. The internal prepared listener then applies a pending seek and starts if the
 * target state asks for it. Every internal listener updates the states before passing the event to
 * the screen's own listener, and the inner RenderView sizes itself and hands its surface to
 * whichever player is current.
 */
package com.zaltatro.efile.controls.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * The video view of every playing screen: a FrameLayout holding a render surface, laid out by the
 * chosen ratio and the video's size, over an IjkMediaPlayer. The screens' start/pause/seek calls
 * go through a target state: a start before the player is prepared plays once it is, and a seek
 * before then is applied then.
 */
public class IjkVideoView extends FrameLayout {

    /** The surface the player renders to. */
    public interface IRenderView {
        View getView();
    }

    /**
     * mCurrentState tracks what the player has reached and mTargetState what the screen last asked
     * for; while preparing they differ, since start sets only the target and onPrepared acts on
     * it.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    // Ratios as the screens number them (setScreenRate): fill, the video's own size, 16:9, 4:3.
    private static final int RATIO_FILL = 0;
    private static final int RATIO_ORIGINAL = 1;
    private static final int RATIO_16_9 = 2;
    private static final int RATIO_4_3 = 3;

    /** The player that enterBackground left playing, until stopBackgroundPlay. */
    private static IjkMediaPlayer sBackgroundPlayer;

    /**
     * Created once in the constructor and kept for the view's life; players come and go, but they
     * all draw to this surface.
     */
    private final RenderView mRenderView;
    private String mPath;
    private IjkMediaPlayer mMediaPlayer;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * A seek in ms held until the player is prepared; 0 means none, so a seek to 0 made before
     * preparing is not replayed.
     */
    private int mSeekWhenPrepared;
    /**
     * Read from the player in onPrepared and reset to 0 on each open, so RATIO_ORIGINAL uses the
     * full space until the new size is known.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mCurrentRatio = RATIO_FILL;
    // No setting turns background play on in this app.
    private boolean mEnableBackgroundPlay;
    /**
     * Set through setToStopPlay; start checks it before starting the player.
     */
    private boolean mToStopPlay;
    private boolean mIsCloseAudio;
    private boolean mIsCloseSubtitle;
    private MediaController mMediaController;

    /**
     * The screen's listeners; each internal listener below forwards to one of these when it is
     * set.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderView = new RenderView(context);
        // RenderView's onMeasure may make itself smaller than the frame, and CENTER gravity
        // centres the smaller surface.
        addView(mRenderView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        mPath = path;
        // A new path drops any pending seek left from the previous one.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        // Nothing to open until a path is set, so resume before setVideoPath returns here.
        if (mPath == null) {
            return;
        }
        // release(false) frees the old player but keeps the target state, so a start asked for
        // earlier still applies to the new player.
        release(false);
        mVideoWidth = 0;
        mVideoHeight = 0;
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
        // Applied before preparing, so a muted view gets no sound from the new player.
        applyVolume();
        // The RenderView callback sets the holder again in surfaceCreated and clears it in
        // surfaceDestroyed, following the surface's life.
        mMediaPlayer.setDisplay(mRenderView.getHolder());
        try {
            mMediaPlayer.setDataSource(mPath);
        } catch (IOException e) {
            // A path that cannot be set goes through the same error path as a player error, which
            // puts both states in STATE_ERROR; the state never becomes preparing.
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        mMediaPlayer.prepareAsync();
        // onPrepared later moves this to STATE_PREPARED.
        mCurrentState = STATE_PREPARING;
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mMediaPlayer.getVideoWidth();
            mVideoHeight = mMediaPlayer.getVideoHeight();
            mRenderView.requestLayout();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            // Stops here if the player was released or replaced, for example by the screen's
            // listener opening another path, so a pending seek or start is not applied to another
            // player.
            if (mMediaPlayer == null || mp != mMediaPlayer) {
                return;
            }
            // Example: seekTo(30000) during preparing stored 30000; it is applied here, and seekTo
            // clears the stored value.
            if (mSeekWhenPrepared != 0) {
                seekTo(mSeekWhenPrepared);
            }
            // Plays only if start was asked for; start checks mToStopPlay again.
            if (mTargetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            // The target also becomes completed, dropping any earlier request to play.
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Both states become STATE_ERROR, so isInPlaybackState is false and start, pause and
            // the getters no longer reach the player until openVideo runs again.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mp, what, extra);
            }
            // Handled here: the screens show their own messages, and no completion follows.
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // The event is reported as unhandled when the screen has set no info listener.
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    private final IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            if (mOnSeekCompleteListener != null) {
                mOnSeekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        mOnSeekCompleteListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    /** The screens pass null: they draw their own controls. */
    public void setMediaController(MediaController controller) {
        mMediaController = controller;
    }

    /**
     * True from STATE_PREPARED on, including paused and completed; false with no player, while
     * preparing, and after an error.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /** Plays now, or once prepared; not while the screen has asked it to stay stopped. */
    public void start() {
        // Before the player is ready only the target is recorded, and onPrepared calls start
        // again.
        if (isInPlaybackState() && !mToStopPlay) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // The target is set even when mToStopPlay blocks the start, so onPrepared still calls
        // start, which checks the flag again.
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // A player that is prepared but not playing is left alone; only the target changes.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /** Opens the last path again and plays it. */
    public void resume() {
        // Builds a new player from mPath and keeps any pending seek; with no path it returns
        // without a player but still sets the target.
        openVideo();
        mTargetState = STATE_PLAYING;
    }

    public void seekTo(int msec) {
        // Before preparing ends, the position is kept and applied in onPrepared; a later seekTo
        // replaces it.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        // These return 0 and -1 while there is no prepared player, so callers can call them at any
        // time.
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        // Unlike release(false), this also clears the target, so a pending start is dropped.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    public void release(boolean clearTargetState) {
        // Without a player this does nothing, so clearTargetState has no effect then either.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public boolean isBackgroundPlayEnabled() {
        return mEnableBackgroundPlay;
    }

    /** Leaves the player playing without this view, until stopBackgroundPlay. */
    public void enterBackground() {
        // The static background player is shared by every IjkVideoView: an earlier one is released
        // first, so at most one exists, and this view drops its reference without releasing the
        // player.
        if (mMediaPlayer != null) {
            stopBackgroundPlay();
            sBackgroundPlayer = mMediaPlayer;
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
        }
    }

    public void stopBackgroundPlay() {
        // Releases the player left by any view's enterBackground, since the field is static.
        if (sBackgroundPlayer != null) {
            sBackgroundPlayer.release();
            sBackgroundPlayer = null;
        }
    }

    /** While set, start() and a finished prepare do not start playing. */
    public void setToStopPlay(boolean toStopPlay) {
        mToStopPlay = toStopPlay;
    }

    /** Bytes per second the player is reading. */
    public long getSpeed() {
        // 0 when there is no player.
        return mMediaPlayer != null ? mMediaPlayer.getTcpSpeed() : 0;
    }

    /** Writes the stream being played to path; false when nothing is playing. */
    public boolean startRecord(String path) {
        // Refused while preparing or after an error; otherwise the result comes from the player.
        return isInPlaybackState() && mMediaPlayer.startRecord(path);
    }

    public void stopRecord() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stopRecord();
        }
    }

    public boolean isRecording() {
        return mMediaPlayer != null && mMediaPlayer.isRecording();
    }

    public ITrackInfo[] getTrackInfo() {
        return mMediaPlayer != null ? mMediaPlayer.getTrackInfo() : null;
    }

    public int getSelectedTrack(int trackType) {
        // -1 when there is no player.
        return mMediaPlayer != null ? mMediaPlayer.getSelectedTrack(trackType) : -1;
    }

    public void selectTrack(int stream) {
        if (mMediaPlayer != null) {
            mMediaPlayer.selectTrack(stream);
        }
    }

    /** Mutes the sound (the floating window plays muted unless told otherwise). */
    public void setIsCloseAudio(boolean isCloseAudio) {
        // Applied at once to the current player, and by openVideo to each new one.
        mIsCloseAudio = isCloseAudio;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            // Left and right are both 0 when muted and 1 otherwise.
            float volume = mIsCloseAudio ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setIsCloseSubtitle(boolean isCloseSubtitle) {
        // Kept for getIsCloseSubtitle; this class does not pass it to the player.
        mIsCloseSubtitle = isCloseSubtitle;
    }

    public boolean getIsCloseSubtitle() {
        return mIsCloseSubtitle;
    }

    public void setCurrentRatio(int ratio) {
        mCurrentRatio = ratio;
        // Only the surface is measured by ratio, so only it needs a new layout.
        mRenderView.requestLayout();
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public IRenderView getRenderView() {
        return mRenderView;
    }

    /** Sizes itself within the space given by the current ratio and the video's size. */
    private final class RenderView extends SurfaceView implements IRenderView {
        RenderView(Context context) {
            super(context);
            // Keeps the current player's display in step with the surface: it is set when the
            // surface is created and cleared when it is destroyed.
            getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setDisplay(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setDisplay(null);
                    }
                }
            });
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Starts from the space the frame offers; RATIO_FILL, any other value, and
            // RATIO_ORIGINAL before the size is known all keep it.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            switch (mCurrentRatio) {
                case RATIO_ORIGINAL:
                    // Example: a 1280x720 video in a 1920x1080 space stays 1280x720; in a 960x540
                    // space it is fitted to 960x540.
                    if (mVideoWidth > 0 && mVideoHeight > 0) {
                        // The video's own size, scaled down only if it does not fit.
                        if (mVideoWidth <= width && mVideoHeight <= height) {
                            width = mVideoWidth;
                            height = mVideoHeight;
                        } else {
                            int[] fit = fit(width, height, mVideoWidth, mVideoHeight);
                            width = fit[0];
                            height = fit[1];
                        }
                    }
                    break;
                case RATIO_16_9:
                case RATIO_4_3: {
                    // Example: 16:9 in a 1920x1200 space gives 1920x1080; 4:3 there gives
                    // 1600x1200.
                    int[] fit = mCurrentRatio == RATIO_16_9 ? fit(width, height, 16, 9) : fit(width, height, 4, 3);
                    width = fit[0];
                    height = fit[1];
                    break;
                }
                default:
                    break;
            }
            setMeasuredDimension(width, height);
        }

        /** The largest size of aspect ratioW:ratioH inside width x height. */
        private int[] fit(int width, int height, int ratioW, int ratioH) {
            // Compares width/height with ratioW/ratioH by multiplying across in long, which avoids
            // division and int overflow; a wider space keeps the full height, otherwise the full
            // width is kept.
            if ((long) width * ratioH > (long) height * ratioW) {
                // Integer division rounds down, so the result never exceeds the space.
                return new int[]{(int) ((long) height * ratioW / ratioH), height};
            }
            return new int[]{width, (int) ((long) width * ratioH / ratioW)};
        }
    }
}
