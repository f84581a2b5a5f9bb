/*
 * Callbacks for the welcome-text download: success, failure, or a network error.
 */
package com.zaltatro.efile.controls.interfaces;

/**
 * Results of the welcome-text download (HttpPostWelcomGet): type is the address index tried.
 */
public interface IWelcomGet {
    void iWelcomGetSuccess();

    void iWelcomFail(int type);

    void networkError();
}
