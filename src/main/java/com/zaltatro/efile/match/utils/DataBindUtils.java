/*
 * Static helpers that bind match data to Android views: an image loaded by Glide from a URL, the
 * score in two text formats, and a status label. A score1 of -1 marks a match without a score,
 * which gets a placeholder instead of numbers.
 */
package com.zaltatro.efile.match.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

public class DataBindUtils {
    public static void setImagView(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void setMatchScore(TextView view, Matches matches) {
        // For scores 2 and 1 this builds "( 2 : 1 )"; only score1 is checked for the -1
        // placeholder.
        String text = "( " + matches.getScore1() + " : " + matches.getScore2() + " )";
        if (matches.getScore1() == -1) {
            text = "( - : - )";
        }
        view.setText(text);
    }

    public static void setMatchScoreAlphasat(TextView view, Matches matches) {
        String text = matches.getScore1() + "   VS   " + matches.getScore2();
        // A non-null score string from the server wins over the numeric pair; otherwise scores 2
        // and 1 become "2   VS   1".
        if (matches.getScore() != null) {
            text = matches.getScore();
        } else if (matches.getScore1() == -1) {
            text = "-   VS   -";
        }
        view.setText(text);
    }

    public static void setMatchStatus(TextView view, Matches matches) {
        // Status 0 covers three cases told apart by score1 and current_minute: no score, in play
        // and finished. Codes 1 to 4 map to fixed strings, and any other code leaves the existing
        // text unchanged.
        switch (matches.getStatus()) {
            case 0:
                if (matches.getScore1() == -1) {
                    view.setText("");
                } else if (matches.getCurrent_minute() != 0) {
                    // An in-play minute of 67 shows as 67'.
                    view.setText(matches.getCurrent_minute() + "'");
                } else {
                    view.setText(R.string.status_end);
                }
                break;
            case 1:
                view.setText(R.string.status_1);
                break;
            case 2:
                view.setText(R.string.status_2);
                break;
            case 3:
                view.setText(R.string.status_3);
                break;
            case 4:
                view.setText(R.string.status_4);
                break;
        }
    }

    /**
     * Uses the same mapping as setMatchStatus, except that a match without a score shows
     * status_ontime instead of an empty label.
     */
    public static void setMatchStatusPublic(TextView view, Matches matches) {
        switch (matches.getStatus()) {
            case 0:
                if (matches.getScore1() == -1) {
                    view.setText(R.string.status_ontime);
                } else if (matches.getCurrent_minute() != 0) {
                    view.setText(matches.getCurrent_minute() + "'");
                } else {
                    view.setText(R.string.status_end);
                }
                break;
            case 1:
                view.setText(R.string.status_1);
                break;
            case 2:
                view.setText(R.string.status_2);
                break;
            case 3:
                view.setText(R.string.status_3);
                break;
            case 4:
                view.setText(R.string.status_4);
                break;
        }
    }
}
