package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * The channels that show a match, by title, in the sport tab's channel chooser
 * (match_tvinfo_dialog).
 */
public class TvinfoAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Live> mList;

    public TvinfoAdapter(Context context, List<Live> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Live getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getTitle());
        return convertView;
    }
}
