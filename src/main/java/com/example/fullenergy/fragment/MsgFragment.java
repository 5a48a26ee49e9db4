/*
 * Shows the user's messages in a pull-to-refresh RecyclerView and sends item actions to another
 * screen, a call prompt or the presenter. initView creates the presenter. initData then builds the
 * adapter, wires the item and refresh callbacks and asks for page 1. Results come back through
 * updateMsgRecord, which switches between the list and an empty-state image. Refresh and the first
 * load call getMsgList(1), while load-more calls getMoreMsgList. A return request's type decides
 * whether a confirmation dialog comes before the presenter call.
 */
package com.example.fullenergy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.MsgMsgAdapter;
import com.example.fullenergy.base.BaseFragment;
import com.example.fullenergy.bean.MsgMsgBean;
import com.example.fullenergy.contracts.IMsgMsgContract;
import com.example.fullenergy.presenters.MsgMsgPresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.view.CardPackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @description: 消息界面
 */

public class MsgFragment extends BaseFragment<IMsgMsgContract.IMsgMsgPresenter> implements IMsgMsgContract.IMsgMsgView {


    /**
     * Filled in by MsgFragment_ViewBinding and set back to null by its unbind, so it is only
     * usable while the views are bound.
     */
    @BindView(R.id.rc_target)
    RecyclerView rcTarget;
    /**
     * Empty-state image, shown in place of the list when updateMsgRecord gets no rows.
     */
    @BindView(R.id.iv_none_record)
    ImageView ivNoneRecord;
    /**
     * Pull-to-refresh container; its background colour also switches between the empty and filled
     * states.
     */
    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;
    /**
     * Created in initData with no data; each result list reaches it through updateMsgRecord.
     */
    private MsgMsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }


    /**
     * The presenter is assigned here because initData calls it straight away, both in the first
     * load and in the refresh listener, so it must be set before initData runs.
     */
    @Override
    protected void initView() {
        presenter = new MsgMsgPresenter();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts with a null list; rows arrive only through updateMsgRecord.
        adapter = new MsgMsgAdapter(context, null, R.layout.item_msg_msg);
        rcTarget.setLayoutManager(new LinearLayoutManager(context));
        rcTarget.setAdapter(adapter);
        // Each callback maps one item action to a screen, a dialog or the presenter.
        adapter.setOnItemClickListner(new MsgMsgAdapter.OnItemClickListner() {
            @Override
            public void goCardPack() {     //跳转我的卡券
                openActivity(CardPackActivity.class);
            }

            @Override
            public void callSer() {   //联系客服
                // Fixed service number, shown in the dialog and dialled only if the user taps OK.
                showCallSer("4000000000");
            }

            @Override
            public void dealBack(String msgId, int type) {    //退车

                // The type decides whether a confirmation is needed; see showDealBack.
                showDealBack(msgId, type);
            }
        });
        // Both handlers end the load-more or refresh animation right after issuing the request,
        // without waiting for the presenter's answer.
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMoreMsgList();
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks for page 1 again, so the list restarts from the top.
                presenter.getMsgList(1);
                srAlertRefresh.finishRefresh();
            }
        });
        // First load of page 1, made once the list and listeners are in place.
        presenter.getMsgList(1);
    }

    /**
     * Attaches an empty Bundle as the fragment's arguments.
     */
    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> clazz) {
        openActivity(clazz);
    }

    /**
     * Called with each result list. A null or empty list hides the RecyclerView and shows the
     * empty image on a white background. Otherwise the image is hidden and the adapter's data is
     * replaced, on the color_F9FAFC background.
     */
    @Override
    public void updateMsgRecord(List<MsgMsgBean> list) {
        if (list == null || list.size() == 0) {
            ivNoneRecord.setVisibility(View.VISIBLE);
            ivNoneRecord.setImageResource(R.drawable.ic_none_sys_msg);
            rcTarget.setVisibility(View.GONE);
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.color_white));
        } else {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            adapter.updateDate(list);
            // Needed so the RecyclerView redraws with the new rows after the adapter's data is
            // swapped.
            adapter.notifyDataSetChanged();
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.color_F9FAFC));
        }
    }

    /**
     * Shows the number in a full-width dialog with 40dp side margins. OK dials it through
     * CallNumUtil and closes the dialog; Cancel only closes it.
     */
    private void showCallSer(final String phone) {     //联系客服弹框
        final AlertDialog dialog = new AlertDialog.Builder(context).setContentView(R.layout.view_alert_no_title)
                .setText(R.id.tv_alert_msg, phone)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNumUtil.callNum(context, phone);
                dialog.dismiss();

            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Type 2 goes straight to the presenter. Type 1 first asks the user to confirm the vehicle
     * return and calls the presenter only on OK. Any other type does nothing.
     */
    private void showDealBack(final String msgId, final int type) {      //处理订单
        if (type == 2) {
            presenter.dealBack(msgId, type);
        } else if (type == 1) {
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setContentView(R.layout.view_alert_back)
                    .setText(R.id.tv_alert_title, "退车确认")
                    .setText(R.id.tv_alert_msg, "是否确认退车？退车后即无法使用换电服务。")
                    .setText(R.id.tv_alert_ok, "确认")
                    .setText(R.id.tv_alert_cancel, "取消")
                    .fullWidth()
                    .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                    .show();

            dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.dealBack(msgId, type);//退车
                    dialog.dismiss();
                }
            });
            dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }


}
