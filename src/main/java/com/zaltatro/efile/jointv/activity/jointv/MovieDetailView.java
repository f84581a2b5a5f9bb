/*
 * Callbacks of a movie detail request: started, the detail map, or failure with its type.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.Map;

public interface MovieDetailView {
    void onReqMovieDetailStart();

    void onReqMovieDetailInfo(Map<String, String> mapResult);

    void onReqMovieDetailFailed(int errType);
}
