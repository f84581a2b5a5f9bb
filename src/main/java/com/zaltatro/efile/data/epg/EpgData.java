/*
 * Holds one programme-guide entry for a channel: its title, description, integer start and stop
 * values, display strings for date, times and weekday, and subscription, now-playing and
 * playback-progress state. Only the setters for progress, playing and subscription call
 * notifyPropertyChanged, so only those changes reach bound views; the other setters just store the
 * value. Equality and hashing use start and title alone. The entry crosses component boundaries
 * through Parcel, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Objects;

public class EpgData extends BaseObservable implements Parcelable {

    private String desc;
    private int start;
    private int stop;
    private String title;
    private String liveId;//频道id
    private String time_date;//日期
    private String time_start;//开始时间
    private String time_end;//结束时间
    private String time_week;//星期
    private boolean isSub;//是否订阅
    private boolean isPlaying = false;//是否正在播放

    /**
     * The progress setters store values as given, so keeping current between 0 and max is up to
     * the caller.
     */
    private long currPlaybackProgress = 0;//当前进度
    private long maxPlaybackProgress = 0;//最大进度

    public EpgData() {
    }

    public long getCurrPlaybackProgress() {
        return this.currPlaybackProgress;
    }

    public String getDesc() {
        return this.desc;
    }

    public boolean getIsPlaying() {
        return this.isPlaying;
    }

    public boolean getIsSub() {
        return this.isSub;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public long getMaxPlaybackProgress() {
        return this.maxPlaybackProgress;
    }

    public int getStart() {
        return this.start;
    }

    public int getStop() {
        return this.stop;
    }

    public String getTime_date() {
        return this.time_date;
    }

    public String getTime_end() {
        return this.time_end;
    }

    public String getTime_start() {
        return this.time_start;
    }

    public String getTime_week() {
        return this.time_week;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCurrPlaybackProgress(long currPlaybackProgress) {
        this.currPlaybackProgress = currPlaybackProgress;
        // Observers registered on this BaseObservable are told this field id changed. Setters
        // without such a call, like setDesc or setTitle, change the value silently, so a bound
        // view keeps the old text until it is rebound.
        notifyPropertyChanged(32);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
        notifyPropertyChanged(87);
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
        // Subscription has its own notification id, so a view bound to it updates as soon as the
        // flag flips.
        notifyPropertyChanged(121);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setMaxPlaybackProgress(long maxPlaybackProgress) {
        this.maxPlaybackProgress = maxPlaybackProgress;
        notifyPropertyChanged(132);
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public void setTime_week(String time_week) {
        this.time_week = time_week;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "EpgData{" +
                "desc='" + desc + '\'' +
                ", start=" + start +
                ", stop=" + stop +
                ", title='" + title + '\'' +
                ", live=" + liveId +
                ", time_date='" + time_date + '\'' +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", time_week='" + time_week + '\'' +
                ", isSub=" + isSub +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EpgData epgData = (EpgData) o;
        // Only start and title decide equality. Two entries with start 100 and title "News" are
        // equal even when desc or the time strings differ, so contains and indexOf treat them as
        // one entry. Objects.equals boxes the ints and accepts a null title on either side.
        return Objects.equals(epgData.getStart(), this.getStart()) && Objects.equals(epgData.getTitle(), this.getTitle());
    }

    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, so equal entries share a hash.
        // Changing start or title on an entry already used as a HashSet member or HashMap key
        // leaves it filed under the old hash.
        return Objects.hash(this.getStart(), this.getTitle());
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
        // The write order is the wire format: desc, start, stop, title, liveId, the four time
        // strings, isSub, both progress values, then isPlaying. Any added field must be read at
        // the same position in the Parcel constructor, or every later read shifts.
        dest.writeString(this.desc);
        dest.writeInt(this.start);
        dest.writeInt(this.stop);
        dest.writeString(this.title);
        dest.writeString(this.liveId);
        dest.writeString(this.time_date);
        dest.writeString(this.time_start);
        dest.writeString(this.time_end);
        dest.writeString(this.time_week);
        // Booleans travel as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSub ? (byte) 1 : (byte) 0);
        dest.writeLong(this.currPlaybackProgress);
        dest.writeLong(this.maxPlaybackProgress);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an entry from a Parcel written by writeToParcel, reading fields in exactly the
     * order they were written; CREATOR calls it.
     */
    protected EpgData(Parcel in) {
        this.desc = in.readString();
        this.start = in.readInt();
        this.stop = in.readInt();
        this.title = in.readString();
        this.liveId = in.readString();
        this.time_date = in.readString();
        this.time_start = in.readString();
        this.time_end = in.readString();
        this.time_week = in.readString();
        this.isSub = in.readByte() != 0;
        this.currPlaybackProgress = in.readLong();
        this.maxPlaybackProgress = in.readLong();
        this.isPlaying = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to recreate entries and arrays of them, for example when
     * a Live unparcels its EpgData list.
     */
    public static final Creator<EpgData> CREATOR = new Creator<EpgData>() {
        @Override
        public EpgData createFromParcel(Parcel source) {
            return new EpgData(source);
        }

        @Override
        public EpgData[] newArray(int size) {
            return new EpgData[size];
        }
    };

}
