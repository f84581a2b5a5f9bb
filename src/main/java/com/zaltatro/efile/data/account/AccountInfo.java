/*
 * Holds a sign-in request, by token or by email and password, along with the device serial number.
 */
package com.zaltatro.efile.data.account;

/**
 * What a sign-in request sends: a QR token, or email and password, and the device serial.
 */
public class AccountInfo {
    private String token;
    private String email;
    private String password;
    private String sn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        // The password is left out of this text.
        return "AccountInfo{email=" + email + ", sn=" + sn + ", token=" + token + "}";
    }
}
