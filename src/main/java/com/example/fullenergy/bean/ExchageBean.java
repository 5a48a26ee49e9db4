package com.example.fullenergy.bean;

/**
 * Swap record; type "1"/"2"/"3" tells how the swap was made.
 */
public class ExchageBean {
    private String end_time;
    private String new_battery;
    private String type;
    private String cabinet_name;

    public String getEnd_time() {
        return end_time;
    }

    public String getNew_battery() {
        return new_battery;
    }

    public String getType() {
        return type;
    }

    public String getCabinet_name() {
        return cabinet_name;
    }
}
