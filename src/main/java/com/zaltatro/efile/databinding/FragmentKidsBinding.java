/*
 * Declares the binding for the fragment_kids layout: six view fields set by the constructor, five
 * bound variables kept in protected fields, and static inflate and bind entry points. Subclasses
 * implement the setters, which store into the fields the getters read back. Each entry point ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_kids and casts the result.
 * When no component is given, DataBindingUtil.getDefaultComponent() is used.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;
import com.youth.banner.Banner;

import java.util.List;

public abstract class FragmentKidsBinding extends ViewDataBinding {
  public final Button btPlay;

  public final Button btSeeAll;

  public final Banner layoutBanner;

  public final ProgressBar pbLoading;

  public final LinearLayout recListview;

  public final ScrollView scrollview;

  /**
   * The value is null until a subclass setter stores one; the getter returns whatever was last
   * written.
   */
  protected Integer mCurListIndex;

  protected RecCate mRecCate1;

  protected RecCate mRecCate2;

  protected RecCate mRecCate3;

  protected List mReclist;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable slots, and the view arguments
   * are stored as given.
   */
  protected FragmentKidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPlay, Button btSeeAll, Banner layoutBanner, ProgressBar pbLoading,
      LinearLayout recListview, ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPlay = btPlay;
    this.btSeeAll = btSeeAll;
    this.layoutBanner = layoutBanner;
    this.pbLoading = pbLoading;
    this.recListview = recListview;
    this.scrollview = scrollview;
  }

  public abstract void setCurListIndex(Integer curListIndex);

  public Integer getCurListIndex() {
    return mCurListIndex;
  }

  public abstract void setRecCate1(RecCate recCate1);

  public RecCate getRecCate1() {
    return mRecCate1;
  }

  public abstract void setRecCate2(RecCate recCate2);

  public RecCate getRecCate2() {
    return mRecCate2;
  }

  public abstract void setRecCate3(RecCate recCate3);

  public RecCate getRecCate3() {
    return mRecCate3;
  }

  /**
   * This is a raw List, so no element type is checked here.
   */
  public abstract void setReclist(List reclist);

  public List getReclist() {
    return mReclist;
  }

  public static FragmentKidsBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component; the Deprecated overload is reached only through this path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view.
    return (FragmentKidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kids, null, false, component);
  }

  public static FragmentKidsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root as part of inflation.
    return (FragmentKidsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_kids, root, attachToRoot, component);
  }

  public static FragmentKidsBinding bind(View view) {
    // Uses the default component; the Deprecated overload below takes an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKidsBinding bind(View view, Object component) {
    return (FragmentKidsBinding)bind(component, view, R.layout.fragment_kids);
  }
}
