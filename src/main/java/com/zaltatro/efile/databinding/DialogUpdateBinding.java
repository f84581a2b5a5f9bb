/*
 * Declares the views of dialog_update and its single UpdateInfo variable as an abstract
 * ViewDataBinding, leaving the setter to a concrete subclass. The static inflate and bind methods
 * resolve the layout through R.layout.dialog_update and a data binding component, so callers get
 * this type without naming the subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component overloads. Those overloads hand the work
 * to ViewDataBinding.inflateInternal or to bind.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.update.UpdateInfo;

/**
 * Base binding for dialog_update, the update dialog that shows an UpdateInfo's message and
 * download progress.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  /**
   * The title, message, progress and button rows are RelativeLayout containers, each paired with
   * the child fields that follow it.
   */
  @NonNull
  public final RelativeLayout updateButton;

  @NonNull
  public final Button updateButtonSkip;

  @NonNull
  public final Button updateButtonTrue;

  @NonNull
  public final RelativeLayout updateMessage;

  @NonNull
  public final TextView updateMessageTv;

  @NonNull
  public final RelativeLayout updateProgress;

  @NonNull
  public final ProgressBar updateProgressPb;

  @NonNull
  public final TextView updateProgressTv;

  @NonNull
  public final RelativeLayout updateTitle;

  @NonNull
  public final ImageView updateTitleIv;

  @NonNull
  public final TextView updateTitleTv;

  /**
   * Holds the UpdateInfo last stored through setUpdateInfo. It starts null, and getUpdateInfo
   * returns it unchanged.
   */
  @Nullable
  protected UpdateInfo mUpdateInfo;

  /**
   * The subclass passes the views it found in the inflated tree in this fixed order. Several share
   * a type, such as three RelativeLayouts and three TextViews, so a swapped argument would still
   * compile but bind the wrong view. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout updateButton,
      Button updateButtonSkip,
      Button updateButtonTrue,
      RelativeLayout updateMessage,
      TextView updateMessageTv,
      RelativeLayout updateProgress,
      ProgressBar updateProgressPb,
      TextView updateProgressTv,
      RelativeLayout updateTitle,
      ImageView updateTitleIv,
      TextView updateTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
    this.updateButtonSkip = updateButtonSkip;
    this.updateButtonTrue = updateButtonTrue;
    this.updateMessage = updateMessage;
    this.updateMessageTv = updateMessageTv;
    this.updateProgress = updateProgress;
    this.updateProgressPb = updateProgressPb;
    this.updateProgressTv = updateProgressTv;
    this.updateTitle = updateTitle;
    this.updateTitleIv = updateTitleIv;
    this.updateTitleTv = updateTitleTv;
  }

  /**
   * Abstract, so how a new value reaches mUpdateInfo and the views is decided by the concrete
   * subclass.
   */
  public abstract void setUpdateInfo(@Nullable UpdateInfo updateInfo);

  @Nullable
  public UpdateInfo getUpdateInfo() {
    return mUpdateInfo;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast only holds when that view's layout is
    // dialog_update.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
