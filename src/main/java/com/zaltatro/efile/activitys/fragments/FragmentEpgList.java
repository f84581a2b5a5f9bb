/*
 * Hosts EpgLists in a full-screen dialog. onCreateView takes the channel list, the current channel
 * and the last EPG from the ILiveEpgList host, builds EpgLists on the dialog's views and shows the
 * channel. EpgLists' clicks come back through the Listener methods and go on to the host, and the
 * running EPG download is cleared when the view goes.
 */
package com.zaltatro.efile.activitys.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.ILiveEpgList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveEpglistBinding;

import java.util.List;

/**
 * The live player's EPG overlay: the channels of the current list and the chosen channel's
 * programmes by day. A channel is played on OK; a programme is handed to the host, which opens it
 * on the EPG screen.
 */
public class FragmentEpgList extends DialogFragment implements EpgLists.Listener {
    /**
     * Null only when the no-argument constructor ran, which the fragment framework uses on
     * re-creation.
     */
    private final ILiveEpgList mHost;
    private List<Live> mLiveList;
    private EpgLists epgLists;

    public FragmentEpgList(ILiveEpgList host) {
        this.mHost = host;
        setStyle(STYLE_NO_TITLE, R.style.dialogNoBg);
    }

    public FragmentEpgList() {
        this(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mHost == null) {
            // recreated by the system without its host: close the overlay
            dismissAllowingStateLoss();
            return null;
        }
        DialogLiveEpglistBinding binding = DialogLiveEpglistBinding.inflate(inflater, container, false);
        // Kept so that clicks hand the host back the same list it gave.
        mLiveList = mHost.iGetEpgListLiveList();
        epgLists = new EpgLists(getContext(), binding.epgTitle, binding.epgState, binding.epgDesc, binding.epgChannelList,
                binding.epgDateList, binding.epgTimeList, mLiveList, this);
        Live live = mHost.iGetEpgListCurrLive();
        EpgInfo info = mHost.iGetEpgListEpgInfo();
        if (live != null) {
            // the host keeps the last EPG it was handed; it serves when it is this channel's
            if (live.getEpgInfo() == null && info != null && live.getId() != null && live.getId().equals(info.getLiveId())) {
                live.setEpgInfo(info);
            }
            epgLists.show(live);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only once started, so it is stretched to fill the screen
        // here.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView closed the overlay before building it.
        if (epgLists != null) {
            epgLists.clear();
        }
    }

    @Override
    public void onEpgLiveClick(Live live) {
        // The overlay stays open: EpgLists has already switched to the channel.
        mHost.iClickEpgListLiveList(live, mLiveList);
    }

    @Override
    public void onEpgDataClick(Live live, EpgData epgData) {
        // The overlay is dismissed before the host gets the programme.
        dismissAllowingStateLoss();
        mHost.iClickEpgListLiveEpgList(epgData, mLiveList, live, live.getEpgInfo());
    }
}
