/*
 * Unlike most beans here, it has a setter for each field, so a record can be built or changed in
 * code as well as read from an answer.
 */
package com.example.fullenergy.bean;

/**
 * Swap record; type "1"/"2"/"3" tells how the swap was made.
 */
public class ExchageBean {
    private String end_time;
    private String new_battery;
    /**
     * A string, so it is compared with equals against "1", "2" or "3".
     */
    private String type;
    private String cabinet_name;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNew_battery() {
        return new_battery;
    }

    public void setNew_battery(String new_battery) {
        this.new_battery = new_battery;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCabinet_name() {
        return cabinet_name;
    }

    public void setCabinet_name(String cabinet_name) {
        this.cabinet_name = cabinet_name;
    }
}
