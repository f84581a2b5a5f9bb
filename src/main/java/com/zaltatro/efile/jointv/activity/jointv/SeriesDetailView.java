/*
 * Callbacks of a series detail request: started, the set of seasons, the season details as maps,
 * or failure with a code.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SeriesDetailView {
    void onReqSeriesDetailStart();

    void onReqSeriesDetailInfo(List<Map<String, String>> seasonDetailList);

    void onReqSeriesPartInfo(Set<String> seasonList);

    void onReqSeriesDetailFailed(int errorcode);
}
