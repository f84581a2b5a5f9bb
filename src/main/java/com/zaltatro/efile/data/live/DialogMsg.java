/*
 * Holds an error or notice dialog's content.
 */
package com.zaltatro.efile.data.live;

/**
 * The content of an error or notice dialog: icon, title, message and the code shown with it.
 */
public class DialogMsg {
    /**
     * The icon is stored as an int.
     */
    private int icon;
    private String title;
    private String message;
    /**
     * The code is kept apart from the message and shown with it.
     */
    private String messageCode;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public String toString() {
        // Leaves out the icon.
        return "DialogMsg{title=" + title + ", message=" + message + ", messageCode=" + messageCode + "}";
    }
}
