/*
 * Binds each map of the given list to a rec_list_item cell, setting the "name" text and loading
 * the "icon" address into the cover with Glide. Recycled cells are fully rebound, so a reused cell
 * gets the new title and a new image request.
 */
package com.zaltatro.efile.controls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;

import java.util.List;
import java.util.Map;

/**
 * One recommendation row of a VOD tab: cover ("icon") and title ("name") of each title. getItem
 * gives the title's map, which the tabs open.
 */
public class RecListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Map<String, String>> mList;

    public RecListAdapter(Context context, List<Map<String, String>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView are only asked for positions below this
        // count, so they never see it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rec_list_item, parent, false);
        }
        Map<String, String> map = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(map.get("name"));
        // The cover colour shows while loading and when the address is missing or fails; RESOURCE
        // keeps only the decoded, resized image in the disk cache, not the original download.
        Glide.with(mContext).load(map.get("icon"))
                .apply(new RequestOptions().placeholder(R.color.vod_cover_bg).error(R.color.vod_cover_bg).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into((ImageView) convertView.findViewById(R.id.item_bg));
        return convertView;
    }
}
