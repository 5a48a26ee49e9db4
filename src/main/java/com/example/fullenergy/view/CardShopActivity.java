/*
 * The presenter loads card pages and calls back showCards. showCards switches between the list and
 * the empty image, then hands the list to CardShopAdapter. Pull-to-refresh reloads page 1 and
 * load-more asks for the next page. initView also requests page 1 once, so the screen fills
 * without a pull. Tapping a card's image sends its id, intro and goods name in a Bundle to
 * CardPayActivity.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CardShopAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CardInfoBean;
import com.example.fullenergy.contracts.ICardShopContract;
import com.example.fullenergy.presenters.CardShopPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的商城: the cards for sale, paged; a card opens its detail (CardPayActivity).
 */
public class CardShopActivity extends BaseActivity<ICardShopContract.ICardShopPresenter> implements ICardShopContract.ICardShopView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.rc_target)
    RecyclerView rcTarget;
    @BindView(R.id.iv_none_record)
    ImageView ivNoneRecord;
    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;

    private CardShopAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = new CardShopPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_shop;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("我的商城");
        // The adapter starts with a null list; its first data arrives through showCards.
        adapter = new CardShopAdapter(context, null, R.layout.item_card_shop);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));
        rcTarget.setAdapter(adapter);
        adapter.setOnClickLisenter(new CardShopAdapter.OnBtClickLisenter() {
            // CardShopAdapter fires only setOnClickImg.
            @Override
            public void setOnClickBt(CardInfoBean bean) {
            }

            @Override
            public void setOnClickImg(CardInfoBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("CardId", bean.getId());
                // The card's intro goes under the key CardDesc.
                bundle.putString("CardDesc", bean.getIntro());
                bundle.putString("CardName", bean.getGoodsname());
                openActivity(CardPayActivity.class, bundle);
            }
        });
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMoreCards();
                // finishLoadMore runs right after the request starts, not when its answer arrives,
                // so the spinner stops before the page is shown.
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCards(1);
                // As with load-more, the refresh spinner stops as soon as page 1 is requested.
                srAlertRefresh.finishRefresh();
            }
        });
        presenter.getCards(1);
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @Override
    public void showCards(List<CardInfoBean> list) {
        // Both null and empty show the placeholder image; the list still goes to the adapter in
        // every case.
        if (list == null || list.size() == 0) {
            ivNoneRecord.setVisibility(View.VISIBLE);
            rcTarget.setVisibility(View.GONE);
        } else {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
        }
        adapter.updateDate(list);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
