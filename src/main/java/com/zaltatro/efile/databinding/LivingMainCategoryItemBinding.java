/*
 * Reduces living_main_category_item to a root view and the static factories that reach it.
 * Overloads without a component use DataBindingUtil's default one and forward to the deprecated
 * component overloads, which pass R.layout.living_main_category_item to ViewDataBinding for
 * inflating or binding.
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
 * Base binding for living_main_category_item. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class LivingMainCategoryItemBinding extends ViewDataBinding {
  /**
   * Protected: only a concrete subclass constructs it, passing its local field count straight to
   * ViewDataBinding.
   */
  protected LivingMainCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: the item is added to root when
    // true, and root only lends layout parameters when false.
    return ViewDataBinding.<LivingMainCategoryItemBinding>inflateInternal(inflater, R.layout.living_main_category_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LivingMainCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a parent.
    return ViewDataBinding.<LivingMainCategoryItemBinding>inflateInternal(inflater, R.layout.living_main_category_item, null, false, component);
  }

  public static LivingMainCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (LivingMainCategoryItemBinding)bind(component, view, R.layout.living_main_category_item);
  }
}
