package com.example.fullenergy.utils;

import android.text.TextUtils;

import com.example.fullenergy.bean.CouponBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The new-coupon alert shows each coupon once: checkCouponList keeps the coupons whose id has not
 * been shown yet and remembers them (ids kept comma separated under "Show_Coupon_Ids").
 */
public class CouponUtil {

    private static final String KEY = "Show_Coupon_Ids";

    /** The coupons not alerted before; null when there are none. */
    public static List<CouponBean> checkCouponList(List<CouponBean> coupons) {
        if (coupons == null || coupons.isEmpty()) {
            return null;
        }
        String stored = SharedPrefUtil.getString(KEY);
        List<String> shown = new ArrayList<>(Arrays.asList(TextUtils.split(stored, ",")));
        List<CouponBean> fresh = new ArrayList<>();
        for (CouponBean coupon : coupons) {
            if (!shown.contains(coupon.getId())) {
                fresh.add(coupon);
                shown.add(coupon.getId());
            }
        }
        if (fresh.isEmpty()) {
            return null;
        }
        SharedPrefUtil.putString(KEY, TextUtils.join(",", shown));
        return fresh;
    }
}
