/*
 * Lets the EPG list overlay read the current channel, its EPG and the channel list from its host,
 * and report picks back.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * The host of the EPG list overlay: the channel and EPG it shows, and the picks it hands back.
 */
public interface ILiveEpgList {
    Live iGetEpgListCurrLive();

    EpgInfo iGetEpgListEpgInfo();

    List<Live> iGetEpgListLiveList();

    /**
     * The list is handed back with the pick so the host can step through channels in that list.
     */
    void iClickEpgListLiveList(Live live, List<Live> liveList);

    void iClickEpgListLiveEpgList(EpgData epgData, List<Live> liveList, Live live, EpgInfo epgInfo);
}
