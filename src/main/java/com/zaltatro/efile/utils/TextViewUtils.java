/*
 * Parses HTML into styled text for a TextView; a null input is turned into empty text, so
 * Html.fromHtml never receives null.
 */
package com.zaltatro.efile.utils;

import android.text.Html;
import android.text.Spanned;

public class TextViewUtils {

    /**
     * Text with HTML tags (e.g. a coloured part) as styled text for a TextView.
     */
    public static Spanned formatHtmlStr(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
