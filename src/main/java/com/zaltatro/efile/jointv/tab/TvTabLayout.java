/*
 * Builds one TextView tab per page title of a ViewPager and keeps tabs, pager and listeners in
 * step through selectTab, the one place where selection changes. Focus on a tab, a click on it and
 * a page change all call selectTab. selectTab flips the selected state, moves the pager when it
 * shows another page, and reports unselected then selected, or reselected if the tab was already
 * chosen. The focus overrides send entry into the row to the selected tab. setupWithViewPager must
 * run after the pager has its adapter, because the tabs are built from it once.
 */
package com.zaltatro.efile.jointv.tab;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltatro.efile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tab row for a remote control: one focusable title per page of a ViewPager.
 * A tab that takes the focus is selected and its page shown; OK (or a tap) on a tab clicks it.
 * Coming back to the row from the page, the focus lands on the selected tab.
 */
public class TvTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);

        void onTabClicked(Tab tab);
    }

    public static class Tab {
        private final int position;
        private final CharSequence text;
        private final TextView view;

        Tab(int position, CharSequence text, TextView view) {
            this.position = position;
            this.text = text;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    /**
     * A tab's index in this list equals its position and its page index.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Null until the first selection; setupWithViewPager picks no tab, so none is marked until
     * focus, a click or a page change.
     */
    private Tab selected;

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per page title of the pager's adapter; selecting a page selects its tab. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Clears earlier tabs and the selection, so setting up again does not duplicate them.
        removeAllViews();
        tabs.clear();
        selected = null;
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Skips the call when the tab already matches, so a page change caused by
                // selectTab does not report a reselect.
                if (selected == null || selected.getPosition() != position) {
                    selectTab(position);
                }
            }
        });
    }

    private void addTab(int position, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(getResources().getColorStateList(R.color.tv_tab_text));
        view.setBackgroundResource(R.drawable.tv_tab_bg);
        // Twelve dp converted to pixels; at density 2.0 that is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setFocusable(true);
        Tab tab = new Tab(position, text, view);
        // Moving focus onto a tab selects it, so D-pad left and right switch pages without
        // pressing OK.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectTab(position);
            }
        });
        // A click selects first, which is usually a reselect since focus has already selected the
        // tab, and then reports onTabClicked.
        view.setOnClickListener(v -> {
            selectTab(position);
            // The listeners are copied before the loop, so a callback that adds a listener does
            // not break the iteration.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabClicked(tab);
            }
        });
        tabs.add(tab);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Selects the tab at position and shows its page; a position without a tab is ignored. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        Tab tab = tabs.get(position);
        // A reselect reports only onTabReselected and changes nothing else.
        if (tab == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        // Set before the pager moves, so the pager's onPageSelected callback sees the new tab and
        // does not select again.
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        // Example: focus moves to tab 2 while the pager shows page 0. The pager moves to page 2,
        // and its callback returns early because selected is already at position 2.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            l.onTabSelected(tab);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus entering the layout goes to the selected tab instead of the first child; direction
        // and rect are then ignored.
        if (selected != null) {
            return selected.view.requestFocus();
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // While focus is outside the row, only the selected tab is offered as a target, so moving
        // up from the page lands on it. Once focus is inside, all tabs are offered so left and
        // right can move between them.
        if (selected != null && !hasFocus()) {
            views.add(selected.view);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }
}
