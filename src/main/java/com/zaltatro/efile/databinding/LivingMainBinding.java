/*
 * Declares the views and variables of the living_main screen: a video player, its parent layout
 * and four included layouts held as their own bindings, plus variables for adapters, click
 * handlers, texts, seek bar values and show flags. Each variable has a protected field read by a
 * public getter and an abstract setter, so the concrete binding decides how a new value is stored
 * and pushed to the views. The static inflate and bind overloads resolve R.layout.living_main
 * through ViewDataBinding, filling in DataBindingUtil's default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick;
import com.zaltatro.efile.activity.livingmain.LivingMainOkListClick;
import com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.live.LivingMainChannelAdapter;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

/**
 * Base binding for living_main: the player with the channel number, OK list, info bar and loading
 * includes.
 */
public abstract class LivingMainBinding extends ViewDataBinding {
  /**
   * The four included layouts are exposed as child bindings rather than views, so their own views
   * and variables are reached through these fields.
   */
  @NonNull
  public final LivingMainChannelnumberBinding RelativeLayoutChannelNumber;

  /**
   * Final and set once in the constructor, like every view field here.
   */
  @NonNull
  public final IjkVideoView ijkPlayer;

  @NonNull
  public final LivingMainOklistBinding includeChannellist;

  @NonNull
  public final LivingMainInforbarBinding includeInfobarLayout;

  @NonNull
  public final LivingMainLoadingBinding rlLoading;

  @NonNull
  public final RelativeLayout vlcPlayerParent;

  /**
   * Nothing in this class assigns the variable fields, so each stays null until the subclass
   * stores a value.
   */
  @Nullable
  protected LivingMainCategoryAdapter mCategoryAdapter;

  @Nullable
  protected LivingMainChannelAdapter mChannelAdapter;

  /**
   * Title and date strings are nullable; nothing here turns null into an empty string, so any
   * default is left to the subclass.
   */
  @Nullable
  protected String mCurrChannelListTitle;

  @Nullable
  protected String mCurrDate;

  @Nullable
  protected String mCurrEpgTimeListTitle;

  @Nullable
  protected Program mCurrProgram;

  /**
   * A raw List: its element type is not fixed here, so code reading items back from getEpgAllList
   * must cast them to whatever the caller stored.
   */
  @Nullable
  protected List mEpgAllList;

  @Nullable
  protected LivingMainEpgDateAdapter mEpgDateAdapter;

  @Nullable
  protected String mEpgSelectDate;

  @Nullable
  protected Program mEpgSelectProgram;

  @Nullable
  protected LivingMainEpgTimeAdapter mEpgTimeAdapter;

  /**
   * Click handlers are held as variables the same way as data, so the layout's expressions can
   * reach them through the binding.
   */
  @Nullable
  protected LivingMainInforBarClick mInforBarClick;

  /**
   * Boxed Boolean, so each flag has three states: null before its setter runs, then true or false;
   * a getter result of null must not be unboxed directly.
   */
  @Nullable
  protected Boolean mIsPhone;

  @Nullable
  protected Boolean mIsShowCategoryIcon;

  @Nullable
  protected Boolean mIsShowCategoryList;

  @Nullable
  protected Boolean mIsShowChannelList;

  @Nullable
  protected Boolean mIsShowEpgList;

  @Nullable
  protected Boolean mIsShowEpgNoDate;

  @Nullable
  protected Boolean mIsShowIndex;

  @Nullable
  protected Boolean mIsShowIndexAndName;

  @Nullable
  protected Boolean mIsShowInforbar;

  @Nullable
  protected Boolean mIsShowLoading;

  @Nullable
  protected Boolean mIsShowOkList;

  @Nullable
  protected Boolean mIsShowSearchView;

  /**
   * Kept as text, not a number, so any formatting has to happen before setLoadingFlowRate is
   * called.
   */
  @Nullable
  protected String mLoadingFlowRate;

  @Nullable
  protected LivingMainOkListClick mOkListClick;

  /**
   * Boxed Integer for the same reason: both seek bar values are null until set, so unboxing
   * getSeekBarCurrValue or getSeekBarMaxValue before a store throws NullPointerException.
   */
  @Nullable
  protected Integer mSeekBarCurrValue;

  @Nullable
  protected Integer mSeekBarMaxValue;

  @Nullable
  protected String mSeekBarText;

  @Nullable
  protected String mVideoIndex;

  @Nullable
  protected String mVideoName;

