/*
 * Holds the problem code the user picks when reporting playback trouble.
 */
package com.zaltatro.efile.data.clientReport;

/**
 * A playback problem the user reports from the VOD player: the chosen problem code.
 */
public class ClientReportInfo {
    /**
     * Stored as text, not as a number.
     */
    private String http_code;

    public String getHttp_code() {
        return http_code;
    }

    public void setHttp_code(String http_code) {
        this.http_code = http_code;
    }

    @Override
    public String toString() {
        return "ClientReportInfo{http_code=" + http_code + "}";
    }
}
