/*
 * Feeds a list view: getView binds match_matchitem rows through data binding. Each row's isSub
 * flag comes from scanning the subscription list for the same match id. Both lists are held by
 * reference, and each setter replaces its list and redraws. Both lists must be non-null, since
 * getCount and the scan use them directly.
 */
package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.databinding.MatchMatchitemBinding;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * The match list of match/MainActivity, a match_matchitem row a match, the subscribed ones
 * (mAlarmList) marked.
 */
public class MatchesAdapter extends BaseAdapter {
    protected List<Matches> mList;
    protected List<Matches> mAlarmList;

    public MatchesAdapter(List<Matches> list, List<Matches> alarmList) {
        mList = list;
        mAlarmList = alarmList;
    }

    public void setList(List<Matches> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setmAlarmList(List<Matches> alarmList) {
        mAlarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Matches getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding, which DataBindingUtil finds again; only a
        // new row is inflated.
        MatchMatchitemBinding binding = convertView == null
                ? MatchMatchitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DataBindingUtil.getBinding(convertView);
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        binding.setIsSub(isSubscribed(mAlarmList, matches));
        // Applies the values now, before the row is measured, so a recycled row does not briefly
        // show the previous match.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** Whether the list holds a match with the same id. */
    static boolean isSubscribed(List<Matches> alarmList, Matches matches) {
        for (Matches m : alarmList) {
            if (m.getMatch_id().equals(matches.getMatch_id())) {
                return true;
            }
        }
        return false;
    }
}
