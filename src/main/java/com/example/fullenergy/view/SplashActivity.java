/*
 * Shows the new-feature guide: four inflated layouts are paged in a ViewPager, and this activity
 * listens for page changes. The "go to main" text is visible only on the last page, and tapping it
 * opens MainActivity. The presenter's navigation request is ignored, and messages are shown as
 * short toasts.
 */
package com.example.fullenergy.view;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.SplashPagerAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ISplashContract;
import com.example.fullenergy.presenters.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * app新功能引导界面
 */
public class SplashActivity extends BaseActivity<ISplashContract.ISplashPresenter> implements ViewPager.OnPageChangeListener, ISplashContract.ISplashView {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_go_main)
    TextView tvGoMain;

    /**
     * The order of the adds sets the page order, so the fourth layout is index 3, which
     * onPageSelected treats as the last page.
     */
    private List<View> viewList = new ArrayList<>();
    private SplashPagerAdapter myAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initPresenter() {
        presenter = new SplashPresenter();
    }

    @Override
    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent; the adapter later places each page in the pager.
        viewList.add(inflater.inflate(R.layout.start1_layout, null));
        viewList.add(inflater.inflate(R.layout.start2_layout, null));
        viewList.add(inflater.inflate(R.layout.start3_layout, null));
        viewList.add(inflater.inflate(R.layout.start4_layout, null));
        myAdapter = new SplashPagerAdapter(viewList);
        vpContent.setAdapter(myAdapter);
        // A limit equal to the page count (4) keeps every page alive instead of recreating pages
        // while swiping.
        vpContent.setOffscreenPageLimit(viewList.size());
        vpContent.addOnPageChangeListener(this);
    }

    @Override
    public void openTActivity(Class<?> cls) {
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @OnClick(R.id.tv_go_main)
    public void onViewClicked() {
        openActivity(MainActivity.class);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * ViewPager does not call this for the first page shown, so the button's starting visibility
     * comes from the layout.
     */
    @Override
    public void onPageSelected(int position) {
        // The hard-coded 3 is the last index of the four pages. Swiping from 3 back to 2, for
        // example, hides the button again. Adding pages requires changing this value.
        if (position == 3) {
            tvGoMain.setVisibility(View.VISIBLE);
        } else {
            tvGoMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
