/*
 * Shows the matches for one date as a list driven by remote-control keys, with a league filter and
 * a tap to subscribe or unsubscribe a match. A ViewModel built around mainHandler runs the
 * queries. When a 1005 message reaches the handler, the activity copies the shared
 * DataFactory.mMatchList, derives the league lists, reapplies the last league filter and restores
 * the focused row. Changing the date, by keys or by the picker, goes through refreshListByDate,
 * which writes the label and queries again. While the activity is resumed, a 60-second runnable
 * re-queries whatever date the label shows.
 */
package com.zaltatro.efile.match;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.MatchActivityMainBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers the activity under this ARouter path so it can be opened by route navigation.
 */
@Route(path = "/jtv/match")
public class MainActivity extends Activity {
    private String TAG = "MainActivity";
    private Context mContext;
    /**
     * 当前时间的索引
     */
    private int mCurTimePosition;
    /**
     * 点击后获取焦点的索引
     */
    private int mCurSelPosition = -1;
    /**
     * Stays null until a 1005 message takes the all-leagues branch; refreshListByLeague returns
     * early while it is null.
     */
    private MatchesAdapter mMatchesAdapter;
    private MatchActivityMainBinding mainBinding;
    /**
     * Rows currently shown; click positions from the list view index into it in SubscribeMatch, so
     * it must match what the adapter displays.
     */
    private List<Matches> mMatcheslist = new ArrayList<>();
    /**
     * Kept parallel with mLeagueNameList: entry i of the name list labels entry i here, and both
     * start with the all-leagues entry, so mLeaguePosition indexes both.
     */
    private List<League> mLeaguelist = new ArrayList<>();
    private List<String> mLeagueNameList = new ArrayList<>();
    /**
     * 0 means no league filter; other values select one league from mLeaguelist.
     */
    private int mLeaguePosition;
    /**
     * Title of the active filter; after each reload it is looked up in mLeagueNameList to reapply
     * the filter.
     */
    private String mCurLeagueName;
    /**
     * Set by the timer just before its query and consumed by the next 1020 message, so periodic
     * refreshes do not pop up the wait dialog.
     */
    private boolean isAutoRefresh;
    /**
     * Two-hour slots offered by the MENU key; the chosen entry is appended to the date label and
     * compared with kickoff strings.
     */
    private String[] mTimeArrays = {"00:00:00", "02:00:00", "04:00:00", "06:00:00",
            "08:00:00", "10:00:00", "12:00:00", "14:00:00", "16:00:00", "18:00:00",
            "20:00:00", "22:00:00"};
    /**
     * Non-null exactly while a 1020 message has a dialog showing; 1021 cancels it and clears the
     * field so the next 1020 builds a new one.
     */
    private ProgressDialog waitProgDia;
    /**
     * Static, so it is replaced on every onCreate and reachable from outside this activity.
     */
    public static ViewModel viewModel; //代理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every later step reads or writes views through mainBinding.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.match_activity_main);
        mContext = this;
        setVersion();
        initData();
        initListener();
        //自动刷新比分信息
        startRushSportTask();
    }

    private void setVersion() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            mainBinding.tvVersion.setText(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mainBinding.tvDate.setText(MyUtils.getLocalDate(true));
        setLeagueIvFirst();
        // mainHandler is passed in, and the list on screen is only rebuilt when a 1005 message
        // reaches that handler.
        viewModel = new ViewModel(mainHandler, mContext);
        viewModel.initDataToAlphsat();
        viewModel.getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
    }

    private void initListener() {
        mainBinding.listview.setOnItemClickListener((parent, view, position, id) -> SubscribeMatch(position));
        mainBinding.listview.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                mCurSelPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // MENU opens the time-slot dialog at its first slot, and left/right moves focus from the
        // list to the league selector; returning true consumes the key.
        mainBinding.listview.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    dialogShow(R.string.select_time, mTimeArrays, 0, 2);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    mainBinding.leagueLayout.requestFocus();
                    return true;
                }
            }
            return false;
        });
        mainBinding.dateLayout.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    String tempdate = mainBinding.tvDate.getText().toString();
                    // Dashes become slashes so the Date(String) constructor can parse the label,
                    // then datePlus shifts it back one day.
                    Date date = MyUtils.datePlus(new Date(tempdate.replaceAll("-", "/")), -1);
                    // A fixed English locale keeps the formatted digits independent of the device
                    // locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                    String datestr = simpleDateFormat.format(date);
                    refreshListByDate(datestr);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    String tempdate = mainBinding.tvDate.getText().toString();
                    // Same as the left key, but one day forward.
                    Date date = MyUtils.datePlus(new Date(tempdate.replaceAll("-", "/")), 1);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
                    String datestr = simpleDateFormat.format(date);
                    refreshListByDate(datestr);
                    return true;
                }
            }
            return false;
        });
        // Seeds the picker from the label, assuming year, month and day separated by dashes. The
        // month is lowered by one because DatePicker months are zero-based.
        mainBinding.dateLayout.setOnClickListener(v -> {
            final String datespf = mainBinding.tvDate.getText().toString();
            String[] dates = datespf.split("-");
            int style = DatePickerDialog.THEME_HOLO_LIGHT;
            // Only the two listed SDK levels get the traditional theme; all others keep holo
            // light.
            switch (Build.VERSION.SDK_INT) {
                case Build.VERSION_CODES.M:
                case Build.VERSION_CODES.N_MR1:
                    style = DatePickerDialog.THEME_TRADITIONAL;
                    break;
            }
            DatePickerDialog dialog = new DatePickerDialog(mContext, style,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                            // i1 is the zero-based month, so index 2 becomes "3" and is padded to
                            // "03"; a day of 7 becomes "07", giving year-03-07.
                            String mymonth = "" + (i1 + 1);
                            if (i1 < 9) {
                                mymonth = "0" + mymonth;
                            }
                            String myday = "" + i2;
                            if (i2 < 10) {
                                myday = "0" + myday;
                            }
                            String datestr = i + "-" + mymonth + "-" + myday;
                            // Picking the date already shown triggers no new query.
                            if (!datespf.equals(datestr)) {
                                refreshListByDate(datestr);
                            }
                        }
                    },
                    Integer.valueOf(dates[0]),
                    Integer.valueOf(dates[1]) - 1,
                    Integer.valueOf(dates[2]));
            // Spinner mode without the calendar view, which suits key navigation.
            dialog.getDatePicker().setCalendarViewShown(false);
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.show();
            // Puts focus on the confirm button as soon as the dialog opens.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
        });
        // Opens the searchable league list with the current filter pre-checked.
        mainBinding.leagueLayout.setOnClickListener(v -> {
            dialogShowStringListWithSearch(R.string.select_league, mLeagueNameList, mLeaguePosition, 1);
        });
        // Left/right cycle through leagues with wrap-around; with four entries, left from 0 goes
        // to 3 and right from 3 goes to 0.
        mainBinding.leagueLayout.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    mLeaguePosition--;
                    if (mLeaguePosition < 0) {
                        mLeaguePosition = mLeaguelist.size() - 1;
                    }
                    refreshListByLeague();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    mLeaguePosition++;
                    if (mLeaguePosition > mLeaguelist.size() - 1) {
                        mLeaguePosition = 0;
                    }
                    refreshListByLeague();
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * The label keeps the dashed form, while the query gets it with the dashes stripped, so
     * 2-digit parts like yyyy-MM-dd become yyyyMMdd.
     */
    private void refreshListByDate(String datestr) {
        mainBinding.tvDate.setText(datestr);
        viewModel.getMatchesListAll(0,
                datestr.replaceAll("-", ""),
                MyUtils.getLocalTimeZone());
    }

    /**
     * Rebuilds mMatcheslist from the shared DataFactory.mMatchList for the league at
     * mLeaguePosition; nothing happens before leagues and the adapter exist.
     */
    private void refreshListByLeague() {
        if (mLeaguelist.isEmpty() || mMatchesAdapter == null) {
            return;
        }
        mMatcheslist.clear();
        League league = mLeaguelist.get(mLeaguePosition);
        mCurLeagueName = league.getLeague_title();
        // Index 0 is the all-leagues entry, so it shows every match and the generic icon instead
        // of a downloaded logo.
        if (mLeaguePosition == 0) {
            setLeagueIvFirst();
            mMatcheslist.addAll(DataFactory.mMatchList);
        } else {
            Glide.with(mainBinding.ivLeague).load(league.getLeague_logo()).into(mainBinding.ivLeague);
            for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
                League league1 = DataFactory.mMatchList.get(i).getLeague();
                // A row is kept only when both league id and title match the selected league.
                if (league1.getLeague_id().equals(league.getLeague_id()) && league1.getLeague_title().equals(league.getLeague_title())) {
                    mMatcheslist.add(DataFactory.mMatchList.get(i));
                }
            }
        }
        mMatchesAdapter.setList(mMatcheslist);
        // The previous row is restored only if it still exists; a saved position of 12 with 8
        // filtered rows leaves the selection alone.
        if (mCurSelPosition > -1 && mCurSelPosition < mMatcheslist.size()) {
            mainBinding.listview.setSelection(mCurSelPosition);
        }
    }

    private void startRushSportTask() {
        LogUtils.i(TAG, "startRushSport ");
        // onCreate and onResume both call this at startup, so removing first leaves only one
        // pending runnable instead of two.
        rushSportHandler.removeCallbacks(rushSportRunnable);
        rushSportHandler.postDelayed(rushSportRunnable, 60 * 1000);
    }

    private void stopRushSportTask() {
        LogUtils.i(TAG, "stopRushSport ");
        rushSportHandler.removeCallbacks(rushSportRunnable);
    }

    /**
     * Created with no Looper argument during field setup, so it posts to the thread that builds
     * the activity.
     */
    private Handler rushSportHandler = new Handler();
    private Runnable rushSportRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.i(TAG, "rushSportRunnable ");
            // Reads the label, so the refresh follows whatever date the user is viewing, not the
            // start date.
            String datestr = mainBinding.tvDate.getText().toString();
            if (datestr != null) {
                // Raised before the query so the 1020 message it leads to is skipped.
                isAutoRefresh = true;
                viewModel.getMatchesListAll(0,
                        datestr.replaceAll("-", ""),
                        MyUtils.getLocalTimeZone());
            }
            // Each run reschedules itself, giving a 60-second cycle until stopRushSportTask
            // removes it.
            startRushSportTask();
        }
    };

    @SuppressLint("StringFormatInvalid")
    public Handler mainHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Rebuilds the visible list first, then the league lists from it, then finds the
                // previous filter's index among the new names.
                case 1005:
                    getCurMatchesList();
                    getLeaguelist();
                    mLeaguePosition = mLeagueNameList.indexOf(mCurLeagueName);
                    // A positive index reapplies that league's filter. A result of -1, for a null
                    // or vanished name, or of 0 falls through to a fresh all-leagues adapter.
                    if (mLeaguePosition > 0) {
                        refreshListByLeague();
                    } else {
                        mLeaguePosition = 0;
                        mCurLeagueName = "";
                        setLeagueIvFirst();
                        // The adapter gets the shared subscription list so subscribed rows can be
                        // marked.
                        mMatchesAdapter = new MatchesAdapter(mMatcheslist, DataFactory.mSubscribeMatchIdList);
                        mainBinding.listview.setAdapter(mMatchesAdapter);
                        mainBinding.listview.requestFocus();
                        //移动到指定位置
                        if (mCurSelPosition > -1 && mCurSelPosition < mMatcheslist.size()) {
                            mainBinding.listview.setSelection(mCurSelPosition);
                        }
                    }
                    break;
                case 1020:
                    // A 1020 caused by the timer only clears the flag; a user-driven query shows
                    // or updates the dialog.
                    if (isAutoRefresh) {
                        isAutoRefresh = false;
                        break;
                    }
                    // msg.obj, when present, is formatted into the wait_check message.
                    String date = msg.obj != null ? msg.obj.toString() : "";
                    if (waitProgDia == null) {
                        waitProgDia = new ProgressDialog(mContext, R.style.dialogNoBg);
                        waitProgDia.setMessage(getString(R.string.wait_check, date));
                        waitProgDia.show();
                    } else {
                        waitProgDia.setMessage(getString(R.string.wait_check, date));
                    }
                    break;
                case 1021:
                    if (waitProgDia != null) {
                        // Cancelling and nulling lets a later 1020 create a new dialog instead of
                        // reusing a dismissed one.
                        waitProgDia.cancel();
                        waitProgDia = null;
                    }
                    break;
            }
        }
    };

    /**
     * 根据语言显示全部联赛的图标
     */
    private void setLeagueIvFirst() {
        // "pt" and "br" get a separate all-leagues icon; any other language uses the default.
        String lang = MyUtils.getLanguage();
        if (lang.equals("pt") || lang.equals("br")) {
            mainBinding.ivLeague.setImageResource(R.drawable.all_league_icon_pt);
        } else {
            mainBinding.ivLeague.setImageResource(R.drawable.all_league_icon);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the periodic refresh stopped in onPause.
        startRushSportTask();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This stops the minute refresh while the activity is paused; onResume starts it again.
        stopRushSportTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Toggles the subscription of the tapped row, keeping the database and
     * DataFactory.mSubscribeMatchIdList in step.
     */
    private void SubscribeMatch(int position) {
        Matches matches = mMatcheslist.get(position);
        LogUtils.i(TAG, "SubscribeMatch " + matches);
        Dao_SubMatch dao_submatch = Dao_SubMatch.getInstance(mContext);
        boolean isSubed = false;
        // Matching is by match id. The loop breaks right after removal, so the shifted indices are
        // never read.
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id().equals(matches.getMatch_id())) {
                isSubed = true;
                dao_submatch.delete(matches.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                break;
            }
        }
        if (!isSubed) {
            // An unsubscribed match is refused, with a toast, when its status is 2 or when its
            // current minute is 0 and score1 is not -1.
            if (matches.getStatus() == 2) {
                Toast.makeText(mContext, getResources().getString(R.string.match_remind) + getResources().getString(R.string.status_2), Toast.LENGTH_LONG).show();
            } else if (matches.getCurrent_minute() == 0 && matches.getScore1() != -1) {
                Toast.makeText(mContext, getResources().getString(R.string.match_remind) + getResources().getString(R.string.status_end), Toast.LENGTH_LONG).show();
            } else {
                DataFactory.mSubscribeMatchIdList.add(matches);
                dao_submatch.add(matches);
                // Caps subscriptions at five by dropping the oldest at index 0: adding a sixth
                // gives size 6, and removing the first leaves 5.
                if (DataFactory.mSubscribeMatchIdList.size() > 5) {
                    dao_submatch.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(0);
                }
            }
        }
        // The adapter and the ViewModel task both run after every tap, including refused ones.
        mMatchesAdapter.setmAlarmList(DataFactory.mSubscribeMatchIdList);
        viewModel.openSubMatchTask();
    }

    /**
     * @param titleId    标题字符串资源
     * @param list
     * @param curindex
     * @param selecttype 1 选择赛事
     */
    private void dialogShowStringListWithSearch(int titleId, List<String> list, int curindex, int selecttype) {

        // A working copy for filtering; the caller's list stays whole so positions can be mapped
        // back to it.
        final List<String> adapterlist = new ArrayList<>();
        adapterlist.addAll(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.match_stringlistwithsearch, null);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText(titleId);
        final EditText et = dialogView.findViewById(R.id.et_search);
        final ListView listView = dialogView.findViewById(R.id.list_string);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.select_dialog_singlechoice, adapterlist);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(arrayAdapter);
        // Scrolls to and checks the current entry so the dialog opens on the active choice.
        listView.setSelection(curindex);
        listView.setItemChecked(curindex, true);
        listView.requestFocus();

        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();
        // Left/right jump to the search field. The listener returns false, so the list still
        // handles the key too.
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_DPAD_LEFT || i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        et.requestFocus();
                    }
                }
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selecttype == 1) {
                    // The clicked position is in the filtered copy, so indexOf maps it back to the
                    // full list; with duplicate titles the first one wins.
                    if (mLeaguePosition != list.indexOf(adapterlist.get(position))) {
                        mLeaguePosition = list.indexOf(adapterlist.get(position));
                        refreshListByLeague();
                    }
                }
                dialog.dismiss();
            }
        });

        // Case-insensitive substring filter rebuilt on each edit; empty text matches every entry.
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapterlist.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).toLowerCase().contains(s.toString().toLowerCase())) {
                        adapterlist.add(list.get(i));
                    }
                }
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Plain single-choice dialog: type 1 changes the league filter by position, and type 2 jumps
     * the list to the chosen time slot.
     */
    private void dialogShow(int titleId, final String[] textlist, int curindex, final int selecttype) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(titleId);
        builder.setSingleChoiceItems(textlist, curindex, (dialog, which) -> {
            if (selecttype == 1) {
                if (mLeaguePosition != which) {
                    mLeaguePosition = which;
                    refreshListByLeague();
                }
            } else if (selecttype == 2) {
                jumpSelectPostionList(textlist[which]);
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    private void getCurMatchesList() {
        // The English-locale "yyyy-MM-dd HH:mm:ss" text is both compared with the date label and
        // ordered against kickoff strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
        String curtime = sdf.format(new Date());
        LogUtils.i(TAG, "curtime = " + curtime);
        mMatcheslist.clear();
        mMatcheslist.addAll(DataFactory.mMatchList);
        String datestr = mainBinding.tvDate.getText().toString();
        // Only when the label date occurs in the current timestamp, that is today, is the first
        // match not yet kicked off searched for.
        if (curtime.contains(datestr)) {
            for (int i = 0; i < mMatcheslist.size(); i++) {
                String starttime = mMatcheslist.get(i).getKickoff();
                // The string comparison follows time order only if kickoff uses the same
                // zero-padded layout; if no match qualifies, mCurTimePosition keeps its old value.
                if (curtime.compareTo(starttime) <= 0) {
                    mCurTimePosition = i;
                    break;
                }
            }
        }
        // The time-based position seeds the selection only once; after that the user's focused row
        // is kept across reloads.
        if (mCurSelPosition == -1) {
            mCurSelPosition = mCurTimePosition;
        }
        LogUtils.i(TAG, "mCurTimePosition = " + mCurTimePosition);
    }

    /**
     * Rebuilds both parallel lists from the visible rows, starting with the all-leagues entry at
     * index 0.
     */
    private void getLeaguelist() {
        mLeagueNameList.clear();
        mLeagueNameList.add(getResources().getString(R.string.all_league));
        mLeaguelist.clear();
        League league = new League("all", "all", "all", "all");
        mLeaguelist.add(league);
        for (int i = 0; i < mMatcheslist.size(); i++) {
            League league1 = mMatcheslist.get(i).getLeague();
            // Duplicate leagues are skipped through List.contains, which relies on League's
            // equals.
            if (!mLeaguelist.contains(league1)) {
                mLeaguelist.add(league1);
                mLeagueNameList.add(league1.getLeague_title());
            }
        }
        LogUtils.i(TAG, "mLeaguelist " + mLeaguelist.size());
    }

    /**
     * Joins the label and slot, such as date plus " 14:00:00", and selects the first match whose
     * kickoff is not earlier; with none it selects row 0.
     */
    private void jumpSelectPostionList(String time) {
        LogUtils.i(TAG, "time = " + time);
        String datestr = mainBinding.tvDate.getText().toString();
        datestr += " " + time;
        int curtimeindex = 0;
        for (int i = 0; i < mMatcheslist.size(); i++) {
            String starttime = mMatcheslist.get(i).getKickoff();
            LogUtils.i(TAG, "starttime = " + starttime);
            if (datestr.compareTo(starttime) <= 0) {
                curtimeindex = i;
                break;
            }
        }
        LogUtils.i(TAG, "curtimeindex = " + curtimeindex);
        mainBinding.listview.setSelection(curtimeindex);
    }
}
