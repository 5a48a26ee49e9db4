/*
 * Two-field holder: bind_battery text and an int remind_flag, which reads 0 when never set, unlike
 * the sample's 1.
 */
package com.example.fullenergy.bean;

public class RemindBean {

    /**
     * bind_battery : 暂无绑定电池
     * remind_flag : 1
     */

    private String bind_battery;
    private int remind_flag;

    public String getBind_battery() {
        return bind_battery;
    }

    public void setBind_battery(String bind_battery) {
        this.bind_battery = bind_battery;
    }

    public int getRemind_flag() {
        return remind_flag;
    }

    public void setRemind_flag(int remind_flag) {
        this.remind_flag = remind_flag;
    }
}
