/*
 * Collects a reason for unbinding the battery whose id arrives in the UnbindBatteryId extra,
 * confirms it, and sends it to BatteryUnbindPresenter through unBindBar. The radio group keeps
 * reasonFlag in step with the chosen option, 1 to 4. It enables the free-text field only for
 * option 4 and clears it for the others. On submit, only option 4 has its text checked, and then a
 * confirmation dialog passes the flag, id and trimmed text to the presenter. When submitSucess is
 * called, a statistics event is logged, MyBatteryActivity is opened with the id and Untie_Flag 1,
 * and this screen closes.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IBatteryUnbindContract;
import com.example.fullenergy.presenters.BatteryUnbindPresenter;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;

public class BatteryUnbindActivity extends BaseActivity<IBatteryUnbindContract.IUnBatteryPresenter>
        implements RadioGroup.OnCheckedChangeListener, IBatteryUnbindContract.IBatteryUnbindView {

    @BindView(R.id.iv_return)            LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)         TextView     tvBarTitle;
    @BindView(R.id.tv_bar_keep)          TextView     tvBarKeep;
    @BindView(R.id.tv_unbind_barttery)   TextView     tvUnbindBarttery;
    @BindView(R.id.rb_reason1)           RadioButton  rbReason1;
    @BindView(R.id.rb_reason2)           RadioButton  rbReason2;
    @BindView(R.id.rb_reason3)           RadioButton  rbReason3;
    @BindView(R.id.rb_reason4)           RadioButton  rbReason4;
    @BindView(R.id.rg_unbind_reason)     RadioGroup   rgUnbindReason;
    @BindView(R.id.et_other_resean)      EditText     etOtherResean;
    @BindView(R.id.tv_unbing_submit)     TextView     tvUnbingSubmit;



    /**
     * It starts at 1, so a submit made before any selection event is sent as reason 1.
     */
    private int reasonFlag = 1;   // 解绑原因

    /**
     * This is set once in initView from the intent and reused for the dialog prompt and the
     * success bundle.
     */
    private String curBarId;


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_battery_unbind;
    }

    @Override
    protected void initPresenter()
    {
        presenter = new BatteryUnbindPresenter();
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("解绑电池");

        // The text field starts disabled to match the default reason 1; only option 4 enables it.
        etOtherResean.setEnabled(false);
        // The activity is its own checked-change listener, so reasonFlag changes only through
        // onCheckedChanged.
        rgUnbindReason.setOnCheckedChangeListener(this);


        // The launching intent must carry extras holding UnbindBatteryId.
        Bundle bundle = getIntent().getExtras();
        curBarId = bundle.getString("UnbindBatteryId");
        tvUnbindBarttery.setText("请选择解绑电池“" + curBarId + "”的原因：");
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    /**
     * The parameters are final so the anonymous OK listener can capture them. Only OK calls
     * unBindBar, and both buttons dismiss the dialog.
     */
    private void showUnbindDialog(final int reasonFlag, final String barId, final String reasonStr) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "解绑电池")
                .setText(R.id.tv_alert_msg, "是否解绑[" + barId + "]电池")
                .setText(R.id.tv_alert_ok, "确定")
                .setText(R.id.tv_alert_cancel, "取消")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40.0F))
                .show();
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.unBindBar(reasonFlag, barId, reasonStr);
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
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Options 1 to 3 clear and lock the text, so text typed under option 4 is never sent with
        // them. Example: typing a reason under option 4 and then picking option 2 sends reason 2
        // with an empty string.
        switch (checkedId)
        {
            case R.id.rb_reason1:
                etOtherResean.setText("");
                etOtherResean.setEnabled(false);
                reasonFlag = 1;
                break;
            case R.id.rb_reason2:
                etOtherResean.setText("");
                etOtherResean.setEnabled(false);
                reasonFlag = 2;
                break;

            case R.id.rb_reason3:
                etOtherResean.setText("");
                etOtherResean.setEnabled(false);
                reasonFlag = 3;
                break;

            case R.id.rb_reason4:
                // The field is enabled without clearing it. It is empty on arrival here only
                // because the other options cleared it.
                etOtherResean.setEnabled(true);
                reasonFlag = 4;
                break;
        }
    }



    @Override
    public void submitSucess() {
        // A Baidu Mobile Statistics event with id YQ0019 is logged before navigating away.
        StatService.onEvent(this.context, "YQ0019", "点击成功");

        Bundle bundle = new Bundle();
        bundle.putString("Battery_Id", curBarId);
        // Untie_Flag 1 marks this as an unbind, against 0 from the bind screen.
        bundle.putInt("Untie_Flag", 1);
        openActivity(MyBatteryActivity.class, bundle);
        // Finishing removes the unbind form from the back stack once the result screen is open.
        finish();
    }

    @OnClick({R.id.iv_return, R.id.tv_unbing_submit})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.iv_return:        // 返回
                finish();
                break;
            case R.id.tv_unbing_submit:     // 提交
                // Only option 4 has a minimum length of 10 characters. The other options go
                // straight to the dialog with whatever text the field holds, which was cleared if
                // that option was selected.
                if(reasonFlag == 4){
                    // The trimmed text is counted, as it is what gets sent.
                    if(etOtherResean.getText().toString().trim().length() < 10){
                        showMessage("请输入最少10字原因");
                    }else{
                        showUnbindDialog(reasonFlag, curBarId, etOtherResean.getText().toString().trim());
                    }
                }else {
                    showUnbindDialog(reasonFlag, curBarId, etOtherResean.getText().toString().trim());
                }
                break;
        }
    }
}
