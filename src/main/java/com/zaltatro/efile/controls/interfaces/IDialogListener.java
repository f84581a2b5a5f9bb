/*
 * Callbacks for the app's dialogs, each handing back the object the dialog was opened with.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Results of the app's dialogs: date-time pick, number entry timeout, list selection, unlock.
 */
public interface IDialogListener {
    void iClickDateTimeOk(Object obj, long time);

    void iFinishTimerTile(Object obj);

    void iSelectDialog(int msgID, Object obj, Object retInfo);

    void iUnlockSuccess(int type, Object obj);
}
