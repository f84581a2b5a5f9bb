/*
 * Creates VodDetailPlayerInforbarBinding instances for vod_detail_player_inforbar. inflate builds
 * a new view tree from the layout, and bind wraps an existing root. In both cases a missing
 * component argument is replaced by DataBindingUtil.getDefaultComponent() before the call reaches
 * ViewDataBinding with R.layout.vod_detail_player_inforbar.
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
 * Base binding for vod_detail_player_inforbar. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class VodDetailPlayerInforbarBinding extends ViewDataBinding {
  protected VodDetailPlayerInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument form, so both public inflate paths share one call into
   * inflateInternal.
   */
  @NonNull
  public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns an unattached root, and layout_ parameters on the layout's root element are not
   * applied because there is no parent.
   */
  @NonNull
  public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VodDetailPlayerInforbarBinding>inflateInternal(inflater, R.layout.vod_detail_player_inforbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VodDetailPlayerInforbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VodDetailPlayerInforbarBinding>inflateInternal(inflater, R.layout.vod_detail_player_inforbar, null, false, component);
  }

  public static VodDetailPlayerInforbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the base bind directly with the layout id, and the result is cast back to this type.
   */
  @Deprecated
  public static VodDetailPlayerInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (VodDetailPlayerInforbarBinding)bind(component, view, R.layout.vod_detail_player_inforbar);
  }
}
