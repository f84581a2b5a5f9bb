/*
 * Declares the views of living_main_inforbar and the six variables behind them, held in protected
 * fields that only the Impl's setters write and that the getters return unchanged. The five views
 * are passed in by the subclass constructor from the array mapBindings builds, so the order of the
 * constructor parameters must match the casts there. Every static inflate and bind method resolves
 * to R.layout.living_main_inforbar, using the default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick;
import com.zaltatro.efile.data.productJsonData.Program;

/**
 * Base binding for living_main_inforbar, the info bar of living_main: channel, date and the time
 * seek bar.
 */
public abstract class LivingMainInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView inforbarDate;

  @NonNull
  public final TextView inforbarName;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final TextView inforbarSeekText;

  @NonNull
  public final SeekBar inforbarSeekbar;

  @Nullable
  protected String mCurrDate;

  @Nullable
  protected Program mCurrProgram;

  @Nullable
  protected LivingMainInforBarClick mInforBarClick;

  @Nullable
  protected Integer mSeekBarCurrValue;

  @Nullable
  protected Integer mSeekBarMaxValue;

  @Nullable
  protected String mSeekBarText;

  /**
   * The Impl passes 0 for _localFieldCount, so no variable is watched as an observable; views
   * change only through the setters.
   */
  protected LivingMainInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inforbarDate,
      TextView inforbarName,
      TextView inforbarNumber,
      TextView inforbarSeekText,
      SeekBar inforbarSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inforbarDate = inforbarDate;
    this.inforbarName = inforbarName;
    this.inforbarNumber = inforbarNumber;
    this.inforbarSeekText = inforbarSeekText;
    this.inforbarSeekbar = inforbarSeekbar;
  }

  public abstract void setCurrDate(@Nullable String currDate);

  @Nullable
  public String getCurrDate() {
    return mCurrDate;
  }

  public abstract void setCurrProgram(@Nullable Program currProgram);

  @Nullable
  public Program getCurrProgram() {
    return mCurrProgram;
  }

  public abstract void setInforBarClick(@Nullable LivingMainInforBarClick inforBarClick);

  @Nullable
  public LivingMainInforBarClick getInforBarClick() {
    return mInforBarClick;
  }

  /**
   * The Impl applies progress and max together, so setting either one re-sends both values to the
   * SeekBar.
   */
  public abstract void setSeekBarCurrValue(@Nullable Integer seekBarCurrValue);

  @Nullable
  public Integer getSeekBarCurrValue() {
    return mSeekBarCurrValue;
  }

  /**
   * The Impl unboxes a null max to 0.
   */
  public abstract void setSeekBarMaxValue(@Nullable Integer seekBarMaxValue);

  @Nullable
  public Integer getSeekBarMaxValue() {
    return mSeekBarMaxValue;
  }

  /**
   * The Impl shows this string as-is in inforbarSeekText.
   */
  public abstract void setSeekBarText(@Nullable String seekBarText);

  @Nullable
  public String getSeekBarText() {
    return mSeekBarText;
  }

  @NonNull
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingMainInforbarBinding>inflateInternal(inflater, R.layout.living_main_inforbar, root, attachToRoot, component);
  }

  @NonNull
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root is inflated without container layout params.
    return ViewDataBinding.<LivingMainInforbarBinding>inflateInternal(inflater, R.layout.living_main_inforbar, null, false, component);
  }

  public static LivingMainInforbarBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload casts what bind returns for this layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingMainInforbarBinding)bind(component, view, R.layout.living_main_inforbar);
  }
}
