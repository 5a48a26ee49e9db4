package com.example.fullenergy.bean;

/**
 * A coupon. coupon_type "1"/"2"/"3" (3 extends a card's time), coupon_use is a comma separated
 * pair of texts, the effec_* times are "yyyy-MM-dd HH:mm:ss", useful_flag 1 usable / 2 not yet.
 * selected is list state only.
 */
public class CouponBean {
    private String id;
    private String coupon_name;
    private String coupon_desc;
    private String coupon_type;
    /**
     * Split on the comma to get the two texts. A value with no comma yields a single element.
     */
    private String coupon_use;
    private String effec_start_time;
    private String effec_end_time;
    /**
     * An int here, unlike the string codes elsewhere: 1 usable, 2 not yet usable.
     */
    private int useful_flag;
    private String unableReason;
    /**
     * false on every fresh parse, so reloading the list drops the choice.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getCoupon_use() {
        return coupon_use;
    }

    public String getEffec_start_time() {
        return effec_start_time;
    }

    public String getEffec_end_time() {
        return effec_end_time;
    }

    public int getUseful_flag() {
        return useful_flag;
    }

    public String getUnableReason() {
        return unableReason;
    }

    public void setUnableReason(String unableReason) {
        this.unableReason = unableReason;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