  /**
   * Views and child bindings arrive already found by the subclass; only the component, root and
   * local field count go on to ViewDataBinding.
   */
  protected LivingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LivingMainChannelnumberBinding RelativeLayoutChannelNumber,
      IjkVideoView ijkPlayer,
      LivingMainOklistBinding includeChannellist,
      LivingMainInforbarBinding includeInfobarLayout,
      LivingMainLoadingBinding rlLoading,
      RelativeLayout vlcPlayerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutChannelNumber = RelativeLayoutChannelNumber;
    this.ijkPlayer = ijkPlayer;
    this.includeChannellist = includeChannellist;
    this.includeInfobarLayout = includeInfobarLayout;
    this.rlLoading = rlLoading;
    this.vlcPlayerParent = vlcPlayerParent;
  }

  /**
   * Every setter below is abstract and paired with a getter that returns the protected field, so a
   * getter shows the last value the subclass stored, not what the views display.
   */
  public abstract void setCategoryAdapter(@Nullable LivingMainCategoryAdapter categoryAdapter);

  @Nullable
  public LivingMainCategoryAdapter getCategoryAdapter() {
    return mCategoryAdapter;
  }

  public abstract void setChannelAdapter(@Nullable LivingMainChannelAdapter channelAdapter);

  @Nullable
  public LivingMainChannelAdapter getChannelAdapter() {
    return mChannelAdapter;
  }

  public abstract void setCurrChannelListTitle(@Nullable String currChannelListTitle);

  @Nullable
  public String getCurrChannelListTitle() {
    return mCurrChannelListTitle;
  }

  public abstract void setCurrDate(@Nullable String currDate);

  @Nullable
  public String getCurrDate() {
    return mCurrDate;
  }

  public abstract void setCurrEpgTimeListTitle(@Nullable String currEpgTimeListTitle);

  @Nullable
  public String getCurrEpgTimeListTitle() {
    return mCurrEpgTimeListTitle;
  }

  public abstract void setCurrProgram(@Nullable Program currProgram);

  @Nullable
  public Program getCurrProgram() {
    return mCurrProgram;
  }

  /**
   * Accepts any List without an element type, so mismatched items surface only when they are read.
   */
  public abstract void setEpgAllList(@Nullable List epgAllList);

  @Nullable
  public List getEpgAllList() {
    return mEpgAllList;
  }

  public abstract void setEpgDateAdapter(@Nullable LivingMainEpgDateAdapter epgDateAdapter);

  @Nullable
  public LivingMainEpgDateAdapter getEpgDateAdapter() {
    return mEpgDateAdapter;
  }

  public abstract void setEpgSelectDate(@Nullable String epgSelectDate);

  @Nullable
  public String getEpgSelectDate() {
    return mEpgSelectDate;
  }

  public abstract void setEpgSelectProgram(@Nullable Program epgSelectProgram);

  @Nullable
  public Program getEpgSelectProgram() {
    return mEpgSelectProgram;
  }

  public abstract void setEpgTimeAdapter(@Nullable LivingMainEpgTimeAdapter epgTimeAdapter);

  @Nullable
  public LivingMainEpgTimeAdapter getEpgTimeAdapter() {
    return mEpgTimeAdapter;
  }

  public abstract void setInforBarClick(@Nullable LivingMainInforBarClick inforBarClick);

  @Nullable
  public LivingMainInforBarClick getInforBarClick() {
    return mInforBarClick;
  }

  public abstract void setIsPhone(@Nullable Boolean isPhone);

  @Nullable
  public Boolean getIsPhone() {
    return mIsPhone;
  }

  public abstract void setIsShowCategoryIcon(@Nullable Boolean isShowCategoryIcon);

  @Nullable
  public Boolean getIsShowCategoryIcon() {
    return mIsShowCategoryIcon;
  }

  public abstract void setIsShowCategoryList(@Nullable Boolean isShowCategoryList);

  @Nullable
  public Boolean getIsShowCategoryList() {
    return mIsShowCategoryList;
  }

  public abstract void setIsShowChannelList(@Nullable Boolean isShowChannelList);

  @Nullable
  public Boolean getIsShowChannelList() {
    return mIsShowChannelList;
  }

  public abstract void setIsShowEpgList(@Nullable Boolean isShowEpgList);

  @Nullable
  public Boolean getIsShowEpgList() {
    return mIsShowEpgList;
  }

  public abstract void setIsShowEpgNoDate(@Nullable Boolean isShowEpgNoDate);

  @Nullable
  public Boolean getIsShowEpgNoDate() {
    return mIsShowEpgNoDate;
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

  public abstract void setIsShowInforbar(@Nullable Boolean isShowInforbar);

  @Nullable
  public Boolean getIsShowInforbar() {
    return mIsShowInforbar;
  }

  public abstract void setIsShowLoading(@Nullable Boolean isShowLoading);

  @Nullable
  public Boolean getIsShowLoading() {
    return mIsShowLoading;
  }

  public abstract void setIsShowOkList(@Nullable Boolean isShowOkList);

  @Nullable
  public Boolean getIsShowOkList() {
    return mIsShowOkList;
  }

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setLoadingFlowRate(@Nullable String loadingFlowRate);

  @Nullable
  public String getLoadingFlowRate() {
    return mLoadingFlowRate;
  }

  public abstract void setOkListClick(@Nullable LivingMainOkListClick okListClick);

  @Nullable
  public LivingMainOkListClick getOkListClick() {
    return mOkListClick;
  }

  /**
   * Current and maximum are set by separate calls; nothing here checks that the current value
   * stays within the maximum.
   */
  public abstract void setSeekBarCurrValue(@Nullable Integer seekBarCurrValue);

  @Nullable
  public Integer getSeekBarCurrValue() {
    return mSeekBarCurrValue;
  }

  public abstract void setSeekBarMaxValue(@Nullable Integer seekBarMaxValue);

  @Nullable
  public Integer getSeekBarMaxValue() {
    return mSeekBarMaxValue;
  }

  public abstract void setSeekBarText(@Nullable String seekBarText);

  @Nullable
  public String getSeekBarText() {
    return mSeekBarText;
  }

  public abstract void setVideoIndex(@Nullable String videoIndex);

  @Nullable
  public String getVideoIndex() {
    return mVideoIndex;
  }

  public abstract void setVideoName(@Nullable String videoName);

  @Nullable
  public String getVideoName() {
    return mVideoName;
  }

  /**
   * Supplies the default component; the screen is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivingMainBinding>inflateInternal(inflater, R.layout.living_main, root, attachToRoot, component);
  }

  @NonNull
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller must add the root to a hierarchy before the
    // screen can show.
    return ViewDataBinding.<LivingMainBinding>inflateInternal(inflater, R.layout.living_main, null, false, component);
  }

  /**
   * Wraps an existing living_main view instead of inflating, reusing the views already in it.
   */
  public static LivingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding ViewDataBinding finds for the view was made for
    // living_main.
    return (LivingMainBinding)bind(component, view, R.layout.living_main);
  }
}
