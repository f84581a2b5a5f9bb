/*
 * Callbacks for an EPG request: the parsed EPG on success, or an error code or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;

/**
 * Results of a channel's EPG download (HttpPostEpgTitle).
 */
public interface IEpgGet {
    void epgGetSuccess(EpgInfo info);

    void epgGetFail(int urlIndex, int errorCode);

    void networkError();
}
