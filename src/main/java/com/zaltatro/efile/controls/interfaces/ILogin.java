/*
 * Callbacks for a sign-in: success with the remaining days and the account, or failure, or a
 * network error.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.AccountInfo;
import com.zaltatro.efile.data.account.AccountSuccessInfo;

/**
 * Results of a sign-in (HttpPostLogin, HttpPostLoginQR): urlIndex is the account address tried.
 */
public interface ILogin {
    void loginSuccess(int expireDay, AccountSuccessInfo info);

    /**
     * A failure also returns the server's error text and the request data that was sent.
     */
    void loginFail(int urlIndex, int errorCode, String errorInfo, AccountInfo info);

    void networkError();
}
