package com.example.fullenergy.bean;

/**
 * Server time; timestamp is epoch milliseconds.
 */
public class SysTimeBean {
    private long timestamp;

    /**
     * Epoch milliseconds; 0 when the JSON has no timestamp, since Gson leaves the field unset.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
