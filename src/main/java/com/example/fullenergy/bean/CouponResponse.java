package com.example.fullenergy.bean;

import java.util.List;

/**
 * Coupon list page of user/myResource/couponLists.
 */
public class CouponResponse {
    private List<CouponBean> lists;

    public List<CouponBean> getLists() {
        return lists;
    }
}
