/*
 * Plain entity for one battery-swap order kept in local storage, which ReplaceBatteryBeanDao reads
 * and writes field by field. id is a nullable Long, so an unsaved row has no key until an insert
 * fills it in. The other fields map one to one onto table columns, in the order of the full
 * constructor.
 */
package com.example.fullenergy.greendao;

/**
 * @description: 本地存储的换电订单
 */


public class ReplaceBatteryBean {

    /**
     * Row key; null means the row is not inserted yet, and the DAO sets it from the new row ID
     * after an insert.
     */
    private Long id;
    private String mobile;
    /**
     * Stored in the YUAN_BATTERY column; may be null, since the DAO binds strings only when they
     * are set.
     */
    private String yuan_battery;
    private String new_battery;
    private String cabinet_number;
    /**
     * start_time and end_time are primitive longs, so unset values are stored as 0 in their NOT
     * NULL columns.
     */
    private long start_time;
    private long end_time;
    private int yuan_door; //原门板位置
    private int new_door; //新门板位置
    private int yuan_soc; //原电池soc
    private int new_soc;  //新电池soc
    private String replaceCode;  //订单号
    private int replaceType;
    private int sourceType;
    /**
     * Defaults to 0 for objects made with the no-argument constructor; the full constructor
     * overwrites it.
     */
    private int state = 0;

    /**
     * ReplaceBatteryBeanDao.readEntity calls this constructor by position, so the parameter order
     * must match the column order. Reordering parameters of the same type would swap values
     * without any error.
     */
    public ReplaceBatteryBean(Long id, String mobile, String yuan_battery,
                              String new_battery, String cabinet_number, long start_time,
                              long end_time, int yuan_door, int new_door, int yuan_soc,
                              int new_soc, String replaceCode, int replaceType, int sourceType,
                              int state) {
        this.id = id;
        this.mobile = mobile;
        this.yuan_battery = yuan_battery;
        this.new_battery = new_battery;
        this.cabinet_number = cabinet_number;
        this.start_time = start_time;
        this.end_time = end_time;
        this.yuan_door = yuan_door;
        this.new_door = new_door;
        this.yuan_soc = yuan_soc;
        this.new_soc = new_soc;
        this.replaceCode = replaceCode;
        this.replaceType = replaceType;
        this.sourceType = sourceType;
        this.state = state;
    }

    /**
     * Leaves every field at its default: id and the strings null, the numbers 0.
     */
    public ReplaceBatteryBean() {
    }


    public Long getId() {
        return this.id;
    }

    /**
     * Also called by the DAO after an insert, to store the row ID the database assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getYuan_battery() {
        return this.yuan_battery;
    }

    public void setYuan_battery(String yuan_battery) {
        this.yuan_battery = yuan_battery;
    }

    public String getNew_battery() {
        return this.new_battery;
    }

    public void setNew_battery(String new_battery) {
        this.new_battery = new_battery;
    }

    public String getCabinet_number() {
        return this.cabinet_number;
    }

    public void setCabinet_number(String cabinet_number) {
        this.cabinet_number = cabinet_number;
    }

    public long getStart_time() {
        return this.start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getYuan_door() {
        return this.yuan_door;
    }

    public void setYuan_door(int yuan_door) {
        this.yuan_door = yuan_door;
    }

    public int getNew_door() {
        return this.new_door;
    }

    public void setNew_door(int new_door) {
        this.new_door = new_door;
    }

    /**
     * state is a plain int; no range is checked when it is set or read.
     */
    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getYuan_soc() {
        return this.yuan_soc;
    }

    public void setYuan_soc(int yuan_soc) {
        this.yuan_soc = yuan_soc;
    }

    public int getNew_soc() {
        return this.new_soc;
    }

    public void setNew_soc(int new_soc) {
        this.new_soc = new_soc;
    }

    public String getReplaceCode() {
        return this.replaceCode;
    }

    public void setReplaceCode(String replaceCode) {
        this.replaceCode = replaceCode;
    }

    public int getReplaceType() {
        return this.replaceType;
    }

    public void setReplaceType(int replaceType) {
        this.replaceType = replaceType;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

}
