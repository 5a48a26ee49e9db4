/*
 * Shows a denied identity check. The title and message are fixed, the two ID photos come from the
 * paths stored under "front" and "back", and initView asks AuthPresenter.resultCheck for the
 * server's result, which arrives in verifyResult. Only a result with status 3 fills in the
 * submission time and reason; a null result or any other status leaves those fields as the layout
 * has them. The re-verify button either returns to the screen below or opens
 * AuthenticationActivity, depending on the isAuth extra.
 */
package com.example.fullenergy.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.IAuthContract;
import com.example.fullenergy.presenters.AuthPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;

/**
 * Tells the user the identity check was denied, with the ID photos kept from the last submission
 * ("front"/"back") and the time and reason of the denial from the server, and leads back to
 * verification. "isAuth" 0: opened by AuthenticationActivity
 * for a result; 1: opened from a message.
 */
public class VerifyDeniedActivity extends BaseActivity<IAuthContract.IAuthPresenter> implements IAuthContract.IAuthView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_base_msg)
    TextView tvBaseMsg;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.btn_reVerify)
    Button btnReVerify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_denied;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("实名认证");
        tvBaseMsg.setText("实名认证信息审核未通过");
        // These are the paths VerifyCardActivity stored; a side with no stored path is hidden
        // rather than left blank.
        showPhoto(ivFront, SharedPrefUtil.getString("front"));
        showPhoto(ivBack, SharedPrefUtil.getString("back"));
        presenter.resultCheck();
    }

    @Override
    protected void initPresenter() {
        presenter = new AuthPresenter();
    }

    @Override
    public void verifyResult(VerifyResultBean result) {
        // Status 3 is the only value this page acts on, and the null check keeps a missing result
        // from failing.
        if (result != null && result.getStatus() == 3) {
            tvCreateTime.setText("提交时间：" + result.getCreate_time());
            tv_reason.setText("未通过原因：" + result.getReason());
        }
    }

    /** resultCheck does not call this. */
    @Override
    public void hasBind(HasBind result, boolean bind) {
    }

    private void showPhoto(ImageView imageView, String path) {
        if (TextUtils.isEmpty(path)) {
            imageView.setVisibility(View.GONE);
        } else {
            // Glide loads the file path off the main thread and ties the request to this
            // activity's lifecycle.
            Glide.with(this).load(path).into(imageView);
        }
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        // Any page the presenter opens replaces this one.
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.btn_reVerify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_reVerify:
                // A missing extra defaults to 1, so this page then opens AuthenticationActivity
                // anew and closes itself.
                if (getIntent().getIntExtra("isAuth", 1) == 0) {
                    // AuthenticationActivity is right below.
                    finish();
                } else {
                    openActivityAndCloseThis(AuthenticationActivity.class);
                }
                break;
        }
    }
}
