/*
 * Holds one programme parsed from an XML guide: description, title, display and raw start and stop
 * strings, channel, name, date, a time label, a playback link, and now-playing, playback-available
 * and subscribed flags. Several fields have two accessor pairs that touch the same field. Only
 * setIsShowPlayback and setIsSubscribe notify data-binding observers, so bound views refresh only
 * when those two are used. clone gives an independent shallow copy, and Parcel support writes and
 * reads all fourteen fields in one fixed order.
 */
package com.zaltatro.efile.data.epgXmlData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class EpgProgram extends BaseObservable implements Cloneable, Parcelable {

    /**
     * Fields have package access, so classes in this package can read or set them directly,
     * bypassing the setters and their change notifications.
     */
    String descs;//节目描述
    String title;//节目标题
    String start;//开始时间
    String stop;//结束时间
    /**
     * These keep the raw values beside start and stop, so both forms stay available; nothing in
     * this class converts one to the other.
     */
    String startOrg;//开始时间原始的
    String stopOrg;//结束时间原始的
    String channel;//频道或服务名
    String programName;//节目的名字
    String date;//日期
    boolean isPlaying;//正在播放
    String epgTime;//时间
    boolean isShowPlayback = false;//是否能回看
    boolean isSubscribe = false;//是否订阅
    String playback;//回看链接
    public EpgProgram() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. This constructor is public, so
     * it can also be called directly on a Parcel positioned at an EpgProgram.
     */
    public EpgProgram(Parcel in) {
        this.descs = in.readString();
        this.title = in.readString();
        this.start = in.readString();
        this.stop = in.readString();
        this.startOrg = in.readString();
        this.stopOrg = in.readString();
        this.channel = in.readString();
        this.programName = in.readString();
        this.date = in.readString();
        this.isPlaying = in.readByte() != 0;
        this.epgTime = in.readString();
        this.isShowPlayback = in.readByte() != 0;
        this.isSubscribe = in.readByte() != 0;
        this.playback = in.readString();
    }

    public static final Creator<EpgProgram> CREATOR = new Creator<EpgProgram>() {
        @Override
        public EpgProgram createFromParcel(Parcel source) {
            return new EpgProgram(source);
        }

        @Override
        public EpgProgram[] newArray(int size) {
            return new EpgProgram[size];
        }
    };

    public static Creator<EpgProgram> getCREATOR() {
        return CREATOR;
    }

    public String getChannel() {
        return channel;
    }

    public String getDate() {
        return date;
    }

    /**
     * getDesc and getDescs return the same field, and setDesc and setDescs write it, so either
     * name reads and writes one description.
     */
    public String getDesc() {
        return this.descs;
    }
    public String getDescs() {
        return this.descs;
    }

    public String getEpgTime() {
        return this.epgTime;
    }

    /**
     * getIsPlaying and isPlaying read the same flag. setIsPlaying and setPlaying both write it,
     * and neither notifies observers.
     */
    public boolean getIsPlaying() {
        return this.isPlaying;
    }

    public boolean getIsShowPlayback() {
        return this.isShowPlayback;
    }

    public boolean getIsSubscribe() {
        return this.isSubscribe;
    }

    public String getPlayback() {
        return this.playback;
    }

    public String getProgramName() {
        return programName;
    }

    public String getStart() {
        return this.start;
    }

    public String getStartOrg() {
        return startOrg;
    }

    public String getStop() {
        return this.stop;
    }

    public String getStopOrg() {
        return this.stopOrg;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isShowPlayback() {
        return isShowPlayback;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDesc(String desc) {
        this.descs = desc;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public void setEpgTime(String epgTime) {
        this.epgTime = epgTime;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setIsShowPlayback(boolean isShowPlayback) {
        this.isShowPlayback = isShowPlayback;
        // This setter also notifies observers. setShowPlayback writes the same field without
        // notifying, so a bound view updates only when this setter is used.
        notifyPropertyChanged(111);
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
        // Subscription works the same way: setSubscribe changes the flag silently, while this
        // setter also notifies.
        notifyPropertyChanged(122);
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setShowPlayback(boolean showPlayback) {
        isShowPlayback = showPlayback;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartOrg(String startOrg) {
        this.startOrg = startOrg;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setStopOrg(String stopOrg) {
        this.stopOrg = stopOrg;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "EpgProgram{" +
                "descs='" + descs + '\'' +
                ", title='" + title + '\'' +
                ", start='" + start + '\'' +
                ", stop='" + stop + '\'' +
                ", startOrg='" + startOrg + '\'' +
                ", stopOrg='" + stopOrg + '\'' +
                ", channel='" + channel + '\'' +
                ", programName='" + programName + '\'' +
                ", date='" + date + '\'' +
                ", isPlaying=" + isPlaying +
                ", epgTime='" + epgTime + '\'' +
                ", isShowPlayback=" + isShowPlayback +
                ", isSubscribe=" + isSubscribe +
                ", playback='" + playback + '\'' +
                '}';
    }

    /**
     * Object.clone makes a field-by-field shallow copy. The Strings are shared, which is harmless
     * because they are immutable, and the booleans are copied, so changing a flag on the copy
     * leaves the original alone. The class implements Cloneable, so super.clone does not throw
     * here; if it did, the method would return null.
     */
    public EpgProgram clone() {
        EpgProgram o = null;
        try {
            o = (EpgProgram) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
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
        // This field order is the format the Parcel constructor reads, so keep both in step when
        // adding or moving a field. Booleans go as single bytes, 1 or 0, and any nonzero byte
        // reads back as true.
        dest.writeString(this.descs);
        dest.writeString(this.title);
        dest.writeString(this.start);
        dest.writeString(this.stop);
        dest.writeString(this.startOrg);
        dest.writeString(this.stopOrg);
        dest.writeString(this.channel);
        dest.writeString(this.programName);
        dest.writeString(this.date);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeString(this.epgTime);
        dest.writeByte(this.isShowPlayback ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeString(this.playback);
    }

}
