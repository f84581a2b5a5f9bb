/*
 * Gives typed access to the two views of guid_view2 that have ids, a start Button and an
 * ImageView. Its inflate and bind overloads pass layout id guid_view2 to the data-binding library,
 * and the plain ones fill in DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for guid_view2. It has no variables; it holds the views that code looks up by id.
 */
public abstract class GuidView2Binding extends ViewDataBinding {
  @NonNull
  public final Button startBtn;

  @NonNull
  public final ImageView welIv2;

  /**
   * The button comes first and the image second, and the subclass must keep this order when it
   * calls super.
   */
  protected GuidView2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startBtn, ImageView welIv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startBtn = startBtn;
    this.welIv2 = welIv2;
  }

  /**
   * Because attachToRoot is false, the parent supplies layout params only and does not receive the
   * view.
   */
  @NonNull
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the root view returns detached, without container layout params.
   */
  @NonNull
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuidView2Binding>inflateInternal(inflater, R.layout.guid_view2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GuidView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuidView2Binding>inflateInternal(inflater, R.layout.guid_view2, null, false, component);
  }

  /**
   * The cast holds only for a view inflated from guid_view2.
   */
  public static GuidView2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidView2Binding bind(@NonNull View view, @Nullable Object component) {
    return (GuidView2Binding)bind(component, view, R.layout.guid_view2);
  }
}
