/*
 * Exposes the six views of dialog_live_epglist as final fields filled once by the subclass
 * constructor, with static inflate and bind calls that create the concrete binding for that
 * layout. The layout binds no expressions, so the binding never writes these views after
 * construction. Overloads without a component hand DataBindingUtil.getDefaultComponent() to the
 * ones that take it.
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
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

/**
 * Base binding for dialog_live_epglist, the live player's EPG overlay: the channel list, the
 * chosen channel's days and programmes, its title, the loading state and the chosen programme's
 * description. The layout has no variables.
 */
public abstract class DialogLiveEpglistBinding extends ViewDataBinding {
  @NonNull
  public final OkListChannelListView epgChannelList;

  /**
   * Same type as epgTimeList; the two differ only in the ids epg_date_list and epg_time_list that
   * place them.
   */
  @NonNull
  public final OkListEpgDateListView epgDateList;

  @NonNull
  public final TextView epgDesc;

  /**
   * A TextView like epgDesc and epgTitle, told apart from them by slot: 5 here, 6 for epgDesc, 1
   * for epgTitle.
   */
  @NonNull
  public final TextView epgState;

  @NonNull
  public final OkListEpgDateListView epgTimeList;

  @NonNull
  public final TextView epgTitle;

  /**
   * Parameters follow field-name order, not slot order, so the subclass passes slots 2, 3, 6, 5, 4
   * and 1 in that order.
   */
  protected DialogLiveEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OkListChannelListView epgChannelList,
      OkListEpgDateListView epgDateList,
      TextView epgDesc,
      TextView epgState,
      OkListEpgDateListView epgTimeList,
      TextView epgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epgChannelList = epgChannelList;
    this.epgDateList = epgDateList;
    this.epgDesc = epgDesc;
    this.epgState = epgState;
    this.epgTimeList = epgTimeList;
    this.epgTitle = epgTitle;
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false supplies layout params without receiving the view.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached.
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, null, false, component);
  }

  public static DialogLiveEpglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveEpglistBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when the view is the root of a dialog_live_epglist layout.
    return (DialogLiveEpglistBinding)bind(component, view, R.layout.dialog_live_epglist);
  }
}
