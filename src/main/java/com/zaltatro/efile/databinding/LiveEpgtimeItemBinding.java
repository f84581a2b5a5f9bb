/*
 * Abstract binding for live_epgtime_item. It exposes the time and title TextViews and the EpgData
 * variable, while LiveEpgtimeItemBindingImpl does the mapping and the text updates. That subclass
 * passes the mapped views to the protected constructor and implements setCurrEpgData, which writes
 * mCurrEpgData before a rebind reads it. The static inflate and bind overloads resolve to this
 * layout id.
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
import com.zaltatro.efile.data.epg.EpgData;

/**
 * Base binding for live_epgtime_item, one EPG entry row (time range and title of an EpgData).
 */
public abstract class LiveEpgtimeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEpgtime;

  @NonNull
  public final TextView tvEpgtitle;

  /**
   * Written by the subclass setter and read on each executeBindings pass, so a null value leaves
   * both labels empty.
   */
  @Nullable
  protected EpgData mCurrEpgData;

  /**
   * The subclass passes its mapped entries 1 and 2 here, the time label first and the title
   * second.
   */
  protected LiveEpgtimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEpgtime,
      TextView tvEpgtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEpgtime = tvEpgtime;
    this.tvEpgtitle = tvEpgtitle;
  }

  public abstract void setCurrEpgData(@Nullable EpgData currEpgData);

  @Nullable
  public EpgData getCurrEpgData() {
    // Returns the last value stored by setCurrEpgData, or null before any call.
    return mCurrEpgData;
  }

  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveEpgtimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns the row detached, with its XML layout parameters
    // unresolved.
    return ViewDataBinding.<LiveEpgtimeItemBinding>inflateInternal(inflater, R.layout.live_epgtime_item, null, false, component);
  }

  public static LiveEpgtimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveEpgtimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveEpgtimeItemBinding)bind(component, view, R.layout.live_epgtime_item);
  }
}
