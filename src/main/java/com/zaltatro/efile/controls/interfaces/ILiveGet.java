/*
 * Callbacks for a live-list download: progress as a percentage with text, success, failure with an
 * error code, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Results of a live-list download (HttpPostLiveGet): urlIndex is the live address tried.
 */
public interface ILiveGet {
    void liveGetSuccess();

    void liveGetFail(int urlIndex, int errorCode);

    void liveGetShowProgress(int percent, String text);

    void networkError();
}
