/*
 * Screen where the user enters a physical card's number and password and binds the card after
 * confirming. initView formats the number field through CardTextWatcher and enables submit only
 * while the password has exactly 8 characters. On submit, both lengths are checked again and a
 * confirmation dialog is shown; its OK button calls presenter.bindCard with the spaces removed
 * from the number. bindSuccess, the contract's success callback, opens the given activity with the
 * Is_Give_Coupon flag and finishes this one.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.ICardBindContract;
import com.example.fullenergy.presenters.CardBindPresenter;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.example.fullenergy.widget.CardTextWatcher;

public class CardBindActivity extends BaseActivity<ICardBindContract.ICardBindPresenter> implements ICardBindContract.ICardBindView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.et_bind_card_num)
    EditText etBindCardNum;
    @BindView(R.id.et_bind_card_pwd)
    EditText etBindCardPwd;
    @BindView(R.id.tv_bind_card_submit)
    TextView tvBindCardSubmit;

    @Override
    protected void initPresenter() {
        presenter = new CardBindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_bind;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("绑定实体卡");
        // The number field keeps the watcher's grouping spaces, and the length check in
        // onViewClicked counts them.
        CardTextWatcher.bind(etBindCardNum);
        // Submit starts disabled; only the password watcher below can enable it.
        tvBindCardSubmit.setEnabled(false);
        etBindCardPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 8 characters enables submit with the green background. Any other length
                // disables it with the grey one: typing the 8th character enables it, and a 9th
                // character disables it again.
                if (s.toString().length() == 8) {
                    tvBindCardSubmit.setEnabled(true);
                    tvBindCardSubmit.setBackgroundResource(R.drawable.bg_circle_square_green);
                } else {
                    tvBindCardSubmit.setEnabled(false);
                    tvBindCardSubmit.setBackgroundResource(R.drawable.bg_circle_square_greyd);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @OnClick({R.id.iv_return, R.id.tv_bind_card_submit})
    public void onViewClicked(View view) {
        final String CardNum, CardPwd;
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_bind_card_submit:
                CardNum = etBindCardNum.getText().toString().trim();
                CardPwd = etBindCardPwd.getText().toString().trim();
                // The text still holds the grouping spaces, so 16 digits in groups of four make 19
                // characters (16 + 3 spaces); anything shorter is rejected. Spaces are stripped
                // only when the number is handed to the dialog.
                if (CardNum.length() < 19) {
                    showShort("请输入16位卡号");
                } else if (CardPwd.length() < 8) {
                    showShort("请输入完整的密码");
                } else {
                    showBindDialog(CardNum.replaceAll(" ", ""), CardPwd);
                }
                break;
        }
    }

    /**
     * The arguments are final so the OK listener can capture them; nothing is sent until the user
     * confirms.
     */
    private void showBindDialog(final String CardNum, final String CardPwd) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "确定绑卡")
                .setText(R.id.tv_alert_msg, "是否确定绑定该实体卡")
                .setText(R.id.tv_alert_ok, "确定")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.bindCard(CardNum, CardPwd);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void bindSuccess(Class<?> classDest) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Is_Give_Coupon", true);
        openActivity(classDest, bundle);
        finish();
    }
}
