/*
 * Serves a fixed set of fragments to a ViewPager by position, with the title at the same index for
 * the tab strip.
 */
package com.zaltatro.efile.jointv.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The home pager's pages: the tab fragments with their titles, which TvTabLayout shows. The
 * pages still get setUserVisibleHint, by which the channel tab stops its preview when hidden.
 */
public class BasePageAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, not copied. fragments and titles must stay index-aligned, with titles at
     * least as long as fragments, or getPageTitle throws. After changing them, the caller must
     * call notifyDataSetChanged.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    @SuppressWarnings("deprecation")
    public BasePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
