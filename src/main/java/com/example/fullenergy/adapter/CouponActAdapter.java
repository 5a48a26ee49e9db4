/*
 * Fills each coupon into a list row. The validity period is shown as the date parts of the start
 * and end times. Text colours are reset on every bind. The large value and its suffix depend on
 * coupon type ("3" day card, "2" discount, "1" full reduction), with the value taken from the
 * comma-separated getCoupon_use string. The use button reports id, name, type and useful flag to
 * the listener set by setOnBuyLisenter.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public class CouponActAdapter extends BaseRecyclerViewAdapter<CouponBean> {
    private final Context context;
    private final Resources resource;
    private OnBuyClickLisenter onBuyLisenter;

    public CouponActAdapter(Context context, List<CouponBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context=context;
        resource = context.getResources();
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean bean, int position) {
        TextView tv_front = holder.getView(R.id.tv_front);
        TextView tv_middle = holder.getView(R.id.tv_middle);
        TextView tv_back = holder.getView(R.id.tv_back);
        TextView tv_coupon_name = holder.getView(R.id.tv_coupon_name);
        TextView tv_coupon_des = holder.getView(R.id.tv_coupon_des);
        TextView tv_coupon_time = holder.getView(R.id.tv_coupon_time);
        TextView tv_coupon_use = holder.getView(R.id.tv_coupon_use);
        // Captured by the click listener below, which needs it final.
        final int usefulFlag = bean.getUseful_flag();
        String effec_start_time = bean.getEffec_start_time();
        String effec_end_time = bean.getEffec_end_time();
        // Each time is cut at its first whitespace, so a value of "D T" shows as "D".
        tv_coupon_time.setText(effec_start_time.split("\\s+")[0]+" - "+effec_end_time.split("\\s+")[0]);
        // Reset on every bind so a reused holder does not keep another row's colours.
        tv_front.setTextColor(resource.getColor(R.color.color_FFFF8300));
        tv_middle.setTextColor(resource.getColor(R.color.color_FFFF8300));
        tv_back.setTextColor(resource.getColor(R.color.color_FFFF8300));
        tv_coupon_name.setTextColor(resource.getColor(R.color.color_373D52));
        tv_coupon_des.setTextColor(resource.getColor(R.color.color_FF68707F));
        tv_coupon_time.setTextColor(resource.getColor(R.color.color_FF68707F));


        tv_coupon_name.setText(bean.getCoupon_name());
        tv_coupon_des.setText(bean.getCoupon_desc());
        String couponType = bean.getCoupon_type();
        String couponUse = bean.getCoupon_use();
        // Types "3" and "2" read the first field and type "1" reads the second. For example, "a,b"
        // shows "b" for type "1", while a type "1" value with no comma throws an index error.
        String[] split = couponUse.split(",");
        if(couponType.equals("3")){
            //天卡
            tv_front.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
            tv_middle.setText(split[0]);
            tv_back.setText("天卡");
        }else if(couponType.equals("2")){
            //折卡
            tv_front.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
            tv_middle.setText(split[0]);
            tv_back.setText("折");
        }else if(couponType.equals("1")){
            //满减卡
            tv_front.setVisibility(View.VISIBLE);
            // Type "1" shows the fixed prefix view and hides the suffix.
            tv_back.setVisibility(View.GONE);
            tv_middle.setText(split[1]);
        }
        tv_coupon_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set through setOnBuyLisenter before a tap, or this dereferences null.
                onBuyLisenter.onClick(bean.getId(),bean.getCoupon_name(),couponType,usefulFlag);
            }
        });
    }

    public void setOnBuyLisenter(OnBuyClickLisenter onBuyLisenter) {
        this.onBuyLisenter=onBuyLisenter;
    }

    public interface OnBuyClickLisenter{
        void onClick(String couponID,String couponName,String couponType,int useFullFlag);
    }
}
