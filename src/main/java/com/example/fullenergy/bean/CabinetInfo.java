/*
 * Mutable holder for one cabinet's details: name, address, contact number, business-hour fields,
 * an image list, and a set of integer counters grouped by the suffixes 48 and 60 with _eighty and
 * _fifty variants. Every member is a plain field with a getter and setter and no logic. Values
 * come back exactly as stored, and nothing ties one field to another.
 */
package com.example.fullenergy.bean;

import java.util.List;

public class CabinetInfo {

    /**
     * start_time : 16:30
     * end_time : 15:15
     * business_hour_type:"1"
     */

    private String cabinet_name;
    private String address;
    private String battery_voltage ;
    private String mobile;
    private String cabinet_number;
    private String jing;
    private String wei;
    /**
     * Hours are held as text. With the sample values start_time 16:30 and end_time 15:15, the pair
     * is stored as given, because nothing here parses the times or checks that one comes before
     * the other.
     */
    private String start_time;
    private String end_time;
    private String business_hour_type;
    /**
     * Stays null until setImgSet is called. The getter hands back the same list object, so changes
     * a caller makes to it show up in this bean.
     */
    private List<String> imgSet;



    public String getBattery_voltage() {
        return battery_voltage;
    }

    public void setBattery_voltage(String battery_voltage) {
        this.battery_voltage = battery_voltage;
    }

    public String getCabinet_name() {
        return cabinet_name;
    }

    public void setCabinet_name(String cabinet_name) {
        this.cabinet_name = cabinet_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCabinet_number() {
        return cabinet_number;
    }

    public void setCabinet_number(String cabinet_number) {
        this.cabinet_number = cabinet_number;
    }

    public String getJing() {
        return jing;
    }

    public void setJing(String jing) {
        this.jing = jing;
    }

    public String getWei() {
        return wei;
    }

    public void setWei(String wei) {
        this.wei = wei;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<String> getImgSet() {
        return imgSet;
    }

    public void setImgSet(List<String> imgSet) {
        this.imgSet = imgSet;
    }

    public String getBusiness_hour_type() {
        return business_hour_type;
    }

    public void setBusiness_hour_type(String business_hour_type) {
        this.business_hour_type = business_hour_type;
    }



    /**
     * num and replace_num are text while the counters below are int. An unset counter therefore
     * reads as 0 rather than null and cannot be told apart from a real zero.
     */
    private  String num;
    private  int surplus48;
    private  int surplus48_eighty;
    private  int surplus48_fifty;
    private  int surplus60;
    private  int surplus60_eighty;
    private  int surplus60_fifty;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getSurplus48() {
        return surplus48;
    }

    public void setSurplus48(int surplus48) {
        this.surplus48 = surplus48;
    }

    public int getSurplus48_eighty() {
        return surplus48_eighty;
    }

    public void setSurplus48_eighty(int surplus48_eighty) {
        this.surplus48_eighty = surplus48_eighty;
    }

    public int getSurplus48_fifty() {
        return surplus48_fifty;
    }

    public void setSurplus48_fifty(int surplus48_fifty) {
        this.surplus48_fifty = surplus48_fifty;
    }

    public int getSurplus60() {
        return surplus60;
    }

    public void setSurplus60(int surplus60) {
        this.surplus60 = surplus60;
    }

    public int getSurplus60_eighty() {
        return surplus60_eighty;
    }

    public void setSurplus60_eighty(int surplus60_eighty) {
        this.surplus60_eighty = surplus60_eighty;
    }

    public int getSurplus60_fifty() {
        return surplus60_fifty;
    }

    public void setSurplus60_fifty(int surplus60_fifty) {
        this.surplus60_fifty = surplus60_fifty;
    }

    private String replace_num;
    public String getReplace_num() {
        return replace_num;
    }

    public void setReplace_num(String replace_num) {
        this.replace_num = replace_num;
    }
}
