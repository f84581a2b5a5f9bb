/*
 * Shows the current channel at the bottom of the player and turns remote keys into host calls.
 * Every key reaches onKey through the dialog's key listener, which restarts the hide timer; mHide,
 * posted on a main-thread Handler, dismisses the bar once SHOW_TIME passes without one. The
 * function row, infoBarSelection, changes what RIGHT, LEFT, OK and BACK do while it is visible.
 * showLive binds the channel and starts an EPG download whose result goes to the host, not to the
 * bar. The favourite and lock toggles are static so the OK list uses them too.
 */
package com.zaltatro.efile.activitys.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveInforbar;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveInforbarBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

/**
 * The live player's info bar: the channel with its current and next programme (downloaded when it
 * has none yet) and its favourite, lock and P2P state. UP and DOWN zap, the digits pick a number,
 * OK opens the channel list, and MENU or RIGHT opens the function row. It hides after SHOW_TIME
 * without a key.
 */
public class FragmentLiveInforbar extends DialogFragment implements IEpgGet {
    private static final String TAG = "FragmentLiveInforbar";
    /**
     * Milliseconds: the bar hides 5 seconds after the last key.
     */
    private static final long SHOW_TIME = 5000;
    private final ILiveInforbar mHost;
    private DialogLiveInforbarBinding binding;
    private HttpPostEpgTitle mRequest;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks finds the one that was posted.
     */
    private final Runnable mHide = this::dismissAllowingStateLoss;

    public FragmentLiveInforbar(ILiveInforbar host) {
        this.mHost = host;
        setStyle(STYLE_NO_TITLE, R.style.dialogNoBg);
    }

    public FragmentLiveInforbar() {
        this(null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A dialog's key listener sees each key before the focused view, and returning true
        // consumes it.
        dialog.setOnKeyListener((d, keyCode, event) -> onKey(keyCode, event));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mHost == null) {
            // recreated by the system without its host: close the overlay
            dismissAllowingStateLoss();
            return null;
        }
        binding = DialogLiveInforbarBinding.inflate(inflater, container, false);
        // Plays the channel watched before the current one, then closes.
        binding.infoBarBack.setOnClickListener(v -> {
            mHost.iInforbarPlayPre(lastWatched());
            dismissAllowingStateLoss();
        });
        // The channel is read at click time, so after zapping the new one is changed.
        binding.infoBarFav.setOnClickListener(v -> toggleFav(getContext(), binding.getCurrHomeProgram()));
        binding.infoBarLock.setOnClickListener(v -> toggleLock(getContext(), binding.getCurrHomeProgram()));
        // The channel is hidden for good through DB_DAO and the host is told; the bar closes even
        // with no channel.
        binding.infoBarRemove.setOnClickListener(v -> {
            Live live = binding.getCurrHomeProgram();
            if (live != null) {
                live.setIsHidden(true);
                DB_DAO.getInstance(getContext()).addHidd(live);
                mHost.iInforbarSetRemove();
            }
            dismissAllowingStateLoss();
        });
        binding.infoBarEpg.setOnClickListener(v -> close(mHost::iInforbarShowEpg));
        binding.infoBarSubtitle.setOnClickListener(v -> close(mHost::iInforbarShowSubtitles));
        binding.infoBarAudioswitch.setOnClickListener(v -> close(mHost::iInforbarShowAudios));
        binding.infoBarRatio.setOnClickListener(v -> close(mHost::iInforbarShowRatio));
        binding.infoBarPip.setOnClickListener(v -> close(mHost::iInforbarShowPipSelect));
        binding.infoBarMatch.setOnClickListener(v -> close(mHost::iInforbarOnClickMatch));
        binding.infoBarRecord.setOnClickListener(v -> close(mHost::iInforbarOnClickRecord));
        binding.infoBarSpeedtest.setOnClickListener(v -> close(mHost::iInforbarOnClickSpeedTest));
        showLive(mHost.iGetInforbarLive());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
        // The hide timer starts when the bar starts.
        restartTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A posted hide or a running download must not outlive the view.
        mHandler.removeCallbacks(mHide);
        if (mRequest != null) {
            mRequest.clear();
        }
    }

    private void close(Runnable action) {
        // Dismisses before running the action, so the bar is already going when the host acts.
        dismissAllowingStateLoss();
        action.run();
    }

    private void restartTimer() {
        mHandler.removeCallbacks(mHide);
        mHandler.postDelayed(mHide, SHOW_TIME);
    }

