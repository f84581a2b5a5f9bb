/*
 * Holds a channel's play address and implements Parcelable so it can pass between screens.
 */
package com.zaltatro.efile.data.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One play address of a channel.
 */
public class Stream implements Parcelable {
    private String url;

    /**
     * Empty constructor for building the object and setting fields afterwards.
     */
    public Stream() {
    }

    /**
     * Reads the one string field that writeToParcel writes.
     */
    protected Stream(Parcel in) {
        this.url = in.readString();
    }

    public static final Creator<Stream> CREATOR = new Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel source) {
            return new Stream(source);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    @Override
    public String toString() {
        // Includes the address.
        return "Stream{url=" + url + "}";
    }
}
