/*
 * Declares the views and variables of living_main_channelnumber that
 * LivingMainChannelnumberBindingImpl fills. channelName and channelNumber are handed in by the
 * subclass constructor. The three variables sit in protected fields that only the abstract setters
 * write, and the getters just return them. Callers get an instance from the static inflate or bind
 * methods, each of which ends in inflateInternal or bind with R.layout.living_main_channelnumber.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;

/**
 * Base binding for living_main_channelnumber, the channel number and name shown over the player of
 * living_main.
 */
public abstract class LivingMainChannelnumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNumber;

  @Nullable
  protected Program mCurrProgram;

  @Nullable
  protected Boolean mIsShowIndex;

  @Nullable
  protected Boolean mIsShowIndexAndName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected LivingMainChannelnumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelName,
      TextView channelNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.channelNumber = channelNumber;
  }

  /**
   * The Impl stores the value in mCurrProgram, sets its dirty bit and asks for a rebind, so views
   * change on the next pass, not at once.
   */
  public abstract void setCurrProgram(@Nullable Program currProgram);

  @Nullable
  public Program getCurrProgram() {
    return mCurrProgram;
  }

  public abstract void setIsShowIndex(@Nullable Boolean isShowIndex);

  @Nullable
  public Boolean getIsShowIndex() {
    return mIsShowIndex;
  }

  public abstract void setIsShowIndexAndName(@Nullable Boolean isShowIndexAndName);

  @Nullable
  public Boolean getIsShowIndexAndName() {
    return mIsShowIndexAndName;
  }

  @NonNull
  public static LivingMainChannelnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent; with attachToRoot false the parent only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainChannelnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingMainChannelnumberBinding>inflateInternal(inflater, R.layout.living_main_channelnumber, root, attachToRoot, component);
  }

  @NonNull
  public static LivingMainChannelnumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainChannelnumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root gets no layout params from a container.
    return ViewDataBinding.<LivingMainChannelnumberBinding>inflateInternal(inflater, R.layout.living_main_channelnumber, null, false, component);
  }

  public static LivingMainChannelnumberBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below casts what bind returns for this
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainChannelnumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingMainChannelnumberBinding)bind(component, view, R.layout.living_main_channelnumber);
  }
}
