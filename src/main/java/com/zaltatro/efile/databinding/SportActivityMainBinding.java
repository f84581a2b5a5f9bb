/*
 * Exposes the views of sport_activity_main and its two variables, menutype and isShowLoading, as a
 * typed binding. The constructor keeps the six views the concrete binding hands over. The setters
 * are left to SportActivityMainBindingImpl, which records the value, raises a dirty bit and
 * schedules a pass. The getters return the last value stored. Every inflate and bind overload ends
 * in ViewDataBinding with R.layout.sport_activity_main, adding the default component when none is
 * given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for sport_activity_main, the sport screen: the title, date and loading bar, and the
 * date, league and match lists. menutype 1 (the calendar) shows the date list; isShowLoading the
 * loading bar.
 */
public abstract class SportActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ListView dateList;

  @NonNull
  public final ListView leagueList;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setMenutype runs; the Impl unboxes null to 0, so the screen then behaves as for any
   * menutype other than 1.
   */
  @Nullable
  protected Integer mMenutype;

  /**
   * Null until set; the Impl unboxes null to false, which keeps pbLoading hidden.
   */
  @Nullable
  protected Boolean mIsShowLoading;

  /**
   * Each view comes from a fixed slot of the array that mapBindings fills in the Impl's
   * constructor.
   */
  protected SportActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView dateList,
      ListView leagueList,
      ListView listview,
      ProgressBar pbLoading,
      TextView tvDate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateList = dateList;
    this.leagueList = leagueList;
    this.listview = listview;
    this.pbLoading = pbLoading;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setMenutype(@Nullable Integer menutype);

  @Nullable
  public Integer getMenutype() {
    // Returns the stored object as is, so an unset value comes back as null rather than 0.
    return mMenutype;
  }

  public abstract void setIsShowLoading(@Nullable Boolean isShowLoading);

  @Nullable
  public Boolean getIsShowLoading() {
    return mIsShowLoading;
  }

  @NonNull
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the tree unattached; root then only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportActivityMainBinding>inflateInternal(inflater, R.layout.sport_activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SportActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportActivityMainBinding>inflateInternal(inflater, R.layout.sport_activity_main, null, false, component);
  }

  public static SportActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportActivityMainBinding)bind(component, view, R.layout.sport_activity_main);
  }
}
