/*
 * A TextView fixed to a single line that scrolls overflowing text endlessly, with the focus check
 * overridden so that the scroll starts without focus.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose text scrolls (marquee) without needing focus, for channel and EPG
 * titles that do not fit.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end. The other constructors route here with
        // textViewStyle, so views made in code and from XML get the same setup.
        setMarqueeRepeatLimit(-1);
    }

    /** The marquee of a TextView runs only while it is focused: this one always counts as focused. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
