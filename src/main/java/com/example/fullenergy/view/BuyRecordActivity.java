/*
 * Shows the user's purchase orders in a pull-to-refresh list with an empty-state image. initView
 * sets up the adapter and refresh callbacks, then asks the presenter for page 1. The presenter
 * sends results back through updateRecord, which swaps between the list and the placeholder and
 * hands the data to the adapter. Load-more leaves paging to the presenter's getMoreBuyRecord. The
 * button inside an adapter item opens CardShopActivity.
 */
package com.example.fullenergy.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.BuyOrderAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.BuyResponse;
import com.example.fullenergy.contracts.IBuyRecordContract;
import com.example.fullenergy.presenters.BuyRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 *  我的订单
 */
public class BuyRecordActivity extends BaseActivity<IBuyRecordContract.IBuyRecordPresenter> implements IBuyRecordContract.IBuyRecordView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.rc_target)
    RecyclerView rcTarget;
    @BindView(R.id.iv_none_record)
    ImageView ivNoneRecord;
    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;

    /**
     * Starts with a null data list; updateRecord supplies every later list through updateDate.
     */
    private BuyOrderAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = new BuyRecordPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我的订单");

        // Uses the base-class context for item inflation, while the layout manager below gets this
        // activity directly.
        adapter = new BuyOrderAdapter(context, null,R.layout.item_buy_record);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));
        rcTarget.setAdapter(adapter);

        // Both callbacks close their indicator as soon as the presenter call returns, so the
        // spinner does not wait for updateRecord to deliver data.
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMoreBuyRecord();
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always asks for page 1 again instead of continuing from the last
                // page loaded.
                presenter.getBuyRecord(1);
                srAlertRefresh.finishRefresh();
            }
        });
        // The listener carries no item data, so every item's button leads to the same shop screen.
        adapter.setOnClickLisenter(new BuyOrderAdapter.OnBtClickLisenter() {
            @Override
            public void setOnClickBt() {
                openActivity(CardShopActivity.class);
            }
        });
        // Runs after the listener setup, so the first load happens without the user pulling to
        // refresh.
        presenter.getBuyRecord(1);
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> activity) {
        // Closes this screen as the new one opens, so Back does not return to the order list.
        openActivityAndCloseThis(activity);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void updateRecord(List<BuyResponse.DataBean> responseList) {

        // A null list is treated like an empty one: the placeholder image is shown, the list is
        // hidden and the background turns white.
        if (responseList == null || responseList.size() == 0) {
            ivNoneRecord.setVisibility(View.VISIBLE);
            ivNoneRecord.setImageResource(R.drawable.ic_none_buy_record);
            rcTarget.setVisibility(View.GONE);
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.color_white));
        } else {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.view_bg));
        }
        // The adapter receives the list in both branches, including null, so stale rows are
        // replaced instead of left on screen.
        adapter.updateDate(responseList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_record;
    }
}
