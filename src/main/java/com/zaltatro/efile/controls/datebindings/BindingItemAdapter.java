/*
 * Adapts a list for a ListView whose rows are data-binding layouts: getView inflates layoutId for
 * a new row view, reuses the binding of a recycled one, and sets the row's item into variableId.
 */
package com.zaltatro.efile.controls.datebindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * The list adapter for rows that have a binding layout: each row binds its item to the layout's
 * variable (a BR id).
 */
class BindingItemAdapter<T> extends ArrayAdapter<T> {
    private final int layoutId;
    private final int variableId;

    BindingItemAdapter(Context context, List<T> items, int layoutId, int variableId) {
        // Resource 0 is never inflated by the superclass, because getView inflates rows itself and
        // never calls super.getView.
        super(context, 0, items);
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.setVariable(variableId, getItem(position));
        // Applies the new item at once, so a recycled row does not first draw the item it showed
        // before.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
