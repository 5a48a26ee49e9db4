package com.example.fullenergy.bean;

import java.util.List;

/**
 * Coupon list page of user/myResource/couponLists, with the count of all unused coupons.
 */
public class CouponResponse {
    private List<CouponBean> lists;
    /**
     * Counts all unused coupons, not only those in lists on this page.
     */
    private int unused_count;

    public int getUnused_count() {
        return unused_count;
    }

    public List<CouponBean> getLists() {
        return lists;
    }
}
