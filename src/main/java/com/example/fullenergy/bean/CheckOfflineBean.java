package com.example.fullenergy.bean;

/**
 * Answer of the offline-swap check; errorCode 99 means the offline code failed.
 */
public class CheckOfflineBean {
    /**
     * 99 marks a failed offline code; errorMessage carries the text to show.
     */
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
