/*
 * Binds each message row of a RecyclerView list of MsgMsgBean items. The bean's type string picks
 * the title, body text, colours and which parts of the row are visible: types "1", "3", "4" and
 * "5" have their own layout, and any other non-empty type hides the message block. The base
 * adapter supplies the holder and calls bindData for each position. The call line, body text and
 * the two return-vehicle buttons forward to an OnItemClickListner, which is expected to be set
 * through setOnItemClickListner before a row is tapped. A type "5" row starts VerifyDeniedActivity
 * on its own.
 */
package com.example.fullenergy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.base.BaseViewHolder;
import com.example.fullenergy.bean.MsgMsgBean;
import com.example.fullenergy.utils.DateUtil;
import com.example.fullenergy.view.VerifyDeniedActivity;

import java.util.List;

public class MsgMsgAdapter extends BaseRecyclerViewAdapter<MsgMsgBean> {

    /**
     * Used both for colour lookups and to start VerifyDeniedActivity from a type "5" row.
     */
    private final Context mContext;
    /**
     * Receives every row action except the type "5" row click; it stays null until
     * setOnItemClickListner is called.
     */
    private OnItemClickListner onItemClickListner;

    public MsgMsgAdapter(Context context, List<MsgMsgBean> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder vh, MsgMsgBean dataBean, int position) {
        // All views are fetched again on each bind. Rows are recycled, so the cases below set
        // visibility explicitly; otherwise a row would keep the state the previous message left.
        LinearLayout llAllMsg = vh.getView(R.id.ll_all_msg);
        TextView tvMsgTime = vh.getView(R.id.tv_msg_time);
        LinearLayout llBindMsg = vh.getView(R.id.ll_bind_msg);
        TextView tvMsgTitle = vh.getView(R.id.tv_msg_title);
        TextView tvMsgInfo = vh.getView(R.id.tv_msg_info);
        TextView tvMsgResult = vh.getView(R.id.tv_msg_result);
        TextView tvMsgCall = vh.getView(R.id.tv_msg_call);
        LinearLayout llBackBtn = vh.getView(R.id.ll_back_btn);
        TextView tvBackConfirm = vh.getView(R.id.tv_back_confirm);
        TextView tvBackCancel = vh.getView(R.id.tv_back_cancel);

        String type = dataBean.getType();
        // Only a type "5" row opens the denial screen, so a recycled row loses that listener first.
        llAllMsg.setOnClickListener(null);
        // A null or empty type skips the timestamp and all content setup, but the four listeners
        // below are still attached.
        if (!TextUtils.isEmpty(type)) {
            String create_time = dataBean.getCreate_time();
            // Today's date string from DateUtil.getYMDTime is matched as a substring. A message
            // stamped today shows create_time with that part cut out, while an older message shows
            // its full stamp.
            String time = DateUtil.getYMDTime(System.currentTimeMillis());
            //如果时间包含当前时间 则去掉
            if (create_time.contains(time)) {
                create_time = create_time.replace(time, "");
            }
            tvMsgTime.setText(create_time);

            switch (type) {
                case "1":
                    llBindMsg.setVisibility(View.VISIBLE);
                    // An untie_pass of "1" counts as approved (dark title, no reason line); any
                    // other value shows the orange title and the reason line in grey.
                    if (dataBean.getUntie_pass().equals("1")) {
                        tvMsgTitle.setText("申请电池解绑通过");
                        tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_373D52));
                        tvMsgInfo.setText("您申请将电池【" + dataBean.getBattery() + "】解绑经后台 审核已通过，您可以重新绑定新的电池了。");
                        tvMsgResult.setVisibility(View.GONE);
                    } else {
                        tvMsgTitle.setText("申请电池解绑不通过");
                        tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_FFFF8300));
                        tvMsgInfo.setText("您申请将电池【" + dataBean.getBattery() + "】解绑经后台 审核未通过，原因如下：");
                        tvMsgResult.setVisibility(View.VISIBLE);
                        tvMsgResult.setText(dataBean.getReason());
                        tvMsgResult.setTextColor(mContext.getResources().getColor(R.color.color_FF68707F));
                    }
                    // A disabled TextView does not deliver its click, so goCardPack fires only
                    // where the body text is enabled. Of the handled cases, only type "3" enables
                    // it.
                    tvMsgInfo.setEnabled(false);
                    tvMsgCall.setVisibility(View.VISIBLE);
                    llBackBtn.setVisibility(View.GONE);
                    break;

                case "3":
                    llBindMsg.setVisibility(View.VISIBLE);
                    tvMsgTitle.setText("恭喜！获得换电卡一张");
                    tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_373D52));
                    tvMsgInfo.setText("获得" + dataBean.getCard_name() + "一张，请至【我的卡包】中查看。");
                    tvMsgResult.setVisibility(View.GONE);
                    tvMsgCall.setVisibility(View.GONE);
                    tvMsgInfo.setEnabled(true);
                    llBackBtn.setVisibility(View.GONE);
                    break;

                case "4":
                    llBindMsg.setVisibility(View.VISIBLE);
                    tvMsgTitle.setText("退车确认");
                    tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_373D52));
                    tvMsgInfo.setEnabled(false);
                    // A has_give of "1" selects the longer prompt, which also mentions the gifted
                    // card being reclaimed.
                    if (dataBean.getHas_give().equals("1")) {
                        tvMsgInfo.setText("是否确认退车？退车后即无法使用换电服务，并会回收买车时赠送的换电卡。");
                    } else {
                        tvMsgInfo.setText("是否确认退车？退车后即无法使用换电服务。");
                    }
                    // An overdue of "1" keeps the request open. apply_status "1" shows the
                    // confirm/cancel bar, while "2" and "3" show the choice already made. Any
                    // other apply_status value changes neither the bar nor the result line.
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
                        // The orange colour applies to the result line in every open-request
                        // branch, even when that line is hidden.
                        tvMsgResult.setTextColor(mContext.getResources().getColor(R.color.color_FFFF8300));
                    } else {
                        // Any overdue value other than "1" shows the expiry notice in grey, with
                        // no buttons.
                        tvMsgResult.setVisibility(View.VISIBLE);
                        llBackBtn.setVisibility(View.GONE);
                        tvMsgResult.setText("该消息已过期，如需退车请通知商家重新发起退车申请。");
                        tvMsgResult.setTextColor(mContext.getResources().getColor(R.color.color_FF68707F));
                    }
                    tvMsgCall.setVisibility(View.GONE);
                    break;

                case "5":
                    llBindMsg.setVisibility(View.VISIBLE);
                    tvMsgTitle.setText("实名认证信息审核未通过");
                    tvMsgTitle.setTextColor(mContext.getResources().getColor(R.color.color_FFFF8300));
                    // Unlike the header, this sentence embeds the full create_time, even for a
                    // message from today.
                    tvMsgInfo.setText("您于" + dataBean.getCreate_time() + "提交的实名认证信息审核未通过");
                    tvMsgResult.setVisibility(View.VISIBLE);
                    tvMsgResult.setTextColor(mContext.getResources().getColor(R.color.color_FF68707F));
                    tvMsgResult.setText("未通过原因：" + dataBean.getVerify_msg());
                    tvMsgCall.setVisibility(View.VISIBLE);
                    tvMsgCall.setText("如有疑问,请联系客服(4000000000)");
                    tvMsgInfo.setEnabled(false);
                    llBackBtn.setVisibility(View.GONE);

                    // This row-wide listener is set only for type "5"; every bind clears it above.
                    llAllMsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The only data handed to VerifyDeniedActivity is the extra isAuth =
                            // 1; the message itself is not passed.
                            Bundle bundle = new Bundle();
                            bundle.putInt("isAuth", 1);
                            Intent intent = new Intent(mContext, VerifyDeniedActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                default:
                    llBindMsg.setVisibility(View.GONE);
                    break;
            }
        }
        // These four listeners are replaced on every bind, whatever the type. Each one calls
        // onItemClickListner directly, with no null check.
        tvMsgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.callSer();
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
                // Flag 1 confirms the return and flag 2 (cancel button) declines it. The id comes
                // from the bean captured at bind time.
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
     * goCardPack is reached from an enabled body text, callSer from the call line, and
     * dealBack(id, flag) from the two return buttons with flag 1 or 2.
     */
    public interface OnItemClickListner {
        public void goCardPack();

        public void callSer();

        public void dealBack(String id, int flag);

    }
}
