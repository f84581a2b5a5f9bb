/*
 * Gives typed access to the views of fragment_profile_remove, including the RecyclerView
 * rvFgPhHistory, and declares one bound variable of type VodProgramListMainAdapter.
 * setRemoveAdaptor is abstract, so a subclass chooses how the adapter is applied, and
 * getRemoveAdaptor only reads the protected mRemoveAdaptor. The static inflate and bind overloads
 * create or attach the binding for this layout id, and the plain ones forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;

/**
 * Base binding for fragment_profile_remove: the profile history list with its edit and delete
 * buttons.
 */
public abstract class FragmentProfileRemoveBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and set once in the constructor, whose parameter order is what
   * subclasses must follow.
   */
  @NonNull
  public final ImageView ivFgPhDelete;

  @NonNull
  public final ImageView ivFgPhEdit;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvFgPhHistory;

  @NonNull
  public final TextView tvFgPhSum;

  @NonNull
  public final TextView tvFgPhTitle;

  @NonNull
  public final TextView tvFgPhTotal;

  /**
   * This field is null until something outside this class assigns it, and the getter hands it back
   * without a check.
   */
  @Nullable
  protected VodProgramListMainAdapter mRemoveAdaptor;

  protected FragmentProfileRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFgPhDelete,
      ImageView ivFgPhEdit,
      View line,
      RecyclerView rvFgPhHistory,
      TextView tvFgPhSum,
      TextView tvFgPhTitle,
      TextView tvFgPhTotal) {
    // _localFieldCount is handed unchanged to ViewDataBinding, which keeps that many
    // observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFgPhDelete = ivFgPhDelete;
    this.ivFgPhEdit = ivFgPhEdit;
    this.line = line;
    this.rvFgPhHistory = rvFgPhHistory;
    this.tvFgPhSum = tvFgPhSum;
    this.tvFgPhTitle = tvFgPhTitle;
    this.tvFgPhTotal = tvFgPhTotal;
  }

  public abstract void setRemoveAdaptor(@Nullable VodProgramListMainAdapter removeAdaptor);

  @Nullable
  public VodProgramListMainAdapter getRemoveAdaptor() {
    return mRemoveAdaptor;
  }

  @NonNull
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In this deprecated overload, component is an untyped Object passed through as given, and the
   * three-argument inflate calls it with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileRemoveBinding>inflateInternal(inflater, R.layout.fragment_profile_remove, root, attachToRoot, component);
  }

  /**
   * With a null parent and attachToRoot false, the root view comes back detached and without
   * container layout params.
   */
  @NonNull
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileRemoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileRemoveBinding>inflateInternal(inflater, R.layout.fragment_profile_remove, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_profile_remove, because the cast assumes the library
   * returns this binding type for that id.
   */
  public static FragmentProfileRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileRemoveBinding)bind(component, view, R.layout.fragment_profile_remove);
  }
}
