package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.databinding.MatchMatchitem2Binding;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * The match list of the sport tab and the sport screen, a match_matchitem2 row a match, the
 * subscribed ones (mAlarmList) marked.
 */
public class MatchesAdapter2 extends BaseAdapter {
    private final List<Matches> mList;
    private List<Matches> mAlarmList;

    public MatchesAdapter2(List<Matches> list, List<Matches> alarmList) {
        mList = list;
        mAlarmList = alarmList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchMatchitem2Binding binding = convertView == null
                ? MatchMatchitem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DataBindingUtil.getBinding(convertView);
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        binding.setIsSubscribe(MatchesAdapter.isSubscribed(mAlarmList, matches));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
