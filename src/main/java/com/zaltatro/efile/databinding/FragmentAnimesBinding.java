/*
 * Declares the views and variables of the fragment_animes layout binding, plus static factories
 * that inflate that layout or bind a view that already exists. The constructor stores the view
 * references, which subclasses pass in from the mapped layout. The variables are held in protected
 * fields that the subclass setters fill and the public getters return. No getter triggers a
 * rebind; redrawing depends on the subclass setter.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;
import com.youth.banner.Banner;

import java.util.List;
import java.util.Map;

public abstract class FragmentAnimesBinding extends ViewDataBinding {
  /**
   * Index passed, together with mReclist, to the recommendation text binders. A null index is
   * unboxed to 0.
   */
  protected Integer mCurListIndex;

  protected Boolean mIsShowPlayTrailer;

  protected String mPlayTrailerPath;

  protected RecCate mRecCate1;

  protected RecCate mRecCate2;

  protected RecCate mRecCate3;

  /**
   * Raw list type, so elements are unchecked. No binding expression in the shown implementation
   * reads it.
   */
  protected List mRecCatelist;

  /**
   * Each element is a map from string keys to string values. A null list means the progress bar is
   * shown and the list is still loading.
   */
  protected List<Map<String, String>> mReclist;

  @NonNull
  public final RelativeLayout btPlay;

  @NonNull
  public final Button btPlayTrailer;

  @NonNull
  public final Button btSeeAll;

  @NonNull
  public final Banner layoutBanner;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout recListview;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields that the subclass registers.
   * FragmentAnimesBindingImpl passes 0.
   */
  protected FragmentAnimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btPlay, Button btPlayTrailer, Button btSeeAll, Banner layoutBanner,
      ProgressBar pbLoading, LinearLayout recListview, ScrollView scrollview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPlay = btPlay;
    this.btPlayTrailer = btPlayTrailer;
    this.btSeeAll = btSeeAll;
    this.layoutBanner = layoutBanner;
    this.pbLoading = pbLoading;
    this.recListview = recListview;
    this.scrollview = scrollview;
    this.title = title;
  }

  @NonNull
  public static FragmentAnimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which makes this equivalent to the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_animes into root. The view is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentAnimesBinding>inflateInternal(inflater, R.layout.fragment_animes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAnimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so parent layout params are not applied.
    return ViewDataBinding.<FragmentAnimesBinding>inflateInternal(inflater, R.layout.fragment_animes, null, false, component);
  }

  public static FragmentAnimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnimesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_animes layout, because the layout id is passed for
    // the lookup.
    return (FragmentAnimesBinding)bind(component, view, R.layout.fragment_animes);
  }

  /**
   * In FragmentAnimesBindingImpl, only setCurListIndex and setReclist mark the binding dirty and
   * request a rebind. The other setters only store their value.
   */
  public abstract void setCurListIndex(@Nullable Integer curListIndex);

  public abstract void setIsShowPlayTrailer(@Nullable Boolean isShowPlayTrailer);

  public abstract void setPlayTrailerPath(@Nullable String playTrailerPath);

  public abstract void setRecCate1(@Nullable RecCate recCate1);

  public abstract void setRecCate2(@Nullable RecCate recCate2);

  public abstract void setRecCate3(@Nullable RecCate recCate3);

  public abstract void setRecCatelist(@Nullable List recCatelist);

  public abstract void setReclist(@Nullable List<Map<String, String>> reclist);

  /**
   * Returns the last value set, or null if none was set.
   */
  @Nullable
  public Integer getCurListIndex() {
    return mCurListIndex;
  }

  @Nullable
  public Boolean getIsShowPlayTrailer() {
    return mIsShowPlayTrailer;
  }

  @Nullable
  public String getPlayTrailerPath() {
    return mPlayTrailerPath;
  }

  @Nullable
  public RecCate getRecCate1() {
    return mRecCate1;
  }

  @Nullable
  public RecCate getRecCate2() {
    return mRecCate2;
  }

  @Nullable
  public RecCate getRecCate3() {
    return mRecCate3;
  }

  @Nullable
  public List getRecCatelist() {
    return mRecCatelist;
  }

  @Nullable
  public List<Map<String, String>> getReclist() {
    return mReclist;
  }
}
