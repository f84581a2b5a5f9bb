/*
 * Callback for a dialog's confirm button, naming the dialog by id.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * A dialog's positive button: which dialog (its id) and the object it carries.
 */
public interface IDialogBtnListener {
    void iDialogPositiveButtonClick(int buttonId, Object object);
}
