/*
 * Lists one date's matches, filtered by league, and toggles subscriptions. onCreate builds seven
 * dates around today and asks the ViewModel for today's matches. Message 1005 then makes
 * showLeagues read the shared DataFactory.mMatchList, and showLeague copies the chosen league's
 * matches into mMatcheslist for the list. subscribeMatch keeps DataFactory.mSubscribeMatchIdList
 * and the Dao_SubMatch store in step, then gives the list back to the adapter.
 */
package com.zaltatro.efile.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.BR;
import com.zaltatro.efile.R;
import com.zaltatro.efile.databinding.SportActivityMainBinding;
import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.adapter.MatchesAdapter2;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.match.viewmodel.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The sport screen the sport tab opens: the matches of a date by league. The extra "menutype"
 * chooses what it shows: 0 all of today's matches, 1 the calendar, whose dates (DAYS_BEFORE days
 * back to DAYS_AFTER ahead) choose the date. OK on a match subscribes to it or cancels it by the
 * tab's rules: at most five, the oldest dropped, none for a postponed or finished match.
 */
public class SportActivity extends Activity {
    /**
     * The date list holds DAYS_BEFORE + DAYS_AFTER + 1 entries, with today at index DAYS_BEFORE;
     * with 3 and 3, that is 7 dates, today being index 3.
     */
    private static final int DAYS_BEFORE = 3;
    private static final int DAYS_AFTER = 3;

    private SportActivityMainBinding binding;
    private ViewModel viewModel;
    /**
     * This runs parallel to the date list's names, so a clicked position indexes straight into it.
     */
    private final List<Date> mDates = new ArrayList<>();
    private final List<League> mLeagueList = new ArrayList<>();
    private final List<Matches> mMatcheslist = new ArrayList<>();
    /**
     * It is kept across date changes so that showLeagues can select the same league again when the
     * new date has it.
     */
    private League mCurLeague;
    private MatchesAdapter2 mMatchesAdapter;

    /** ViewModel's messages: 1020 loading, 1021 loaded, 1005 the date's matches are ready. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1020:
                    binding.setIsShowLoading(true);
                    break;
                case 1021:
                    binding.setIsShowLoading(false);
                    break;
                // showLeagues uses DataFactory.mMatchList as it stands when this message arrives.
                case 1005:
                    showLeagues();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.sport_activity_main);
        // A missing extra means type 0, all of today's matches.
        int menutype = getIntent().getIntExtra("menutype", 0);
        binding.setMenutype(menutype);
        SimpleDateFormat format = new SimpleDateFormat("EEE dd/MM", Locale.getDefault());
        List<String> dateNames = new ArrayList<>();
        Date today = new Date();
        // With i from -3 to 3, the dates run from three days before today to three days after.
        for (int i = -DAYS_BEFORE; i <= DAYS_AFTER; i++) {
            Date date = MyUtils.datePlus(today, i);
            mDates.add(date);
            dateNames.add(format.format(date));
        }
        binding.dateList.setAdapter(new ItemAdapter<>(R.layout.sport_datelist_item, BR.date, dateNames));
        binding.dateList.setOnItemClickListener((parent, view, position, id) -> loadDate(position));
        binding.leagueList.setOnItemClickListener((parent, view, position, id) -> showLeague(position));
        // The position indexes the filtered mMatcheslist, not DataFactory.mMatchList.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> subscribeMatch(position));
        viewModel = new ViewModel(mainHandler, this);
        viewModel.initDataToAlphsat();
        // DAYS_BEFORE is today's index in mDates.
        loadDate(DAYS_BEFORE);
        if (menutype == 1) {
            binding.dateList.requestFocus();
        }
    }

    private void loadDate(int position) {
        // The chosen date is marked both on a click and on the first load from onCreate.
        binding.dateList.setItemChecked(position, true);
        binding.dateList.setSelection(position);
        Date date = mDates.get(position);
        binding.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date));
        // Fixed-locale formats keep the label and the request's date the same whatever the device
        // language.
        viewModel.getMatchesListAll(0, new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(date),
                MyUtils.getLocalTimeZone());
    }

    /** The leagues of the date's matches after "all", keeping the chosen one if it is among them. */
    private void showLeagues() {
        mLeagueList.clear();
        // "All" is always at index 0, which showLeague treats as no filter.
        mLeagueList.add(new League("all", getString(R.string.all_league), null, "all"));
        for (Matches matches : DataFactory.mMatchList) {
            // Duplicates are skipped through contains, and so through League's equals.
            if (!mLeagueList.contains(matches.getLeague())) {
                mLeagueList.add(matches.getLeague());
            }
        }
        binding.leagueList.setAdapter(new ItemAdapter<>(R.layout.sport_leaguelist_item, BR.league, mLeagueList));
        // indexOf gives -1 on the first load, when mCurLeague is null, or when the new date lacks
        // that league; Math.max then falls back to 0, "all".
        showLeague(Math.max(0, mLeagueList.indexOf(mCurLeague)));
    }

