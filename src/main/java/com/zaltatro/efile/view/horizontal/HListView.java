/*
 * Lays the adapter's item views out left to right in one row and scrolls so that the selected one
 * stays visible. Every adapter change rebuilds all children in fillFromAdapter, which keeps the
 * selection in range. setSelection and the LEFT/RIGHT keys move the selection, and onLayout places
 * children edge to edge before scrolling.
 */
package com.zaltatro.efile.view.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's items side by side in one row, scrolled so that the selected
 * item stays in view. LEFT and RIGHT move the selection, CENTER/ENTER or a tap clicks an item.
 * While the list has the focus, its selected item shows as selected.
 */
public class HListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * -1 means no selection. Once the list has items, this always holds an index from 0 to the
     * child count minus one.
     */
    private int selectedPosition = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }

        @Override
        public void onInvalidated() {
            fillFromAdapter();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this list after it has
        // been replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillFromAdapter();
    }

    private void fillFromAdapter() {
        removeAllViews();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            // No view is recycled: every rebuild creates all item views anew, with a null
            // convertView.
            View child = adapter.getView(i, null, this);
            // position is captured for each child, so each click reports its own index and the
            // adapter's id for it.
            child.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
            addView(child);
        }
        // Clamps the old selection to the new range. With 2 selected and 5 items it stays 2, with
        // 8 selected and 3 items it becomes 2, and -1 with any items becomes 0.
        selectedPosition = count == 0 ? -1 : Math.min(Math.max(selectedPosition, 0), count - 1);
        markSelected();
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public View getSelectedView() {
        return selectedPosition < 0 ? null : getChildAt(selectedPosition);
    }

    public void setSelection(int position) {
        // An out-of-range position is ignored and the selection stays as it was.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        selectedPosition = position;
        markSelected();
        scrollToSelected();
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the selected child is marked, and none while focus is elsewhere, so the
            // highlight follows the focus.
            getChildAt(i).setSelected(hasFocus() && i == selectedPosition);
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        markSelected();
    }

    private void scrollToSelected() {
        View child = getSelectedView();
        if (child == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = getScrollX();
        // Edges are measured from the content start after the left padding. For example, with
        // width 300, scroll 0 and a child spanning 250 to 400, the list scrolls to 100 so the
        // child's right edge meets the view's.
        if (child.getLeft() - getPaddingLeft() < x) {
            x = child.getLeft() - getPaddingLeft();
        } else if (child.getRight() - getPaddingLeft() > x + width) {
            x = child.getRight() - getPaddingLeft() - width;
        }
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // At the first or last item, the key is not consumed here and goes on to the
                // default handling.
                if (selectedPosition > 0) {
                    setSelection(selectedPosition - 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (selectedPosition < getChildCount() - 1) {
                    setSelection(selectedPosition + 1);
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                View child = getSelectedView();
                if (child != null) {
                    // The key counts as handled only if a click listener received it.
                    return performItemClick(child, selectedPosition, adapter.getItemId(selectedPosition));
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                LayoutParams.WRAP_CONTENT);
        // An UNSPECIFIED width lets each item take its natural width, because the row may be wider
        // than the view and is scrolled.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The list's own width comes from its spec, not from its children, so the row can run past
        // the right edge.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child starts right after the previous one. For example, widths 100 and 150 with
            // left padding 10 give lefts of 10 and 110.
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Scrolling after layout uses the new child positions, so a selection set before the first
        // layout becomes visible.
        scrollToSelected();
    }
}
