/*
 * Lets the channel-list overlay read the channel, category and lists it shows, and send back
 * channel and EPG picks, number keys, navigation and picture-in-picture actions.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * The host of the channel-list overlay (OK list): what it shows, and the picks, keys and
 * picture-in-picture actions it hands back.
 */
public interface ILiveOkList {
    Live iGetOkListLive();

    Category iGetOkListLiveCategory();

    List<Category> iGetOkListLiveCategoryList();

    List<Live> iGetOkListLiveList();

    boolean iGetIsPhone();

    /**
     * Category and channel lists come back with the pick so the host can adopt the list that was
     * on screen.
     */
    void iClickOkListLive(Live live, List<Category> categoryList, Category category, List<Live> liveList);

    void iClickOkListEpgdata(EpgData epgData, List<Live> liveList, Live live, EpgInfo epgInfo);

    void iSetOkListEpgInfo(EpgInfo epgInfo);

    void iOkListKeyNum(int num);

    boolean iGoBack();

    boolean iGoToHome();

    /**
     * The picture-in-picture actions each name the channel they act on.
     */
    void iPipSet(Live live);

    void iPipFull(Live live);

    void iPipSwitch(Live live);

    void iPipClose(Live live);

    void iPipSize(Integer sizeIndex);
}
