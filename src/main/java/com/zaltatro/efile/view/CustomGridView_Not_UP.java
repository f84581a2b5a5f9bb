/*
 * Wraps GridView with its own selection listener, which scales the selected item and then calls
 * the caller's listener, and with a key check that keeps UP on the first row. Only one view is
 * scaled at a time: the previously scaled one is reset to 1 first.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A GridView for the apps and search grids. UP on the first row is kept in the grid (focus does
 * not move up out of it), and the selected item is scaled by the values of setMyScaleValues.
 */
public class CustomGridView_Not_UP extends GridView {
    private float scaleX = 1f;
    private float scaleY = 1f;
    private View scaledView;
    private OnItemSelectedListener userSelectedListener;

    public CustomGridView_Not_UP(Context context) {
        this(context, null);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public CustomGridView_Not_UP(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This listener is registered through super because the overridden
        // setOnItemSelectedListener only stores the caller's listener; without this call, nothing
        // would scale.
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                scaleSelected(view);
                if (userSelectedListener != null) {
                    userSelectedListener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                scaleSelected(null);
                if (userSelectedListener != null) {
                    userSelectedListener.onNothingSelected(parent);
                }
            }
        });
    }

    /** The caller's listener is called after the grid has scaled the selected item. */
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        userSelectedListener = listener;
    }

    public void setMySelector(int drawableRes) {
        setSelector(drawableRes);
    }

    /**
     * The default scale is 1, so nothing grows until this is called; the current selection is
     * rescaled at once.
     */
    public void setMyScaleValues(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        scaleSelected(getSelectedView());
    }

    private void scaleSelected(View view) {
        // The reset comes first, so a view that loses selection, or is reused for another item,
        // does not stay enlarged.
        if (scaledView != null) {
            scaledView.setScaleX(1f);
            scaledView.setScaleY(1f);
        }
        scaledView = view;
        if (view != null) {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int columns = getNumColumns() > 0 ? getNumColumns() : 1;
        // Positions 0 to columns-1 form the first row. With 4 columns, position 2 keeps UP and
        // position 5 passes it on. With no selection the position is -1, which also keeps UP, and
        // a column count of 0 or less counts as one column.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && getSelectedItemPosition() < columns) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
