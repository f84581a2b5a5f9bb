package com.zaltatro.efile.controls.update;

/**
 * Results of the update check (HttpPostUpdateCheck), on the main thread.
 */
public interface IUpdateCheck {
    void checkSuccess(UpdateInfo info);

    void checkFail(int urlIndex, int errorCode);
}
