/*
 * Binds CenterMsgResponse.DataBean rows of a message record list. It handles the bind-result, card
 * and return-vehicle types with the same rules as MsgMsgAdapter, plus type "2", a promotional
 * entry with a title and an image loaded by Glide. The row header shows the creation stamp, or a
 * fixed label when the stamp is from today, while types "1", "3" and "4" also show the full stamp
 * inside the message block. The call line, promo image, body text and return buttons forward to
 * the OnItemClickListner set through setOnItemClickListner.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.CenterMsgResponse;
import com.example.fullenergy.utils.DateUtil;

import java.util.List;

public class MsgRecordAdapter extends BaseRecyclerViewAdapter<CenterMsgResponse.DataBean> {

    /**
     * Used for colour lookups and as the Glide request context.
     */
    private final Context mContext;
    /**
     * Null until setOnItemClickListner is called; every click handler below calls it without a
     * check.
     */
    private OnItemClickListner onItemClickListner;

    public MsgRecordAdapter(Context context, List<CenterMsgResponse.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder vh, CenterMsgResponse.DataBean dataBean, int position) {
        LinearLayout llItemAll = vh.getView(R.id.ll_item_all);
        TextView tvMsgTime = vh.getView(R.id.tv_msg_time);
        LinearLayout llBindMsg = vh.getView(R.id.ll_bind_msg);
        TextView tvMsgTitle = vh.getView(R.id.tv_msg_title);
        TextView tvMsgTime2 = vh.getView(R.id.tv_msg_time2);
        TextView tvMsgInfo = vh.getView(R.id.tv_msg_info);
        TextView tvMsgResult = vh.getView(R.id.tv_msg_result);
        TextView tvMsgCall = vh.getView(R.id.tv_msg_call);
        LinearLayout llCuxiaoMsg = vh.getView(R.id.ll_cuxiao_msg);
        TextView tvCuxiaoTitle = vh.getView(R.id.tv_cuxiao_title);
        ImageView ivCuxiaoImg = vh.getView(R.id.iv_cuxiao_img);
        LinearLayout llBackBtn = vh.getView(R.id.ll_back_btn);
        TextView tvBackConfirm = vh.getView(R.id.tv_back_confirm);
        TextView tvBackCancel = vh.getView(R.id.tv_back_cancel);

        // A null or empty type leaves the header and both message blocks untouched; only the
        // listeners are attached.
        String type = dataBean.getType();
        if (!TextUtils.isEmpty(type)) {
            String create_time = dataBean.getCreate_time();
            // If today's string from DateUtil.getYMDTime appears anywhere in create_time, the
            // header shows the fixed label. A stamp from an earlier day fails the contains test
            // and is shown whole.
            String time = DateUtil.getYMDTime(System.currentTimeMillis());
            //如果时间包含当前时间 则为 今天
            if (create_time.contains(time)) {
                create_time = "今天";
            }
            tvMsgTime.setText(create_time);

            switch (type) {
                case "1":
                    // Each case toggles both the message block and the promo block, so a recycled
                    // row shows only one of them.
                    llCuxiaoMsg.setVisibility(View.GONE);
                    llBindMsg.setVisibility(View.VISIBLE);
                    // Shows the full stamp inside the block, even when the header already
                    // collapsed to the label.
                    tvMsgTime2.setText(dataBean.getCreate_time());
                    // Only an untie_pass of "1" counts as approved; any other value shows the red
                    // title and the reason line.
                    if (dataBean.getUntie_pass().equals("1")) {
                        tvMsgTitle.setText("申请电池解绑通过");
                        tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_text_msg5));
                        tvMsgInfo.setText("您申请将电池【" + dataBean.getBattery() + "】解绑经后台 审核已通过，您可以重新绑定新的电池了。");
                        tvMsgResult.setVisibility(View.GONE);
                    } else {
                        tvMsgTitle.setText("申请电池解绑不通过");
                        tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_red_remind));
                        tvMsgInfo.setText("您申请将电池【" + dataBean.getBattery() + "】解绑经后台 审核未通过，原因如下：");
                        tvMsgResult.setVisibility(View.VISIBLE);
                        tvMsgResult.setText(dataBean.getReason());
                    }
                    // A disabled body text does not deliver its click, so goCardPack can fire only
                    // from type "3" rows, which enable it.
                    tvMsgInfo.setEnabled(false);
                    tvMsgCall.setVisibility(View.VISIBLE);
                    llBackBtn.setVisibility(View.GONE);
                    break;

                case "2":
                    llBindMsg.setVisibility(View.GONE);
                    llCuxiaoMsg.setVisibility(View.VISIBLE);
                    tvCuxiaoTitle.setText(dataBean.getTitle());
                    // The logo is shown while the image loads and stays if the load fails.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_logo)
                            .error(R.drawable.ic_logo);
                    // thumb is appended to a fixed server prefix, so it is expected to be a
                    // relative path.
                    Glide.with(mContext)
                            .load("https://api.example/" + dataBean.getThumb())
                            .apply(options)
                            .into(ivCuxiaoImg);
                    break;

                case "3":
                    llBindMsg.setVisibility(View.VISIBLE);
                    llCuxiaoMsg.setVisibility(View.GONE);
                    tvMsgTime2.setText(dataBean.getCreate_time());
                    tvMsgTitle.setText("恭喜！获得换电卡一张");
                    tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_text_msg5));
                    tvMsgInfo.setText("获得" + dataBean.getCard_name() + "一张，请至【我的卡包】中查看。");
                    tvMsgResult.setVisibility(View.GONE);
                    tvMsgCall.setVisibility(View.GONE);
                    tvMsgInfo.setEnabled(true);
                    llBackBtn.setVisibility(View.GONE);
                    break;

                case "4":
                    llBindMsg.setVisibility(View.VISIBLE);
                    llCuxiaoMsg.setVisibility(View.GONE);
                    tvMsgTime2.setText(dataBean.getCreate_time());
                    tvMsgTitle.setText("退车确认");
                    tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_text_msg5));
                    tvMsgInfo.setEnabled(false);
                    // A has_give of "1" adds the note that the gifted card is reclaimed.
                    if (dataBean.getHas_give().equals("1")) {
                        tvMsgInfo.setText("是否确认退车？退车后即无法使用换电服务，并会回收买车时赠送的换电卡。");
                    } else {
                        tvMsgInfo.setText("是否确认退车？退车后即无法使用换电服务。");
                    }
                    // An overdue of "1" keeps the request open. apply_status "1" shows the buttons
                    // and "2" or "3" shows the recorded choice, while other values change neither
                    // view.
                    if (dataBean.getOverdue().equals("1")) {
                        if (dataBean.getApply_status().equals("1")) {
                            llBackBtn.setVisibility(View.VISIBLE);
                            tvMsgResult.setVisibility(View.GONE);
                        } else if (dataBean.getApply_status().equals("2")) {
                            llBackBtn.setVisibility(View.GONE);
                            tvMsgResult.setVisibility(View.VISIBLE);
                            tvMsgResult.setText("已确认退车");
                        } else if (dataBean.getApply_status().equals("3")) {
                            llBackBtn.setVisibility(View.GONE);
                            tvMsgResult.setVisibility(View.VISIBLE);
                            tvMsgResult.setText("已选择暂不退车");
                        }
                    } else {
                        // Any other overdue value shows the expiry notice and hides the buttons.
                        tvMsgResult.setVisibility(View.VISIBLE);
                        llBackBtn.setVisibility(View.GONE);
                        tvMsgResult.setText("该消息已过期，如需退车请通知商家重新发起退车申请。");
                    }
                    tvMsgCall.setVisibility(View.GONE);
                    break;
                // Unknown types change only the header time.
                default:
                    break;
            }
        }
        // Listeners are reattached on every bind and capture this row's bean. The image listener
        // is set even on rows whose promo block is hidden.
        tvMsgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.callSer();
            }
        });
        ivCuxiaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's url is passed unchanged; no prefix is added here, unlike the image
                // path.
                onItemClickListner.openUrl(dataBean.getUrl());
            }
        });
        tvMsgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.goCardPack();
            }
        });
        tvBackConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 is sent by the confirm button and flag 2 by the cancel button, both with
                // this row's id.
                onItemClickListner.dealBack(dataBean.getId(), 1);
            }
        });
        tvBackCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.dealBack(dataBean.getId(), 2);
            }
        });
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * openUrl serves the promo image; the other three callbacks match those of MsgMsgAdapter.
     */
    public interface OnItemClickListner {
        public void openUrl(String url);

        public void goCardPack();

        public void callSer();

        public void dealBack(String id, int flag);

    }
}
