/*
 * Gives typed access to the two views of guid_view1 that have ids, a Button and an ImageView, and
 * offers inflate and bind overloads that hand layout id guid_view1 to the data-binding library.
 * The plain overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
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
 * Base binding for guid_view1. It has no variables; it holds the views that code looks up by id.
 */
public abstract class GuidView1Binding extends ViewDataBinding {
  @NonNull
  public final Button nextStepBtn;

  @NonNull
  public final ImageView welIv1;

  /**
   * The button comes before the image in this parameter order, and a subclass must pass its views
   * in that order.
   */
  protected GuidView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextStepBtn, ImageView welIv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStepBtn = nextStepBtn;
    this.welIv1 = welIv1;
  }

  /**
   * attachToRoot false leaves the root view unattached, with root only lending layout params.
   */
  @NonNull
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent at all, the returned root view is detached and has no container layout params.
   */
  @NonNull
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuidView1Binding>inflateInternal(inflater, R.layout.guid_view1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GuidView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuidView1Binding>inflateInternal(inflater, R.layout.guid_view1, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from guid_view1.
   */
  public static GuidView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidView1Binding bind(@NonNull View view, @Nullable Object component) {
    return (GuidView1Binding)bind(component, view, R.layout.guid_view1);
  }
}
