/*
 * Supplies VodDetailPlayerLoadingBinding objects for the vod_detail_player_loading layout. Callers
 * pick inflate to create the views, optionally attaching them to a parent, or bind to wrap a root
 * view created some other way. The overloads with no component look up
 * DataBindingUtil.getDefaultComponent() and pass it on, so a component installed there applies to
 * every call.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for vod_detail_player_loading. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class VodDetailPlayerLoadingBinding extends ViewDataBinding {
  /**
   * Called by the layout's implementation class with a local field count of 0.
   */
  protected VodDetailPlayerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.vod_detail_player_loading and returns the binding built for
   * its root.
   */
  @NonNull
  @Deprecated
  public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VodDetailPlayerLoadingBinding>inflateInternal(inflater, R.layout.vod_detail_player_loading, root, attachToRoot, component);
  }

  /**
   * Variant with no parent: the caller must add the returned root to a container.
   */
  @NonNull
  @Deprecated
  public static VodDetailPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VodDetailPlayerLoadingBinding>inflateInternal(inflater, R.layout.vod_detail_player_loading, null, false, component);
  }

  /**
   * The view should be the root produced from vod_detail_player_loading.
   */
  public static VodDetailPlayerLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailPlayerLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (VodDetailPlayerLoadingBinding)bind(component, view, R.layout.vod_detail_player_loading);
  }
}
