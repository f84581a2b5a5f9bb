/*
 * Feeds a GridView one inflated key cell per string of the array it is given, reusing recycled
 * cells and only resetting their text. The item id is the position, so a click handler maps back
 * to the key through that same index or through getItem.
 */
package com.zaltatro.efile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * The keys of the on-screen search keyboard (SearchActivity and the OK list's search panel): one
 * cell per key text, the position being the key's index.
 */
public class SearchGridViewAdapter extends BaseAdapter {
    /** The letters and digits of the OK list's search keyboard. */
    public static final String[] KEYS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

    private final Context mContext;
    private final String[] mKeys;

    public SearchGridViewAdapter(Context context, String[] keys) {
        this.mContext = context;
        this.mKeys = keys;
    }

    @Override
    public int getCount() {
        // A null key array gives an empty grid; getItem and getView are only asked for positions
        // below this count.
        return mKeys == null ? 0 : mKeys.length;
    }

    @Override
    public Object getItem(int position) {
        return mKeys[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false so the grid's layout params apply; the cast below
            // needs the layout's root to be a TextView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_grid_key_item, parent, false);
        }
        ((TextView) convertView).setText(mKeys[position]);
        return convertView;
    }
}
