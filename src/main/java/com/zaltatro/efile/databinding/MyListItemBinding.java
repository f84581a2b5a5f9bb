/*
 * Entry points for a binding over the my_list_item layout. Use inflate to create a new tree from
 * R.layout.my_list_item, or bind to wrap a view that already exists. The component-less overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * the layout id on to ViewDataBinding.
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
 * Base binding for my_list_item. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class MyListItemBinding extends ViewDataBinding {
  /**
   * MyListItemBindingImpl calls this with 0 local fields, because it observes no fields.
   */
  protected MyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing a parent lets it supply layout parameters even when attachToRoot is false. The
   * binding's root is the item's own top view.
   */
  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyListItemBinding>inflateInternal(inflater, R.layout.my_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyListItemBinding>inflateInternal(inflater, R.layout.my_list_item, null, false, component);
  }

  /**
   * The view has to be the top of a my_list_item inflation that still carries its layout tag,
   * since the binder is resolved from that tag.
   */
  public static MyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyListItemBinding)bind(component, view, R.layout.my_list_item);
  }
}
