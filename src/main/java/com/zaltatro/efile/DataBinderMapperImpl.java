/*
 * Maps each of the app's layout resources to the class that binds it, for the androidx data
 * binding library. getDataBinder turns an R.layout id into a dense internal number from 1 to 92
 * through INTERNAL_LAYOUT_ID_LOOKUP, requires the root view to carry a tag, and routes ids 1–50
 * and 51–92 to two switch methods that check the tag and construct the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string such as "layout/fragment_kids_0" to the
 * R.layout id, and convertBrIdToString turns a bindable property id into its name. All three
 * lookup tables are static, filled once in static initializers and only read afterward;
 * collectDependencies hands back two further mappers.
 */
package com.zaltatro.efile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.databinding.ActivityAppointmerntBindingImpl;
import com.zaltatro.efile.databinding.ActivityChannellistManageBindingImpl;
import com.zaltatro.efile.databinding.ActivityEpgBindingImpl;
import com.zaltatro.efile.databinding.ActivityEpgListBindingImpl;
import com.zaltatro.efile.databinding.ActivityGuideBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveEpgBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLoginMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityTipBindingImpl;
import com.zaltatro.efile.databinding.AppsItemBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpglistBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBindingImpl;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogUpdateBindingImpl;
import com.zaltatro.efile.databinding.FragmentAnimesBindingImpl;
import com.zaltatro.efile.databinding.FragmentAppsBindingImpl;
import com.zaltatro.efile.databinding.FragmentChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentHomeChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentKidsBindingImpl;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.databinding.FragmentMy2BindingImpl;
import com.zaltatro.efile.databinding.FragmentMyBindingImpl;
import com.zaltatro.efile.databinding.FragmentProfileRemoveBindingImpl;
import com.zaltatro.efile.databinding.FragmentSeriesBindingImpl;
import com.zaltatro.efile.databinding.FragmentSportBindingImpl;
import com.zaltatro.efile.databinding.GuidView1BindingImpl;
import com.zaltatro.efile.databinding.GuidView2BindingImpl;
import com.zaltatro.efile.databinding.HomeCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistItemBindingImpl;
import com.zaltatro.efile.databinding.HomeMyFavListItemBindingImpl;
import com.zaltatro.efile.databinding.IjkplayV4BindingImpl;
import com.zaltatro.efile.databinding.JointvChannellistManageBindingImpl;
import com.zaltatro.efile.databinding.JointvMediaControlBindingImpl;
import com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgdateItemBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainChannelItemBindingImpl;
import com.zaltatro.efile.databinding.LivePlaybackInforbarBindingImpl;
import com.zaltatro.efile.databinding.LivingMainBindingImpl;
import com.zaltatro.efile.databinding.LivingMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainChannelItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainChannelnumberBindingImpl;
import com.zaltatro.efile.databinding.LivingMainEpgdateItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainInforbarBindingImpl;
import com.zaltatro.efile.databinding.LivingMainLoadingBindingImpl;
import com.zaltatro.efile.databinding.LivingMainOklistBindingImpl;
import com.zaltatro.efile.databinding.LoginingBindingImpl;
import com.zaltatro.efile.databinding.MatchActivityMainBindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitem2BindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitem3BindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitemBindingImpl;
import com.zaltatro.efile.databinding.MatchStatusbarBindingImpl;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.MyListItemBindingImpl;
import com.zaltatro.efile.databinding.MysmDialogBindingImpl;
import com.zaltatro.efile.databinding.MysmDialogJointvBindingImpl;
import com.zaltatro.efile.databinding.OkListItemBindingImpl;
import com.zaltatro.efile.databinding.P2pInfoBindingImpl;
import com.zaltatro.efile.databinding.SearchMainBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainAccountBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainHistoryFavBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainQrcodeBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainRenew2BindingImpl;
import com.zaltatro.efile.databinding.SettingsMainRenewBindingImpl;
import com.zaltatro.efile.databinding.SettingsMore1BindingImpl;
import com.zaltatro.efile.databinding.SkipLeftChannelItemBindingImpl;
import com.zaltatro.efile.databinding.SkipRightChannelItemBindingImpl;
import com.zaltatro.efile.databinding.SportActivityMainBindingImpl;
import com.zaltatro.efile.databinding.SportDatelistItemBindingImpl;
import com.zaltatro.efile.databinding.SportLeaguelistItemBindingImpl;
import com.zaltatro.efile.databinding.VideoFilePlayerBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerDetailBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerInforbarBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerLoadingBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerMainBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerMenuBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerNumbersBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerPlayerBindingImpl;
import com.zaltatro.efile.databinding.VodDetailPlayerRecommedBindingImpl;
import com.zaltatro.efile.databinding.VodDetailRecommedItemBindingImpl;
import com.zaltatro.efile.databinding.VodProgramlistMainBindingImpl;
import com.zaltatro.efile.databinding.VodProgramlistMainItemBindingImpl;
import com.zaltatro.efile.databinding.VodProgramlistMainLeftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no fields of their own: every method reads the static tables below, so any
 * number of instances behave identically, and the three tables must stay in step with each other
 * and with the switch cases whenever a layout is added, renamed or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder treats 0 as "not a layout of this mapper". The ids run without gaps
   * from 1 to 92 in the alphabetical order of the layout file names; a value only has to agree
   * across its constant, its lookup entry and its switch case.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMERNT = 1;

  private static final int LAYOUT_ACTIVITYCHANNELLISTMANAGE = 2;

  private static final int LAYOUT_ACTIVITYEPG = 3;

  private static final int LAYOUT_ACTIVITYEPGLIST = 4;

  private static final int LAYOUT_ACTIVITYGUIDE = 5;

  private static final int LAYOUT_ACTIVITYLIVEEPG = 6;

  private static final int LAYOUT_ACTIVITYLIVEMAIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 8;

  private static final int LAYOUT_ACTIVITYTIP = 9;

  private static final int LAYOUT_APPSITEM = 10;

  private static final int LAYOUT_DIALOGLIVEEPGLIST = 11;

  private static final int LAYOUT_DIALOGLIVEEPGMENU = 12;

  private static final int LAYOUT_DIALOGLIVEINFORBAR = 13;

  private static final int LAYOUT_DIALOGLIVEMAINOKLIST = 14;

  private static final int LAYOUT_DIALOGMOVIEPLAYMENULAYOUT = 15;

  private static final int LAYOUT_DIALOGPLAYBACKINFORBAR = 16;

  private static final int LAYOUT_DIALOGUPDATE = 17;

  private static final int LAYOUT_FRAGMENTANIMES = 18;

  private static final int LAYOUT_FRAGMENTAPPS = 19;

  private static final int LAYOUT_FRAGMENTCHANNEL = 20;

  private static final int LAYOUT_FRAGMENTHOMECHANNEL = 21;

  private static final int LAYOUT_FRAGMENTKIDS = 22;

  private static final int LAYOUT_FRAGMENTMOVIE = 23;

  /**
   * fragment_my takes 24 and fragment_my2 takes 25 because the numbering follows layout file
   * names; the import list orders the binding classes the other way round, FragmentMy2BindingImpl
   * before FragmentMyBindingImpl, and that order has no effect on any lookup.
   */
  private static final int LAYOUT_FRAGMENTMY = 24;

  private static final int LAYOUT_FRAGMENTMY2 = 25;

  private static final int LAYOUT_FRAGMENTPROFILEREMOVE = 26;

  private static final int LAYOUT_FRAGMENTSERIES = 27;

  private static final int LAYOUT_FRAGMENTSPORT = 28;

  private static final int LAYOUT_GUIDVIEW1 = 29;

  private static final int LAYOUT_GUIDVIEW2 = 30;

  private static final int LAYOUT_HOMECATEGORYITEM = 31;

  private static final int LAYOUT_HOMELIVELISTCATEGORYITEM = 32;

  private static final int LAYOUT_HOMELIVELISTITEM = 33;

  private static final int LAYOUT_HOMEMYFAVLISTITEM = 34;

  private static final int LAYOUT_IJKPLAYV4 = 35;

  private static final int LAYOUT_JOINTVCHANNELLISTMANAGE = 36;

  private static final int LAYOUT_JOINTVMEDIACONTROL = 37;

  private static final int LAYOUT_JOINTVPREMIUMMENULAYOUT = 38;

  private static final int LAYOUT_JOINTVPREMIUMPLAYER = 39;

  private static final int LAYOUT_LIVEEPGDATEITEM = 40;

  private static final int LAYOUT_LIVEEPGTIMEITEM = 41;

  private static final int LAYOUT_LIVEMAINCATEGORYITEM = 42;

  private static final int LAYOUT_LIVEMAINCHANNELITEM = 43;

  private static final int LAYOUT_LIVEPLAYBACKINFORBAR = 44;

  /**
   * living_main and its sub-layouts hold 45 through 53, so this one family straddles the split at
   * 50: the ids up to living_main_epgtime_item are built by internalGetViewDataBinding0 and the
   * rest by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LIVINGMAIN = 45;

  private static final int LAYOUT_LIVINGMAINCATEGORYITEM = 46;

  private static final int LAYOUT_LIVINGMAINCHANNELITEM = 47;

  private static final int LAYOUT_LIVINGMAINCHANNELNUMBER = 48;

  private static final int LAYOUT_LIVINGMAINEPGDATEITEM = 49;

  /**
   * 50 is the highest id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_LIVINGMAINEPGTIMEITEM = 50;

  /**
   * 51 is the first id served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1; inserting a
   * new layout earlier in name order would shift this and every later id by one, moving the
   * boundary case into the other method.
   */
  private static final int LAYOUT_LIVINGMAININFORBAR = 51;

  private static final int LAYOUT_LIVINGMAINLOADING = 52;

  private static final int LAYOUT_LIVINGMAINOKLIST = 53;

  private static final int LAYOUT_LOGINING = 54;

  private static final int LAYOUT_MATCHACTIVITYMAIN = 55;

  private static final int LAYOUT_MATCHMATCHITEM = 56;

  private static final int LAYOUT_MATCHMATCHITEM2 = 57;

  private static final int LAYOUT_MATCHMATCHITEM3 = 58;

  private static final int LAYOUT_MATCHSTATUSBAR = 59;

  private static final int LAYOUT_MENUEPGTIMEITEM = 60;

  private static final int LAYOUT_MYLISTITEM = 61;

  private static final int LAYOUT_MYSMDIALOG = 62;

  private static final int LAYOUT_MYSMDIALOGJOINTV = 63;

  private static final int LAYOUT_OKLISTITEM = 64;

  private static final int LAYOUT_P2PINFO = 65;

  private static final int LAYOUT_SEARCHMAIN = 66;

  private static final int LAYOUT_SETTINGSMAIN = 67;

  private static final int LAYOUT_SETTINGSMAINACCOUNT = 68;

  private static final int LAYOUT_SETTINGSMAINHISTORYFAV = 69;

  private static final int LAYOUT_SETTINGSMAINQRCODE = 70;

  private static final int LAYOUT_SETTINGSMAINRENEW = 71;

  /**
   * settings_main_renew (71) and settings_main_renew2 (72) are separate layouts with separate
   * binding classes and separate expected tags.
   */
  private static final int LAYOUT_SETTINGSMAINRENEW2 = 72;

  private static final int LAYOUT_SETTINGSMORE1 = 73;

  private static final int LAYOUT_SKIPLEFTCHANNELITEM = 74;

  private static final int LAYOUT_SKIPRIGHTCHANNELITEM = 75;

  private static final int LAYOUT_SPORTACTIVITYMAIN = 76;

  private static final int LAYOUT_SPORTDATELISTITEM = 77;

  private static final int LAYOUT_SPORTLEAGUELISTITEM = 78;

  private static final int LAYOUT_VIDEOFILEPLAYER = 79;

  private static final int LAYOUT_VODDETAILPLAYER = 80;

  private static final int LAYOUT_VODDETAILPLAYERDETAIL = 81;

  private static final int LAYOUT_VODDETAILPLAYERINFORBAR = 82;

  private static final int LAYOUT_VODDETAILPLAYERLOADING = 83;

  private static final int LAYOUT_VODDETAILPLAYERMAIN = 84;

  private static final int LAYOUT_VODDETAILPLAYERMENU = 85;

  private static final int LAYOUT_VODDETAILPLAYERNUMBERS = 86;

  private static final int LAYOUT_VODDETAILPLAYERPLAYER = 87;

  private static final int LAYOUT_VODDETAILPLAYERRECOMMED = 88;

  private static final int LAYOUT_VODDETAILRECOMMEDITEM = 89;

  private static final int LAYOUT_VODPROGRAMLISTMAIN = 90;

  private static final int LAYOUT_VODPROGRAMLISTMAINITEM = 91;

  /**
   * 92 is the highest id and the number of layouts served. Ids up to 100 would still reach
   * internalGetViewDataBinding1, because (100 - 1) / 50 = 1, but id 101 gives (101 - 1) / 50 = 2,
   * for which getDataBinder's switch has no case, so such a layout would get null back.
   */
  private static final int LAYOUT_VODPROGRAMLISTMAINLEFT = 92;

  /**
   * Translates R.layout ids, which are large resource integers, into the dense ids above. The
   * constructor argument only sizes the initial storage for 92 entries; a layout id that was never
   * put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Runs once when the class is initialized. Each R.layout id is put exactly once, so every key
    // maps to a single internal id; SparseIntArray keeps its keys sorted itself, so the order of
    // these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appointmernt, LAYOUT_ACTIVITYAPPOINTMERNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channellist_manage, LAYOUT_ACTIVITYCHANNELLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg, LAYOUT_ACTIVITYEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epg_list, LAYOUT_ACTIVITYEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_epg, LAYOUT_ACTIVITYLIVEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_main, LAYOUT_ACTIVITYLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip, LAYOUT_ACTIVITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_item, LAYOUT_APPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_epglist, LAYOUT_DIALOGLIVEEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_epgmenu, LAYOUT_DIALOGLIVEEPGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_inforbar, LAYOUT_DIALOGLIVEINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_main_oklist, LAYOUT_DIALOGLIVEMAINOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_movieplay_menu_layout, LAYOUT_DIALOGMOVIEPLAYMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_playback_inforbar, LAYOUT_DIALOGPLAYBACKINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_animes, LAYOUT_FRAGMENTANIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_channel, LAYOUT_FRAGMENTHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kids, LAYOUT_FRAGMENTKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    // fragment_my maps to 24, while the next entry maps fragment_my2 to 25; the two differ only by
    // the trailing digit of the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my2, LAYOUT_FRAGMENTMY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_remove, LAYOUT_FRAGMENTPROFILEREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport, LAYOUT_FRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guid_view1, LAYOUT_GUIDVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guid_view2, LAYOUT_GUIDVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_category_item, LAYOUT_HOMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livelist_category_item, LAYOUT_HOMELIVELISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_livelist_item, LAYOUT_HOMELIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_my_fav_list_item, LAYOUT_HOMEMYFAVLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ijkplay_v4, LAYOUT_IJKPLAYV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_channellist_manage, LAYOUT_JOINTVCHANNELLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_media_control, LAYOUT_JOINTVMEDIACONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_premium_menu_layout, LAYOUT_JOINTVPREMIUMMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jointv_premium_player, LAYOUT_JOINTVPREMIUMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_epgdate_item, LAYOUT_LIVEEPGDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_epgtime_item, LAYOUT_LIVEEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_main_category_item, LAYOUT_LIVEMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_main_channel_item, LAYOUT_LIVEMAINCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_playback_inforbar, LAYOUT_LIVEPLAYBACKINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main, LAYOUT_LIVINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_category_item, LAYOUT_LIVINGMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_channel_item, LAYOUT_LIVINGMAINCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_channelnumber, LAYOUT_LIVINGMAINCHANNELNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_epgdate_item, LAYOUT_LIVINGMAINEPGDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_epgtime_item, LAYOUT_LIVINGMAINEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_inforbar, LAYOUT_LIVINGMAININFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_loading, LAYOUT_LIVINGMAINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_main_oklist, LAYOUT_LIVINGMAINOKLIST);
    // The first layout whose internal id (54) lies above the split at 50, so views of this layout
    // are built by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logining, LAYOUT_LOGINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_activity_main, LAYOUT_MATCHACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem, LAYOUT_MATCHMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem2, LAYOUT_MATCHMATCHITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_matchitem3, LAYOUT_MATCHMATCHITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_statusbar, LAYOUT_MATCHSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_epgtime_item, LAYOUT_MENUEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_list_item, LAYOUT_MYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysm_dialog, LAYOUT_MYSMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mysm_dialog_jointv, LAYOUT_MYSMDIALOGJOINTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ok_list_item, LAYOUT_OKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p2p_info, LAYOUT_P2PINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_main, LAYOUT_SEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main, LAYOUT_SETTINGSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_account, LAYOUT_SETTINGSMAINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_history_fav, LAYOUT_SETTINGSMAINHISTORYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_qrcode, LAYOUT_SETTINGSMAINQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_renew, LAYOUT_SETTINGSMAINRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_main_renew2, LAYOUT_SETTINGSMAINRENEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_more1, LAYOUT_SETTINGSMORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skip_left_channel_item, LAYOUT_SKIPLEFTCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skip_right_channel_item, LAYOUT_SKIPRIGHTCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_activity_main, LAYOUT_SPORTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_datelist_item, LAYOUT_SPORTDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_leaguelist_item, LAYOUT_SPORTLEAGUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_file_player, LAYOUT_VIDEOFILEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player, LAYOUT_VODDETAILPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_detail, LAYOUT_VODDETAILPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_inforbar, LAYOUT_VODDETAILPLAYERINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_loading, LAYOUT_VODDETAILPLAYERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_main, LAYOUT_VODDETAILPLAYERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_menu, LAYOUT_VODDETAILPLAYERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_numbers, LAYOUT_VODDETAILPLAYERNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_player, LAYOUT_VODDETAILPLAYERPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_player_recommed, LAYOUT_VODDETAILPLAYERRECOMMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_detail_recommed_item, LAYOUT_VODDETAILRECOMMEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_programlist_main, LAYOUT_VODPROGRAMLISTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_programlist_main_item, LAYOUT_VODPROGRAMLISTMAINITEM);
    // The last of 92 entries. A layout added here also needs its constant, a case in the matching
    // switch method for its id range, and a tag entry in InnerLayoutIdLookup, or the later steps
    // fail or return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_programlist_main_left, LAYOUT_VODPROGRAMLISTMAINLEFT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. For the given id it compares the view's tag with
   * the single tag string expected for that layout; on a match it constructs the BindingImpl from
   * bindingComponent and view, otherwise it throws IllegalArgumentException naming the layout and
   * the received tag. tag is never null on entry, since the only caller rejects a null tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every value from 1 to 50 has a case below, and each case either returns or throws, so none
    // falls through to the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPOINTMERNT: {
        // equals is called on the string literal, so a tag that is not a String, such as an
        // Integer set by other code, just compares false and leads to the IllegalArgumentException
        // instead of a ClassCastException.
        if ("layout/activity_appointmernt_0".equals(tag)) {
          return new ActivityAppointmerntBindingImpl(bindingComponent, view);
        }
        // The message embeds the tag's toString: passing a view tagged "layout/apps_item_0"
        // together with the R.layout id of activity_appointmernt produces "The tag for
        // activity_appointmernt is invalid. Received: layout/apps_item_0".
        throw new IllegalArgumentException("The tag for activity_appointmernt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELLISTMANAGE: {
        if ("layout/activity_channellist_manage_0".equals(tag)) {
          return new ActivityChannellistManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channellist_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEPG: {
        if ("layout/activity_epg_0".equals(tag)) {
          return new ActivityEpgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEPGLIST: {
        if ("layout/activity_epg_list_0".equals(tag)) {
          return new ActivityEpgListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_epg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEEPG: {
        if ("layout/activity_live_epg_0".equals(tag)) {
          return new ActivityLiveEpgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEMAIN: {
        if ("layout/activity_live_main_0".equals(tag)) {
          return new ActivityLiveMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
      }
      // The layout id decides which tag is acceptable; a correctly tagged view of a different
      // layout still fails here, because only the one string for this layout is compared.
      case  LAYOUT_ACTIVITYLOGINMAIN: {
        if ("layout/activity_login_main_0".equals(tag)) {
          return new ActivityLoginMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIP: {
        if ("layout/activity_tip_0".equals(tag)) {
          return new ActivityTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSITEM: {
        if ("layout/apps_item_0".equals(tag)) {
          return new AppsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for apps_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEEPGLIST: {
        if ("layout/dialog_live_epglist_0".equals(tag)) {
          return new DialogLiveEpglistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_epglist is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEEPGMENU: {
        if ("layout/dialog_live_epgmenu_0".equals(tag)) {
          return new DialogLiveEpgmenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_epgmenu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEINFORBAR: {
        if ("layout/dialog_live_inforbar_0".equals(tag)) {
          return new DialogLiveInforbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_inforbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEMAINOKLIST: {
        if ("layout/dialog_live_main_oklist_0".equals(tag)) {
          return new DialogLiveMainOklistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_main_oklist is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOVIEPLAYMENULAYOUT: {
        if ("layout/dialog_movieplay_menu_layout_0".equals(tag)) {
          return new DialogMovieplayMenuLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_movieplay_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPLAYBACKINFORBAR: {
        if ("layout/dialog_playback_inforbar_0".equals(tag)) {
          return new DialogPlaybackInforbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playback_inforbar is invalid. Received: " + tag);
      }
      // Each BindingImpl receives the same bindingComponent that was passed to getDataBinder,
      // unchanged; this method adds nothing to it.
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANIMES: {
        if ("layout/fragment_animes_0".equals(tag)) {
          return new FragmentAnimesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_animes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPS: {
        if ("layout/fragment_apps_0".equals(tag)) {
          return new FragmentAppsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNEL: {
        if ("layout/fragment_channel_0".equals(tag)) {
          return new FragmentChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECHANNEL: {
        if ("layout/fragment_home_channel_0".equals(tag)) {
          return new FragmentHomeChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKIDS: {
        if ("layout/fragment_kids_0".equals(tag)) {
          return new FragmentKidsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kids is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIE: {
        if ("layout/fragment_movie_0".equals(tag)) {
          return new FragmentMovieBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
      }
      // The match is exact: a view tagged "layout/fragment_my2_0" fails this comparison even
      // though it starts with the same characters, so fragment_my and fragment_my2 cannot be mixed
      // up.
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      // fragment_my2 needs its own tag, "layout/fragment_my2_0"; passing the tag
      // "layout/fragment_my_0" with this layout's id throws.
      case  LAYOUT_FRAGMENTMY2: {
        if ("layout/fragment_my2_0".equals(tag)) {
          return new FragmentMy2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEREMOVE: {
        if ("layout/fragment_profile_remove_0".equals(tag)) {
          return new FragmentProfileRemoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_remove is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIES: {
        if ("layout/fragment_series_0".equals(tag)) {
          return new FragmentSeriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPORT: {
        if ("layout/fragment_sport_0".equals(tag)) {
          return new FragmentSportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDVIEW1: {
        if ("layout/guid_view1_0".equals(tag)) {
          return new GuidView1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guid_view1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDVIEW2: {
        if ("layout/guid_view2_0".equals(tag)) {
          return new GuidView2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guid_view2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECATEGORYITEM: {
        if ("layout/home_category_item_0".equals(tag)) {
          return new HomeCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELIVELISTCATEGORYITEM: {
        if ("layout/home_livelist_category_item_0".equals(tag)) {
          return new HomeLivelistCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_livelist_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMELIVELISTITEM: {
        if ("layout/home_livelist_item_0".equals(tag)) {
          return new HomeLivelistItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_livelist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEMYFAVLISTITEM: {
        if ("layout/home_my_fav_list_item_0".equals(tag)) {
          return new HomeMyFavListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_my_fav_list_item is invalid. Received: " + tag);
      }
      // The digit in "ijkplay_v4" belongs to the layout name; the "_0" after it is the suffix that
      // every expected tag in this mapper ends with.
      case  LAYOUT_IJKPLAYV4: {
        if ("layout/ijkplay_v4_0".equals(tag)) {
          return new IjkplayV4BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ijkplay_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINTVCHANNELLISTMANAGE: {
        if ("layout/jointv_channellist_manage_0".equals(tag)) {
          return new JointvChannellistManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jointv_channellist_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINTVMEDIACONTROL: {
        if ("layout/jointv_media_control_0".equals(tag)) {
          return new JointvMediaControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jointv_media_control is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINTVPREMIUMMENULAYOUT: {
        if ("layout/jointv_premium_menu_layout_0".equals(tag)) {
          return new JointvPremiumMenuLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jointv_premium_menu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINTVPREMIUMPLAYER: {
        if ("layout/jointv_premium_player_0".equals(tag)) {
          return new JointvPremiumPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jointv_premium_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEEPGDATEITEM: {
        if ("layout/live_epgdate_item_0".equals(tag)) {
          return new LiveEpgdateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_epgdate_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEEPGTIMEITEM: {
        if ("layout/live_epgtime_item_0".equals(tag)) {
          return new LiveEpgtimeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_epgtime_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEMAINCATEGORYITEM: {
        if ("layout/live_main_category_item_0".equals(tag)) {
          return new LiveMainCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_main_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEMAINCHANNELITEM: {
        if ("layout/live_main_channel_item_0".equals(tag)) {
          return new LiveMainChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_main_channel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPLAYBACKINFORBAR: {
        if ("layout/live_playback_inforbar_0".equals(tag)) {
          return new LivePlaybackInforbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_playback_inforbar is invalid. Received: " + tag);
      }
      // living_main itself is id 45; the views of its sub-layouts carry their own tags, such as
      // "layout/living_main_category_item_0", and are handled by their own cases.
      case  LAYOUT_LIVINGMAIN: {
        if ("layout/living_main_0".equals(tag)) {
          return new LivingMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINCATEGORYITEM: {
        if ("layout/living_main_category_item_0".equals(tag)) {
          return new LivingMainCategoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINCHANNELITEM: {
        if ("layout/living_main_channel_item_0".equals(tag)) {
          return new LivingMainChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_channel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINCHANNELNUMBER: {
        if ("layout/living_main_channelnumber_0".equals(tag)) {
          return new LivingMainChannelnumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_channelnumber is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINEPGDATEITEM: {
        if ("layout/living_main_epgdate_item_0".equals(tag)) {
          return new LivingMainEpgdateItemBindingImpl(bindingComponent, view);
        }
        // The same exception path applies to every case: the message names the layout the caller
        // asked for, not the layout the tag belongs to.
        throw new IllegalArgumentException("The tag for living_main_epgdate_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINEPGTIMEITEM: {
        if ("layout/living_main_epgtime_item_0".equals(tag)) {
          // Last case of this method; id 50 is the boundary value that (id - 1) / 50 still sends
          // here.
          return new LivingMainEpgtimeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_epgtime_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, but for internal ids 51 to 92: an exact tag
   * match constructs the BindingImpl for that layout, any other tag throws
   * IllegalArgumentException. It is reached only from getDataBinder, after the tag has been
   * checked for null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every value from 51 to 92 has a case below, and each case returns or throws.
    switch(internalId) {
      case  LAYOUT_LIVINGMAININFORBAR: {
        // living_main_inforbar (51) lands here although the rest of the living_main family up to
        // 50 is handled by internalGetViewDataBinding0; the split follows the numbers only.
        if ("layout/living_main_inforbar_0".equals(tag)) {
          return new LivingMainInforbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_inforbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINLOADING: {
        if ("layout/living_main_loading_0".equals(tag)) {
          return new LivingMainLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVINGMAINOKLIST: {
        if ("layout/living_main_oklist_0".equals(tag)) {
          return new LivingMainOklistBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for living_main_oklist is invalid. Received: " + tag);
      }
      // logining is the single layout in this mapper whose name has no underscore, so its expected
      // tag is just "layout/logining_0".
      case  LAYOUT_LOGINING: {
        if ("layout/logining_0".equals(tag)) {
          return new LoginingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for logining is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHACTIVITYMAIN: {
        if ("layout/match_activity_main_0".equals(tag)) {
          return new MatchActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHMATCHITEM: {
        if ("layout/match_matchitem_0".equals(tag)) {
          return new MatchMatchitemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_matchitem is invalid. Received: " + tag);
      }
      // match_matchitem, match_matchitem2 and match_matchitem3 are three layouts with three
      // distinct tags; a digit missing from or added to the tag makes the comparison fail.
      case  LAYOUT_MATCHMATCHITEM2: {
        if ("layout/match_matchitem2_0".equals(tag)) {
          return new MatchMatchitem2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_matchitem2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHMATCHITEM3: {
        if ("layout/match_matchitem3_0".equals(tag)) {
          return new MatchMatchitem3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_matchitem3 is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHSTATUSBAR: {
        if ("layout/match_statusbar_0".equals(tag)) {
          return new MatchStatusbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_statusbar is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUEPGTIMEITEM: {
        if ("layout/menu_epgtime_item_0".equals(tag)) {
          return new MenuEpgtimeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_epgtime_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYLISTITEM: {
        if ("layout/my_list_item_0".equals(tag)) {
          return new MyListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MYSMDIALOG: {
        if ("layout/mysm_dialog_0".equals(tag)) {
          return new MysmDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mysm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MYSMDIALOGJOINTV: {
        if ("layout/mysm_dialog_jointv_0".equals(tag)) {
          return new MysmDialogJointvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mysm_dialog_jointv is invalid. Received: " + tag);
      }
      case  LAYOUT_OKLISTITEM: {
        if ("layout/ok_list_item_0".equals(tag)) {
          return new OkListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ok_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_P2PINFO: {
        if ("layout/p2p_info_0".equals(tag)) {
          return new P2pInfoBindingImpl(bindingComponent, view);
        }
        // As in every case, the received tag is concatenated into the message, so a non-String tag
        // shows up there through its toString.
        throw new IllegalArgumentException("The tag for p2p_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHMAIN: {
        if ("layout/search_main_0".equals(tag)) {
          return new SearchMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMAIN: {
        if ("layout/settings_main_0".equals(tag)) {
          return new SettingsMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMAINACCOUNT: {
        if ("layout/settings_main_account_0".equals(tag)) {
          return new SettingsMainAccountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_account is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMAINHISTORYFAV: {
        if ("layout/settings_main_history_fav_0".equals(tag)) {
          return new SettingsMainHistoryFavBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_history_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMAINQRCODE: {
        if ("layout/settings_main_qrcode_0".equals(tag)) {
          return new SettingsMainQrcodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMAINRENEW: {
        if ("layout/settings_main_renew_0".equals(tag)) {
          return new SettingsMainRenewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_renew is invalid. Received: " + tag);
      }
      // The tag must contain the trailing "2" of the layout name, "layout/settings_main_renew2_0";
      // the tag of settings_main_renew is rejected here.
      case  LAYOUT_SETTINGSMAINRENEW2: {
        if ("layout/settings_main_renew2_0".equals(tag)) {
          return new SettingsMainRenew2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_renew2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMORE1: {
        if ("layout/settings_more1_0".equals(tag)) {
          return new SettingsMore1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_more1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SKIPLEFTCHANNELITEM: {
        if ("layout/skip_left_channel_item_0".equals(tag)) {
          return new SkipLeftChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_left_channel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SKIPRIGHTCHANNELITEM: {
        if ("layout/skip_right_channel_item_0".equals(tag)) {
          return new SkipRightChannelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skip_right_channel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTACTIVITYMAIN: {
        if ("layout/sport_activity_main_0".equals(tag)) {
          return new SportActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTDATELISTITEM: {
        if ("layout/sport_datelist_item_0".equals(tag)) {
          return new SportDatelistItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_datelist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTLEAGUELISTITEM: {
        if ("layout/sport_leaguelist_item_0".equals(tag)) {
          return new SportLeaguelistItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sport_leaguelist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFILEPLAYER: {
        if ("layout/video_file_player_0".equals(tag)) {
          return new VideoFilePlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_file_player is invalid. Received: " + tag);
      }
      // vod_detail_player is the shortest of the vod_detail_player names; the longer ones, such as
      // vod_detail_player_detail, each have separate ids and tags, so the prefix alone never
      // matches.
      case  LAYOUT_VODDETAILPLAYER: {
        if ("layout/vod_detail_player_0".equals(tag)) {
          return new VodDetailPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERDETAIL: {
        if ("layout/vod_detail_player_detail_0".equals(tag)) {
          return new VodDetailPlayerDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERINFORBAR: {
        if ("layout/vod_detail_player_inforbar_0".equals(tag)) {
          return new VodDetailPlayerInforbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_inforbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERLOADING: {
        if ("layout/vod_detail_player_loading_0".equals(tag)) {
          return new VodDetailPlayerLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERMAIN: {
        if ("layout/vod_detail_player_main_0".equals(tag)) {
          return new VodDetailPlayerMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERMENU: {
        if ("layout/vod_detail_player_menu_0".equals(tag)) {
          return new VodDetailPlayerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERNUMBERS: {
        if ("layout/vod_detail_player_numbers_0".equals(tag)) {
          return new VodDetailPlayerNumbersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERPLAYER: {
        if ("layout/vod_detail_player_player_0".equals(tag)) {
          return new VodDetailPlayerPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_player is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILPLAYERRECOMMED: {
        if ("layout/vod_detail_player_recommed_0".equals(tag)) {
          return new VodDetailPlayerRecommedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_player_recommed is invalid. Received: " + tag);
      }
      case  LAYOUT_VODDETAILRECOMMEDITEM: {
        if ("layout/vod_detail_recommed_item_0".equals(tag)) {
          return new VodDetailRecommedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_detail_recommed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VODPROGRAMLISTMAIN: {
        if ("layout/vod_programlist_main_0".equals(tag)) {
          return new VodProgramlistMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_programlist_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VODPROGRAMLISTMAINITEM: {
        if ("layout/vod_programlist_main_item_0".equals(tag)) {
          return new VodProgramlistMainItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_programlist_main_item is invalid. Received: " + tag);
      }
      // Last case of the mapper, id 92, the highest value INTERNAL_LAYOUT_ID_LOOKUP can return.
      case  LAYOUT_VODPROGRAMLISTMAINLEFT: {
        if ("layout/vod_programlist_main_left_0".equals(tag)) {
          return new VodProgramlistMainLeftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vod_programlist_main_left is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns the two other mappers listed below. A new list and new mapper instances are created on
   * every call; nothing is cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library package, which has the same simple class name as this one
    // and is therefore written fully qualified.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name for a bindable property id in InnerBrLookup. Ids 0 to 185 each have a name;
   * any other id makes SparseArray.get return null, so callers may receive null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys here is what triggers that nested class's static initializer,
    // so the name table is only built on the first call.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves a layout resource id and its inflated root view into a binding. An id registered here
   * requires a non-null tag and yields a BindingImpl, or an IllegalArgumentException if the tag
   * names a different layout; an id not registered here yields null without the view being looked
   * at.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get answers 0 for an unknown layout id, which the next check relies on
    // because no internal id is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every tag check and fall through to the final null, so a view of some
    // other layout is never inspected here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to both switch methods, which compare it against the
      // expected string for the layout.
      final Object tag = view.getTag();
      // A root view without a tag fails here with a RuntimeException, before any case runs, and
      // this is why the switch methods never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the switch method by id range in blocks of 50: id 45 gives (45 - 1) / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 92 gives 91 / 50 = 1. Subtracting 1
      // first keeps id 50 in the first block, since 50 / 50 alone would already be 1.
      switch ((localizedLayoutId-1)/50) {
        case 0: {
          // Ids 1 to 50.
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 92, the highest id present in the lookup.
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // makes one of the two switch methods return or throw.
    return null;
  }

  /**
   * Overload for a group of root views instead of a single one. A null or empty array returns
   * null; for a registered layout it requires the first view to carry a tag and throws if it does
   * not; in every other case, including a tagged first view, it returns null and builds no
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, which would otherwise throw on an empty array or a null
    // reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not registered in
    // this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws the same RuntimeException as the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for registered ones with a tagged first view alike.
    return null;
  }

  /**
   * Turns a root view tag such as "layout/settings_main_0" into its R.layout id. A null tag or any
   * string not in InnerLayoutIdLookup returns 0. Each tag listed there belongs to a layout that
   * INTERNAL_LAYOUT_ID_LOOKUP also holds, so a non-zero result passed back into getDataBinder with
   * a view carrying that same tag builds the matching binding.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on null before the map lookup is done.
    if (tag == null) {
      return 0;
    }
    // HashMap.get compares keys with equals, so only an exact string matches: "layout/logining_0"
    // finds R.layout.logining, while "layout/logining" without the suffix finds nothing. This
    // first access also runs InnerLayoutIdLookup's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional's type is int, so tmpVal is unboxed; the null test comes first, which means
    // an absent tag gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a nested class it is
   * initialized on first use, so the 186 names are only put into the table when a name is first
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 186 matches the entries put below, keys 0 through 185 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(186);

    static {
      // Apart from "_all" at 0, ids follow the character order of the names, in which uppercase
      // letters sort before "_" and "_" before lowercase letters; that is why "Matches" takes 1.
      // SparseArray keeps its keys sorted itself, so the order of these puts does not affect
      // lookups.
      sKeys.put(1, "Matches");
      // "_all" is the name the data binding library's BR class uses for id 0.
      sKeys.put(0, "_all");
      // Names are case sensitive: "accountInfo" (2) and "accountinfo" (3) are two separate
      // properties with two separate ids, because uppercase "I" sorts before lowercase "i".
      sKeys.put(2, "accountInfo");
      sKeys.put(3, "accountinfo");
      sKeys.put(4, "allProList");
      sKeys.put(5, "appslist");
      sKeys.put(6, "audioList");
      sKeys.put(7, "categoryAdapter");
      sKeys.put(8, "categorys");
      sKeys.put(9, "channelAdapter");
      sKeys.put(10, "curListIndex");
      sKeys.put(11, "currAccountTitle");
      sKeys.put(12, "currAccountViewType");
      sKeys.put(13, "currAudio");
      sKeys.put(14, "currCategory");
      sKeys.put(15, "currChannelListTitle");
      sKeys.put(16, "currDate");
      sKeys.put(17, "currEmailName");
      sKeys.put(18, "currEmailPwd");
      sKeys.put(19, "currEpgData");
      sKeys.put(20, "currEpgDate");
      sKeys.put(21, "currEpgInfo");
      sKeys.put(22, "currEpgProgram");
      sKeys.put(23, "currEpgTime");
      sKeys.put(24, "currEpgTimeListTitle");
      sKeys.put(25, "currHomeCategory");
      sKeys.put(26, "currHomeEpg");
      sKeys.put(27, "currHomeProgram");
      sKeys.put(28, "currLive");
      sKeys.put(29, "currLoginEmailName");
      sKeys.put(30, "currLoginEmailPwd");
      sKeys.put(31, "currLoginViewType");
      sKeys.put(32, "currPlaybackProgress");
      sKeys.put(33, "currPlayingEpgProgram");
      sKeys.put(34, "currProgram");
      sKeys.put(35, "currQrUrl");
      sKeys.put(36, "currSearchListAdapter");
      sKeys.put(37, "currSearchProgram");
      sKeys.put(38, "currSearchText");
      sKeys.put(39, "currSelectEpgData");
      sKeys.put(40, "currShowingEpgProgram");
      sKeys.put(41, "currSubtitle");
      sKeys.put(42, "currType");
      sKeys.put(43, "currUrl");
      sKeys.put(44, "currVersion");
      sKeys.put(45, "currVodProgram");
      sKeys.put(46, "date");
      sKeys.put(47, "datelist");
      sKeys.put(48, "epgAllList");
      sKeys.put(49, "epgDataList");
      sKeys.put(50, "epgDateAdapter");
      sKeys.put(51, "epgDateList");
      sKeys.put(52, "epgInfo");
      sKeys.put(53, "epgList");
      sKeys.put(54, "epgSelectDate");
      sKeys.put(55, "epgSelectProgram");
      sKeys.put(56, "epgTimeAdapter");
      sKeys.put(57, "epgTimeItem");
      sKeys.put(58, "epgTimeList");
      sKeys.put(59, "favList");
      sKeys.put(60, "focusableItem1");
      sKeys.put(61, "focusableItem2");
      sKeys.put(62, "focusableItem3");
      sKeys.put(63, "focusableItem4");
      sKeys.put(64, "focusableItem5");
      sKeys.put(65, "focusableItem6");
      sKeys.put(66, "hisList");
      sKeys.put(67, "homeCateList");
      sKeys.put(68, "homeCategorys");
      sKeys.put(69, "homeLiveProgramItem");
      sKeys.put(70, "homeProgramItem");
      sKeys.put(71, "homeProgramList");
      sKeys.put(72, "indexEpgPage");
      sKeys.put(73, "inforBarClick");
      sKeys.put(74, "isDelStatus");
      sKeys.put(75, "isEditMode");
      sKeys.put(76, "isFav");
      sKeys.put(77, "isHidden");
      sKeys.put(78, "isHideAppMobile");
      sKeys.put(79, "isHideEmailLogin");
      sKeys.put(80, "isHideExpTip");
      sKeys.put(81, "isHideRenew");
      sKeys.put(82, "isHideSupport");
      sKeys.put(83, "isLock");
      sKeys.put(84, "isLocked");
      sKeys.put(85, "isPhone");
      sKeys.put(86, "isPlayContinue");
      sKeys.put(87, "isPlaying");
      sKeys.put(88, "isSeries");
      sKeys.put(89, "isShowCategoryIcon");
      sKeys.put(90, "isShowCategoryList");
      sKeys.put(91, "isShowChannelList");
      sKeys.put(92, "isShowCodeView");
      sKeys.put(93, "isShowDetails");
      sKeys.put(94, "isShowEpgInforbar");
      sKeys.put(95, "isShowEpgList");
      sKeys.put(96, "isShowEpgNoDate");
      sKeys.put(97, "isShowIndex");
      sKeys.put(98, "isShowIndexAndName");
      sKeys.put(99, "isShowInforbar");
      // "isShowItem" (100) sorts before its numbered variants "isShowItem1" to "isShowItem6"
      // (101–106), because a shorter string that is a prefix of a longer one comes first.
      sKeys.put(100, "isShowItem");
      sKeys.put(101, "isShowItem1");
      sKeys.put(102, "isShowItem2");
      sKeys.put(103, "isShowItem3");
      sKeys.put(104, "isShowItem4");
      sKeys.put(105, "isShowItem5");
      sKeys.put(106, "isShowItem6");
      sKeys.put(107, "isShowLoading");
      sKeys.put(108, "isShowNumbers");
      sKeys.put(109, "isShowOkList");
      sKeys.put(110, "isShowPlayTrailer");
      sKeys.put(111, "isShowPlayback");
      sKeys.put(112, "isShowQrbt");
      sKeys.put(113, "isShowRecommeds");
      sKeys.put(114, "isShowSearchView");
      sKeys.put(115, "isShowSubList");
      sKeys.put(116, "isShowTest1Day");
      sKeys.put(117, "isShowVodInforbar");
      sKeys.put(118, "isShowVodLoading");
      sKeys.put(119, "isShowVodMenu");
      sKeys.put(120, "isSkip");
      sKeys.put(121, "isSub");
      sKeys.put(122, "isSubscribe");
      sKeys.put(123, "isVodFav");
      // "isshowloading" (124) is distinct from "isShowLoading" (107); its lowercase "s" sorts
      // after "isVodFav", which gives it the later id.
      sKeys.put(124, "isshowloading");
      sKeys.put(125, "itemVodList");
      sKeys.put(126, "league");
      sKeys.put(127, "leaguelist");
      sKeys.put(128, "loadingFlowRate");
      sKeys.put(129, "mac");
      sKeys.put(130, "matchlist");
      sKeys.put(131, "maxEpgPage");
      sKeys.put(132, "maxPlaybackProgress");
      sKeys.put(133, "maxSize");
      sKeys.put(134, "menutype");
      sKeys.put(135, "minuteCurr");
      sKeys.put(136, "moreList");
      sKeys.put(137, "movie");
      sKeys.put(138, "myAppsItem");
      sKeys.put(139, "myEpgData");
      sKeys.put(140, "myEpgDate1");
      sKeys.put(141, "myEpgDate2");
      sKeys.put(142, "myEpgDate3");
      sKeys.put(143, "myEpgDate4");
      sKeys.put(144, "myPlayingProgram");
      sKeys.put(145, "myProgram");
      sKeys.put(146, "myShowingProgram");
      sKeys.put(147, "nextEpgData");
      sKeys.put(148, "okListCategory");
      sKeys.put(149, "okListClick");
      sKeys.put(150, "okListLive");
      sKeys.put(151, "playIndex");
      sKeys.put(152, "playTrailerPath");
      sKeys.put(153, "programList");
      sKeys.put(154, "recCate1");
      sKeys.put(155, "recCate2");
      sKeys.put(156, "recCate3");
      sKeys.put(157, "recCatelist");
      sKeys.put(158, "reclist");
      sKeys.put(159, "recommedAdapter");
      sKeys.put(160, "recordtime");
      sKeys.put(161, "removeAdaptor");
      // The "seekBar..." names (162–164) come before the "seekbar..." names (165–166) because
      // uppercase "B" sorts before lowercase "b".
      sKeys.put(162, "seekBarCurrValue");
      sKeys.put(163, "seekBarMaxValue");
      sKeys.put(164, "seekBarText");
      sKeys.put(165, "seekbarCurr");
      sKeys.put(166, "seekbarMax");
      sKeys.put(167, "skipAllProgramItem");
      sKeys.put(168, "skipProList");
      sKeys.put(169, "skipProgramItem");
      sKeys.put(170, "subtitleList");
      sKeys.put(171, "suporteQrUrl");
      sKeys.put(172, "textProList");
      sKeys.put(173, "textSkipList");
      sKeys.put(174, "type");
      sKeys.put(175, "updateInfo");
      sKeys.put(176, "updateSizeCurr");
      sKeys.put(177, "updateSizeMax");
      sKeys.put(178, "updateSizePer");
      sKeys.put(179, "urlPlay");
      sKeys.put(180, "urlPlayIjk");
      sKeys.put(181, "videoIndex");
      sKeys.put(182, "videoName");
      sKeys.put(183, "vodCategoryAdapter");
      sKeys.put(184, "vodProgramListAdapter");
      // Last entry, 185; convertBrIdToString returns null for 186 and above and for any negative
      // id.
      sKeys.put(185, "vodRecommedItemProgram");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. It is initialized on the first call
   * that reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 92 layouts as INTERNAL_LAYOUT_ID_LOOKUP, one tag string per layout; 92 is
     * only the initial capacity handed to HashMap.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Every key has the form "layout/" + layout name + "_0", the same strings the switch cases
      // compare against, and each value is the fully qualified R.layout id of that layout.
      sKeys.put("layout/activity_appointmernt_0", com.zaltatro.efile.R.layout.activity_appointmernt);
      sKeys.put("layout/activity_channellist_manage_0", com.zaltatro.efile.R.layout.activity_channellist_manage);
      sKeys.put("layout/activity_epg_0", com.zaltatro.efile.R.layout.activity_epg);
      sKeys.put("layout/activity_epg_list_0", com.zaltatro.efile.R.layout.activity_epg_list);
      sKeys.put("layout/activity_guide_0", com.zaltatro.efile.R.layout.activity_guide);
      sKeys.put("layout/activity_live_epg_0", com.zaltatro.efile.R.layout.activity_live_epg);
      sKeys.put("layout/activity_live_main_0", com.zaltatro.efile.R.layout.activity_live_main);
      sKeys.put("layout/activity_login_main_0", com.zaltatro.efile.R.layout.activity_login_main);
      sKeys.put("layout/activity_tip_0", com.zaltatro.efile.R.layout.activity_tip);
      sKeys.put("layout/apps_item_0", com.zaltatro.efile.R.layout.apps_item);
      sKeys.put("layout/dialog_live_epglist_0", com.zaltatro.efile.R.layout.dialog_live_epglist);
      sKeys.put("layout/dialog_live_epgmenu_0", com.zaltatro.efile.R.layout.dialog_live_epgmenu);
      sKeys.put("layout/dialog_live_inforbar_0", com.zaltatro.efile.R.layout.dialog_live_inforbar);
      sKeys.put("layout/dialog_live_main_oklist_0", com.zaltatro.efile.R.layout.dialog_live_main_oklist);
      sKeys.put("layout/dialog_movieplay_menu_layout_0", com.zaltatro.efile.R.layout.dialog_movieplay_menu_layout);
      sKeys.put("layout/dialog_playback_inforbar_0", com.zaltatro.efile.R.layout.dialog_playback_inforbar);
      sKeys.put("layout/dialog_update_0", com.zaltatro.efile.R.layout.dialog_update);
      sKeys.put("layout/fragment_animes_0", com.zaltatro.efile.R.layout.fragment_animes);
      sKeys.put("layout/fragment_apps_0", com.zaltatro.efile.R.layout.fragment_apps);
      sKeys.put("layout/fragment_channel_0", com.zaltatro.efile.R.layout.fragment_channel);
      sKeys.put("layout/fragment_home_channel_0", com.zaltatro.efile.R.layout.fragment_home_channel);
      sKeys.put("layout/fragment_kids_0", com.zaltatro.efile.R.layout.fragment_kids);
      sKeys.put("layout/fragment_movie_0", com.zaltatro.efile.R.layout.fragment_movie);
      sKeys.put("layout/fragment_my_0", com.zaltatro.efile.R.layout.fragment_my);
      sKeys.put("layout/fragment_my2_0", com.zaltatro.efile.R.layout.fragment_my2);
      sKeys.put("layout/fragment_profile_remove_0", com.zaltatro.efile.R.layout.fragment_profile_remove);
      sKeys.put("layout/fragment_series_0", com.zaltatro.efile.R.layout.fragment_series);
      sKeys.put("layout/fragment_sport_0", com.zaltatro.efile.R.layout.fragment_sport);
      sKeys.put("layout/guid_view1_0", com.zaltatro.efile.R.layout.guid_view1);
      sKeys.put("layout/guid_view2_0", com.zaltatro.efile.R.layout.guid_view2);
      sKeys.put("layout/home_category_item_0", com.zaltatro.efile.R.layout.home_category_item);
      sKeys.put("layout/home_livelist_category_item_0", com.zaltatro.efile.R.layout.home_livelist_category_item);
      sKeys.put("layout/home_livelist_item_0", com.zaltatro.efile.R.layout.home_livelist_item);
      sKeys.put("layout/home_my_fav_list_item_0", com.zaltatro.efile.R.layout.home_my_fav_list_item);
      sKeys.put("layout/ijkplay_v4_0", com.zaltatro.efile.R.layout.ijkplay_v4);
      sKeys.put("layout/jointv_channellist_manage_0", com.zaltatro.efile.R.layout.jointv_channellist_manage);
      sKeys.put("layout/jointv_media_control_0", com.zaltatro.efile.R.layout.jointv_media_control);
      sKeys.put("layout/jointv_premium_menu_layout_0", com.zaltatro.efile.R.layout.jointv_premium_menu_layout);
      sKeys.put("layout/jointv_premium_player_0", com.zaltatro.efile.R.layout.jointv_premium_player);
      sKeys.put("layout/live_epgdate_item_0", com.zaltatro.efile.R.layout.live_epgdate_item);
      sKeys.put("layout/live_epgtime_item_0", com.zaltatro.efile.R.layout.live_epgtime_item);
      sKeys.put("layout/live_main_category_item_0", com.zaltatro.efile.R.layout.live_main_category_item);
      sKeys.put("layout/live_main_channel_item_0", com.zaltatro.efile.R.layout.live_main_channel_item);
      sKeys.put("layout/live_playback_inforbar_0", com.zaltatro.efile.R.layout.live_playback_inforbar);
      sKeys.put("layout/living_main_0", com.zaltatro.efile.R.layout.living_main);
      sKeys.put("layout/living_main_category_item_0", com.zaltatro.efile.R.layout.living_main_category_item);
      sKeys.put("layout/living_main_channel_item_0", com.zaltatro.efile.R.layout.living_main_channel_item);
      sKeys.put("layout/living_main_channelnumber_0", com.zaltatro.efile.R.layout.living_main_channelnumber);
      sKeys.put("layout/living_main_epgdate_item_0", com.zaltatro.efile.R.layout.living_main_epgdate_item);
      sKeys.put("layout/living_main_epgtime_item_0", com.zaltatro.efile.R.layout.living_main_epgtime_item);
      sKeys.put("layout/living_main_inforbar_0", com.zaltatro.efile.R.layout.living_main_inforbar);
      sKeys.put("layout/living_main_loading_0", com.zaltatro.efile.R.layout.living_main_loading);
      sKeys.put("layout/living_main_oklist_0", com.zaltatro.efile.R.layout.living_main_oklist);
      sKeys.put("layout/logining_0", com.zaltatro.efile.R.layout.logining);
      sKeys.put("layout/match_activity_main_0", com.zaltatro.efile.R.layout.match_activity_main);
      sKeys.put("layout/match_matchitem_0", com.zaltatro.efile.R.layout.match_matchitem);
      sKeys.put("layout/match_matchitem2_0", com.zaltatro.efile.R.layout.match_matchitem2);
      sKeys.put("layout/match_matchitem3_0", com.zaltatro.efile.R.layout.match_matchitem3);
      sKeys.put("layout/match_statusbar_0", com.zaltatro.efile.R.layout.match_statusbar);
      sKeys.put("layout/menu_epgtime_item_0", com.zaltatro.efile.R.layout.menu_epgtime_item);
      sKeys.put("layout/my_list_item_0", com.zaltatro.efile.R.layout.my_list_item);
      sKeys.put("layout/mysm_dialog_0", com.zaltatro.efile.R.layout.mysm_dialog);
      sKeys.put("layout/mysm_dialog_jointv_0", com.zaltatro.efile.R.layout.mysm_dialog_jointv);
      sKeys.put("layout/ok_list_item_0", com.zaltatro.efile.R.layout.ok_list_item);
      sKeys.put("layout/p2p_info_0", com.zaltatro.efile.R.layout.p2p_info);
      sKeys.put("layout/search_main_0", com.zaltatro.efile.R.layout.search_main);
      sKeys.put("layout/settings_main_0", com.zaltatro.efile.R.layout.settings_main);
      sKeys.put("layout/settings_main_account_0", com.zaltatro.efile.R.layout.settings_main_account);
      sKeys.put("layout/settings_main_history_fav_0", com.zaltatro.efile.R.layout.settings_main_history_fav);
      sKeys.put("layout/settings_main_qrcode_0", com.zaltatro.efile.R.layout.settings_main_qrcode);
      sKeys.put("layout/settings_main_renew_0", com.zaltatro.efile.R.layout.settings_main_renew);
      sKeys.put("layout/settings_main_renew2_0", com.zaltatro.efile.R.layout.settings_main_renew2);
      sKeys.put("layout/settings_more1_0", com.zaltatro.efile.R.layout.settings_more1);
      sKeys.put("layout/skip_left_channel_item_0", com.zaltatro.efile.R.layout.skip_left_channel_item);
      sKeys.put("layout/skip_right_channel_item_0", com.zaltatro.efile.R.layout.skip_right_channel_item);
      sKeys.put("layout/sport_activity_main_0", com.zaltatro.efile.R.layout.sport_activity_main);
      sKeys.put("layout/sport_datelist_item_0", com.zaltatro.efile.R.layout.sport_datelist_item);
      sKeys.put("layout/sport_leaguelist_item_0", com.zaltatro.efile.R.layout.sport_leaguelist_item);
      sKeys.put("layout/video_file_player_0", com.zaltatro.efile.R.layout.video_file_player);
      sKeys.put("layout/vod_detail_player_0", com.zaltatro.efile.R.layout.vod_detail_player);
      sKeys.put("layout/vod_detail_player_detail_0", com.zaltatro.efile.R.layout.vod_detail_player_detail);
      sKeys.put("layout/vod_detail_player_inforbar_0", com.zaltatro.efile.R.layout.vod_detail_player_inforbar);
      sKeys.put("layout/vod_detail_player_loading_0", com.zaltatro.efile.R.layout.vod_detail_player_loading);
      sKeys.put("layout/vod_detail_player_main_0", com.zaltatro.efile.R.layout.vod_detail_player_main);
      sKeys.put("layout/vod_detail_player_menu_0", com.zaltatro.efile.R.layout.vod_detail_player_menu);
      sKeys.put("layout/vod_detail_player_numbers_0", com.zaltatro.efile.R.layout.vod_detail_player_numbers);
      sKeys.put("layout/vod_detail_player_player_0", com.zaltatro.efile.R.layout.vod_detail_player_player);
      sKeys.put("layout/vod_detail_player_recommed_0", com.zaltatro.efile.R.layout.vod_detail_player_recommed);
      sKeys.put("layout/vod_detail_recommed_item_0", com.zaltatro.efile.R.layout.vod_detail_recommed_item);
      sKeys.put("layout/vod_programlist_main_0", com.zaltatro.efile.R.layout.vod_programlist_main);
      sKeys.put("layout/vod_programlist_main_item_0", com.zaltatro.efile.R.layout.vod_programlist_main_item);
      // Last of the 92 tags; a layout added to the mapper needs an entry here too, or getLayoutId
      // returns 0 for its tag.
      sKeys.put("layout/vod_programlist_main_left_0", com.zaltatro.efile.R.layout.vod_programlist_main_left);
    }
  }
}
