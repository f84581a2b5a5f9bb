/*
 * Callbacks an activation request reports through: success with the account, failure with an error
 * code, or a network error with no detail.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Results of an activation (HttpPostCodeActive): urlIndex is the account address tried.
 */
public interface ICodeActivate {
    void activeSuccess(int urlIndex, AccountSuccessInfo info);

    void activeFail(int urlIndex, int errorCode);

    void networkError();
}
