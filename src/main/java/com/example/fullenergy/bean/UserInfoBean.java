/*
 * Serializable data holder for a user's profile and account state: text fields, int flags, and
 * five nested Serializable classes for the bound battery, the card in use, the rent card, the
 * sublet and a coupon count. It holds no logic, and every field is read and written only through a
 * plain getter and setter pair. Nested objects stay null until set. Field names follow the
 * snake_case keys of the sample comment, except camelCase ones such as entityFlag, subletType and
 * buyCarTime.
 */
package com.example.fullenergy.bean;

import java.io.Serializable;

/**
 * Serializable lets a whole instance go into an Intent or Bundle as one object. Each nested bean
 * it holds must also be Serializable, or writing a non-null one throws NotSerializableException.
 */
public class UserInfoBean implements Serializable {

    /**
     * sex : 女
     * buy_flag : 1
     * rent_flag : 0
     * bind_flag : 1
     * has_change_pwd : 1
     * bind_battery : {"time":"2019-03-20 00:00","type":"新国标3代","battery_id":"456456","untie_flag":0}
     * using_card : {"num":"","surplus_num":"","card_name":"","type":"","bind_time":"","ex_time":"","time_area":0}
     */
    private String photo;
    private String nickname;
    private String mobile;
    private String realname;
    private String sex;
    /**
     * Account flags are ints rather than booleans, so callers compare them against specific codes,
     * and any unset flag reads 0.
     */
    private int buy_flag;
    private int rent_flag;
    private int bind_flag;
    private int has_change_pwd;
    /**
     * The explicit = 0 matches Java's default for an int field, so these initializers only make
     * the unset value visible and change nothing.
     */
    private int small_admin_flag = 0;
    private int small_flag = 0;//0不是 1是
    private int entityFlag = 0;//1需要完善信息 0不需要
    private int subletFlag = 0;//0未转租 1已转租
    private int bind_bubble=0;
    private int sublet_bubble=0;
    /**
     * Unlike the other flags this one starts at 1, so a bean whose data never sets it reads as
     * normal use rather than 0.
     */
    private int subletType = 1;//1 正常使用  3待审核
    /**
     * These nested objects are null until a setter or the data fills them, so check
     * getBind_battery() and the others for null. Getters return the stored object itself, so
     * changing it changes this bean.
     */
    private BindBatteryBean bind_battery;
    private UsingCardBean using_card;
    private UsingRentCardBean using_rent_card;
    private UsingSublet using_sublet;
    private CouponCount coupon_count;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String buyCarTime;

    /**
     * Returns null when no count object was set; the zero defaults inside CouponCount apply only
     * once an instance exists.
     */
    public CouponCount getCoupon_count() {
        return coupon_count;
    }

    public int getSubletType() {
        return subletType;
    }

    public void setSubletType(int subletType) {
        this.subletType = subletType;
    }

    public String getBuyCarTime() {
        return buyCarTime;
    }

    public void setBuyCarTime(String buyCarTime) {
        this.buyCarTime = buyCarTime;
    }

    public void setCoupon_count(CouponCount coupon_count) {
        this.coupon_count = coupon_count;
    }

    public int getBind_bubble() {
        return bind_bubble;
    }

    public void setBind_bubble(int bind_bubble) {
        this.bind_bubble = bind_bubble;
    }

    public int getSublet_bubble() {
        return sublet_bubble;
    }

    public void setSublet_bubble(int sublet_bubble) {
        this.sublet_bubble = sublet_bubble;
    }

    public int getSubletFlag() {
        return subletFlag;
    }

    public void setSubletFlag(int subletFlag) {
        this.subletFlag = subletFlag;
    }

    public int getSmall_admin_flag() {
        return small_admin_flag;
    }

    public void setSmall_admin_flag(int small_admin_flag) {
        this.small_admin_flag = small_admin_flag;
    }

    public int getSmall_flag() {
        return small_flag;
    }

    public void setSmall_flag(int small_flag) {
        this.small_flag = small_flag;
    }

    public int getEntityFlag() {
        return entityFlag;
    }

