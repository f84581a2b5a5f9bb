/*
 * Holds every id'd view of dialog_live_main_oklist as a public final field, and thirteen data
 * variables as protected fields. The variables are the current values (currEpgDate, currEpgInfo,
 * currHomeCategory, currHomeEpg, currHomeProgram), the homeCateList and homeProgramList lists, and
 * the Boolean switches isPhone and the five isShow flags. A library-built subclass supplies the
 * views through the constructor and implements each abstract setter, and each getter returns its
 * protected field as it stands. The static inflate and bind overloads look up the binding by
 * layout id and add DataBindingUtil's default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * Base binding for dialog_live_main_oklist, the live OK list: category, search, channel, EPG date
 * and EPG time columns.
 */
public abstract class DialogLiveMainOklistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btAudioswitch;

  @NonNull
  public final RelativeLayout btFav;

  @NonNull
  public final RelativeLayout btFixture;

  @NonNull
  public final RelativeLayout btHistory;

  @NonNull
  public final RelativeLayout btLock;

  @NonNull
  public final RelativeLayout btPip;

  @NonNull
  public final RelativeLayout btRecord;

  @NonNull
  public final RelativeLayout btSkip;

  @NonNull
  public final RelativeLayout btSleep;

  @NonNull
  public final MarqueeTextView categoryFavTips;

  /**
   * categoryListListview, channelListListview and the two EPG list views are typed with this app's
   * own view classes, so callers reach their methods without a cast.
   */
  @NonNull
  public final OkListCategoryListView categoryListListview;

  @NonNull
  public final RelativeLayout categoryRala;

  @NonNull
  public final RelativeLayout categoryRalaIcon;

  @NonNull
  public final RelativeLayout categoryTitleRala;

  @NonNull
  public final LinearLayout categoryViewRela;

  @NonNull
  public final TextView categorylistLayoutChanneltypeTxt;

  @NonNull
  public final ImageView categorytypeLeft;

  @NonNull
  public final ImageView categorytypeRight;

  @NonNull
  public final ImageView changetypeLeft;

  @NonNull
  public final ImageView changetypeRight;

  /**
   * channelFavTips is a LinearLayout while categoryFavTips is a MarqueeTextView, so text can be
   * set directly only on the category one.
   */
  @NonNull
  public final LinearLayout channelFavTips;

  @NonNull
  public final ImageView channelListIcRight;

  @NonNull
  public final OkListChannelListView channelListListview;

  @NonNull
  public final RelativeLayout channelRala;

  @NonNull
  public final RelativeLayout channelTitleRala;

  @NonNull
  public final RelativeLayout channelViewRela;

  @NonNull
  public final MarqueeTextView channellistLayoutChanneltypeTxt;

  @NonNull
  public final ImageView epgdateBottom;

  @NonNull
  public final ImageView epgdateDown;

  /**
   * epgdateListListview and epgtimeListListview are both OkListEpgDateListView, so code must tell
   * them apart by field, not by type.
   */
  @NonNull
  public final OkListEpgDateListView epgdateListListview;

  @NonNull
  public final RelativeLayout epgdateRala;

  @NonNull
  public final ImageView epgdateTop;

  @NonNull
  public final ImageView epgdateUp;

  @NonNull
  public final TextView epgtimeLayoutChanneltypeTxt;

  @NonNull
  public final OkListEpgDateListView epgtimeListListview;

  /**
   * epgtimeListTextview is a plain TextView, not a list view like the fields around it.
   */
  @NonNull
  public final TextView epgtimeListTextview;

  @NonNull
  public final RelativeLayout epgtimeRala;

  /**
   * epgtimeTc is a TextClock, which keeps its own time display without being set from here.
   */
  @NonNull
  public final TextClock epgtimeTc;

  @NonNull
  public final RelativeLayout epgtimeTitleRala;

  @NonNull
  public final RelativeLayout epgtimeViewRela;

  @NonNull
  public final ImageView ivIconFav;

  @NonNull
  public final ImageView ivIconHistory;

  @NonNull
  public final ImageView ivIconPrograms;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivIconSubscribe;

  @NonNull
  public final RelativeLayout rlCategoryFav;

  @NonNull
  public final RelativeLayout rlCategoryHistory;

  @NonNull
  public final RelativeLayout rlCategoryPrograms;

  @NonNull
  public final RelativeLayout rlCategorySearch;

  @NonNull
  public final RelativeLayout rlCategorySubscribe;

  @NonNull
  public final ImageView searchChangetypeLeft;

  @NonNull
  public final ImageView searchChangetypeRight;

  /**
   * searchClear, searchDelete, searchSearch and searchSpace are the only Button fields in the
   * binding. searchTvValue is the only editable view.
   */
  @NonNull
  public final Button searchClear;

  @NonNull
  public final Button searchDelete;

  @NonNull
  public final GridView searchGv;

  @NonNull
  public final TextView searchLayoutTitleTxt;

  @NonNull
  public final RelativeLayout searchRala;

  @NonNull
  public final Button searchSearch;

  @NonNull
  public final Button searchSpace;

  @NonNull
  public final RelativeLayout searchTitleRala;

  @NonNull
  public final EditText searchTvValue;

  @NonNull
  public final LinearLayout searchViewRela;

  @NonNull
  public final RelativeLayout tvCategorySearch;

  @NonNull
  public final TextView tvCategorySubscribe;

  /**
   * mCurrEpgDate and mCurrHomeEpg are Strings, while mCurrEpgInfo holds an EpgInfo. All three
   * start as null.
   */
  @Nullable
  protected String mCurrEpgDate;

  @Nullable
  protected EpgInfo mCurrEpgInfo;

  @Nullable
  protected Category mCurrHomeCategory;

  /**
   * mCurrHomeEpg and mCurrEpgInfo are separate variables, and nothing in this class keeps them in
   * step.
   */
  @Nullable
  protected String mCurrHomeEpg;

  /**
   * This has the same name and type as the variable on the inforbar binding, but each binding
   * holds its own field, so setting one does not update the other.
   */
  @Nullable
  protected Live mCurrHomeProgram;

  /**
   * The list fields hold whatever reference the subclass setter stored, and the getters below hand
   * back that same reference.
   */
  @Nullable
  protected List<Category> mHomeCateList;

  @Nullable
  protected List<Live> mHomeProgramList;

  /**
   * The Boolean fields are boxed and nullable, so each starts as null rather than false. Unboxing
   * a getter result directly, as in if (getIsPhone()), throws NullPointerException before any set.
   */
  @Nullable
  protected Boolean mIsPhone;

  /**
   * The five IsShow fields are independent. Nothing in this class keeps them mutually exclusive,
   * so any number of them may be true at once.
   */
  @Nullable
  protected Boolean mIsShowCategoryList;

  @Nullable
  protected Boolean mIsShowChannelList;

  @Nullable
  protected Boolean mIsShowEpgList;

  @Nullable
  protected Boolean mIsShowSearchView;

  @Nullable
  protected Boolean mIsShowSubList;

  /**
   * The sixty-four view parameters follow the field order one for one. Many share a type, such as
   * RelativeLayout, ImageView or Button, so a swapped pair still compiles and wires the wrong
   * views.
   */
  protected DialogLiveMainOklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btAudioswitch,
      RelativeLayout btFav,
      RelativeLayout btFixture,
      RelativeLayout btHistory,
      RelativeLayout btLock,
      RelativeLayout btPip,
      RelativeLayout btRecord,
      RelativeLayout btSkip,
      RelativeLayout btSleep,
      MarqueeTextView categoryFavTips,
      OkListCategoryListView categoryListListview,
      RelativeLayout categoryRala,
      RelativeLayout categoryRalaIcon,
      RelativeLayout categoryTitleRala,
      LinearLayout categoryViewRela,
      TextView categorylistLayoutChanneltypeTxt,
      ImageView categorytypeLeft,
      ImageView categorytypeRight,
      ImageView changetypeLeft,
      ImageView changetypeRight,
      LinearLayout channelFavTips,
      ImageView channelListIcRight,
      OkListChannelListView channelListListview,
      RelativeLayout channelRala,
      RelativeLayout channelTitleRala,
      RelativeLayout channelViewRela,
      MarqueeTextView channellistLayoutChanneltypeTxt,
      ImageView epgdateBottom,
      ImageView epgdateDown,
      OkListEpgDateListView epgdateListListview,
      RelativeLayout epgdateRala,
      ImageView epgdateTop,
      ImageView epgdateUp,
      TextView epgtimeLayoutChanneltypeTxt,
      OkListEpgDateListView epgtimeListListview,
      TextView epgtimeListTextview,
      RelativeLayout epgtimeRala,
      TextClock epgtimeTc,
      RelativeLayout epgtimeTitleRala,
      RelativeLayout epgtimeViewRela,
      ImageView ivIconFav,
      ImageView ivIconHistory,
      ImageView ivIconPrograms,
      ImageView ivIconSearch,
      ImageView ivIconSubscribe,
      RelativeLayout rlCategoryFav,
      RelativeLayout rlCategoryHistory,
      RelativeLayout rlCategoryPrograms,
      RelativeLayout rlCategorySearch,
      RelativeLayout rlCategorySubscribe,
      ImageView searchChangetypeLeft,
      ImageView searchChangetypeRight,
      Button searchClear,
      Button searchDelete,
      GridView searchGv,
      TextView searchLayoutTitleTxt,
      RelativeLayout searchRala,
      Button searchSearch,
      Button searchSpace,
      RelativeLayout searchTitleRala,
      EditText searchTvValue,
      LinearLayout searchViewRela,
      RelativeLayout tvCategorySearch,
      TextView tvCategorySubscribe) {
    // Only the view fields are assigned here. This constructor leaves the thirteen variable fields
    // at their default null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btAudioswitch = btAudioswitch;
    this.btFav = btFav;
    this.btFixture = btFixture;
    this.btHistory = btHistory;
    this.btLock = btLock;
    this.btPip = btPip;
    this.btRecord = btRecord;
    this.btSkip = btSkip;
    this.btSleep = btSleep;
    this.categoryFavTips = categoryFavTips;
    this.categoryListListview = categoryListListview;
    this.categoryRala = categoryRala;
    this.categoryRalaIcon = categoryRalaIcon;
    this.categoryTitleRala = categoryTitleRala;
    this.categoryViewRela = categoryViewRela;
    this.categorylistLayoutChanneltypeTxt = categorylistLayoutChanneltypeTxt;
    this.categorytypeLeft = categorytypeLeft;
    this.categorytypeRight = categorytypeRight;
    this.changetypeLeft = changetypeLeft;
    this.changetypeRight = changetypeRight;
    this.channelFavTips = channelFavTips;
    this.channelListIcRight = channelListIcRight;
    this.channelListListview = channelListListview;
    this.channelRala = channelRala;
    this.channelTitleRala = channelTitleRala;
    this.channelViewRela = channelViewRela;
    this.channellistLayoutChanneltypeTxt = channellistLayoutChanneltypeTxt;
    this.epgdateBottom = epgdateBottom;
    this.epgdateDown = epgdateDown;
    this.epgdateListListview = epgdateListListview;
    this.epgdateRala = epgdateRala;
    this.epgdateTop = epgdateTop;
    this.epgdateUp = epgdateUp;
    this.epgtimeLayoutChanneltypeTxt = epgtimeLayoutChanneltypeTxt;
    this.epgtimeListListview = epgtimeListListview;
    this.epgtimeListTextview = epgtimeListTextview;
    this.epgtimeRala = epgtimeRala;
    this.epgtimeTc = epgtimeTc;
    this.epgtimeTitleRala = epgtimeTitleRala;
    this.epgtimeViewRela = epgtimeViewRela;
    this.ivIconFav = ivIconFav;
    this.ivIconHistory = ivIconHistory;
    this.ivIconPrograms = ivIconPrograms;
    this.ivIconSearch = ivIconSearch;
    this.ivIconSubscribe = ivIconSubscribe;
    this.rlCategoryFav = rlCategoryFav;
    this.rlCategoryHistory = rlCategoryHistory;
    this.rlCategoryPrograms = rlCategoryPrograms;
    this.rlCategorySearch = rlCategorySearch;
    this.rlCategorySubscribe = rlCategorySubscribe;
    this.searchChangetypeLeft = searchChangetypeLeft;
    this.searchChangetypeRight = searchChangetypeRight;
    this.searchClear = searchClear;
    this.searchDelete = searchDelete;
    this.searchGv = searchGv;
    this.searchLayoutTitleTxt = searchLayoutTitleTxt;
    this.searchRala = searchRala;
    this.searchSearch = searchSearch;
    this.searchSpace = searchSpace;
    this.searchTitleRala = searchTitleRala;
    this.searchTvValue = searchTvValue;
    this.searchViewRela = searchViewRela;
    this.tvCategorySearch = tvCategorySearch;
    this.tvCategorySubscribe = tvCategorySubscribe;
  }

  /**
   * Each abstract setter is implemented by the concrete subclass. Its getter returns the matching
   * protected field, so the pair agree only if that subclass stores the argument there.
   */
  public abstract void setCurrEpgDate(@Nullable String currEpgDate);

  @Nullable
  public String getCurrEpgDate() {
    return mCurrEpgDate;
  }

  public abstract void setCurrEpgInfo(@Nullable EpgInfo currEpgInfo);

  @Nullable
  public EpgInfo getCurrEpgInfo() {
    return mCurrEpgInfo;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrHomeEpg(@Nullable String currHomeEpg);

  @Nullable
  public String getCurrHomeEpg() {
    return mCurrHomeEpg;
  }

  /**
   * This is separate from setCurrHomeProgram on DialogLiveInforbarBinding; setting one binding
   * leaves the other unchanged.
   */
  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setHomeCateList(@Nullable List<Category> homeCateList);

  /**
   * Returns the stored reference itself with no copy taken here, so changes a caller makes through
   * it reach the list the binding holds.
   */
  @Nullable
  public List<Category> getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(@Nullable List<Live> homeProgramList);

  @Nullable
  public List<Live> getHomeProgramList() {
    return mHomeProgramList;
  }

  public abstract void setIsPhone(@Nullable Boolean isPhone);

  /**
   * Returns the boxed value, which may be null. Boolean.TRUE.equals(getIsPhone()) treats null as
   * false without unboxing.
   */
  @Nullable
  public Boolean getIsPhone() {
    return mIsPhone;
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

  public abstract void setIsShowSearchView(@Nullable Boolean isShowSearchView);

  @Nullable
  public Boolean getIsShowSearchView() {
    return mIsShowSearchView;
  }

  public abstract void setIsShowSubList(@Nullable Boolean isShowSubList);

  @Nullable
  public Boolean getIsShowSubList() {
    return mIsShowSubList;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies the layout params, and attachToRoot true also adds the view
    // to it.
    return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root has no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveMainOklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveMainOklistBinding>inflateInternal(inflater, R.layout.dialog_live_main_oklist, null, false, component);
  }

  public static DialogLiveMainOklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveMainOklistBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_live_main_oklist, because the layout id selects
    // the binding class.
    return (DialogLiveMainOklistBinding)bind(component, view, R.layout.dialog_live_main_oklist);
  }
}
