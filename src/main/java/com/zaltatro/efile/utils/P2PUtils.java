/*
 * One shared instance registers a single statistics listener with the AlraVo engine and turns its
 * callbacks into view updates on the main thread. The views live in fields that onCreate fills and
 * stopP2p clears, so each update draws into the last bound panel, or nowhere. Peer and HTTP
 * download callbacks are ignored.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.sdk.AlraVo;
import com.zaltatro.efile.R;

import java.util.List;

/**
 * Shows the P2P engine's statistics in a player's P2P panel (p2p_info): whether the engine is
 * connected, and how much was loaded from and uploaded to peers. One panel at a time: onCreate
 * binds the panel's views, stopP2p lets them go.
 */
public class P2PUtils {
    private static P2PUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean listenerAdded;
    private Context context;
    private TextView connectText;
    private ImageView connectIcon;
    private TextView downloadText;
    private TextView uploadText;

    /**
     * Each callback posts to the main handler, so views change on the main thread whatever thread
     * the engine calls from; the posted code reads the view fields when it runs, not when it is
     * posted.
     */
    private final P2pStatisticsListener listener = new P2pStatisticsListener() {
        @Override
        public void onPeers(List<String> peers) {
        }

        @Override
        public void onServerConnected(boolean connected) {
            mainHandler.post(() -> showConnected(connected));
        }

        @Override
        public void onP2pDownloaded(int value, int speed) {
            mainHandler.post(() -> showAmount(downloadText, value));
        }

        @Override
        public void onP2pUploaded(int value, int speed) {
            mainHandler.post(() -> showAmount(uploadText, value));
        }

        @Override
        public void onHttpDownloaded(int value) {
        }
    };

    public static synchronized P2PUtils getInstance() {
        if (instance == null) {
            instance = new P2PUtils();
        }
        return instance;
    }

    /**
     * Binds the panel's views and shows "not connected" with nothing loaded until the engine
     * reports. isVod tells a VOD player (true) from the live preview (false); both show the same.
     */
    public void onCreate(Context context, TextView connectText, ImageView connectIcon, boolean isVod,
                         TextView downloadText, TextView uploadText) {
        // Only the application context is kept, so this static instance holds no activity.
        this.context = context.getApplicationContext();
        this.connectText = connectText;
        this.connectIcon = connectIcon;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        showConnected(false);
        showAmount(downloadText, 0);
        showAmount(uploadText, 0);
        // The listener is registered once for the shared instance, and later onCreate calls only
        // rebind the views. stopP2p leaves it registered; its later updates find null views and
        // change nothing.
        if (!listenerAdded) {
            AlraVo.getInstance().addP2pStatisticsListener(listener);
            listenerAdded = true;
        }
    }

    public void p2pIsVisiable(View p2pView, boolean visible) {
        if (p2pView != null) {
            p2pView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The panel is gone: later statistics update no views.
     */
    public void stopP2p() {
        // This drops updates already queued, so none of them runs after the views are cleared.
        mainHandler.removeCallbacksAndMessages(null);
        connectText = null;
        connectIcon = null;
        downloadText = null;
        uploadText = null;
    }

    private void showConnected(boolean connected) {
        if (connectText != null) {
            connectText.setText(connected ? R.string.p2p_connected : R.string.p2p_disconnected);
        }
        if (connectIcon != null) {
            connectIcon.setSelected(connected);
        }
    }

    /** value is in KB. */
    private void showAmount(TextView textView, int value) {
        if (textView != null && context != null) {
            // Multiplying by 1024L in long keeps large KB counts from overflowing int; for
            // example, 1536 KB becomes 1,572,864 bytes before formatting.
            textView.setText(Formatter.formatShortFileSize(context, value * 1024L));
        }
    }
}
