/*
 * Holds a product play address and its media code, and implements Parcelable so it can pass
 * between screens.
 */
package com.zaltatro.efile.data.productJsonData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One play address of a program in the older product list: the URL and its media code.
 */
public class Channels implements Parcelable {
    private String playUrl;
    private String onlineMediacode;

    /**
     * Empty constructor for building the object and setting fields afterwards.
     */
    public Channels() {
    }

    /**
     * Reads playUrl then onlineMediacode, the order writeToParcel writes them; swapping either
     * side swaps the values.
     */
    protected Channels(Parcel in) {
        this.playUrl = in.readString();
        this.onlineMediacode = in.readString();
    }

    public static final Creator<Channels> CREATOR = new Creator<Channels>() {
        @Override
        public Channels createFromParcel(Parcel source) {
            return new Channels(source);
        }

        @Override
        public Channels[] newArray(int size) {
            return new Channels[size];
        }
    };

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getOnlineMediacode() {
        return onlineMediacode;
    }

    public void setOnlineMediacode(String onlineMediacode) {
        this.onlineMediacode = onlineMediacode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order the parcel constructor relies on.
        dest.writeString(this.playUrl);
        dest.writeString(this.onlineMediacode);
    }

    @Override
    public String toString() {
        // Includes both fields.
        return "Channels{playUrl=" + playUrl + ", onlineMediacode=" + onlineMediacode + "}";
    }
}
