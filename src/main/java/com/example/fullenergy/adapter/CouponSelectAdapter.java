/*
 * Binds selectable coupon rows and keeps at most one coupon selected. Each row shows name,
 * description, date range and face value, and a check icon is visible only when the coupon's
 * selected flag is set. Tapping a row toggles its coupon and clears the flag on every other coupon
 * in the adapter's data. It then reports the tapped coupon to the registered OnSelectClickLisenter
 * and redraws the whole list.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CouponBean;

import java.util.List;

public class CouponSelectAdapter extends BaseRecyclerViewAdapter<CouponBean> {

    private final Context context;

    public CouponSelectAdapter(Context mContext, List<CouponBean> list, int layotId) {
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
        ImageView ivCouponSelect = holder.getView(R.id.iv_coupon_select);
        LinearLayout llItem = holder.getView(R.id.ll_item);
        tvCouponName.setText(bean.getCoupon_name());
        tvCouponDes.setText(bean.getCoupon_desc());
        String starTime = bean.getEffec_start_time();
        String endTime = bean.getEffec_end_time();
        // Keeps only the first whitespace-separated token of each time, dropping the time-of-day
        // part.
        String[] splitStart = starTime.split("\\s+");
        String[] splitEnd = endTime.split("\\s+");
        tvCouponTime.setText(splitStart[0] + " - " + splitEnd[0]);
        String couponType = bean.getCoupon_type();
        String couponUse = bean.getCoupon_use();
        String[] couponUseSplit = couponUse.split(",");
        // Type 3 shows part 0 of coupon_use with 天 appended and no side labels. Type 2 shows part
        // 0 with the back label, and type 1 shows part 1 with the front label.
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
        if (bean.isSelected()) {
            ivCouponSelect.setVisibility(View.VISIBLE);
        } else {
            ivCouponSelect.setVisibility(View.GONE);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling lets a second tap on the selected coupon clear the selection, so the
                // listener may receive a coupon whose flag is now false.
                boolean curSelect = bean.isSelected();
                bean.setSelected(!curSelect);
                List<CouponBean> coupons = getDatas();
                // position is the one captured at bind time; every other entry is cleared, so the
                // list holds one selected coupon at most.
                for (int i = 0; i < coupons.size(); i++) {
                    if (i != position) {
                        coupons.get(i).setSelected(false);
                    }
                }
                selectClickLisenter.onClick(bean);
                // A full refresh is needed because other rows' check icons change too, not just
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    private CouponSelectAdapter.OnSelectClickLisenter selectClickLisenter;

    public void setOnSelectLisenter(CouponSelectAdapter.OnSelectClickLisenter selectClickLisenter) {
        this.selectClickLisenter = selectClickLisenter;
    }

    public interface OnSelectClickLisenter {
        void onClick(CouponBean bean);
    }
}
