/*
 * Holds a promotion's title and message, and whether it is active.
 */
package com.zaltatro.efile.data.account;

/**
 * A promotion the server offers; the home screen shows it only while it is active.
 */
public class PromoteInfo {
    private boolean active;
    private String title;
    private String message;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Includes every field.
        return "PromoteInfo{active=" + active + ", title=" + title + ", message=" + message + "}";
    }
}