    public void setEntityFlag(int entityFlag) {
        this.entityFlag = entityFlag;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getBuy_flag() {
        return buy_flag;
    }

    public void setBuy_flag(int buy_flag) {
        this.buy_flag = buy_flag;
    }

    public int getRent_flag() {
        return rent_flag;
    }

    public void setRent_flag(int rent_flag) {
        this.rent_flag = rent_flag;
    }

    public int getBind_flag() {
        return bind_flag;
    }

    public void setBind_flag(int bind_flag) {
        this.bind_flag = bind_flag;
    }

    public int getHas_change_pwd() {
        return has_change_pwd;
    }

    public void setHas_change_pwd(int has_change_pwd) {
        this.has_change_pwd = has_change_pwd;
    }

    public BindBatteryBean getBind_battery() {
        return bind_battery;
    }

    public void setBind_battery(BindBatteryBean bind_battery) {
        this.bind_battery = bind_battery;
    }

    public UsingCardBean getUsing_card() {
        return using_card;
    }

    public void setUsing_card(UsingCardBean using_card) {
        this.using_card = using_card;
    }

    public UsingRentCardBean getUsing_rent_card() {
        return using_rent_card;
    }

    public void setUsing_rent_card(UsingRentCardBean using_rent_card) {
        this.using_rent_card = using_rent_card;
    }

    public UsingSublet getUsing_sublet() {
        return using_sublet;
    }

    public void setUsing_sublet(UsingSublet using_sublet) {
        this.using_sublet = using_sublet;
    }

    /**
     * Both counts start at 0, and the setters store any int as given, so no relation between the
     * two counts is enforced here.
     */
    public static class CouponCount implements Serializable {
        private int total_count = 0;
        private int due_count = 0;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getDue_count() {
            return due_count;
        }

        public void setDue_count(int due_count) {
            this.due_count = due_count;
        }
    }
    /**
     * Battery binding details. time and battery_id are plain strings, so the time format seen in
     * the sample is neither parsed nor checked.
     */
    public static class BindBatteryBean implements Serializable{
        /**
         * time : 2019-03-20 00:00
         * type : 新国标3代
         * battery_id : 456456
         * untie_flag : 0 1可以解绑
         */

        private String time;
        private String type;
        private String battery_id;
        /**
         * Defaults to 0, so a bean whose data omits it never reads as the unbindable value 1 from
         * the note above.
         */
        private int untie_flag = 0;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBattery_id() {
            return battery_id;
        }

        public void setBattery_id(String battery_id) {
            this.battery_id = battery_id;
        }

        public int getUntie_flag() {
            return untie_flag;
        }

        public void setUntie_flag(int untie_flag) {
            this.untie_flag = untie_flag;
        }
    }

    /**
     * Counts and times here are strings, num and surplus_num included, so arithmetic needs parsing
     * first. time_area is the only int and reads 0 until set.
     */
    public static class UsingCardBean implements Serializable {
        /**
         * num :
         * surplus_num :
         * card_name :
         * type :
         * bind_time :
         * ex_time :
         * time_area : 0
         */

        private String num;
        private String surplus_num;
        private String card_name;
        private String type;
        private String bind_time;
        private String ex_time;
        private int time_area;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTime_area() {
            return time_area;
        }

        public void setTime_area(int time_area) {
            this.time_area = time_area;
        }

        public String getBind_time() {
            return bind_time;
        }

        public void setBind_time(String bind_time) {
            this.bind_time = bind_time;
        }

        public String getEx_time() {
            return ex_time;
        }

        public void setEx_time(String ex_time) {
            this.ex_time = ex_time;
        }
    }

    /**
     * is_cancel starts at 2 rather than Java's default of 0, so an object built without that value
     * reads as 2.
     */
    public static class UsingRentCardBean implements Serializable {
        /**
         * start_time :
         * end_time :
         * is_cancel : 2 //正常使用, 1 已取消, 2待生效
         */
        private int is_cancel = 2;
        /**
         * Start and end are raw strings; no ordering between them is checked.
         */
        private String start_time;
        private String end_time;

        public int getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(int is_cancel) {
            this.is_cancel = is_cancel;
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
    }

    /**
     * status is a string here, not an int code like the outer subletType and subletFlag, and
     * nothing in this class keeps those values consistent with each other.
     */
    public static class UsingSublet implements Serializable {

        /**
         * status : wait_review
         * start_time :
         * end_time :
         */

        private String status;
        private String start_time;
        private String end_time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
    }

}
