/*
 * Holds one program's catalogue fields, including its Channels list and one EpgProgram, behind
 * plain getters and setters. The object can be passed between components as a Parcel.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two sides must stay in step for a Program to
 * survive the round trip.
 */
package com.zaltatro.efile.data.productJsonData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import java.util.List;

/**
 * A program (channel or title) of the older product list, with its category, its play addresses
 * and the EPG entry now on air. It travels as an intent extra and is observed by bindings.
 */
public class Program extends BaseObservable implements Parcelable {
    private String programName;
    private int cateId;
    private String cateName;
    private int indexNative;
    private boolean isAdult;
    private boolean isSkip;
    private String iconUrl;
    private List<Channels> channels;
    private EpgProgram epgProgram;

    public Program() {
    }

    /**
     * Rebuilds a Program from a Parcel. A Parcel carries no field names, so the reads must match
     * writeToParcel's order and types exactly; one mismatch shifts every field after it.
     */
    protected Program(Parcel in) {
        this.programName = in.readString();
        this.cateId = in.readInt();
        this.cateName = in.readString();
        this.indexNative = in.readInt();
        // Each flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.isAdult = in.readByte() != 0;
        this.isSkip = in.readByte() != 0;
        this.iconUrl = in.readString();
        // A list written from null comes back as null rather than empty. Each element is rebuilt
        // through the Channels CREATOR.
        this.channels = in.createTypedArrayList(Channels.CREATOR);
        // The EpgProgram class loader lets the nested parcelable be found. A null epgProgram
        // round-trips as null.
        this.epgProgram = in.readParcelable(EpgProgram.class.getClassLoader());
    }

    /**
     * Parcelable requires this static field. It is used to unparcel Program and to make typed
     * arrays of it.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getIndexNative() {
        return indexNative;
    }

    public void setIndexNative(int indexNative) {
        this.indexNative = indexNative;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public boolean getIsSkip() {
        return isSkip;
    }

    public void setIsSkip(boolean isSkip) {
        this.isSkip = isSkip;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<Channels> getChannels() {
        return channels;
    }

    public void setChannels(List<Channels> channels) {
        this.channels = channels;
    }

    public EpgProgram getEpgProgram() {
        return epgProgram;
    }

    public void setEpgProgram(EpgProgram epgProgram) {
        this.epgProgram = epgProgram;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content is reported.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A new field has to be
     * added at the same position in both places, or everything after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programName);
        dest.writeInt(this.cateId);
        dest.writeString(this.cateName);
        dest.writeInt(this.indexNative);
        dest.writeByte(this.isAdult ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSkip ? (byte) 1 : (byte) 0);
        dest.writeString(this.iconUrl);
        dest.writeTypedList(this.channels);
        dest.writeParcelable(this.epgProgram, flags);
    }

    @Override
    public String toString() {
        return "Program{programName=" + programName + ", cateId=" + cateId + ", cateName=" + cateName
                + ", indexNative=" + indexNative + "}";
    }
}
