/*
 * Holds the account data that sign-in and activation return: identity, token, expiry state and
 * times, and three address lists.
 */
package com.zaltatro.efile.data.account;

import java.util.Arrays;

/**
 * The account a sign-in or activation answers with: its times (seconds; expTime -1 = permanent),
 * the token that later requests carry, and the server lists for the account, live-list and
 * picture requests.
 */
public class AccountSuccessInfo {
    private String sn;
    private String email;
    private String password;
    /**
     * The token sent with later requests.
     */
    private String token_value;
    private boolean expired;
    private long expTime;
    private long regTime;
    private long renewTime;
    /**
     * Each list holds server addresses for its kind of request.
     */
    private String[] url_account;
    private String[] url_live;
    private String[] url_picture;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public long getExpTime() {
        return expTime;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public long getRenewTime() {
        return renewTime;
    }

    public void setRenewTime(long renewTime) {
        this.renewTime = renewTime;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it change this object.
     */
    public String[] getUrl_account() {
        return url_account;
    }

    public void setUrl_account(String[] url_account) {
        this.url_account = url_account;
    }

    public String[] getUrl_live() {
        return url_live;
    }

    public void setUrl_live(String[] url_live) {
        this.url_live = url_live;
    }

    public String[] getUrl_picture() {
        return url_picture;
    }

    public void setUrl_picture(String[] url_picture) {
        this.url_picture = url_picture;
    }

    @Override
    public String toString() {
        // Leaves out the password and the token.
        return "AccountSuccessInfo{sn=" + sn + ", email=" + email + ", expired=" + expired
                + ", expTime=" + expTime + ", regTime=" + regTime + ", renewTime=" + renewTime
                + ", url_account=" + Arrays.toString(url_account) + ", url_live=" + Arrays.toString(url_live)
                + ", url_picture=" + Arrays.toString(url_picture) + "}";
    }
}
