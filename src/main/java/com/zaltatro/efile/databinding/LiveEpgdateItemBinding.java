/*
 * Abstract binding for live_epgdate_item that exposes the two TextViews with ids and one EpgData
 * variable. A concrete subclass maps the views and passes them to the protected constructor, and
 * it implements setCurrEpgDate. getCurrEpgDate just returns mCurrEpgDate. The static inflate and
 * bind overloads resolve to this layout id and cast the library's result to this type.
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
 * Base binding for live_epgdate_item, one EPG date row (date and week day of an EpgData).
 */
public abstract class LiveEpgdateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEpgWeek;

  @NonNull
  public final TextView tvEpgdate;

  /**
   * This is a nullable variable field that starts null, and the setter's signature accepts null.
   */
  @Nullable
  protected EpgData mCurrEpgDate;

  /**
   * The views are stored exactly as passed, with the week label first and the date label second in
   * the parameter order.
   */
  protected LiveEpgdateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEpgWeek,
      TextView tvEpgdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEpgWeek = tvEpgWeek;
    this.tvEpgdate = tvEpgdate;
  }

  /**
   * Abstract, so the concrete binding decides how a new date is applied to the two labels.
   */
  public abstract void setCurrEpgDate(@Nullable EpgData currEpgDate);

  @Nullable
  public EpgData getCurrEpgDate() {
    return mCurrEpgDate;
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveEpgdateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns the row detached, and its XML layout parameters are not
    // resolved.
    return ViewDataBinding.<LiveEpgdateItemBinding>inflateInternal(inflater, R.layout.live_epgdate_item, null, false, component);
  }

  public static LiveEpgdateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveEpgdateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveEpgdateItemBinding)bind(component, view, R.layout.live_epgdate_item);
  }
}
