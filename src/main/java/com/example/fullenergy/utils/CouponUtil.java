package com.example.fullenergy.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CouponAlertAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.view.CouponPackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The new-coupon alert shows each coupon once: checkCouponList keeps the coupons whose id has not
 * been shown yet and remembers them (ids kept comma separated under "Show_Coupon_Ids");
 * showCouponAlert shows them.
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

    /** The alert of CheckID, MyBattery and PayOk: "look" opens the coupon pack in place of the screen. */
    public static void showCouponAlert(final BaseActivity<?> activity, List<CouponBean> coupons) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.view_alert_coupon)
                .fullWidth()
                .show();
        RecyclerView rcNewCoupon = dialog.getView(R.id.rc_new_coupon);
        rcNewCoupon.setLayoutManager(new LinearLayoutManager(activity));
        if (coupons.size() > 2) {
            rcNewCoupon.getLayoutParams().height = ScreenUtil.dip2px(activity, 260);
        }
        rcNewCoupon.setAdapter(new CouponAlertAdapter(activity, coupons, R.layout.item_coupon_alert));
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openActivityAndCloseThis(CouponPackActivity.class);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.iv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