    private void showLeague(int position) {
        mCurLeague = mLeagueList.get(position);
        binding.leagueList.setItemChecked(position, true);
        mMatcheslist.clear();
        for (Matches matches : DataFactory.mMatchList) {
            if (position == 0 || mCurLeague.equals(matches.getLeague())) {
                mMatcheslist.add(matches);
            }
        }
        // A new adapter is made on each filter change, given the shared subscription list so that
        // it can mark subscribed matches.
        mMatchesAdapter = new MatchesAdapter2(mMatcheslist, DataFactory.mSubscribeMatchIdList);
        binding.listview.setAdapter(mMatchesAdapter);
    }

    private void subscribeMatch(int position) {
        Matches match = mMatcheslist.get(position);
        Dao_SubMatch dbutil = Dao_SubMatch.getInstance(this);
        boolean hasDel = false;
        // Matches are compared by id; finding one means this click cancels that subscription, in
        // the store and in the list.
        for (int i = 0; i < DataFactory.mSubscribeMatchIdList.size(); i++) {
            if (DataFactory.mSubscribeMatchIdList.get(i).getMatch_id().equals(match.getMatch_id())) {
                dbutil.delete(match.getMatch_id());
                DataFactory.mSubscribeMatchIdList.remove(i);
                hasDel = true;
                break;
            }
        }
        if (!hasDel) {
            // A match with status 2 is refused with the status_2 message.
            if (match.getStatus() == 2) {
                ToastUtils.showShort(getString(R.string.match_remind) + getString(R.string.status_2));
            } else if (match.getStatus() == 0 && match.getCurrent_minute() == 0 && match.getScore1() != -1) {
                ToastUtils.showShort(getString(R.string.match_remind) + getString(R.string.status_end));
            } else {
                DataFactory.mSubscribeMatchIdList.add(match);
                dbutil.add(match);
                // The cap is five: adding a sixth removes index 0, the earliest added. For
                // example, five subscribed plus one new gives six, then the oldest is dropped,
                // leaving five.
                if (DataFactory.mSubscribeMatchIdList.size() > 5) {
                    dbutil.delete(DataFactory.mSubscribeMatchIdList.get(0).getMatch_id());
                    DataFactory.mSubscribeMatchIdList.remove(0);
                }
            }
        }
        // The same list, after the change, goes back to the adapter so that the marks on the rows
        // update.
        mMatchesAdapter.setmAlarmList(DataFactory.mSubscribeMatchIdList);
        viewModel.openSubMatchTask();
    }

    /** A row a item, bound through the row layout's one variable. */
    private static class ItemAdapter<T> extends BaseAdapter {
        private final int layoutId;
        private final int variableId;
        private final List<T> items;

        ItemAdapter(int layoutId, int variableId, List<T> items) {
            this.layoutId = layoutId;
            this.variableId = variableId;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public T getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, because the items carry no id of their own.
            return position;
        }

        /**
         * A recycled convertView must have come from this adapter, so that
         * DataBindingUtil.getBinding finds its binding; executePendingBindings fills the row
         * before it is returned.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewDataBinding itemBinding = convertView == null
                    ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false)
                    : DataBindingUtil.getBinding(convertView);
            itemBinding.setVariable(variableId, items.get(position));
            itemBinding.executePendingBindings();
            return itemBinding.getRoot();
        }
    }
}
