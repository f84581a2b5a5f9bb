/*
 * onCreate takes the channel that the caller stored in SeparateS1Product and finishes at once if
 * there is none. Otherwise it binds the layout. It then hands the layout's views, the numbered
 * channel list of that channel's category and itself as listener to EpgLists, which fills the
 * views. Clicks come back through the two listener methods, which only write the choice into
 * shared state. onDestroy clears the lists.
 */
package com.zaltatro.efile.activitys;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.EpgLists;
import com.zaltatro.efile.activitys.fragments.FragmentOkList;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.ActivityEpgBinding;
import com.zaltatro.efile.utils.LogsOut;

/**
 * The EPG screen, which the live player opens by the path "/jtv/epg" after setting the EPG
 * channel (SeparateS1Product.setCurEpgLive, with the programme chosen as its playingEpgData): the
 * channels of its category, and the chosen channel's programmes by day.
 */
@Route(path = "/jtv/epg")
public class EpgActivity extends BaseActivity implements EpgLists.Listener {
    private static final String TAG = "EpgActivity";
    private ActivityEpgBinding binding;
    private EpgLists epgLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Live live = SeparateS1Product.getCurEpgLive();
        LogsOut.v(TAG, "onCreate " + live);
        // With no channel set there is nothing to list. Finishing before the layout is bound
        // leaves binding and epgLists null.
        if (live == null) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_epg);
        epgLists = new EpgLists(this, binding.epgTitle, binding.epgState, binding.epgDesc, binding.epgChannelList,
                binding.epgDateList, binding.epgTimeList,
                FragmentOkList.numbered(SeparateS1Product.getLiveListByCategory(live.getCateid())), this);
        epgLists.show(live);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (epgLists != null) {
            // epgLists is null when onCreate finished early, hence the check.
            epgLists.clear();
        }
    }

    @Override
    public void onEpgLiveClick(Live live) {
        // Keeps the shared EPG channel in step with the channel picked on this screen.
        SeparateS1Product.setCurEpgLive(live);
    }

    @Override
    public void onEpgDataClick(Live live, EpgData epgData) {
        // The programme is kept on the channel object itself, as its playingEpgData.
        live.setPlayingEpgData(epgData);
    }
}
