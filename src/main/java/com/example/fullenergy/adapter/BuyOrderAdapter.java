/*
 * Fills each purchase record into a list row. The record's time string is split on whitespace into
 * a date part and an optional clock part. How the rest of the row looks depends on the record
 * type. Type 2 rows show the goods name and a price in yuan, plus a shop link unless the stored
 * user type is 4 or 34. Type 1 rows show a fixed electric-vehicle purchase title and the place of
 * purchase. Clicks on the description view go to the listener given to setOnClickLisenter.
 */
package com.example.fullenergy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.BuyResponse;
import com.example.fullenergy.utils.SharedPrefUtil;

import java.util.List;

public class BuyOrderAdapter extends BaseRecyclerViewAdapter<BuyResponse.DataBean> {
    private final Context mContext;
    private OnBtClickLisenter onBtClickLisenter;

    public BuyOrderAdapter(Context context, List<BuyResponse.DataBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        mContext=context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, BuyResponse.DataBean dataBean, int position) {
        TextView tv_buy_time_ymd = holder.getView(R.id.tv_buy_time_ymd);
        TextView tv_buy_time_hms = holder.getView(R.id.tv_buy_time_hms);
        TextView tv_buy_name = holder.getView(R.id.tv_buy_name);
        TextView tv_buy_price = holder.getView(R.id.tv_buy_price);
        TextView tv_buy_desc = holder.getView(R.id.tv_buy_desc);
        ImageView iv_go_shop = holder.getView(R.id.iv_go_shop);
        // Splitting on runs of whitespace gives two parts for a date followed by a clock time, and
        // one part when the string has no whitespace.
        String[] split = dataBean.getTime().split("\\s+");

        tv_buy_time_ymd.setText(split[0]);
        // INVISIBLE keeps the clock view's space in the layout, so rows with and without a time
        // stay aligned.
        if(split.length>1){
            tv_buy_time_hms.setVisibility(View.VISIBLE);
            tv_buy_time_hms.setText(split[1]);
        }else{
            tv_buy_time_hms.setVisibility(View.INVISIBLE);
        }
        // The listener is read when the click happens, so setOnClickLisenter must have been called
        // by then or the call dereferences null.
        tv_buy_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtClickLisenter.setOnClickBt();
            }
        });
        // Rows are recycled, so each branch sets visibility and clickability itself. A type other
        // than 1 or 2 updates only the time views, and the other views keep what the reused row
        // last showed.
        if(dataBean.getType()==2){
            tv_buy_name.setText(dataBean.getGname());
            tv_buy_price.setVisibility(View.VISIBLE);
            tv_buy_price.setText(dataBean.getPrice()+"元");
            tv_buy_desc.setText("去商城");
            iv_go_shop.setVisibility(View.VISIBLE);
            // The user type comes from shared preferences and defaults to 0 when absent. Only 4
            // and 34 hide the shop link and description.
            int usertype = SharedPrefUtil.getInt("UserType", 0);
            if(usertype == 4||usertype == 34){
                iv_go_shop.setVisibility(View.GONE);
                tv_buy_desc.setVisibility(View.GONE);
            }else{
                tv_buy_desc.setText("去商城");
                tv_buy_desc.setClickable(true);
                tv_buy_desc.setVisibility(View.VISIBLE);
                iv_go_shop.setVisibility(View.VISIBLE);
            }
        }
        else if(dataBean.getType()==1){
            tv_buy_name.setText("电动车购买");
            tv_buy_price.setVisibility(View.GONE);
            tv_buy_desc.setText("购买地点："+dataBean.getCname());
            tv_buy_desc.setVisibility(View.VISIBLE);
            // setOnClickListener above made this view clickable. Turning clickability off after
            // that call keeps type 1 rows from reaching the listener, while type 2 switches it
            // back on.
            tv_buy_desc.setClickable(false);
            iv_go_shop.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the single listener that every row's description click calls.
     */
    public void setOnClickLisenter(OnBtClickLisenter onBtClickLisenter) {
        this.onBtClickLisenter=onBtClickLisenter;
    }
    public interface OnBtClickLisenter{
        void setOnClickBt();
    }
}
