/*
 * Callbacks for one keep-alive round: success, failure with an error code, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Results of the periodic keep-alive (HttpPostKeepAlive): serviceIndex is the account address tried.
 */
public interface IKeepAlive {
    void keepAliveSuccess();

    void keepAliveFail(int serviceIndex, int errorCode);

    void keepAliveNetworkError();
}
