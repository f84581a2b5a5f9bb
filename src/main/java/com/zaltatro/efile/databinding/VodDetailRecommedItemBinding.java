/*
 * Typed entry points for the vod_detail_recommed_item layout: inflate creates a new tree, and bind
 * attaches to a tree that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal or the
 * static bind with this layout's resource id, which supply the concrete binding for that id. The
 * protected constructor only passes its arguments on to ViewDataBinding.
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
 * Base binding for vod_detail_recommed_item. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class VodDetailRecommedItemBinding extends ViewDataBinding {
  /**
   * The local field count sets the slots for observed fields. The Impl gives 0.
   */
  protected VodDetailRecommedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VodDetailRecommedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VodDetailRecommedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VodDetailRecommedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. A non-null root resolves the root element's layout
    // params against it.
    return ViewDataBinding.<VodDetailRecommedItemBinding>inflateInternal(inflater, R.layout.vod_detail_recommed_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VodDetailRecommedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes unused.
    return ViewDataBinding.<VodDetailRecommedItemBinding>inflateInternal(inflater, R.layout.vod_detail_recommed_item, null, false, component);
  }

  public static VodDetailRecommedItemBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodDetailRecommedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding returned is created for this layout id.
    return (VodDetailRecommedItemBinding)bind(component, view, R.layout.vod_detail_recommed_item);
  }
}
