/*
 * Typed entry point for a sport_datelist_item row, holding tvDate and a date string. setDate is
 * left to SportDatelistItemBindingImpl, which writes the string into tvDate on the next pass.
 * getDate returns the last value set. The inflate and bind overloads add the default component
 * when none is given and end in ViewDataBinding with R.layout.sport_datelist_item.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for sport_datelist_item, a date of the sport screen's calendar (variable date).
 */
public abstract class SportDatelistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  /**
   * Null before the first setDate; the binding keeps the string exactly as passed and does no
   * formatting.
   */
  @Nullable
  protected String mDate;

  /**
   * tvDate comes from slot 1 of the array the Impl's mapBindings fills.
   */
  protected SportDatelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the row unattached; root then only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportDatelistItemBinding>inflateInternal(inflater, R.layout.sport_datelist_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SportDatelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportDatelistItemBinding>inflateInternal(inflater, R.layout.sport_datelist_item, null, false, component);
  }

  public static SportDatelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportDatelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a sport_datelist_item tree; the cast assumes the binding returned
    // is of this type.
    return (SportDatelistItemBinding)bind(component, view, R.layout.sport_datelist_item);
  }
}
