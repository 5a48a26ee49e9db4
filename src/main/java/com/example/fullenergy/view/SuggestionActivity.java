/*
 * Feedback screen where the user picks a question type from a three-column grid, types a
 * description and submits both through the presenter. initView asks for the type list and
 * showSuggestion later fills the adapter; the adapter's click callback stores the chosen id and
 * enables the submit button. Submitting needs both a chosen id and non-empty text, and successFeed
 * closes the screen once the presenter reports success. A tap on the hotline text opens a confirm
 * dialog before dialing.
 */
package com.example.fullenergy.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.adapter.SuggestionAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.SuggestionBean;
import com.example.fullenergy.contracts.ISuggestionContract;
import com.example.fullenergy.presenters.SuggestionPresenter;
import com.example.fullenergy.utils.CallNumUtil;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;

import java.util.List;

public class SuggestionActivity extends BaseActivity<ISuggestionContract.ISuggestionPresenter> implements ISuggestionContract.ISuggestionView {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_call_server)
    TextView tvCallServer;
    @BindView(R.id.rc_suggestion)
    RecyclerView rcSuggestion;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.tv_surplus_suggestion)
    TextView tvSurplusSuggestion;
    @BindView(R.id.tv_submit_suggestion)
    TextView tvSubmitSuggestion;
    private SuggestionAdapter gridRecAdapter;
    /**
     * Id of the chosen question type; null until the user taps a grid item, which blocks
     * submission.
     */
    private String selectedId;

    @Override
    protected void initPresenter() {
        presenter = new SuggestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("意见反馈");
        // The request goes out before the adapter below exists; the list arrives through
        // showSuggestion.
        presenter.getSuggestions(1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Starts with no data; showSuggestion supplies the items later.
        gridRecAdapter = new SuggestionAdapter(this, null, R.layout.item_mine_suggestion);
        rcSuggestion.setLayoutManager(gridLayoutManager);
        rcSuggestion.setAdapter(gridRecAdapter);
        gridRecAdapter.setOnBtClickLisenter(new SuggestionAdapter.OnBtClickLisenter() {
            @Override
            public void onClick(String sugId) {
                selectedId = sugId;
                // Enables and restyles the submit button only on the first selection; later picks
                // just replace selectedId.
                if (!tvSubmitSuggestion.isEnabled()) {
                    tvSubmitSuggestion.setEnabled(true);
                    tvSubmitSuggestion.setBackgroundResource(R.drawable.selector_pressed_bg_square_green);
                }
            }
        });
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                // Past 200 characters only a toast appears and the counter keeps its last value;
                // this code does not cut the text.
                if (length > 200) {
                    showShort("您输入的字数已超出200字！");
                } else {
                    // Evaluated left to right, so for 150 characters 200 - 150 gives 50 and the
                    // label reads "50字".
                    tvSurplusSuggestion.setText(200 - length + "字");
                }
            }
        });
        // The coloured span marks the hotline part of the text; a tap on the whole view opens the
        // call dialog.
        tvCallServer.setText(
                Html.fromHtml("感谢您对速达提出的宝贵意见，我们会认真对待您的每一条反馈。如您着急解决问题，您可以直接<font color='#00BE83'>拨打客服热线</font>"));

    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> aClass) {
        openActivityAndCloseThis(aClass);
    }

    @OnClick({R.id.iv_return, R.id.tv_call_server, R.id.tv_submit_suggestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_call_server:
                callServer("4000000000");
                break;
            case R.id.tv_submit_suggestion:
                // Checked first, so with neither a type nor text only the type prompt is shown.
                if (selectedId == null) {
                    showShort("请选择问题类型");
                    return;
                }
                // A description of at least one character is needed; whitespace-only text passes
                // this check.
                if (etSuggestion.length() < 1) {
                    showShort("请填写问题描述");
                    return;
                }
                presenter.feedSuggestion(selectedId, etSuggestion.getText().toString());
                break;
        }
    }

    private void callServer(final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_no_title)
                .setText(R.id.tv_alert_msg, phone)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 40))
                .show();
        // Dialing happens only after OK; both buttons dismiss the dialog.
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallNumUtil.callNum(context, phone);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSuggestion(List<SuggestionBean> suggestionBeans) {
        // A null or empty list keeps the grid as it was and asks the user to retry.
        if (suggestionBeans != null && suggestionBeans.size() != 0) {
            gridRecAdapter.updateDate(suggestionBeans);
            gridRecAdapter.notifyDataSetChanged();
        } else {
            showShort("请稍后再试");
        }
    }

    @Override
    public void successFeed() {
        // Closes the screen after the presenter reports a successful submission.
        finish();
    }
}