    private boolean onKey(int keyCode, KeyEvent event) {
        // Any event restarts the timer, down or up, handled or not.
        restartTimer();
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            // Key-ups are consumed only for BACK while the function row shows; all others go on to
            // the dialog.
            return keyCode == KeyEvent.KEYCODE_BACK && binding.infoBarSelection.getVisibility() == View.VISIBLE;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit is the key code minus KEYCODE_0: KEYCODE_7 gives 7.
            mHost.iInforbarKeyNum(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        boolean functions = binding.infoBarSelection.getVisibility() == View.VISIBLE;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // UP steps +1 through the list and DOWN -1; the host plays the neighbour, and the
                // bar then rebinds to whatever it reports as current.
                Live live = neighbour(keyCode == KeyEvent.KEYCODE_DPAD_UP ? 1 : -1);
                if (live != null) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        mHost.iInforbarKeyUp(live);
                    } else {
                        mHost.iInforbarKeyDown(live);
                    }
                    showLive(mHost.iGetInforbarLive());
                }
                // Consumed even when there is no neighbour, so the key does nothing else.
                return true;
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With the row already shown, false lets the key move focus along it.
                if (!functions) {
                    binding.infoBarSelection.setVisibility(View.VISIBLE);
                    binding.infoBarBack.requestFocus();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Outside the row, LEFT opens the host's PiP selection.
                if (!functions) {
                    close(mHost::iInforbarShowPipSelect);
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (!functions) {
                    close(() -> mHost.iInforbarShowOklist(0));
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_BACK:
                // BACK hides the row first; with no row it is left to the dialog.
                if (functions) {
                    binding.infoBarSelection.setVisibility(View.GONE);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The channel step places after the current one in the host's list, wrapping at its ends; the
     * list is numbered by position (indexNative).
     */
    private Live neighbour(int step) {
        List<Live> list = mHost.iGetInforbarLiveList();
        Live curr = mHost.iGetInforbarLive();
        // No list, an empty one or no current channel gives null, and the key does nothing.
        if (list == null || list.isEmpty() || curr == null) {
            return null;
        }
        // floorMod keeps the index in range both ways: with 10 channels, index 9 + 1 gives 0 and
        // index 0 − 1 gives 9. It relies on indexNative matching list positions, as
        // FragmentOkList.numbered sets them.
        return list.get(Math.floorMod(curr.getIndexNative() + step, list.size()));
    }

    private void showLive(Live live) {
        LogsOut.v(TAG, "showLive " + live);
        // A null channel still clears the bar and updates the P2P icon.
        binding.setCurrHomeProgram(live);
        binding.p2pConnectIcon.setEnabled(mHost.iGetP2PConnected());
        if (live == null) {
            return;
        }
        // The favourite flag is read again from DB_DAO by title each time a channel is shown.
        live.setIsFav(DB_DAO.getInstance(getContext()).hasFav(live.getTitle()));
        // Downloads only for an EPG channel with no list yet and no download running for it; an
        // older request of the bar is cleared first.
        if (live.isEpg() && live.getEpgList() == null && !live.getIsEpgDowning()) {
            if (mRequest != null) {
                mRequest.clear();
            }
            mRequest = new HttpPostEpgTitle(getContext(), new EpgGetHandler(this), live);
            mRequest.toEpgTitleForPostV4(0);
        }
    }

    /** The last channel watched before the current one, from the history. */
    private Live lastWatched() {
        Live curr = binding.getCurrHomeProgram();
        // The first history entry other than the current channel wins; getLiveByLive swaps it for
        // its counterpart when there is one, else the entry itself serves. With no current channel
        // the first entry wins; an empty history gives null.
        for (Live his : SeparateS1Product.getHisList()) {
            if (curr == null || !his.equals(curr)) {
                Live live = SeparateS1Product.getLiveByLive(his);
                return live != null ? live : his;
            }
        }
        return null;
    }

    /** Adds the channel to the favourites kept by DB_DAO, or takes it out. */
    static void toggleFav(Context context, Live live) {
        if (live == null) {
            return;
        }
        // The stored state follows the old flag, then the flag is flipped to match.
        if (live.getIsFav()) {
            DB_DAO.getInstance(context).deleteFav(live);
        } else {
            DB_DAO.getInstance(context).addFav(live);
        }
        live.setIsFav(!live.getIsFav());
    }

    /** Locks the channel (kept by DB_DAO), or unlocks it. */
    static void toggleLock(Context context, Live live) {
        if (live == null) {
            return;
        }
        // Here the flag is flipped first and the store follows the new value.
        live.setIsLocked(!live.getIsLocked());
        if (live.getIsLocked()) {
            DB_DAO.getInstance(context).addLock(live);
        } else {
            DB_DAO.getInstance(context).deleteLock(live);
        }
    }

    @Override
    public void epgGetSuccess(EpgInfo info) {
        mRequest = null;
        // The host gets the EPG; the bar does not rebind itself.
        mHost.iSetInforbarEpgList(info);
    }

    @Override
    public void epgGetFail(int urlIndex, int errorCode) {
        // Nothing is retried; the bar keeps showing the channel without EPG.
        mRequest = null;
        LogsOut.v(TAG, "epgGetFail " + errorCode);
    }

    @Override
    public void networkError() {
        mRequest = null;
    }
}
