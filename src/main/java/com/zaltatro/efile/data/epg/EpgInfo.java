/*
 * Holds one channel's EPG and implements Parcelable so it can pass between screens. The
 * constructor reads the fields in the same order writeToParcel writes them.
 */
package com.zaltatro.efile.data.epg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The EPG of one channel as the server answers it: the channel id, the data version (seconds)
 * and the entries in time order.
 */
public class EpgInfo implements Parcelable {
    private String liveId;
    private int version;
    private List<EpgData> list;

    public EpgInfo() {
    }

    /**
     * Reads liveId, version, then list; this order must match writeToParcel or the fields get
     * mixed up.
     */
    protected EpgInfo(Parcel in) {
        this.liveId = in.readString();
        this.version = in.readInt();
        // Each entry is rebuilt with EpgData.CREATOR; a list written as null comes back null.
        this.list = in.createTypedArrayList(EpgData.CREATOR);
    }

    public static final Creator<EpgInfo> CREATOR = new Creator<EpgInfo>() {
        @Override
        public EpgInfo createFromParcel(Parcel source) {
            return new EpgInfo(source);
        }

        @Override
        public EpgInfo[] newArray(int size) {
            return new EpgInfo[size];
        }
    };

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<EpgData> getList() {
        return list;
    }

    public void setList(List<EpgData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveId);
        dest.writeInt(this.version);
        // Writes the entries as a typed list, which the constructor reads back with
        // createTypedArrayList.
        dest.writeTypedList(this.list);
    }

    @Override
    public String toString() {
        // A null list is reported as size 0.
        return "EpgInfo{liveId=" + liveId + ", version=" + version + ", size=" + (list == null ? 0 : list.size()) + "}";
    }
}
