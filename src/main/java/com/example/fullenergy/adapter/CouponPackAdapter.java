/*
 * Binds coupon rows whose look depends on one adapter-wide status (1, 2 or 3) set through
 * setStatus, not on each coupon. For each row, bindData shows the validity dates and picks colors
 * and icons for the current status. For status 1 it also shows a reminder when the coupon ends
 * within three days of a clock corrected by a stored offset. It then fills the face value from
 * coupon_use according to coupon_type, and routes taps on the use icon to the registered
 * OnBuyClickLisenter.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.utils.DateUtil;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.util.List;

public class CouponPackAdapter extends BaseRecyclerViewAdapter<CouponBean> {

    private final Context context;
    private final Resources resource;
    /**
     * Shared by every row; starts at 1, so rows bind in the status 1 style until setStatus is
     * called.
     */
    private int curStatus = 1;

    public CouponPackAdapter(Context mContext, List<CouponBean> list, int layotId) {
        super(mContext, list, layotId);
        context = mContext;
        resource = context.getResources();
    }

    @Override
    protected void bindData(BaseViewHolder holder, CouponBean bean, int position) {
        ImageView couponRemind = holder.getView(R.id.iv_coupon_remind);
        TextView queTvFront = holder.getView(R.id.tv_front);
        TextView queTvMiddle = holder.getView(R.id.tv_middle);
        TextView queTvBack = holder.getView(R.id.tv_back);
        TextView tvCouponName = holder.getView(R.id.tv_coupon_name);
        TextView tvCouponDes = holder.getView(R.id.tv_coupon_des);
        TextView tvCouponTime = holder.getView(R.id.tv_coupon_time);
        ImageView ivCouponSelect = holder.getView(R.id.iv_coupon_use);
        ImageView ivCouponStatus = holder.getView(R.id.iv_coupon_status);
        int use = bean.getUseful_flag();
        String starTime = bean.getEffec_start_time();
        String endTime = bean.getEffec_end_time();
        // Only the first whitespace-separated token of each time is shown, so a value shaped like
        // "yyyy-MM-dd HH:mm:ss" shows just its yyyy-MM-dd part.
        String[] splitStart = starTime.split("\\s+");
        String[] splitEnd = endTime.split("\\s+");
        tvCouponTime.setText(splitStart[0] + " - " + splitEnd[0]);
        // Each of statuses 1–3 sets the visibility of all three icons, so a recycled row takes on
        // the current status fully; any other status changes nothing here.
        switch (curStatus) {
            case 1:
                couponRemind.setVisibility(View.GONE);
                ivCouponSelect.setVisibility(View.VISIBLE);
                ivCouponStatus.setVisibility(View.GONE);
                queTvFront.setTextColor(resource.getColor(R.color.color_FFFF8300));
                queTvMiddle.setTextColor(resource.getColor(R.color.color_FFFF8300));
                queTvBack.setTextColor(resource.getColor(R.color.color_FFFF8300));
                tvCouponName.setTextColor(resource.getColor(R.color.color_373D52));
                tvCouponDes.setTextColor(resource.getColor(R.color.color_FF68707F));
                tvCouponTime.setTextColor(resource.getColor(R.color.color_FF68707F));
                // useful_flag 1 and 2 each pick their own drawable for the use button.
                if (use == 1) {
                    ivCouponSelect.setImageResource(R.drawable.ic_coupon_use);
                } else if (use == 2) {
                    ivCouponSelect.setImageResource(R.drawable.ic_coupon_will_use);
                }
                try {
                    // The end time is converted to epoch milliseconds; "now" is the device clock
                    // minus the value stored under "CheckTime", which is 0 when absent.
                    long endTimeStamp = DateUtil.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                    long checkTimeOffset = MMKV.defaultMMKV().decodeLong("CheckTime", 0);
                    long nowTime = System.currentTimeMillis() - checkTimeOffset;
                    long leave = endTimeStamp - nowTime;
                    // The window is 3 days, or 259,200,000 ms, which fits in an int. Example: with
                    // leave at 2 days (172,800,000 ms) the reminder shows, while an expired coupon
                    // (leave ≤ 0) or one 4 days out keeps it hidden.
                    if (leave < 3 * 24 * 3600 * 1000 && leave > 0) {
                        couponRemind.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    // A malformed end time only prints a stack trace; the row still binds and the
                    // reminder stays hidden as set above.
                    e.printStackTrace();
                }
                break;
            case 2:
                couponRemind.setVisibility(View.GONE);
                ivCouponSelect.setVisibility(View.GONE);
                ivCouponStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_coupon_used));
                queTvFront.setTextColor(resource.getColor(R.color.color_FFFF8300));
                queTvMiddle.setTextColor(resource.getColor(R.color.color_FFFF8300));
                queTvBack.setTextColor(resource.getColor(R.color.color_FFFF8300));
                tvCouponName.setTextColor(resource.getColor(R.color.color_373D52));
                tvCouponDes.setTextColor(resource.getColor(R.color.color_FF68707F));
                tvCouponTime.setTextColor(resource.getColor(R.color.color_FF68707F));
                break;
            // Status 3 shows the ic_coupon_due stamp and draws every text, face value included, in
            // the single color color_FFA9ADB4.
            case 3:
                couponRemind.setVisibility(View.GONE);
                ivCouponSelect.setVisibility(View.GONE);
                ivCouponStatus.setVisibility(View.VISIBLE);
                ivCouponStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_coupon_due));
                queTvFront.setTextColor(resource.getColor(R.color.color_FFA9ADB4));
                queTvMiddle.setTextColor(resource.getColor(R.color.color_FFA9ADB4));
                queTvBack.setTextColor(resource.getColor(R.color.color_FFA9ADB4));
                tvCouponName.setTextColor(resource.getColor(R.color.color_FFA9ADB4));
                tvCouponDes.setTextColor(resource.getColor(R.color.color_FFA9ADB4));
                tvCouponTime.setTextColor(resource.getColor(R.color.color_FFA9ADB4));
                break;
            default:
                break;
        }
        tvCouponName.setText(bean.getCoupon_name());
        tvCouponDes.setText(bean.getCoupon_desc());
        String couponType = bean.getCoupon_type();
        String couponUse = bean.getCoupon_use();
        // Types 3 and 2 show part 0 of coupon_use, with a 天卡 or 折 suffix. Type 1 shows part 1,
        // with the front label. Example: "20,5" shows 20 for types 2 and 3, and 5 for type 1.
        String[] couponUseSplit = couponUse.split(",");
        if (couponType.equals("3")) {
            queTvFront.setVisibility(View.GONE);
            queTvBack.setVisibility(View.VISIBLE);
            queTvMiddle.setText(couponUseSplit[0]);
            queTvBack.setText("天卡");
        } else if (couponType.equals("2")) {
            queTvFront.setVisibility(View.GONE);
            queTvBack.setVisibility(View.VISIBLE);
            queTvMiddle.setText(couponUseSplit[0]);
            queTvBack.setText("折");
        } else if (couponType.equals("1")) {
            queTvFront.setVisibility(View.VISIBLE);
            queTvBack.setVisibility(View.GONE);
            queTvMiddle.setText(couponUseSplit[1]);
        }
        // The tap hands the listener the id, name, type and useful_flag captured in this bind; a
        // listener must be set before any tap.
        ivCouponSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyLisenter.onClick(bean.getId(), bean.getCoupon_name(), couponType, use);
            }
        });
    }

    /**
     * Only stores the status; rows already on screen keep their look until the adapter rebinds
     * them.
     */
    public void setStatus(int status) {
        curStatus = status;
    }

    private OnBuyClickLisenter onBuyLisenter;

    public void setOnBuyLisenter(OnBuyClickLisenter onBuyLisenter) {
        this.onBuyLisenter = onBuyLisenter;
    }

    public interface OnBuyClickLisenter {
        void onClick(String couponId, String desc, String type, int use);
    }
}
