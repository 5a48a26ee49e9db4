/*
 * Hosts two tabs in one container and keeps the tab header in step with the fragment on screen.
 * ActivityFragment is the activity tab and MsgFragment the message tab. initData reads an optional
 * "status" extra to pick the header highlight and the starting tab. It then either creates both
 * fragments and loads them as roots, or reuses the copies the fragment manager already holds after
 * a recreation. mFragments is the shared state between initData and the click handler. switchMsg
 * only restyles the header, and the fragment swap is a separate showHideFragment call.
 */
package com.example.fullenergy.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IMsgContract;
import com.example.fullenergy.fragment.ActivityFragment;
import com.example.fullenergy.fragment.MsgFragment;
import com.example.fullenergy.presenters.MsgPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class NewMsgActivity extends BaseActivity<IMsgContract.IMsgPresenter> implements IMsgContract
        .IMsgView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title_activity)
    TextView tvTitleActivity;
    @BindView(R.id.iv_title_activity)
    ImageView ivTitleActivity;
    @BindView(R.id.ll_title_activity)
    LinearLayout llTitleActivity;
    @BindView(R.id.tv_title_msg)
    TextView tvTitleMsg;
    @BindView(R.id.iv_title_msg)
    ImageView ivTitleMsg;
    @BindView(R.id.ll_title_msg)
    LinearLayout llTitleMsg;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Slot 0 holds the activity fragment and slot 1 the message fragment. The show index passed to
     * loadMultipleRootFragment and the showHideFragment pairs in onViewClicked both depend on this
     * order.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];

    @Override
    protected void initPresenter() {
        presenter = new MsgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the activity tab is highlighted. With extras but a status other than 3,
        // neither switchMsg call runs, so the header keeps the styling from the layout.
        if (bundle != null) {
            int status = bundle.getInt("status");
            // Status 3 highlights the message tab; loadMultipleRootFragment below shows it too.
            if (status == 3) {
                switchMsg(2);
            }
        } else {
            switchMsg(1);
        }

        // A non-null result means the fragment manager restored the fragments, for example after a
        // configuration change. Reusing them avoids loading a second copy of each into
        // fl_container.
        SupportFragment firstFragment = findFragment(ActivityFragment.class);
        if (firstFragment == null) {
            mFragments[0] = ActivityFragment.newInstance();
            mFragments[1] = MsgFragment.newInstance();
            // The second argument is the index to show. Status 3 gives 1, so MsgFragment is
            // visible and ActivityFragment hidden; any other case gives 0 and shows
            // ActivityFragment. Both fragments are added here, so later tab clicks only show and
            // hide them.
            loadMultipleRootFragment(R.id.fl_container, bundle != null && bundle.getInt("status") == 3 ? 1 : 0,
                    mFragments[0],
                    mFragments[1]);
        } else {
            mFragments[0] = firstFragment;
            mFragments[1] = findFragment(MsgFragment.class);
        }
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.ll_title_activity, R.id.ll_title_msg})
    public void onViewClicked(View view) {
        // Each tab click restyles the header, then shows one fragment and hides the other.
        // Clicking the tab that is already active repeats both calls with no visible change.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_title_activity:
                switchMsg(1);
                showHideFragment(mFragments[0], mFragments[1]);
                break;
            case R.id.ll_title_msg:
                switchMsg(2);
                showHideFragment(mFragments[1], mFragments[0]);
                break;
        }
    }

    // 1 highlights the activity tab, 2 the message tab
    private void switchMsg(int type) {
        // Any value other than 1 or 2 matches no case and leaves the header unchanged. The
        // selected tab gets color_00D08F text and a visible image, the other gets color_404048 and
        // INVISIBLE, which keeps the image's space in the layout.
        switch (type) {
            case 1:
                tvTitleActivity.setTextColor(context.getResources().getColor(R.color.color_00D08F));
                tvTitleMsg.setTextColor(context.getResources().getColor(R.color.color_404048));
                ivTitleActivity.setVisibility(View.VISIBLE);
                ivTitleMsg.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvTitleMsg.setTextColor(context.getResources().getColor(R.color.color_00D08F));
                tvTitleActivity.setTextColor(context.getResources().getColor(R.color.color_404048));
                ivTitleActivity.setVisibility(View.INVISIBLE);
                ivTitleMsg.setVisibility(View.VISIBLE);
                break;
        }
    }
}
