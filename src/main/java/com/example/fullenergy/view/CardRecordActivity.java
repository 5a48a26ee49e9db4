/*
 * Lists the user's card usage records in a pull-to-refresh RecyclerView. initData builds an empty
 * adapter, attaches the refresh listener and asks the presenter for the list with the argument
 * "2". The presenter's callback updateCardPack either fills the adapter or shows a placeholder
 * image. Refreshing asks for the same list again, and loading more only ends the spinner.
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
import com.example.fullenergy.adapter.CardPackAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CardPackResponse;
import com.example.fullenergy.contracts.ICardRecordContract;
import com.example.fullenergy.presenters.CardRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CardRecordActivity extends BaseActivity<ICardRecordContract.ICardRecordPresenter> implements ICardRecordContract.ICardRecordView {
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
     * Starts with no data; updateCardPack supplies each list.
     */
    private CardPackAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = new CardRecordPresenter();
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("用卡记录");
        adapter = new CardPackAdapter(this, null, R.layout.item_card_pack);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));
        rcTarget.setAdapter(adapter);
        // No paging is done, so this only ends the load-more indicator.
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh indicator right after sending the request, without waiting for
                // the result.
                presenter.getCardList("2");
                srAlertRefresh.finishRefresh();
            }
        });
        // First load, using the same "2" argument as refresh.
        presenter.getCardList("2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_record;
    }

    /**
     * Left empty, so a navigation request from the presenter does nothing here.
     */
    @Override
    public void openTActivity(Class<?> activityClass) {

    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void updateCardPack(List<CardPackResponse.ListsBean> list) {
        // A null or empty list hides the RecyclerView and shows the placeholder, leaving the
        // adapter's previous data in place.
        if (list == null || list.size() == 0) {
            ivNoneRecord.setVisibility(View.VISIBLE);
            ivNoneRecord.setImageResource(R.drawable.ic_none_card_record);
            rcTarget.setVisibility(View.GONE);
        } else {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            // The adapter needs new data and then notifyDataSetChanged before the list redraws.
            adapter.updateDate(list);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
