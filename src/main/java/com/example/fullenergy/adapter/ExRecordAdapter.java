/*
 * Binds battery exchange records, labelling each by its type string. Type 1 is a normal exchange
 * that shows only the cabinet name. Types 2 and 3 are offline exchanges that show the offline
 * block plus an upload status icon and text: synced for 2, not synced for 3. A record with an
 * empty type gets only its time and battery number set, and its type label and upload status are
 * made invisible.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.ExchageBean;

import java.util.List;

public class ExRecordAdapter extends BaseRecyclerViewAdapter<ExchageBean> {

    private final Context mContext;

    public ExRecordAdapter(Context context, List<ExchageBean> datas, int layoutID) {
        super(context, datas, layoutID);
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ExchageBean exchageBean, int position) {
        TextView tvExTime = holder.getView(R.id.tv_ex_time);
        TextView tvExAddress = holder.getView(R.id.tv_ex_address);
        TextView tvExNum = holder.getView(R.id.tv_ex_num);
        TextView tvExType = holder.getView(R.id.tv_ex_type);
        ImageView ivUploadStatus = holder.getView(R.id.iv_upload_status);
        TextView tvUploadStatus = holder.getView(R.id.tv_upload_status);
        LinearLayout llOfflineStatus = holder.getView(R.id.ll_offline_status);
        // The end time is shown after a fixed label prefix; new_battery goes into the number field
        // as is.
        tvExTime.setText("换电时间：" + exchageBean.getEnd_time());
        tvExNum.setText(exchageBean.getNew_battery());
        String type = exchageBean.getType();
        // INVISIBLE keeps these views' space in the layout, so the row does not shift, and
        // returning here skips the type switch entirely.
        if (TextUtils.isEmpty(type)) {
            tvExType.setVisibility(View.INVISIBLE);
            ivUploadStatus.setVisibility(View.INVISIBLE);
            tvUploadStatus.setVisibility(View.INVISIBLE);
            return;
        }
        // A recycled row may come from a record without a type, so the label is shown again.
        tvExType.setVisibility(View.VISIBLE);
        // Each of the three known types sets the offline block, label text and color, both upload
        // views and the address, so a recycled row fully takes on the new record's look.
        switch (type) {
            case "1":
                /*换电记录之换电-正常*/
                llOfflineStatus.setVisibility(View.GONE);
                tvExType.setText("正常换电");
                tvExType.setTextColor(mContext.getResources().getColor(R.color.color_green_main));
                ivUploadStatus.setVisibility(View.GONE);
                tvUploadStatus.setVisibility(View.GONE);
                tvExAddress.setText("电柜名称：" + exchageBean.getCabinet_name());
                break;
            case "2":
                /*换电记录之换电-离线换电-已同步*/
                llOfflineStatus.setVisibility(View.VISIBLE);
                tvExType.setText("离线换电");
                tvExType.setTextColor(mContext.getResources().getColor(R.color.color_orange_buy));
                ivUploadStatus.setVisibility(View.VISIBLE);
                tvUploadStatus.setVisibility(View.VISIBLE);
                ivUploadStatus.setImageResource(R.drawable.ic_check_enable);
                tvUploadStatus.setText("数据已同步");
                tvExAddress.setText("电柜名称：" + exchageBean.getCabinet_name());
                break;
            case "3":
                /*换电记录之换电-离线换电-未传*/
                llOfflineStatus.setVisibility(View.VISIBLE);
                tvExType.setText("离线换电");
                tvExType.setTextColor(mContext.getResources().getColor(R.color.color_orange_buy));
                ivUploadStatus.setVisibility(View.VISIBLE);
                tvUploadStatus.setVisibility(View.VISIBLE);
                ivUploadStatus.setImageResource(R.drawable.ic_unload_offline);
                tvUploadStatus.setText("数据未同步");
                // Type 3 uses a different address prefix from types 1 and 2, but still fills it
                // from getCabinet_name.
                tvExAddress.setText("电柜编号：" + exchageBean.getCabinet_name());
                break;
            default:
                break;
        }
    }
}
