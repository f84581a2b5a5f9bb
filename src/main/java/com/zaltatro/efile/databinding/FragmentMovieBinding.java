/*
 * Declares the typed view references and bindable values for the fragment_movie layout, and leaves
 * each setter to a subclass that decides which changes trigger a rebind. A subclass constructor
 * passes the already mapped views up, and they are stored once in final fields. The static inflate
 * and bind methods are the entry points. Each overload forwards to a fuller one, adding the
 * default DataBindingComponent, until ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * builds the binding for R.layout.fragment_movie.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;
import com.youth.banner.Banner;

import java.util.List;
import java.util.Map;

public abstract class FragmentMovieBinding extends ViewDataBinding {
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
   * These fields hold the last values handed to the setters. The getters return them as stored,
   * which is null until a setter runs.
   */
  @Bindable
  protected Integer mCurListIndex;

  @Bindable
  protected Boolean mIsShowPlayTrailer;

  @Bindable
  protected String mPlayTrailerPath;

  @Bindable
  protected RecCate mRecCate1;

  @Bindable
  protected RecCate mRecCate2;

  @Bindable
  protected RecCate mRecCate3;

  @Bindable
  protected List mRecCatelist;

  /**
   * Entries are string-keyed maps, but the subclass setter takes a raw List, so element types are
   * not checked when the list comes in.
   */
  @Bindable
  protected List<Map<String, String>> mReclist;

  protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btPlay, Button btPlayTrailer, Button btSeeAll, Banner layoutBanner,
      ProgressBar pbLoading, LinearLayout recListview, ScrollView scrollview, TextView title) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
    // passes 0.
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

  /**
   * Abstract, so the subclass can add its own dirty-bit handling; the matching getter just returns
   * the stored value.
   */
  public abstract void setCurListIndex(@Nullable Integer curListIndex);

  @Nullable
  public Integer getCurListIndex() {
    return mCurListIndex;
  }

  public abstract void setIsShowPlayTrailer(@Nullable Boolean isShowPlayTrailer);

  @Nullable
  public Boolean getIsShowPlayTrailer() {
    return mIsShowPlayTrailer;
  }

  public abstract void setPlayTrailerPath(@Nullable String playTrailerPath);

  @Nullable
  public String getPlayTrailerPath() {
    return mPlayTrailerPath;
  }

  public abstract void setRecCate1(@Nullable RecCate recCate1);

  @Nullable
  public RecCate getRecCate1() {
    return mRecCate1;
  }

  public abstract void setRecCate2(@Nullable RecCate recCate2);

  @Nullable
  public RecCate getRecCate2() {
    return mRecCate2;
  }

  public abstract void setRecCate3(@Nullable RecCate recCate3);

  @Nullable
  public RecCate getRecCate3() {
    return mRecCate3;
  }

  public abstract void setRecCatelist(@Nullable List recCatelist);

  @Nullable
  public List getRecCatelist() {
    return mRecCatelist;
  }

  public abstract void setReclist(@Nullable List<Map<String, String>> reclist);

  @Nullable
  public List<Map<String, String>> getReclist() {
    return mReclist;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and no parent
    // layout params are applied to it.
    return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, null, false, component);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then takes the same path as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentMovieBinding>inflateInternal(inflater, R.layout.fragment_movie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View view) {
    // Used for a view already inflated from fragment_movie without a binding, adding the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout is a FragmentMovieBinding.
    return (FragmentMovieBinding)ViewDataBinding.bind(component, view, R.layout.fragment_movie);
  }
}
