/*
 * Shows a list of message records with pull-to-refresh and load-more, and reacts to actions taken
 * inside list items. Loading goes through a presenter that initPresenter() creates; results come
 * back through updateMsgRecord(), which either fills the adapter or shows an empty notice. Item
 * callbacks open an info page, the card pack screen, a dial dialog, or a return-car flow that may
 * ask for confirmation before calling the presenter. initView() uses the presenter, so
 * initPresenter() must have run before it.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.MsgRecordAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CenterMsgResponse;
import com.example.fullenergy.contracts.IMsgRecordContract;
import com.example.fullenergy.presenters.MsgRecordPresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MsgRecordActivity extends BaseActivity<IMsgRecordContract.IMsgRecordPresenter> implements IMsgRecordContract.IMsgRecordView {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.rc_target)
    RecyclerView rcTarget;
    @BindView(R.id.tv_none_record)
    TextView tvNoneRecord;
    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;
    /**
     * Created in initView() with no data; it only gets items when updateMsgRecord() receives a
     * non-empty list.
     */
    private MsgRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_record;
    }

    @Override
    protected void initPresenter() {
        presenter = new MsgRecordPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("活动消息");
        // Starts the adapter with a null list, so the list is blank until the first presenter
        // result arrives.
        adapter = new MsgRecordAdapter(this, null, R.layout.item_msg_record);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));
        rcTarget.setAdapter(adapter);
        adapter.setOnItemClickListner(new MsgRecordAdapter.OnItemClickListner() {
            @Override
            public void openUrl(String url) {
                // The title and url go to AgreementActivity under the keys "Title" and "Url";
                // changing these keys here without changing the reader breaks the page.
                Bundle bundle = new Bundle();
                bundle.putString("Title", "活动消息");
                bundle.putString("Url", url);
                openActivity(AgreementActivity.class, bundle);
            }

            @Override
            public void goCardPack() {
                openActivity(CardPackActivity.class);
            }

            @Override
            public void callSer() {
                showCallSer("4000000000");
            }

            @Override
            public void dealBack(String orderId, int status) {
                // Forwards the item's order id and status unchanged; showDealBack decides from the
                // status whether to confirm first.
                showDealBack(orderId, status);
            }
        });
        srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.bg_list));
        // Both callbacks stop the spinner right after asking the presenter, without waiting for
        // data; the list changes later when updateMsgRecord() is called.
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page with no page number; the presenter keeps track of which
                // page comes next.
                presenter.getMoreMsgList();
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always requests page 1 again, the same call initView() makes on the
                // first load.
                presenter.getMsgList(1);
                srAlertRefresh.finishRefresh();
            }
        });
        presenter.getMsgList(1);
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> aClass) {
        openActivity(aClass);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void updateMsgRecord(List<CenterMsgResponse.DataBean> message) {
        // For null or empty results the list is hidden and the notice is shown; the adapter keeps
        // whatever it held before, so the next non-empty result replaces it.
        if (message == null || message.size() == 0) {
            tvNoneRecord.setVisibility(View.VISIBLE);
            rcTarget.setVisibility(View.GONE);
            tvNoneRecord.setText("暂无消息");
        } else {
            tvNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            // Hands the whole new list to the adapter, then redraws everything with
            // notifyDataSetChanged().
            adapter.updateDate(message);
            adapter.notifyDataSetChanged();
        }
    }

    //拨打服务电话弹框
    private void showCallSer(final  String phone) {
        // The phone number itself is the dialog's message; the dialog is shown before its buttons
        // get handlers, which are attached just below.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title)
                .setText(R.id.tv_alert_msg,phone)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context,40.0F))
                .show();
        // OK dials the shown number through CallNumUtil and then closes the dialog; cancel only
        // closes it.
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨号
                CallNumUtil.callNum(context,phone);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //页面点击退车
    private void showDealBack(final String orderId, final int type) {
        // Status 2 goes to the presenter at once; status 1 waits for the user's confirmation
        // first; any other status does nothing.
        if (type == 2) {
            presenter.dealBack(orderId, type);
        } else if (type == 1) {
            final AlertDialog dialog = new AlertDialog.Builder(context)
                    .setContentView(R.layout.view_alert_back)
                    .setText(R.id.tv_alert_title, "退车确认")
                    .setText(R.id.tv_alert_msg, "是否确认退车？退车后即无法使用换电服务。")
                    .setText(R.id.tv_alert_ok, "确认")
                    .setText(R.id.tv_alert_cancel, "取消")
                    .fullWidth()
                    .setHorizontalMargin(ScreenUtil.dip2px(context, 40.0F))
                    .show();
            dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //退车
                    presenter.dealBack(orderId, type);
                    dialog.dismiss();
                }
            });
            // Cancel only closes the dialog, so no return request is sent.
            dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }
}
