/*
 * Shows a refreshable list of activity messages and opens a tapped item in the web share screen.
 * The fragment is the view half of a presenter pair: initView creates the presenter, and initData
 * triggers the first load and wires the adapter and the pull gestures. The presenter answers
 * through updateMsg, showMessage and openTActivity. Only updateMsg chooses between the list and
 * the empty-state image, and that choice depends only on the list passed to it.
 */
package com.example.fullenergy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.MsgActivityAdapter;
import com.example.fullenergy.base.BaseFragment;
import com.example.fullenergy.bean.CouponMsgBean;
import com.example.fullenergy.contracts.IMsgActivityContract;
import com.example.fullenergy.presenters.MsgActivityPresenter;
import com.example.fullenergy.view.WebShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ActivityFragment extends BaseFragment<IMsgActivityContract.IMsgActivityPresenter> implements IMsgActivityContract.IMsgActivityView {


    @BindView(R.id.rc_target)
    RecyclerView rcTarget;
    @BindView(R.id.iv_none_record)
    ImageView ivNoneRecord;
    @BindView(R.id.sr_alert_refresh)
    SmartRefreshLayout srAlertRefresh;

    /**
     * Created in initData with no data; the list it shows comes only from updateMsg.
     */
    private MsgActivityAdapter adapter;


    /**
     * initData calls presenter methods, so the presenter has to be assigned here before initData
     * runs.
     */
    @Override
    protected void initView() {
        //初始化Presenter
        presenter = new MsgActivityPresenter();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //加载数据的操作
        presenter.getMsgList(1);
        adapter = new MsgActivityAdapter(context, null, R.layout.item_msg_activity);
        rcTarget.setLayoutManager(new LinearLayoutManager(context));
        rcTarget.setAdapter(adapter);
        // A tapped item's url, title and image url are handed to WebShareActivity under the keys
        // Url, Title and Img_Url.
        adapter.setOnItemClickListner(new MsgActivityAdapter.OnItemClickListner() {
            @Override
            public void openUrl(String url, String title, String imgUrl) {
                Bundle bundle = new Bundle();
                bundle.putString("Title", title);
                bundle.putString("Url", url);
                bundle.putString("Img_Url", imgUrl);
                openActivity(WebShareActivity.class, bundle);
            }
        });
        srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.color_F9FAFC));
        // Pull-down repeats the getMsgList(1) call used on the first load, and pull-up asks the
        // presenter for more. Each spinner is closed as soon as the request call returns, not when
        // updateMsg is called.
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMoreMsgList();
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getMsgList(1);
                srAlertRefresh.finishRefresh();
            }
        });

    }

    /**
     * 创建ActivityFragment
     */
    public static ActivityFragment newInstance() {
        // The arguments bundle is left empty, and nothing in this class reads from it.
        Bundle args = new Bundle();
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivity(cls);
    }

    @Override
    public void updateMsg(List<CouponMsgBean> msgBeans) {
        // Null and an empty list are treated alike: the placeholder image replaces the list and
        // the background turns white. Otherwise the adapter gets the new list and is redrawn on
        // the view_bg background.
        if (msgBeans == null || msgBeans.size()==0) {
            ivNoneRecord.setVisibility(View.VISIBLE);
            ivNoneRecord.setImageResource(R.drawable.ic_none_activity_msg);
            rcTarget.setVisibility(View.GONE);
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.color_white));
        } else {
            ivNoneRecord.setVisibility(View.GONE);
            rcTarget.setVisibility(View.VISIBLE);
            adapter.updateDate(msgBeans);
            adapter.notifyDataSetChanged();
            srAlertRefresh.setBackgroundColor(getResources().getColor(R.color.view_bg));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }
}
