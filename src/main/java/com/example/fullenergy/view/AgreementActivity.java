/*
 * Shows a web page inside the app, with its title and address taken from the launching intent's
 * extras. Page scripts can call two native methods through the Contact bridge: one asks the
 * presenter for a coupon, and one opens the coupon screen. The toolbar title starts with the
 * extra's value and is then replaced by the loaded page's own title when that title is not empty.
 * JavaScript, the bridge and the title client are all set up before the page loads.
 */
package com.example.fullenergy.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.fullenergy.R;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.contracts.IAgreementContract;
import com.example.fullenergy.presenters.AgreementPresenter;

public class AgreementActivity extends BaseActivity<IAgreementContract.IAgreementPresenter>
        implements IAgreementContract.IAgreementView {


    /**
     * Tapping the return view finishes the activity through onViewClicked.
     */
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_bar_keep)
    TextView tvBarKeep;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.wb_agree_info)
    WebView wbAgreeInfo;

    @Override
    protected void initPresenter() {
        presenter = new AgreementPresenter();
    }

    interface Contact {
         @JavascriptInterface
         void ticket(String activityId);
         void lookCoupon(String cardId);
    }

    @Override
    protected void initView() {
        // Empty defaults apply only when there are no extras at all; if the extras lack a key,
        // getString returns null instead.
        String title="",url="",activityId="";
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
             title=bundle.getString("Title");
             url=bundle.getString("Url");
             // This activity id is the one that ticket uses; callers that pass no "Activity_Id"
             // get the no-coupon message.
             activityId=bundle.getString("Activity_Id");
        }
        tvBarTitle.setText(title);

        WebSettings webSettings=wbAgreeInfo.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setJavaScriptEnabled(true);
        // An effectively final copy is required so the anonymous bridge object can capture the
        // value.
        String finalActivityId = activityId;
        // Registered under the name "Android", so page scripts call methods such as
        // Android.ticket(...).
        wbAgreeInfo.addJavascriptInterface(new Contact() {


            @Override
            @JavascriptInterface
            public void ticket(String activityId) {
                // The id passed in by the script is only logged; the coupon request uses the id
                // from the intent.
                Log.e("zza", "ticket: "+activityId );

                if (TextUtils.isEmpty(finalActivityId)){
                    showShort("未发现优惠券");
                }else {
                    presenter.getCoupon(finalActivityId);
                }
            }

            @Override
            @JavascriptInterface
            public void lookCoupon(String user_id) {
                // The argument is ignored, so every call opens the same coupon screen.
                openActivity(CouponPackActivity.class);
            }

        }, "Android");

        // Replaces the toolbar text with each page's title, which lets a page opened from a link
        // inside the view still label itself.
        wbAgreeInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 根据当前的页面修改标题栏文本
                if (!TextUtils.isEmpty(title)){
                    // Checked because the bound field is null once the views have been unbound.
                    if (tvBarTitle!=null){
                        tvBarTitle.setText(title);
                    }

                }

            }

        });
        // Loaded once JavaScript and the bridge are in place, so the first page has them.
        wbAgreeInfo.loadUrl(url);
    }


    /**
     * Bound to the return view only, so this handler needs no view parameter.
     */
    @OnClick({R.id.iv_return})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void showMessage(String message) {
        showShort(message);
    }

    @Override
    public void openTActivity(Class<?> activity) {
        openActivity(activity);
    }




}
