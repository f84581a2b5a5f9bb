/*
 * Holds the view handles and the seventeen variables of living_main_oklist, with a getter for each
 * variable and an abstract setter each subclass fills in. The views arrive once through the
 * constructor and never change; the variables are the mutable state, written by the setters and
 * read back by the getters. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated ones, which pass R.layout.living_main_oklist to the library.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activity.livingmain.LivingMainOkListClick;
import com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter;
import com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter;
import com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter;
import com.zaltatro.efile.adapter.live.LivingMainChannelAdapter;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

/**
 * Base binding for living_main_oklist, the OK list of living_main: category, search, channel and
 * EPG columns.
 */
public abstract class LivingMainOklistBinding extends ViewDataBinding {
  /**
   * Shown or gone with isShowCategoryIcon in the subclass's bind pass.
   */
  @NonNull
  public final ImageView categoryIcon;

  /**
   * Found by id rather than through a layout tag; no binding expression touches it, and nothing in
   * this binding sets its adapter.
   */
  @NonNull
  public final ListView categoryListview;

  /**
   * Shown or gone with isShowCategoryList.
   */
  @NonNull
  public final RelativeLayout categoryRala;

  /**
   * Found by id like categoryListview; mChannelAdapter is held by this binding but is not applied
   * to it here.
   */
  @NonNull
  public final ListView channelListview;

  /**
   * Shown or gone with isShowChannelList.
   */
  @NonNull
  public final RelativeLayout channelRala;

  /**
   * Its text follows currChannelListTitle.
   */
  @NonNull
  public final TextView channelTitle;

  /**
   * Its text follows epgSelectDate.
   */
  @NonNull
  public final TextView epgDate;

  /**
   * Shown or gone with isShowEpgNoDate.
   */
  @NonNull
  public final TextView epgNoDate;

  /**
   * Shown or gone with isShowEpgList.
   */
  @NonNull
  public final RelativeLayout epgRala;

  /**
   * Its text follows currEpgTimeListTitle.
   */
  @NonNull
  public final TextView epgTimeTitle;

  /**
   * The two EPG list views are found by id and, like the other list views, are driven by no
   * expression here.
   */
  @NonNull
  public final ListView epgdateListview;

  @NonNull
  public final ListView epgtimeListview;

  /**
   * Shown or gone with isShowSearchView.
   */
  @NonNull
  public final RelativeLayout searchRala;

  @Nullable
  protected LivingMainCategoryAdapter mCategoryAdapter;

  @Nullable
  protected LivingMainChannelAdapter mChannelAdapter;

  @Nullable
  protected String mCurrChannelListTitle;

  @Nullable
  protected String mCurrEpgTimeListTitle;

  /**
   * Held as a raw List, so the element type is unchecked; setVariable accepts any List for it.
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
   * The flags are boxed and may be null; the subclass's bind pass reads a null show flag as false,
   * so any flag left unset hides its view.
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
  protected Boolean mIsShowSearchView;

  @Nullable
  protected LivingMainOkListClick mOkListClick;

  /**
   * The view arguments come in the fixed order of the fields, which the subclass must match when
   * it casts its lookup slots.
   */
  protected LivingMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryIcon,
      ListView categoryListview,
      RelativeLayout categoryRala,
      ListView channelListview,
      RelativeLayout channelRala,
      TextView channelTitle,
      TextView epgDate,
      TextView epgNoDate,
      RelativeLayout epgRala,
      TextView epgTimeTitle,
      ListView epgdateListview,
      ListView epgtimeListview,
      RelativeLayout searchRala) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.categoryListview = categoryListview;
    this.categoryRala = categoryRala;
    this.channelListview = channelListview;
    this.channelRala = channelRala;
    this.channelTitle = channelTitle;
    this.epgDate = epgDate;
    this.epgNoDate = epgNoDate;
    this.epgRala = epgRala;
    this.epgTimeTitle = epgTimeTitle;
    this.epgdateListview = epgdateListview;
    this.epgtimeListview = epgtimeListview;
    this.searchRala = searchRala;
  }

  /**
   * Each abstract setter pairs with the getter after it; the subclass decides whether a change
   * also marks a view for rebinding.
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

  public abstract void setCurrEpgTimeListTitle(@Nullable String currEpgTimeListTitle);

  @Nullable
  public String getCurrEpgTimeListTitle() {
    return mCurrEpgTimeListTitle;
  }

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

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setOkListClick(@Nullable LivingMainOkListClick okListClick);

  @Nullable
  public LivingMainOkListClick getOkListClick() {
    return mOkListClick;
  }

  /**
   * Forwards with DataBindingUtil's default component, like the other short overloads.
   */
  @NonNull
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LivingMainOklistBinding>inflateInternal(inflater, R.layout.living_main_oklist, root, attachToRoot, component);
  }

  @NonNull
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a view tree.
    return ViewDataBinding.<LivingMainOklistBinding>inflateInternal(inflater, R.layout.living_main_oklist, null, false, component);
  }

  public static LivingMainOklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainOklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.living_main_oklist instead of inflating a new
    // one.
    return (LivingMainOklistBinding)bind(component, view, R.layout.living_main_oklist);
  }
}
