/*
 * Plain holder for a coupon id, a title string and share settings: three int type values plus
 * share title, image and content text. It has no logic: each getter returns what its setter last
 * stored, with ints defaulting to 0 and strings to null.
 */
package com.example.fullenergy.bean;

public class H5Bean {

    /**
     * couponid : 4992
     * share_type:1
     * share_circleoffriends_type:1
     * share_friends_type:1
     */

    private String couponid;
    private String h5_title;
    /**
     * The three type fields are int, so one that is never set reads 0, which differs from the
     * sample value 1.
     */
    private int share_type;
    private int share_circleoffriends_type;
    private int share_friends_type;
    private String share_title;
    private String share_img;
    private String share_content;

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public int getShare_circleoffriends_type() {
        return share_circleoffriends_type;
    }

    public void setShare_circleoffriends_type(int share_circleoffriends_type) {
        this.share_circleoffriends_type = share_circleoffriends_type;
    }

    public int getShare_friends_type() {
        return share_friends_type;
    }

    public void setShare_friends_type(int share_friends_type) {
        this.share_friends_type = share_friends_type;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }
}
