/*
 * Adapts a list of string maps to grid cells, reusing recycled cells and loading each icon with
 * Glide.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltatro.efile.R;

import java.util.List;
import java.util.Map;

/**
 * The search results: live channels and VOD titles as maps, each cell showing the "icon" image
 * and the "name".
 */
public class GridViewChannelListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Map<String, String>> mList;

    public GridViewChannelListAdapter(Context context, List<Map<String, String>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new cell is inflated; a recycled one is refilled, so every field is set again for
        // each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_channel_item, parent, false);
        }
        Map<String, String> item = mList.get(position);
        ImageView icon = convertView.findViewById(R.id.channel_icon);
        ((TextView) convertView.findViewById(R.id.channel_name)).setText(item.get("name"));
        // Glide cancels the previous load on a recycled ImageView, so a late image cannot land in
        // the wrong cell. The default icon shows while loading and when the url is missing or
        // fails.
        Glide.with(mContext).load(item.get("icon"))
                .apply(new RequestOptions().placeholder(R.drawable.default_icon_2).error(R.drawable.default_icon_2))
                .into(icon);
        return convertView;
    }
}
