/*
 * Binds coupons that cannot be used here. Each row shows name, description, date range and face
 * value, plus the text from getUnableReason. Rows have no selection state and no click handling.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public class CouponUnableAdapter extends BaseRecyclerViewAdapter<CouponBean> {

    private final Context context;

    public CouponUnableAdapter(Context mContext, List<CouponBean> list, int layotId) {
        super(mContext, list, layotId);
        context = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CouponBean bean, int position) {
        TextView queTvFront = holder.getView(R.id.tv_front);
        TextView queTvMiddle = holder.getView(R.id.tv_middle);
        TextView queTvBack = holder.getView(R.id.tv_back);
        TextView tvCouponName = holder.getView(R.id.tv_coupon_name);
        TextView tvCouponDes = holder.getView(R.id.tv_coupon_des);
        TextView tvCouponTime = holder.getView(R.id.tv_coupon_time);
        LinearLayout llItem = holder.getView(R.id.ll_item);
        TextView tvUnableReason = holder.getView(R.id.tv_unable_reason);
        tvCouponName.setText(bean.getCoupon_name());
        tvCouponDes.setText(bean.getCoupon_desc());
        String starTime = bean.getEffec_start_time();
        String endTime = bean.getEffec_end_time();
        // Only the first whitespace-separated token of each time is shown, so the time-of-day part
        // is dropped.
        String[] splitStart = starTime.split("\\s+");
        String[] splitEnd = endTime.split("\\s+");
        tvCouponTime.setText(splitStart[0] + " - " + splitEnd[0]);
        String couponType = bean.getCoupon_type();
        String couponUse = bean.getCoupon_use();
        // coupon_use is split on commas, and coupon_type picks the part. Example: "20,5" shows
        // "20天" for type 3, 20 with the back label for type 2, and 5 with the front label for type
        // 1.
        String[] couponUseSplit = couponUse.split(",");
        if (couponType.equals("3")) {
            queTvFront.setVisibility(View.GONE);
            queTvBack.setVisibility(View.GONE);
            queTvMiddle.setText(couponUseSplit[0] + "天");
        } else if (couponType.equals("2")) {
            queTvFront.setVisibility(View.GONE);
            queTvBack.setVisibility(View.VISIBLE);
            queTvMiddle.setText(couponUseSplit[0]);
        } else if (couponType.equals("1")) {
            queTvFront.setVisibility(View.VISIBLE);
            queTvBack.setVisibility(View.GONE);
            queTvMiddle.setText(couponUseSplit[1]);
        }
        // The reason is set on every bind, so a recycled row never keeps an earlier coupon's
        // reason.
        tvUnableReason.setText(bean.getUnableReason());
    }
}
