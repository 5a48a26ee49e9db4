/*
 * Runs the real-name verification screen, where a name and an ID number are entered and sent to
 * AuthPresenter. A shared preference named isDenied, together with the "status" extra and the
 * presenter's verification status, decides whether the top tip row is shown. Tapping the tip
 * stores 1 in that preference, so the tip is hidden once the screen restarts. A bind result either
 * opens HasBindActivity with request code 10002 or posts VerifyFinish and closes. When
 * HasBindActivity returns OK, this screen passes OK to its own caller. Every open instance
 * finishes when a VerifyFinish event arrives.
 */
package com.example.fullenergy.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.app.MyApplication;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.HasBind;
import com.example.fullenergy.bean.VerifyResultBean;
import com.example.fullenergy.contracts.IAuthContract;
import com.example.fullenergy.eventbus.VerifyFinish;
import com.example.fullenergy.presenters.AuthPresenter;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TextWatcher itself so both input fields share one enable check.
 */
public class AuthenticationActivity extends BaseActivity<IAuthContract.IAuthPresenter>
        implements TextWatcher, IAuthContract.IAuthView {

    @Override
    protected void initPresenter() {
        presenter = new AuthPresenter();
    }
    /**
     * Finishes on any VerifyFinish event; hasBind posts one too, so this also reaches the instance
     * that sent it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfo(VerifyFinish item) {
        finish();
    }
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTopTip;

    @Override
    protected void initView() {
        // Registered before the presenter call, so the subscriber is already listening.
        EventBus.getDefault().register(this);
        // Asks the presenter for the verification status; a status of 3 is handled in
        // verifyResult.
        presenter.resultCheck();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // -1 means the preference was never written; 0 and 1 are the values this class checks.
            int isDenied = SharedPrefUtil.getInt("isDenied",-1);
            // getInt returns 0 when "status" is missing, so an intent without it hides the tip.
            int code = bundle.getInt("status");
            // The tip shows only for status 3 with a stored 0; for example, status 3 with a stored
            // -1 or 1 hides it.
            if (code == 3 && isDenied == 0) {
                llTopTip.setVisibility(View.VISIBLE);
            }else {
                llTopTip.setVisibility(View.GONE);
            }
        }


        tvBarTitle.setText("实名认证");
        // Both fields feed afterTextChanged, so editing either one rechecks the button.
        etCardId.addTextChangedListener(this);
        etCardName.addTextChangedListener(this);


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the button only when the name is not empty and the ID has at least 18
        // characters; 17 characters keep it off, while 18 or more turn it on.
        if (!TextUtils.isEmpty(etCardName.getText()) && !TextUtils.isEmpty(etCardId.getText())) {
            if (etCardId.getText().length() >= 18) {
                tvVerify.setEnabled(true);
            } else {
                tvVerify.setEnabled(false);
            }
        } else {
            tvVerify.setEnabled(false);
        }
    }


    /**
     * A null message shows nothing; a message containing "16岁" is shown as it is, and any other
     * message is replaced by the fixed name-mismatch text.
     */
    @Override
    public void showMessage(String message) {
        if (message != null) {
            if (message.contains("16岁")) {
                ToastUtil.showToast(MyApplication.getContext(), "" + message);
            } else {
                ToastUtil.showToast(MyApplication.getContext(), "身份证号与姓名不匹配");
            }
        }
    }

    /**
     * Left empty, so a presenter request to open a screen has no effect here.
     */
    @Override
    public void openTActivity(Class<?> activity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }


    @OnClick({R.id.iv_return, R.id.tv_verify, R.id.ll_top_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_top_tip:
                // Stores 1 before leaving, so onRestart hides the tip when the user comes back.
                SharedPrefUtil.putInt("isDenied",1);
                Bundle bundle=new Bundle();
                bundle.putInt("isAuth",0);
                // An OK result for 10001 is received but not acted on in onActivityResult.
                openActivityForResult(VerifyDeniedActivity.class,bundle,10001);
                break;
            case R.id.tv_verify:
                String name = etCardName.getText().toString();
                String cardID = etCardId.getText().toString();

                // Sends the raw field text without trimming; the button rule above decides when
                // this can be reached.
                presenter.firstVerify(name, cardID);

                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:

                    break;
                case 10002: //绑定请求码
                    // A confirmed bind passes OK to this screen's caller and closes the screen.
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reapplies the stored flag on return, which picks up the 1 written by the tip tap.
        int isDenied = SharedPrefUtil.getInt("isDenied",-1);
        isHideTop(isDenied);

    }

    @Override
    public void verifyResult(VerifyResultBean bean) {
        if (bean != null) {
            // Only status 3 changes the tip; any other status leaves it as it is.
            if (bean.getStatus() == 3) {
                int isDenied = SharedPrefUtil.getInt("isDenied",-1);
                isHideTop(isDenied);
                // A flag that was never stored also shows the tip, so with status 3 the tip stays
                // hidden only when the stored value is 1.
                if (isDenied==-1){
                    llTopTip.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void hasBind(HasBind bind, boolean isBind) {
        //绑定逻辑处理
        if (bind != null) {
            if (isBind) {
                Bundle bundle = new Bundle();
                // Adds the typed name and ID to the bind object before passing it on, so the next
                // screen receives what was entered.
                bind.setInputName(etCardName.getText().toString());
                bind.setInputCarId(etCardId.getText().toString());
                bundle.putSerializable("HAS_BIND", bind);
                openActivityForResult(HasBindActivity.class, bundle, 10002);
            } else {
                // With no existing bind, the event closes every subscribed screen, and finish
                // closes this one directly as well.
                EventBus.getDefault().post(new VerifyFinish());
                finish();
            }
        }
    }



    /**
     * 0 shows the tip and 1 hides it; any other value, such as -1, leaves its visibility
     * unchanged.
     */
    public void isHideTop(int isDenied) {
        if (isDenied == 0) {
            llTopTip.setVisibility(View.VISIBLE);
        }else if (isDenied == 1){
            llTopTip.setVisibility(View.GONE);
        }
    }

}
