/*
 * Provides a binding over the ok_list_item layout. The inflate methods build it from
 * R.layout.ok_list_item, and the bind methods wrap an item view that already exists. The
 * component-free overloads substitute DataBindingUtil.getDefaultComponent() and route to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding.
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
 * Base binding for ok_list_item. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class OkListItemBinding extends ViewDataBinding {
  /**
   * OkListItemBindingImpl passes 0 local fields here, since nothing is observed.
   */
  protected OkListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When used for list rows, pass the parent with attachToRoot false so the row gets layout
   * parameters but is not added yet.
   */
  @NonNull
  public static OkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OkListItemBinding>inflateInternal(inflater, R.layout.ok_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OkListItemBinding>inflateInternal(inflater, R.layout.ok_list_item, null, false, component);
  }

  /**
   * The view must be the top of an ok_list_item inflation with its layout tag intact; the binder
   * is looked up through that tag.
   */
  public static OkListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OkListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OkListItemBinding)bind(component, view, R.layout.ok_list_item);
  }
}
