/*
 * Binds menu entries, each with an icon, a name and an optional reminder text, and passes taps to
 * the registered OnBtClickLisenter. The bean's id serves both as the drawable resource for the
 * icon and as the value reported on tap. updateDate filters the incoming list before handing it to
 * the base adapter, so only entries whose visibility is View.VISIBLE become rows.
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
import com.example.fullenergy.bean.MineYiQiBean;

import java.util.ArrayList;
import java.util.List;

public class MineYiQiAdapter extends BaseRecyclerViewAdapter<MineYiQiBean> {

    private final Context mContext;

    public MineYiQiAdapter(Context context, List<MineYiQiBean> datas, int layoutID) {
        super(context, datas, layoutID);
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MineYiQiBean mineYiQiBean, int position) {
        LinearLayout llYiqiItem = holder.getView(R.id.ll_yiqi_item);
        ImageView ivYiqiIcon = holder.getView(R.id.iv_yiqi_icon);
        TextView tvYiqiName = holder.getView(R.id.tv_yiqi_name);
        TextView tvYiqiRemind = holder.getView(R.id.tv_yiqi_remind);
        // Both branches set the visibility, so a recycled row drops a reminder that belonged to
        // its earlier entry.
        if (mineYiQiBean.isShowRemind()) {
            tvYiqiRemind.setVisibility(View.VISIBLE);
            tvYiqiRemind.setText(mineYiQiBean.getRemind());
        } else {
            tvYiqiRemind.setVisibility(View.GONE);
        }
        String title = mineYiQiBean.getName();
        // getId must be a drawable resource id; it is resolved through the adapter's context on
        // each bind.
        ivYiqiIcon.setImageDrawable(mContext.getResources().getDrawable(mineYiQiBean.getId()));
        tvYiqiName.setText(title);
        llYiqiItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtClickLisenter.onClick(mineYiQiBean.getId());
            }
        });
    }

    private OnBtClickLisenter onBtClickLisenter;

    public void setOnBtClickLisenter(OnBtClickLisenter onBtClickLisenter) {
        this.onBtClickLisenter = onBtClickLisenter;
    }
    
    @Override
    public void updateDate(List<MineYiQiBean> datas) {
        List<MineYiQiBean> list = new ArrayList<>();
        for(MineYiQiBean bean : datas) {
            if (bean.getVisibility() == View.VISIBLE) {
                list.add(bean);
            }
        }
        super.updateDate(list);
    }

    public interface OnBtClickLisenter {
        void onClick(int id);
    }
}
