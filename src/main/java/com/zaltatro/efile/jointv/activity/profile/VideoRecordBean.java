/*
 * Wraps one database row as an item for a multi-type list: the item type tells a series from a
 * movie, and the getters read fixed keys out of the row map. The map is held as given, so changes
 * to it show through every getter and through getData.
 */
package com.zaltatro.efile.jointv.activity.profile;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;

/**
 * One entry of the movie and series history or favourites: its row of the VOD database (name,
 * icon, series_id or stream_id, plot, ...) and the place it was left at. Item type 1 is a series,
 * 2 a movie, 999 the "more" tile.
 */
public class VideoRecordBean implements MultiItemEntity {
    /**
     * ProfileHistoryFavActivity compares these to pick the player mode and the DAO.
     */
    public static final int TYPE_SERIES = 1;
    public static final int TYPE_VOD = 2;

    private final int itemType;
    private final HashMap<String, String> data;

    public VideoRecordBean(int itemType, HashMap<String, String> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** The row, as the player reads a list entry. */
    public HashMap<String, String> getData() {
        return data;
    }

    public String getName() {
        return data.get("name");
    }

    public String getIcon() {
        return data.get("icon");
    }

    /** The episode index (0-based) a series was left at. */
    public int getLastPlayEpisode() {
        String episode = data.get("last_play_episode");
        // A missing key gives 0; any other value must be an integer string, or parseInt throws.
        return episode == null ? 0 : Integer.parseInt(episode);
    }

    /** The position, in ms, the title was left at. */
    public long getLastPlayProgress() {
        String progress = data.get("last_play_progress");
        return progress == null ? 0 : Long.parseLong(progress);
    }
}
