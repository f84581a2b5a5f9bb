/*
 * Message codes shared by the request classes and their handlers, one block of codes per request
 * kind.
 */
package com.zaltatro.efile.utils;

/**
 * The message codes (Message.what) that the request classes send to their handlers.
 */
public interface DtvMsgWhat {
    /**
     * The middle hex digit picks the request kind and the last one the outcome: 1 success, 2
     * failure, 3 progress; 0x100, ending in 0, is the network error.
     */
    int MSG_NETWORK_ERROR = 0x100;
    int MSG_ACTIVE_SUCCESS = 0x101;
    int MSG_ACTIVE_FAIL = 0x102;
    int MSG_LOGIN_SUCCESS = 0x111;
    int MSG_LOGIN_FAIL = 0x112;
    int MSG_LIVEGET_SUCCESS = 0x121;
    int MSG_LIVEGET_FAIL = 0x122;
    int MSG_LIVEGET_PROGRESS = 0x123;
    int MSG_PROMOTE_SUCCESS = 0x131;
    int MSG_PROMOTE_FAIL = 0x132;
    int MSG_KEEPALIVE_SUCCESS = 0x141;
    int MSG_KEEPALIVE_FAIL = 0x142;
    int MSG_WELCOME_SUCCESS = 0x151;
    int MSG_WELCOME_FAIL = 0x152;
    int MSG_EPG_SUCCESS = 0x161;
    int MSG_EPG_FAIL = 0x162;
    int MSG_UPDATE_SUCCESS = 0x171;
    int MSG_UPDATE_FAIL = 0x172;
}
