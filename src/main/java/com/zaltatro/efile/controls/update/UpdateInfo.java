/*
 * Holds the update offer parsed from the update check, plus download progress. The progress
 * setters call notifyChange so the dialog's binding refreshes.
 */
package com.zaltatro.efile.controls.update;

import androidx.databinding.BaseObservable;

/**
 * What the update check answers (newota: the version code on offer, its name, address and notes)
 * and the download progress the update dialog binds. The progress setters notify all properties,
 * the one change the dialog's binding listens to.
 */
public class UpdateInfo extends BaseObservable {
    private String newota;
    private String version;
    private String url;
    private String desc;
    private long updateSizeCurr;
    private long updateSizeMax;

    public String getNewota() {
        return newota;
    }

    public void setNewota(String newota) {
        this.newota = newota;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getUpdateSizeCurr() {
        return updateSizeCurr;
    }

    public void setUpdateSizeCurr(long updateSizeCurr) {
        this.updateSizeCurr = updateSizeCurr;
        // notifyChange refreshes every bound property, including the percentage that
        // getUpdateSizePer derives from these two values.
        notifyChange();
    }

    public long getUpdateSizeMax() {
        return updateSizeMax;
    }

    public void setUpdateSizeMax(long updateSizeMax) {
        this.updateSizeMax = updateSizeMax;
        notifyChange();
    }

    /**
     * The downloaded share as a whole percentage, e.g. "42%"; "0%" before the size is known.
     */
    public String getUpdateSizePer() {
        // Before the total is known it is 0, and this check also avoids a division by zero.
        if (updateSizeMax <= 0) {
            return "0%";
        }
        // Multiplies before dividing, in long: 42,500 of 100,000 gives 4,250,000 / 100,000 = 42 by
        // integer division, so "42%".
        return (updateSizeCurr * 100 / updateSizeMax) + "%";
    }

    @Override
    public String toString() {
        // Leaves out the progress values.
        return "UpdateInfo{newota=" + newota + ", version=" + version + ", url=" + url + ", desc=" + desc + "}";
    }
}
