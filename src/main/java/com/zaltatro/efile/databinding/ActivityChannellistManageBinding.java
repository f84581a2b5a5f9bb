/*
 * Gives typed entry points to the activity_channellist_manage layout. inflate creates a new view
 * tree with its binding, and bind attaches a binding to a view already inflated from the layout.
 * Each short overload adds the default DataBindingComponent and forwards to a deprecated overload
 * that hands the layout id to the ViewDataBinding helpers.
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
 * Base binding for activity_channellist_manage. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class ActivityChannellistManageBinding extends ViewDataBinding {
  /**
   * Only the generated implementation calls this. The local field count is the number of
   * observable objects watched, and 0 is passed here.
   */
  protected ActivityChannellistManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is left unattached.
   */
  @NonNull
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChannellistManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned view is not inside any view group.
    return ViewDataBinding.<ActivityChannellistManageBinding>inflateInternal(inflater, R.layout.activity_channellist_manage, null, false, component);
  }

  public static ActivityChannellistManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannellistManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class; a view inflated from another
    // layout would not produce one.
    return (ActivityChannellistManageBinding)bind(component, view, R.layout.activity_channellist_manage);
  }
}
