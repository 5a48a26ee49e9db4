/*
 * Fills coupons into a display-only list: name, description, validity dates with dots for hyphens,
 * and a value with a suffix chosen by coupon type. No colours or click handlers are set.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public class CouponAlertAdapter extends BaseRecyclerViewAdapter<CouponBean> {

    private final Context context;

    public CouponAlertAdapter(Context context, List<CouponBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean bean, int position) {
        TextView tv_middle = holder.getView(R.id.tv_middle);
        TextView tv_back = holder.getView(R.id.tv_back);
        TextView tv_coupon_name = holder.getView(R.id.tv_coupon_name);
        TextView tv_coupon_des = holder.getView(R.id.tv_coupon_des);
        TextView tv_coupon_time = holder.getView(R.id.tv_coupon_time);

        tv_coupon_name.setText(bean.getCoupon_name());
        tv_coupon_des.setText(bean.getCoupon_desc());
        String effec_start_time = bean.getEffec_start_time();
        String effec_end_time = bean.getEffec_end_time();
        // replaceAll treats "-" literally here, so a date part such as "A-B-C" shows as "A.B.C".
        tv_coupon_time.setText(effec_start_time.split("\\s+")[0].replaceAll("-",".") + " - " + effec_end_time.split("\\s+")[0].replaceAll("-","."));
        String couponType = bean.getCoupon_type();
        String couponUse = bean.getCoupon_use();
        // This uses the same field layout as the coupon list: type "1" reads the second comma
        // field and needs a comma in the value.
        String[] split = couponUse.split(",");
        if(couponType.equals("3")){
            //天卡
            tv_middle.setText(split[0]);
            tv_back.setText("天卡");
        }else if(couponType.equals("2")){
            //折卡
            tv_middle.setText(split[0]);
            tv_back.setText("折卡");
        }else if(couponType.equals("1")){
            //满减卡
            tv_middle.setText(split[1]);
            // Full-reduction coupons show their amount with a yuan suffix.
            tv_back.setText("元");
        }
    }
}
