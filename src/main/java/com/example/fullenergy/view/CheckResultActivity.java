/*
 * Shows a waiting screen with a countdown started at 30 while it asks the presenter, again and
 * again, for a merchant's confirmation or a sublet result. It then moves to BuyBikeActivity or
 * SubletActivity, depending on which callback the presenter invokes. initData reads the "type"
 * extra: "1" leads to a result query with business_id, and "3" or "4" lead to a sublet query. The
 * presenter calls checkAgain or checkSubletAgain to schedule the next query one second later
 * through mHandler. isWaiting gates each repeat, so polling stops after the back button or onStop.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ICheckResultContract;
import com.example.fullenergy.presenters.CheckResultPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.widget.CountDownView;

public class CheckResultActivity extends BaseActivity<ICheckResultContract.ICheckResultPresenter> implements ICheckResultContract.ICheckResultView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.cdv_wait_progress)
    CountDownView cdvWaitProgress;
    @BindView(R.id.tv_waiting)
    TextView tvWaiting;
    @BindView(R.id.lly_waiting)
    LinearLayout llyWaiting;

    private String type;
    private String businessId;

    /**
     * mHandler reads this gate before each repeated query. initData sets it true; the back button
     * and onStop set it false.
     */
    private boolean isWaiting = false;
    /**
     * The value passed to setCountdownTime; initData sets it to 30.
     */
    private int startTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_result;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckResultPresenter();
    }

    @Override
    protected void initData() {
        tvBarTitle.setText("等待商家确认");

        /** 获取type，type为1时另取business_id */
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // select stays -1 for any other type, so neither query runs and the screen only shows the
        // countdown.
        int select = -1;
        // This must be true before any presenter callback re-posts a query, because mHandler drops
        // messages while it is false.
        isWaiting = true;
        startTime = 30;

        // When the countdown ends the activity closes, whether or not a result has arrived.
        cdvWaitProgress.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                finish();
            }
        });

        cdvWaitProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cdvWaitProgress.startCountDown();
            }
        });
        cdvWaitProgress.setCountdownTime(startTime);
        cdvWaitProgress.startCountDown();

        // Mapping happens in two steps: the type string picks a select index, then the index picks
        // the query; "3" and "4" reach the same sublet query.
        switch (type) {
            case "1":
                select = 0;
                break;
            case "3":
                select = 1;
                break;
            case "4":
                select = 2;
                break;
        }

        switch (select) {
            case 0:

                // business_id is read only for type "1". It is kept in a field so that repeats
                // with what 1 in mHandler can send it again along with type.
                businessId = bundle.getString("business_id");
                presenter.getResult(type, businessId);
                break;
            case 1:
                presenter.getSubletResult();
                break;
            case 2:
                presenter.getSubletResult();
                break;
        }

    }

    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        // Clearing isWaiting before finish makes any repeat already queued in mHandler skip its
        // query.
        isWaiting = false;
        finish();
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
    public void busConfirmed(String msg) {
        cdvWaitProgress.setVisibility(View.GONE);
        tvWaiting.setText(msg);
        openActivityAndCloseThis(BuyBikeActivity.class);
    }

    @Override
    public void busConfirmed2(String msg) {

        cdvWaitProgress.setVisibility(View.GONE);
        tvWaiting.setText("商家已确认");
        Bundle bundle = new Bundle();
        // The bundle key tells BuyBikeActivity what msg carries; busConfirmed3 sends its msg under
        // Buy_Success_Coupon instead, and busConfirmed only shows it in tvWaiting.
        bundle.putString("Buy_Success_Msg", msg);
        openActivity(BuyBikeActivity.class, bundle);
        this.finish();

    }

    @Override
    public void busConfirmed3(String msg) {
        cdvWaitProgress.setVisibility(View.GONE);
        tvWaiting.setText("商家已确认");
        Bundle bundle = new Bundle();
        bundle.putString("Buy_Success_Coupon", msg);
        openActivity(BuyBikeActivity.class, bundle);
        this.finish();
    }

    /**
     * 查询 转租结果
     */
    @Override
    public void checkSubletAgain() {
        // What 3 selects the sublet query in mHandler. The 1000 ms delay gives at most one request
        // per second while isWaiting holds.
        mHandler.sendEmptyMessageDelayed(3, 1000);
    }

    @Override
    public void subletSuccess() {
        cdvWaitProgress.setVisibility(View.GONE);
        tvWaiting.setText("商家已确认");
        SharedPrefUtil.putInt("UserType", 17);
        openActivity(SubletActivity.class);
        this.finish();
    }

    /**
     * 查询商家是否确认请求间隙，1秒请求一次
     */
    @Override
    public void checkAgain() {
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Message codes: 1 repeats getResult(type, businessId), 3 repeats getSubletResult, and any
     * other code is ignored. Each message is posted by a presenter callback, so polling goes on
     * only while the presenter keeps asking for it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (isWaiting) {
                        presenter.getResult(type, businessId);
                    }
                    break;
                case 3:
                    if (isWaiting) {
                        presenter.getSubletResult();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen stops polling. Nothing in this class sets isWaiting back to true
        // except initData.
        isWaiting = false;
    }

}
