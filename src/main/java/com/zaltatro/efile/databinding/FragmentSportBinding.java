/*
 * Gives typed access to the views of fragment_sport, among them two RelativeLayout2 items, a
 * ListView and a ProgressBar, and declares one bound Boolean variable, isshowloading.
 * setIsshowloading is abstract and left to a subclass, while getIsshowloading only returns the
 * protected mIsshowloading. The static inflate and bind overloads build or attach the binding for
 * layout fragment_sport through the data-binding library, and the plain ones add the default
 * component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.RelativeLayout2;

/**
 * Base binding for fragment_sport: the left menu, the match list and the loading bar.
 */
public abstract class FragmentSportBinding extends ViewDataBinding {
  /**
   * These final view fields are filled once by the constructor, in the order of its parameters.
   */
  @NonNull
  public final RelativeLayout2 itemAll;

  @NonNull
  public final RelativeLayout2 itemCalendar;

  @NonNull
  public final RelativeLayout leftMenu;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView menuInfo;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A boxed Boolean has three states: null, true and false. It starts null, so unboxing
   * getIsshowloading() into a boolean throws NullPointerException until a value is stored.
   */
  @Nullable
  protected Boolean mIsshowloading;

  protected FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout2 itemAll,
      RelativeLayout2 itemCalendar,
      RelativeLayout leftMenu,
      ListView listview,
      TextView menuInfo,
      ProgressBar pbLoading) {
    // _localFieldCount passes on untouched to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAll = itemAll;
    this.itemCalendar = itemCalendar;
    this.leftMenu = leftMenu;
    this.listview = listview;
    this.menuInfo = menuInfo;
    this.pbLoading = pbLoading;
  }

  public abstract void setIsshowloading(@Nullable Boolean isshowloading);

  @Nullable
  public Boolean getIsshowloading() {
    return mIsshowloading;
  }

  /**
   * With attachToRoot false, the parent only lends layout params, and the returned root has no
   * parent.
   */
  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In this deprecated overload, the Object component is passed to inflateInternal as given, with
   * no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, null, false, component);
  }

  /**
   * The cast assumes the view came from fragment_sport, so the library yields a
   * FragmentSportBinding.
   */
  public static FragmentSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSportBinding)bind(component, view, R.layout.fragment_sport);
  }
}
