/*
 * Holds a set of int display flags, the mobile and photo strings, a surplusType string, a list of
 * CabinetBean entries, and a CouponListsBean with a count and a list of CouponBean. Every flag is
 * initialized to 0, so any flag never set stays at 0. Getters return the stored references
 * directly, so the lists and the coupon holder are shared with callers.
 */
package com.example.fullenergy.bean;

import java.util.List;

public class UserAndCabinetResponse {
    private int messageCenter_flag = 0;//消息中心旁显示原点标志
    private String mobile;
    private String photo;
    private int buy_flag = 0;//0 无
    private int card_flag = 0;//0 无 是否显示 我的卡卷
    private int bind_flag = 0;//是否已绑定电池 0 无 是否显示 电池绑定
    private int rent_flag = 0;//电池租赁标识。 0 无 是否显示 电池租赁
    /**
     * ident_flag and idcard_status are separate fields: one can be 1 while the other is 0, since
     * nothing here derives one from the other.
     */
    private int ident_flag = 0;//是否绑定身份证 是否显示 身份认证
    private int idcard_status = 0;//认证状态。 身份认证 状态 1已认证 0 未认证
    private int small_flag = 0;//是否显示小管家图标 1 显示 0隐藏
    private int small_admin_flag = 0;//小管家入口跳转H5 1 显示 0隐藏
    private int bubble_flag = 0;//1显示 0占时不可申请 入口文字 一键导航电柜(蓝色)/电柜规划(橙色)
    /**
     * pureRegistration_flag starts at 0 like the other flags. surplusType below is a String and
     * starts null.
     */
    private int pureRegistration_flag = 0;
    private String surplusType;

    public String getSurplusType() {
        return surplusType;
    }

    public void setSurplusType(String surplusType) {
        this.surplusType = surplusType;
    }

    public int getPureRegistration_flag() {
        return pureRegistration_flag;
    }

    public void setPureRegistration_flag(int pureRegistration_flag) {
        this.pureRegistration_flag = pureRegistration_flag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getMessageCenter_flag() {
        return messageCenter_flag;
    }

    public void setMessageCenter_flag(int messageCenter_flag) {
        this.messageCenter_flag = messageCenter_flag;
    }

    public int getBuy_flag() {
        return buy_flag;
    }

    public void setBuy_flag(int buy_flag) {
        this.buy_flag = buy_flag;
    }

    public int getCard_flag() {
        return card_flag;
    }

    public void setCard_flag(int card_flag) {
        this.card_flag = card_flag;
    }

    public int getBind_flag() {
        return bind_flag;
    }

    public void setBind_flag(int bind_flag) {
        this.bind_flag = bind_flag;
    }

    public int getRent_flag() {
        return rent_flag;
    }

    public void setRent_flag(int rent_flag) {
        this.rent_flag = rent_flag;
    }

    public int getIdent_flag() {
        return ident_flag;
    }

    public void setIdent_flag(int ident_flag) {
        this.ident_flag = ident_flag;
    }

    public int getIdcard_status() {
        return idcard_status;
    }

    public void setIdcard_status(int idcard_status) {
        this.idcard_status = idcard_status;
    }

    public int getSmall_flag() {
        return small_flag;
    }

    public void setSmall_flag(int small_flag) {
        this.small_flag = small_flag;
    }

    public int getSmall_admin_flag() {
        return small_admin_flag;
    }

    public void setSmall_admin_flag(int small_admin_flag) {
        this.small_admin_flag = small_admin_flag;
    }

    public int getBubble_flag() {
        return bubble_flag;
    }

    public void setBubble_flag(int bubble_flag) {
        this.bubble_flag = bubble_flag;
    }

    /**
     * Declared among the accessors rather than with the other flags, but it behaves the same way:
     * 0 unless set.
     */
    private int sublet_flag = 0;//是否显示转租入口 1显示 0不显示

    public int getSublet_flag() {
        return sublet_flag;
    }

    public void setSublet_flag(int sublet_flag) {
        this.sublet_flag = sublet_flag;
    }

    public List<CabinetBean> getCab_lists() {
        return cab_lists;
    }

    public void setCab_lists(List<CabinetBean> cab_lists) {
        this.cab_lists = cab_lists;
    }

    /**
     * Stays null until setCab_lists runs. getCab_lists returns this same list, so a caller adding
     * or removing entries changes this response's list.
     */
    private List<CabinetBean> cab_lists; //我的电柜

    private CouponListsBean couponLists;
    /**
     * A single int covers all three icons named in the comment, so this field alone cannot mark
     * them separately.
     */
    private int soonExpireCard_flag = 0;//0不显示 1显示   关注公众号/头部移动换电卡预约三个图标右上角统一显示“1”标志
    public CouponListsBean getCouponLists() {
        return couponLists;
    }

    public void setCouponLists(CouponListsBean couponLists) {
        this.couponLists = couponLists;
    }

    public int getSoonExpireCard_flag() {
        return soonExpireCard_flag;
    }

    public void setSoonExpireCard_flag(int soonExpireCard_flag) {
        this.soonExpireCard_flag = soonExpireCard_flag;
    }

    /**
     * Static nested holder of an int count and a CouponBean list. The count is stored on its own
     * and not computed from the list, so a count of 2 can sit beside a list of any size, or beside
     * a null list.
     */
    public static class CouponListsBean {

        private int soonExpireCoupon_count;
        private List<CouponBean> lists;

        public int getSoonExpireCoupon_count() {
            return soonExpireCoupon_count;
        }

        public void setSoonExpireCoupon_count(int soonExpireCoupon_count) {
            this.soonExpireCoupon_count = soonExpireCoupon_count;
        }

        public List<CouponBean> getLists() {
            return lists;
        }

        public void setLists(List<CouponBean> lists) {
            this.lists = lists;
        }
    }
}
