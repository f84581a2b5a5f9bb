/*
 * Shows the list of sport matches, lets the user toggle a match subscription with the menu key,
 * and opens a live channel for a clicked match. The ViewModel built in initData receives
 * mainHandler, and the handler's message codes drive the view: 1005 rebuilds the list from
 * DataFactory.mMatchList and restores the selection, 1 shows the loading state while the list is
 * empty, and 1021 closes the wait dialog. While the fragment is started and is the visible page, a
 * repeating task posts message 1 and asks the ViewModel for the TV info map once a minute.
 * onPause, or losing visibility, cancels that task. Subscriptions are kept both in
 * DataFactory.mSubscribeMatchIdList and in the Dao_SubMatch database, and each change made here
 * updates both.
 */
package com.zaltatro.efile.activitys.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.IJKPlayerS1Activity;
import com.zaltatro.efile.activitys.SportActivity;
import com.zaltatro.efile.adapter.TvinfoAdapter;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentSportBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter2;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Tvinfo_maped;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;
import com.zaltatro.efile.utils.LogsOut;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentSport extends Fragment {

    private static final String TAG = "FragmentSport";
    private FragmentSportBinding binding;

    /**
     * Static and replaced by every initData call, so all instances share the ViewModel of the most
     * recently initialized fragment; the refresh task and SubscribeMatch reach it through this
     * field.
     */
    public static ViewModel viewModel;

    //当前时间对应赛程所在列表的位置
    private int mCurTimePosition;

    //点击的赛程
    private int mClickMatchIndex;

    /**
     * Filled as a copy of DataFactory.mMatchList in getCurMatchesList; curSelIndex,
     * mClickMatchIndex and the key handler's positions all index into it.
     */
    private List<Matches> mMatcheslist = new ArrayList<>();// 当前赛程列表
    private MatchesAdapter2 mMatchesAdapter;
    /**
     * Last selected row, -1 until the first rebuild or selection; message 1005 reapplies it to the
     * new adapter so a refresh keeps focus where the user left it.
     */
    private int curSelIndex = -1;

    /**
     * Cancelled and set to null by message 1021.
     */
    private android.app.ProgressDialog waitProgDia;

    /**
     * Built with the no-argument constructor, so it handles messages on the thread that creates
     * the fragment, normally the main thread; the ViewModel gets this handler and reports back
     * through the codes below.
     */
    public Handler mainHandler = new Handler() {
        @SuppressLint("StringFormatInvalid")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1021:
                    if(waitProgDia != null){
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                    break;
                case 1005:
                {
                    // The list and curSelIndex must be rebuilt before the adapter is made, so the
                    // bounds check below sees the new size.
                    getCurMatchesList();

                    // A new adapter on every rebuild, given the shared subscription list so rows
                    // can mark subscribed matches.
                    mMatchesAdapter = new MatchesAdapter2(mMatcheslist, DataFactory.mSubscribeMatchIdList);

                    binding.listview.setAdapter(mMatchesAdapter);

                    // The range check covers a list that shrank since the row was chosen; for
                    // example, curSelIndex 12 with 10 matches leaves the selection untouched.
                    if (curSelIndex > -1 && curSelIndex < mMatcheslist.size()) binding.listview.setSelection(curSelIndex);

                    binding.setIsshowloading(false);
                    break;
                }
                case 1:
                    // The loading indicator appears only when there is nothing to show yet; a
                    // refresh over an existing list stays silent.
                    if (mMatcheslist.size() != 0) {
                        break;
                    }
                    binding.setIsshowloading(true);
                    break;
                default:
                    break;
            }
        }
    };

    public static FragmentSport newInstance() {
        FragmentSport fragment = new FragmentSport();
        return fragment;
    }

    public FragmentSport() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG, "onActivityCreated-");
        // onActivityCreated runs after onCreateView, so binding already exists when initData
        // attaches listeners to it.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.i(TAG, "onCreate-");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogsOut.i(TAG, "onCreateView-");
        // 加载视图
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_sport, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.i(TAG, "onDestroy-");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.i(TAG, "onPause-");
        //停止赛事更新task
        stopRushSportTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.i(TAG, "onResume-");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.i(TAG, "onStart-");
        //视图开始时就启动赛事更新
        startRushSportTask(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.i(TAG, "setUserVisibleHint-" + isVisibleToUser);
        // startRushSportTask also checks getUserVisibleHint, so within a pager the loop only runs
        // for the page the user sees.
        if (isVisibleToUser) {
            startRushSportTask(false);
        } else {
            stopRushSportTask();
        }
    }

    public void initData() {
        // Passing mainHandler lets the ViewModel answer through the message codes handled above.
        viewModel = new ViewModel(mainHandler, getContext());
        viewModel.initDataToAlphsat();

        initListener();
    }

    private void initListener() {

        binding.itemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SportActivity.class);
                intent.putExtra("menutype", 0);  //0为跳转全部
                getActivity().startActivity(intent);
            }
        });

        binding.itemCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SportActivity.class);
                intent.putExtra("menutype", 1);  //1为跳转日历
                getActivity().startActivity(intent);
            }
        });



        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Kept for toPlayChannel, which clears this match's subscription once playback
                // starts, including when the channel is picked later from the dialog.
                mClickMatchIndex = position;
                Matches _match = (Matches) parent.getItemAtPosition(position);
              // A match with status 0, a score and minute 0 counts as finished, the same test
              // SubscribeMatch uses, so no channel lookup is made.
              if(_match.getCurrent_minute() == 0 && _match.getScore1() != -1 && _match.getStatus() == 0){
                  ToastUtils.showShort(R.string.tip_match_end);
                  return;
              }
                String str_info = _match.getTvinfos();
                if (str_info != null) {
                    // Channel names are separated by "|", so "Channel A|Channel B HD" gives two
                    // entries.
                    String[] arr_info = str_info.split("\\|");
                    if (arr_info.length > 0) {
                        List<Live> infolist = new ArrayList<Live>();
                        // The exact lookup tries each mapped entry by sid first, then by name;
                        // entries matching neither are dropped.
                        if (_match.getTvinfolist() != null) {
                            LogUtils.i(TAG, "map channel 有数据，进行精准查询");
                            for (int i = 0; i < _match.getTvinfolist().size(); i++) {
                                Tvinfo_maped maped = _match.getTvinfolist().get(i);
                                Live live = SeparateS1Product.getLiveByLiveId(maped.getSid().trim());
                                if (live == null) {
                                    live = SeparateS1Product.getLiveByName(maped.getName().trim());
                                }
                                if (live != null) {
                                    infolist.add(live);
                                }
                            }
                        }
                        // The fuzzy search runs only when the exact lookup found nothing, so
                        // results from the two passes are never mixed.
                        if (infolist.size() == 0) {
                            LogUtils.i(TAG, "map channel 没有数据或者没匹配到节目，进行模糊查询");
                            for (int i = 0; i < arr_info.length; i++) {
                                String info = arr_info[i].trim();
                                // Quality suffixes are cut case-insensitively: "Sport FHD" becomes
                                // "Sport" after trim and "News HD" becomes "News". The
                                // three-letter suffixes are checked first because both also end in
                                // "hd" and would otherwise lose only two letters.
                                if (info.toLowerCase().endsWith("fhd") || info.toLowerCase().endsWith("uhd")) {
                                    info = info.substring(0, info.length() - 3);
                                } else if (info.toLowerCase().endsWith("hd")) {
                                    info = info.substring(0, info.length() - 2);
                                }
                                LogUtils.i(TAG, "info " + info);
                                infolist.addAll(SeparateS1Product.searchLiveListVague(info.trim()));
                            }
                        }
                        // More than one channel opens a picker, exactly one plays at once, and
                        // none shows a toast.
                        if (infolist.size() > 1) {
                            LogUtils.i(TAG, "查询到的节目大于1，显示列表");
                            showChannelListDialog(infolist);
                        } else if (infolist.size() == 1) {
                            LogUtils.i(TAG, "查询到的节目等于1，去播放");
                            toPlayChannel(infolist.get(0));
                        } else {
                            LogUtils.i(TAG,"查询到的节目等于0，没有匹配到节目");
                            ToastUtils.showShort(R.string.no_channel_found);
                        }
                    } else {
                        LogUtils.i(TAG, "Tvinfos = null");
                    }
                }
            }
        });
        binding. listview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Tracks focus moved by keys, so a later rebuild can restore it.
                curSelIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.listview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int selPos = binding.listview.getSelectedItemPosition();
                // MENU toggles the focused match's subscription; the range check ignores presses
                // when no row is focused (position -1).
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_MENU
                        && selPos >= 0 && selPos < mMatcheslist.size()) {
                    SubscribeMatch(selPos);
                    MatchesAdapter2 adapter = (MatchesAdapter2) binding.listview.getAdapter();
                    // The adapter is handed the shared list again after the toggle, so its rows
                    // can reflect the change.
                    adapter.setmAlarmList(DataFactory.mSubscribeMatchIdList);
                }
                // Returning false leaves the key to the list's normal handling.
                return false;
            }
        });
    }

    /**
     * Toggles a subscription. A match already in the list (same match_id) is removed from the
     * database and the list. Otherwise it is added, unless its status is 2 or it has ended, in
     * which case a reminder toast is shown instead. At most five are kept: adding a sixth deletes
     * the entry at index 0 from both stores, so five remain. openSubMatchTask runs after every
     * call, whatever the outcome.
     */
    private void SubscribeMatch(int position){
        Matches _match = mMatcheslist.get(position);
        {
            LogUtils.i(TAG,"SubscribeMatch "+_match);
            boolean hasDel = false;
            Dao_SubMatch dbutil = Dao_SubMatch.getInstance(getContext());
            for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
                Matches match = DataFactory.mSubscribeMatchIdList.get(i);
                if (match.getMatch_id().equals(_match.getMatch_id())) {
                    dbutil.delete(_match.getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(i);
                    hasDel = true;
                    break;
                }
            }
            if (!hasDel) {
                //原来不存在
                if(_match.getStatus() == 2)
                {
                    ToastUtils.showShort(getResources().getString(R.string.match_remind)+getResources().getString(R.string.status_2));
                }else
                if(_match.getStatus() == 0 &&_match.getCurrent_minute() == 0 && _match.getScore1() != -1)
                {
                    ToastUtils.showShort(getResources().getString(R.string.match_remind)+getResources().getString(R.string.status_end));
                }else{

                    DataFactory.mSubscribeMatchIdList.add(_match);
                    dbutil.add(_match);

                    if(DataFactory.mSubscribeMatchIdList.size() > 5)
                    {
                        dbutil.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                        DataFactory.mSubscribeMatchIdList.remove(0);
                    }
                }
            }


            // This runs even when nothing changed, so the ViewModel rechecks the subscription set
            // after every key press.
            viewModel.openSubMatchTask();
        }
    }


    /**
     * The database row is deleted unconditionally; then only the first list entry with the same id
     * is removed.
     */
    private void delSubmatch(Matches _match) {
        LogUtils.i(TAG,"---------delSubmatch");
        String match_id = _match.getMatch_id();
        Dao_SubMatch dbutil = Dao_SubMatch.getInstance(getContext());
        dbutil.delete(match_id);
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            Matches mat = DataFactory.mSubscribeMatchIdList.get(i);
            if (match_id.equals(mat.getMatch_id())) {
                DataFactory.mSubscribeMatchIdList.remove(i);
                break;
            }
        }

    }




    /**
     * Works on a copy, so DataFactory.mMatchList itself is not altered. mCurTimePosition becomes
     * the first index of a match in progress (status 0, a score, nonzero minute) or of a match
     * kicking off at or after now.
     */
    private void getCurMatchesList() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String curtime = sDateFormat.format(new java.util.Date());
        LogUtils.i(TAG, "curtime = " + curtime);
        mMatcheslist.clear();
        mMatcheslist.addAll(DataFactory.mMatchList);
        for (int i = 0; i < mMatcheslist.size(); i++) {
            Matches match = mMatcheslist.get(i);
            // Kickoff is compared as text. The pattern pads every field and runs from year down to
            // second, so string order equals time order; for example, "... 20:00:00" sorts after
            // "... 19:30:00" on the same day. If no match qualifies, mCurTimePosition keeps its
            // previous value, initially 0.
            if ((match.getStatus() == 0 && match.getScore1() != -1 && match.getCurrent_minute() != 0) || (curtime.compareTo(match.getKickoff()) <= 0)) {
                mCurTimePosition = i;
                break;
            }
        }
        LogUtils.i(TAG, "mCurTimePosition = " + mCurTimePosition);
        // The current-time position seeds the selection only on the first rebuild; later rebuilds
        // keep the user's own selection.
        if (curSelIndex == -1) {
            curSelIndex = mCurTimePosition;
        }
    }

    /**
     * Reformats a kickoff string from "yyyy-MM-dd HH:mm:ss" to "dd/MM HH:mm", dropping the year
     * and seconds. Unparsable input leaves the TextView's text as it was and only prints the stack
     * trace. Being static, it needs no fragment instance.
     */
    public static void loadItemKickoff(TextView f_video, String kickoff) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat sdf1 = new SimpleDateFormat("dd/MM HH:mm");
        String curtime = kickoff;
        try {
            Date date1 = sdf.parse(curtime);
            f_video.setText(sdf1.format(date1));
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    //-------------------------------------开启赛事更新定时器-----------------------------------------------
    private Handler rushSportHandler = new Handler();
    /**
     * Each run shows loading if the list is empty (message 1), requests the TV info map and
     * reschedules itself. This forms a one-minute loop until stopRushSportTask removes the pending
     * run.
     */
    private Runnable rushSportRunnable = new Runnable() {
        public void run() {
            LogUtils.i(TAG, "rushSportRunnable ");
            mainHandler.sendEmptyMessage(1);
            viewModel.getTvInfoMap();

            startRushSportTask(true);
        }
    };

    /**
     * Does nothing unless this is the visible page. Removing pending callbacks first keeps a
     * single scheduled run, so repeated starts from onStart and setUserVisibleHint do not stack
     * loops. false posts at once; true waits 60000 ms.
     */
    private void startRushSportTask(boolean isPostDelayed) {
        LogUtils.i(TAG, "startRushSport " + isPostDelayed);
        if (this.getUserVisibleHint()) {
            rushSportHandler.removeCallbacks(rushSportRunnable);
            if (isPostDelayed) {
                rushSportHandler.postDelayed(rushSportRunnable, 1000 * 60);
            } else {
                rushSportHandler.post(rushSportRunnable);
            }
        }
    }

    private void stopRushSportTask() {
        LogUtils.i(TAG, "stopRushSport ");
        rushSportHandler.removeCallbacks(rushSportRunnable);
    }

    /**
     * Lists the matched channels with the first row selected. Picking a row plays that channel and
     * dismisses the dialog; a null item shows a toast and leaves the dialog open.
     */
    private void showChannelListDialog(List<Live> list) {
        Dialog h_channeldialog = new Dialog(getContext(), R.style.dialogNoBg);

        View channeldialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.match_tvinfo_dialog, null);
        ListView view_list = channeldialog_layout.findViewById(R.id.view_list);
        TextView tv_title = channeldialog_layout.findViewById(R.id.tv_title);
        tv_title.setText(R.string.function_selection);
        TvinfoAdapter chinfoAdapter = new TvinfoAdapter(getContext(), list);
        view_list.setAdapter(chinfoAdapter);
        view_list.setSelection(0);

        h_channeldialog.setContentView(channeldialog_layout);
        view_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Live channel = (Live) parent.getItemAtPosition(position);
                if (channel != null) {
                    toPlayChannel(channel);
                    h_channeldialog.dismiss();
                } else {
                    ToastUtils.showShort(R.string.no_channel_found);
                }
            }
        });
        h_channeldialog.show();
    }

    /**
     * The chosen channel is made current before the player activity starts; afterwards the clicked
     * match's subscription is dropped from both stores.
     */
    private void toPlayChannel(Live channel) {
        SeparateS1Product.setCurrLive(channel);
        Intent intent = new Intent();
        intent.setClass(getContext(), IJKPlayerS1Activity.class);
        startActivity(intent);
        delSubmatch(mMatcheslist.get(mClickMatchIndex));
    }
}
