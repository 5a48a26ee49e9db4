/*
 * Launch screen that picks the next screen and opens it after a short Handler countdown. An empty
 * stored "CurVersion" marks a first launch and routes to the guide instead of MainActivity, and
 * the current version name is saved on every launch. During the countdown, the JPush registration
 * id is saved once if none is stored. The presenter can navigate early through openTActivity or
 * hand over a bundle for the skip action. Key presses after the countdown reaches 0 jump ahead,
 * and destroying the activity stops the pending tick.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IStartContract;
import com.example.fullenergy.presenters.StartPresenter;
import com.example.fullenergy.utils.AppManageUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.tencent.mmkv.MMKV;

/**
 * APP启动的时候，显示的界面（引导页）
 */
public class StartActivity extends BaseActivity<IStartContract.IStartPresenter> implements IStartContract.IStartView {
    @BindView(R.id.iv_start_adv)
    ImageView ivStartAdv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * Starts at 2 and is decremented on each tick. onKeyDown reads it to decide whether a key
     * press may skip ahead.
     */
    private int countdownSeconds; //剩余时间
    /**
     * MainActivity by default; initView switches it to SplashActivity on a first launch.
     */
    private Class<?> turnActivity = MainActivity.class;
    /**
     * Null until the presenter supplies one; the skip tap passes it on to MainActivity.
     */
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initPresenter() {
        presenter = new StartPresenter();
    }

    @Override
    protected void initView() {
        //是否是首次启动的判定
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("CurVersion"))) {
            turnActivity = SplashActivity.class;
        }
        MMKV.defaultMMKV().encode("CurVersion", AppManageUtil.getAppVersionName());
        presenter.getSysTime();
        //开始倒计时
        tvStartTime.setVisibility(View.INVISIBLE);
        countdownSeconds = 2;
        // This handler is created here and is the one both onKeyDown and onDestroy use to remove
        // the tick.
        handler = new Handler();
        // post runs the first tick right away instead of after one second.
        handler.post(mTimeRefresher);
    }

    Handler handler;

    private Runnable mTimeRefresher = new Runnable() {
        public void run() {
            // Trace from 2: the first run makes it 1 and saves the id, the next makes it 0 and
            // only reposts, and the third makes it -1 and navigates, about 2 seconds after start.
            countdownSeconds--;
            if (countdownSeconds == 1) {
                if (TextUtils.isEmpty(SharedPrefUtil.getString("JPushRegistrationID"))) {
                    SharedPrefUtil.putString("JPushRegistrationID", JPushInterface.getRegistrationID(StartActivity.this));
                }
            } else if (countdownSeconds < 0) {
                //倒计时秒数结束后强制跳转
                openActivityAndCloseThis(turnActivity);
                return;
            }
            // Rescheduled one second later on every tick except the one that navigates.
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        // Records the stored mobile, or "" when none is stored, as the statistics user id before
        // leaving.
        StatService.setUserId(this, SharedPrefUtil.getString("UserMobile", ""));
        openActivityAndCloseThis(cls);
    }

    @Override
    public void openTActivityAndBundle(Class<?> cls, Bundle bundle) {
        // Only stores the bundle; it does not navigate.
        this.bundle = bundle;
    }

    /**
     * Returning false reports keys as unhandled; once the count is below 1, the first key jumps
     * straight to the next screen (the guide on a first run) and ends the countdown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用一些按键
        if (countdownSeconds < 1 && !isFinishing()) {
            // Removing the pending tick stops it from opening the next screen a second time.
            handler.removeCallbacks(mTimeRefresher);
            openActivityAndCloseThis(turnActivity);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending tick from opening a screen after this activity is destroyed.
        handler.removeCallbacks(mTimeRefresher);
    }

    @OnClick(R.id.tv_start_time)
    public void onViewClicked() {
        // Always opens MainActivity, even on a first launch, with the bundle from the presenter or
        // null.
        openActivity(MainActivity.class, bundle);
        //跳转到下一个页面，这个销毁
        finish();
    }
}
