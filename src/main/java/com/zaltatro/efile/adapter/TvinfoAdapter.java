/*
 * Lists Live channels through LabelAdapter, passing each channel's getTitle as the label source
 * instead of writing its own view code.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;

import com.zaltatro.efile.controls.datebindings.LabelAdapter;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * The channels that show a match, by title, in the sport tab's channel chooser
 * (match_tvinfo_dialog).
 */
public class TvinfoAdapter extends LabelAdapter<Live> {
    public TvinfoAdapter(Context context, List<Live> list) {
        super(context, list, Live::getTitle);
    }
}
