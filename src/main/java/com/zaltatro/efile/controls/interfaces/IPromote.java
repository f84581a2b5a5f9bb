/*
 * Callbacks for a promotion request, with the promotion info on both success and failure.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.account.PromoteInfo;

/**
 * Results of a promotion request (HttpPostPromote).
 */
public interface IPromote {
    void promoteSuccess(PromoteInfo info);

    void promoteFail(int urlIndex, int errorCode, PromoteInfo info);
}
