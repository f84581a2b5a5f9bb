/*
 * Wraps the root of home_category_item, which has no bound variables and no views with ids, so the
 * class adds only a constructor and the inflate and bind overloads. Each overload hands layout id
 * home_category_item to the data-binding library, and the plain ones first fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for home_category_item. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class HomeCategoryItemBinding extends ViewDataBinding {
  /**
   * There are no view parameters: only the component, the root and the observed-field count reach
   * ViewDataBinding.
   */
  protected HomeCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root lends layout params but does not receive the view.
   */
  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the root view returns detached and without container layout params.
   */
  @NonNull
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCategoryItemBinding>inflateInternal(inflater, R.layout.home_category_item, null, false, component);
  }

  /**
   * The cast assumes the view came from home_category_item.
   */
  public static HomeCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCategoryItemBinding)bind(component, view, R.layout.home_category_item);
  }
}
