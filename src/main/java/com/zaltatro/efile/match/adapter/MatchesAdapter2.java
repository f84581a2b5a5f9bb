/*
 * Same adapter as MatchesAdapter, keeping its two lists, setters and subscription check, but
 * drawing match_matchitem2 rows whose flag variable is isSubscribe.
 */
package com.zaltatro.efile.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.databinding.MatchMatchitem2Binding;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * The match list of the sport tab and the sport screen, a match_matchitem2 row a match, the
 * subscribed ones (mAlarmList) marked.
 */
public class MatchesAdapter2 extends MatchesAdapter {
    public MatchesAdapter2(List<Matches> list, List<Matches> alarmList) {
        super(list, alarmList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is always one of this adapter's own rows, so its binding is a
        // MatchMatchitem2Binding; putting rows of another layout in the same list would break this
        // cast.
        MatchMatchitem2Binding binding = convertView == null
                ? MatchMatchitem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DataBindingUtil.getBinding(convertView);
        Matches matches = mList.get(position);
        binding.setMatches(matches);
        binding.setIsSubscribe(isSubscribed(mAlarmList, matches));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
