/*
 * Shows any list as one text row per item in the platform's simple_list_item_1 layout, with the
 * row text taken from the label function instead of the item's toString.
 */
package com.zaltatro.efile.controls.datebindings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.function.Function;

/**
 * The list adapter that the binding helpers put on the channel and My lists, and the sport tab's
 * channel chooser: one text row per item, the text given by a label function.
 */
public class LabelAdapter<T> extends ArrayAdapter<T> {
    private final Function<T, String> label;

    public LabelAdapter(Context context, List<T> items, Function<T, String> label) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.label = label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or recycles the row, whose root in that layout is a TextView,
        // and sets toString text that the label then replaces.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(label.apply(getItem(position)));
        return view;
    }
}
