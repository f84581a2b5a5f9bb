/*
 * Declares the typed views and the two string variables of activity_guide. The setters are
 * abstract, and the generated implementation fills them so that setting a variable marks it dirty
 * and schedules a binding pass. The getters read the protected fields directly and return whatever
 * was last set. The inflate and bind factories create or attach the binding, and the short ones
 * add the default component.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;

/**
 * Base binding for activity_guide, the welcome screen: guide pages, and the boot video played
 * either by the ijk player (urlPlayIjk) or by a VideoView (urlPlay).
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * The constructor fills these once from the implementation's mapped views.
   */
  @NonNull
  public final IjkVideoView ijkvideoview;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlWelcom;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Written only through setUrlPlay and null until that setter is called.
   */
  @Nullable
  protected String mUrlPlay;

  /**
   * Written only through setUrlPlayIjk and null until set.
   */
  @Nullable
  protected String mUrlPlayIjk;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView ijkvideoview,
      LinearLayout ll,
      RelativeLayout rlWelcom,
      VideoView videoView,
      ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ijkvideoview = ijkvideoview;
    this.ll = ll;
    this.rlWelcom = rlWelcom;
    this.videoView = videoView;
    this.vpGuide = vpGuide;
  }

  /**
   * The implementation stores the value, flags it dirty and schedules a rebind. getUrlPlay then
   * returns the new value at once, even before the view has been updated.
   */
  public abstract void setUrlPlay(@Nullable String urlPlay);

  @Nullable
  public String getUrlPlay() {
    return mUrlPlay;
  }

  public abstract void setUrlPlayIjk(@Nullable String urlPlayIjk);

  @Nullable
  public String getUrlPlayIjk() {
    return mUrlPlayIjk;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
