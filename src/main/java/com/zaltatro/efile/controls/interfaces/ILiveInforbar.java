/*
 * Lets the info bar read its channel, channel list and P2P state from its host, and send it key
 * presses, channel changes and requests to open the other overlays.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * The host of the info bar: the channel it shows, and the keys and buttons it hands back.
 */
public interface ILiveInforbar {
    Live iGetInforbarLive();

    List<Live> iGetInforbarLiveList();

    boolean iGetP2PConnected();

    void iSetInforbarEpgList(EpgInfo epgInfo);

    /**
     * The channel after the current one in the list.
     */
    void iInforbarKeyUp(Live next);

    /**
     * The channel before the current one in the list.
     */
    void iInforbarKeyDown(Live previous);

    /**
     * A digit key press, passed on as its number.
     */
    void iInforbarKeyNum(int num);

    void iInforbarPlayPre(Live previous);

    void iInforbarOnClickMatch();

    void iInforbarOnClickRecord();

    void iInforbarOnClickSpeedTest();

    void iInforbarSetRemove();

    void iInforbarShowAudios();

    void iInforbarShowEpg();

    /**
     * 0 shows the channel list, -1 the history.
     */
    void iInforbarShowOklist(int type);

    void iInforbarShowPipSelect();

    void iInforbarShowRatio();

    void iInforbarShowSubtitles();
}
