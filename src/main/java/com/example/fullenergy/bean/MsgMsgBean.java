/*
 * Holds one record with twelve fields, all strings, including the status, overdue, timestamp,
 * reason and type values shown in the sample above. It does no parsing or checks, so every value
 * comes back exactly as it was set, numeric-looking ones included, and is null if never set.
 */
package com.example.fullenergy.bean;

public class MsgMsgBean {

    /**
     * apply_status : 2
     * overdue : 0
     * card_name : 暂无卡片
     * reward_explain : 您有一个新的奖励
     * id : 17
     * create_time : 1545205022
     * battery : 暂无电池绑定
     * reason:"123"
     * untie_pass:"0"
     * type:"2"
     * has_give:"1"
     * verify_msg
     */

    private String apply_status;
    private String overdue;
    private String card_name;
    private String reward_explain;
    private String id;
    private String create_time;
    private String battery;
    private String reason;
    private String untie_pass;
    private String type;
    private String has_give;
    /**
     * The sample above gives verify_msg no value; like the rest, it is null until set.
     */
    private String verify_msg;
    public String getVerify_msg() {
        return verify_msg;
    }

    public void setVerify_msg(String verify_msg) {
        this.verify_msg = verify_msg;
    }

    public String getHas_give() {
        return has_give;
    }

    public void setHas_give(String has_give) {
        this.has_give = has_give;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUntie_pass() {
        return untie_pass;
    }

    public void setUntie_pass(String untie_pass) {
        this.untie_pass = untie_pass;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getReward_explain() {
        return reward_explain;
    }

    public void setReward_explain(String reward_explain) {
        this.reward_explain = reward_explain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }
}
