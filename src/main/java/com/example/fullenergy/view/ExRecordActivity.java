/*
 * initView loads every locally stored swap and keeps those with a state other than 1 in unsynced.
 * It shows them at once, requests page 1 from the server, and uploads any unsynced records as one
 * JSON array. updateRecord rebuilds the list each time: the unsynced rows come first as type "3",
 * followed by the server page it receives. uploadSuccess marks the uploaded records state 1 in the
 * database, removes them from unsynced and reloads page 1.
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
import com.example.fullenergy.adapter.ExRecordAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.ExchageBean;
import com.example.fullenergy.contracts.IExRecordContract;
import com.example.fullenergy.greendao.ReplaceBatteryBean;
import com.example.fullenergy.greendao.ReplaceBatteryDaoUtils;
import com.example.fullenergy.presenters.ExRecordPresenter;
import com.example.fullenergy.utils.DateUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 换电记录: the server's swap records, after the offline swaps stored on this phone that the server
 * has not accepted yet (type "3"); those are uploaded when the screen opens.
 */
public class ExRecordActivity extends BaseActivity<IExRecordContract.IExRecordPresenter> implements IExRecordContract.IExRecordView {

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

    private ExRecordAdapter adapter;
    private ReplaceBatteryDaoUtils daoUtil;
    /**
     * One Gson instance serves every upload made by this screen.
     */
    private final Gson gson = new Gson();
    // Local records without state 1, shown first as "数据未同步".
    private final List<ReplaceBatteryBean> unsynced = new ArrayList<>();

    @Override
    protected void initPresenter() {
        presenter = new ExRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ex_record;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("换电记录");
        adapter = new ExRecordAdapter(context, null, R.layout.item_ex_record);
        rcTarget.setLayoutManager(new LinearLayoutManager(this));
        rcTarget.setAdapter(adapter);
        srAlertRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getMoreExRecord();
                // The spinner stops as soon as the next page is requested, before its records
                // arrive.
                srAlertRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getExRecord(1);
                srAlertRefresh.finishRefresh();
            }
        });
        daoUtil = new ReplaceBatteryDaoUtils(context);
        for (ReplaceBatteryBean bean : daoUtil.queryAllReplaceBatteryBean()) {
            // Any state other than 1, not only a particular value, counts as unsynced.
            if (bean.getState() != 1) {
                unsynced.add(bean);
            }
        }
        // The local records show at once, even when the server cannot be reached.
        updateRecord(null);
        presenter.getExRecord(1);
        if (unsynced.size() > 0) {
            // A separate list object is handed over, so later changes to unsynced do not change
            // the set given to the presenter.
            presenter.uploadOffInfo(gson.toJson(unsynced), new ArrayList<>(unsynced));
        }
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
    public void updateRecord(List<ExchageBean> data) {
        // The list is rebuilt on each call: 2 unsynced records and a server page of 10 give 12
        // rows, with the 2 local ones on top.
        List<ExchageBean> records = new ArrayList<>();
        for (ReplaceBatteryBean bean : unsynced) {
            ExchageBean record = new ExchageBean();
            // The stored end time is formatted by DateUtil.getYMDHMSTime for display.
            record.setEnd_time(DateUtil.getYMDHMSTime(bean.getEnd_time()));
            record.setNew_battery(bean.getNew_battery());
            record.setType("3");
            // The cabinet number fills the slot that server rows use for the cabinet name.
            record.setCabinet_name(bean.getCabinet_number());
            records.add(record);
        }
        // A null page, as in the first call from initView, shows only the local rows.
        if (data != null) {
            records.addAll(data);
        }
        // The placeholder shows only when there are neither local nor server rows.
        ivNoneRecord.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        rcTarget.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.updateDate(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void uploadSuccess(List<ReplaceBatteryBean> batteries) {
        for (ReplaceBatteryBean bean : batteries) {
            // State 1 excludes the record from the next upload (as UnlineActivity does).
            bean.setState(1);
            // The change is written back to the database, so the next visit does not count the
            // record as unsynced.
            daoUtil.updateReplaceBatteryBean(bean);
        }
        // removeAll matches by equals; the visible list changes only when the refetch below calls
        // updateRecord.
        unsynced.removeAll(batteries);
        // The server now lists them as synced offline swaps.
        presenter.getExRecord(1);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
