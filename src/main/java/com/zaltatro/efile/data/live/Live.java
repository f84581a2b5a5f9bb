/*
 * Models one playable item, a live channel, series or movie, for lists, data binding and passing
 * between components. It carries identity and display data, flags such as favourite, locked,
 * hidden and adult, stream sources, and per-channel guide data: epgInfo, epgList, the playing
 * entry and an epgVersion checked by isSameDay. It also holds resume data for on-demand play.
 * getTitle prefers the first alias part over title, and equals builds on that displayed title plus
 * id. Only part of the state crosses a Parcel, where writeToParcel and the Parcel constructor
 * share one field order and fields outside it come back at their defaults.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Live extends BaseObservable implements Parcelable, MultiItemEntity {

    /**
     * These are the values for itemType and match the field's own legend: 0 live, 1 series, 2
     * movie.
     */
    public static final int LIVE = 0;
    public static final int SERIES = 1;
    public static final int MOVIE = 2;

    public static final String PREMIUM_LIVE_TYPE = "premiumLive";
    public static final String PREMIUM_SPORT_TYPE = "premiumSport";
    public static final String PREMIUM_KIDS_TYPE = "premiumKids";
    public static final String PREMIUM_KIDS_RECOMMENDS_TYPE = "premiumKidsRecommends";
    public static final String PREMIUM_VODSERIES_FAV_TYPE = "premiumFav";
    public static final String PREMIUM_VODSERIES_HIS_TYPE = "premiumHis";
    public static final String PREMIUM_VOD_TYPE = "premiumVod";
    public static final String PREMIUM_VOD_RECOMMENDS_TYPE = "premiumVodRecommends";
    public static final String PREMIUM_SERIES_TYPE = "premiumSerials";
    public static final String PREMIUM_SERIES_RECOMMENDS_TYPE = "premiumSerialsRecommends";
    public static final String PREMIUM_ALL_TYPE = "premiumAll";
    public static final String PREMIUM_PROFILE_FAV_TYPE = "ProfileFav";
    public static final String PREMIUM_PROFILE_HIS_TYPE = "ProfileHistory";

    public static final String INTENT_KEY_PREMIUM = "INTENT_KEY_PREMIUM";
    public static final int FOOTER_VIEW = 999;

    private int indexNative;//直播的序号
    private String id;
    private String alias;//频道别名,多个用逗号分隔
    private String title;//频道名称
    private int cateid;//分类id
    /**
     * itemType defaults to 0, so an item whose type is never set is reported to the list adapter
     * as LIVE.
     */
    private int itemType; //0=直播 1=电视剧 2=电影
    private String type;
    private boolean isPlaying;//是否播放中
    private boolean isLocked;//是否加锁
    private boolean isFav;//是否收藏,true=已收藏
    private boolean isAdult;//是否是成人频道
    private boolean isHidden;//是否被隐藏了
    private String icon;//图标
    private String urlPlay;
    private String background;//背景图片link
    private boolean back;
    private boolean epg;
    /**
     * The stream list is parcelled with Stream.CREATOR: a null list stays null after the round
     * trip, and an empty one comes back empty.
     */
    private List<Stream> stream;//stream
    private int subtime;
    private int recordtime;


    /**
     * useP2p starts true and has no Parcel slot, so a Live rebuilt from a Parcel always has useP2p
     * true, whatever the sender held.
     */
    private boolean useP2p = true;
    private boolean isEpgDowning = false;
    private EpgInfo epgInfo; // 基础信息
    private List<EpgData> epgList; // epg 数据
    private EpgData playingEpgData; //播放的 epg 数据
    /**
     * epgVersion is the time base for isSameDay but is not parcelled. A rebuilt Live starts at 0,
     * and isSameDay then returns false for any time of 86400 or more.
     */
    private int epgVersion; // epg 数据版本

    /**
     * From here down only playUrlIndex is parcelled; name, the resume fields, the movie and series
     * ids, title2 and timeStampLastPlay come back as null or 0 after a Parcel round trip.
     */
    private String name;
    private int lastPlayProgress; // 最后一次播放的进度
    private Date lastPlayTimestamp; // 最后一次播放的时间
    private String movie_stream_id;
    private String movie_channel_url;
    private String series_id;
    private int lastPlayEpisode;
    private String title2;
    private long timeStampLastPlay;//观看的时间戳
    private int playUrlIndex;

    public Live() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The nested guide objects need their class
     * loaders, and the two lists use the element CREATORs so their items come back typed.
     */
    protected Live(Parcel in) {
        this.alias = in.readString();
        this.back = in.readByte() != 0;
        this.epg = in.readByte() != 0;
        this.icon = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.cateid = in.readInt();
        this.indexNative = in.readInt();
        this.isPlaying = in.readByte() != 0;
        this.isLocked = in.readByte() != 0;
        this.isFav = in.readByte() != 0;
        this.isAdult = in.readByte() != 0;
        this.isHidden = in.readByte() != 0;
        this.subtime = in.readInt();
        this.recordtime = in.readInt();
        this.isEpgDowning = in.readByte() != 0;
        // readParcelable returns null when null was written, so an item without guide info or a
        // playing entry stays without it.
        this.epgInfo = in.readParcelable(EpgInfo.class.getClassLoader());
        this.playingEpgData = in.readParcelable(EpgData.class.getClassLoader());
        this.epgList = in.createTypedArrayList(EpgData.CREATOR);
        this.stream = in.createTypedArrayList(Stream.CREATOR);
        this.type = in.readString();
        this.playUrlIndex = in.readInt();
    }

    /**
     * Android uses this static field to rebuild Live objects and arrays of them, for example when
     * a Live is placed in an Intent or Bundle.
     */
    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel source) {
            return new Live(source);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };

    public String getAlias() {
        return alias;
    }

    public boolean getBack() {
        return this.back;
    }

    public String getBackground() {
        return this.background;
    }

    public int getCateid() {
        return cateid;
    }

    public EpgInfo getEpgInfo() {
        return this.epgInfo;
    }

    public List<EpgData> getEpgList() {
        return this.epgList;
    }

    public int getEpgVersion() {
        return this.epgVersion;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public int getIndexNative() {
        return this.indexNative;
    }

    public boolean getIsEpgDowning() {
        return this.isEpgDowning;
    }

    public boolean getIsFav() {
        return this.isFav;
    }

    public boolean getIsHidden() {
        return this.isHidden;
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    /**
     * MultiItemEntity requires this method, and a multi-type adapter picks each row's layout from
     * the value it returns.
     */
    public int getItemType() {
        return itemType;
    }

    public int getLastPlayEpisode() {
        return this.lastPlayEpisode;
    }

    public int getLastPlayProgress() {
        return this.lastPlayProgress;
    }

    public Date getLastPlayTimestamp() {
        return this.lastPlayTimestamp;
    }

    public String getMovie_channel_url() {
        return this.movie_channel_url;
    }

    public String getMovie_stream_id() {
        return this.movie_stream_id;
    }

    public String getName() {
        return this.name;
    }

    public int getPlayUrlIndex() {
        return playUrlIndex;
    }

    public EpgData getPlayingEpgData() {
        return this.playingEpgData;
    }

    public int getRecordtime() {
        return this.recordtime;
    }

    public String getSeries_id() {
        return this.series_id;
    }

    public List<Stream> getStream() {
        return this.stream;
    }

    public int getSubtime() {
        return this.subtime;
    }

    public long getTimeStampLastPlay() {
        return this.timeStampLastPlay;
    }

    /**
     * The alias, when StringUtils.isTrimEmpty(alias) is false, takes priority over title. Its first comma-separated
     * part is shown. "News HD,News" gives "News HD". ",News" gives an empty string because the
     * leading empty part is kept. "," splits to zero parts, so title is returned.
     */
    public String getTitle() {
        if (!StringUtils.isTrimEmpty(alias)) {
            String[] split = alias.split(",");
            if (split.length > 0) {
                return split[0];
            }
        }
        return this.title;
    }

    public String getTitle2() {
        return this.title2;
    }

    public String getType() {
        return this.type;
    }

    public String getUrlPlay() {
        return urlPlay;
    }

    public boolean isAdult() {
        return this.isAdult;
    }

    public boolean isEpg() {
        return this.epg;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    // true while the given time is less than one day (86400 s) after epgVersion
    public boolean isSameDay(int time) {
        // With epgVersion 1000, time 87399 gives 86399 and true, while time 87400 gives 86400 and
        // false. A time before epgVersion gives a negative difference and also returns true.
        return time - this.epgVersion < 86400;
    }

    public boolean isUseP2p() {
        return useP2p;
    }
    public void setAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBack(boolean isBack) {
        this.back = isBack;
    }

    public void setBackground(String backGround) {
        this.background = backGround;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setEpg(boolean isEpg) {
        this.epg = isEpg;
    }

    public void setEpgInfo(EpgInfo epgInfo) {
        this.epgInfo = epgInfo;
        // This notifies observers so views bound to the guide info refresh; setEpgVersion,
        // setPlayingEpgData and setIsEpgDowning store silently.
        notifyPropertyChanged(52);
    }

    public void setEpgList(List<EpgData> epgList) {
        this.epgList = epgList;
        // This stores the caller's list reference rather than a copy, so later changes to that
        // list show through here without any notification.
        notifyPropertyChanged(53);
    }

    public void setEpgVersion(int epgVersion) {
        this.epgVersion = epgVersion;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexNative(int indexNative) {
        this.indexNative = indexNative;
    }

    public void setIsEpgDowning(boolean isEpgDowning) {
        this.isEpgDowning = isEpgDowning;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
        // The favourite, hidden and locked setters each notify with their own id. setAdult and
        // setPlaying do not, so views bound to those flags keep stale values until rebound.
        notifyPropertyChanged(76);
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
        notifyPropertyChanged(77);
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
        notifyPropertyChanged(84);
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastPlayEpisode(int lastPlayEpisode) {
        this.lastPlayEpisode = lastPlayEpisode;
    }

    public void setLastPlayProgress(int lastPlayProgress) {
        this.lastPlayProgress = lastPlayProgress;
    }

    public void setLastPlayTimestamp(Date lastPlayTimestamp) {
        this.lastPlayTimestamp = lastPlayTimestamp;
    }

    public void setMovie_channel_url(String movieChannelUrl) {
        this.movie_channel_url = movieChannelUrl;
    }

    public void setMovie_stream_id(String movieStreamId) {
        this.movie_stream_id = movieStreamId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayUrlIndex(int playUrlIndex) {
        this.playUrlIndex = playUrlIndex;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setPlayingEpgData(EpgData epgData) {
        this.playingEpgData = epgData;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
        // recordtime notifies observers, while subtime is stored silently.
        notifyPropertyChanged(160);
    }

    public void setSeries_id(String seriesId) {
        this.series_id = seriesId;
    }

    public void setStream(List<Stream> stream) {
        this.stream = stream;
    }

    public void setSubtime(int subtime) {
        this.subtime = subtime;
    }

    public void setTimeStampLastPlay(long timeStampLastPlay) {
        this.timeStampLastPlay = timeStampLastPlay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlPlay(String urlPlay) {
        this.urlPlay = urlPlay;
    }

    public void setUseP2p(boolean useP2p) {
        this.useP2p = useP2p;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Live live = (Live) o;
        // Equality uses the displayed title from getTitle, not the raw field, plus id. Two items
        // with id "7" and title "News" are unequal if only one has alias "News HD". They are equal
        // even when their streams, flags or guide data differ. A null id or title matches only
        // another null.
        return Objects.equals(live.getTitle(), this.getTitle()) && Objects.equals(live.getId(), this.getId());
    }

    @Override
    public String toString() {
        return "Live{" +
                "indexNative=" + indexNative +
                ", id='" + id + '\'' +
                ", alias='" + alias + '\'' +
                ", title='" + title + '\'' +
                ", cateid=" + cateid +
                ", itemType=" + itemType +
                ", type='" + type + '\'' +
                ", isPlaying=" + isPlaying +
                ", isLocked=" + isLocked +
                ", isFav=" + isFav +
                ", isAdult=" + isAdult +
                ", isHidden=" + isHidden +
                ", icon='" + icon + '\'' +
                ", urlPlay='" + urlPlay + '\'' +
                ", background='" + background + '\'' +
                ", back=" + back +
                ", epg=" + epg +
                ", stream=" + stream +
                ", subtime=" + subtime +
                ", recordtime=" + recordtime +
                ", useP2p=" + useP2p +
                ", isEpgDowning=" + isEpgDowning +
                ", epgInfo=" + epgInfo +
                ", epgList=" + epgList +
                ", playingEpgData=" + playingEpgData +
                ", epgVersion=" + epgVersion +
                ", name='" + name + '\'' +
                ", lastPlayProgress=" + lastPlayProgress +
                ", lastPlayTimestamp=" + lastPlayTimestamp +
                ", movie_stream_id='" + movie_stream_id + '\'' +
                ", movie_channel_url='" + movie_channel_url + '\'' +
                ", series_id='" + series_id + '\'' +
                ", lastPlayEpisode=" + lastPlayEpisode +
                '}';
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Parcelable
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel format and must match the constructor read for read: 16
        // plain values come first, then the two guide objects, the two lists, type and
        // playUrlIndex.
        dest.writeString(this.alias);
        dest.writeByte(this.back ? (byte) 1 : (byte) 0);
        dest.writeByte(this.epg ? (byte) 1 : (byte) 0);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.cateid);
        dest.writeInt(this.indexNative);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFav ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdult ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeInt(this.subtime);
        dest.writeInt(this.recordtime);
        dest.writeByte(this.isEpgDowning ? (byte) 1 : (byte) 0);
        // writeParcelable also records the class name, so the reader can find the matching CREATOR
        // through the class loader it passes.
        dest.writeParcelable(this.epgInfo, flags);
        dest.writeParcelable(this.playingEpgData, flags);
        // writeTypedList writes the size and then each element without its class name, which is
        // why the reader must name EpgData.CREATOR and Stream.CREATOR explicitly.
        dest.writeTypedList(this.epgList);
        dest.writeTypedList(this.stream);
        dest.writeString(this.type);
        dest.writeInt(this.playUrlIndex);
    }

}
