/*
 * Hosts a web page in a WebView, taking the page's title and url from the intent extras, and lets
 * the page claim coupons and say how it may be shared to WeChat. Page script reaches the activity
 * through a bridge named "Android". ticket passes a coupon id to the presenter, whose answer
 * returns through showDrawSuccess or showDrawFail as a dialog. getDes runs after each page load,
 * stores the share text and sets which WeChat targets the share sheet offers. Sharing loads a
 * thumbnail with Glide and sends a webpage message through the WeChat SDK.
 */
package com.example.fullenergy.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.fullenergy.R;
import com.example.fullenergy.adapter.CouponActAdapter;
import com.example.fullenergy.base.BaseActivity;
import com.example.fullenergy.bean.CouponBean;
import com.example.fullenergy.bean.H5Bean;
import com.example.fullenergy.contracts.IWebShareContract;
import com.example.fullenergy.presenters.WebSharePresenter;
import com.example.fullenergy.utils.BitmapUtil;
import com.example.fullenergy.utils.MapUtils;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.dialog.AlertDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WebShareActivity extends BaseActivity<IWebShareContract.IPresenter> implements IWebShareContract.IView {

    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.wb_agree_info)
    WebView wbAgreeInfo;
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.iv_close_web)
    ImageView ivCloseWeb;
    @BindView(R.id.ll_right_btn)
    LinearLayout llRightBtn;
    /**
     * The address from the extras. It is the host that links must match to stay in the WebView,
     * the page that refresh reloads and the link sent to WeChat.
     */
    private String url;
    private Gson gson;
    /**
     * The last description from getDes. share2Wx reads its title, content and image path from it.
     */
    private H5Bean h5Bean;
    /**
     * isShowShareC controls the circle option in the share sheet and isShowShareF the friend
     * option. getDes sets both, and a load error clears both.
     */
    private boolean isShowShareC;
    private boolean isShowShareF;
    private IWXAPI api;
    /**
     * True while a share's thumbnail load is pending. sendWx clears it, so a later failure
     * callback does not send the message a second time.
     */
    private boolean isFaile;

    @Override
    protected void initPresenter() {
        // The presenter serves the coupon request that the ticket bridge method starts.
        presenter = new WebSharePresenter();
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras there is no url to load, so the screen closes at once.
            finish();
            return;
        }
        String title = extras.getString("Title"); //加载的web页标题
        url = extras.getString("Url");  //加载的url 地址

        tvBarTitle.setText(title);
        showWebview(url);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void showWebview(String url) {
        Log.e("zza", "showWebview: ==" + url);
        wbAgreeInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the activity's own site opens here, beside the bridge; any other site goes
                // to the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebShareActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After every load, including navigation inside the WebView, the page's actObj is
                // handed to the getDes bridge, so the share settings follow the current page.
                view.loadUrl("javascript:window.Android.getDes(actObj);");
                // Runs after every load as well, so the bar's buttons follow the WebView's
                // history.
                setCanGoBack();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // After a failed load, the share sheet offers neither WeChat option.
                isShowShareC = false;
                isShowShareF = false;
            }
        });
        WebSettings settings = wbAgreeInfo.getSettings();
        // Swaps "Android" in the default user agent for "InApp Android", so pages see the InApp
        // marker in the agent string.
        settings.setUserAgentString(settings.getUserAgentString().replace("Android", "InApp Android"));
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW blocks http resources on https pages. The setting exists
            // only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        wbAgreeInfo.evaluateJavascript("javascript:ticket()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e("zza", "调用js返回值:" + s); //js 端返回的值
            }
        });
        // Registered under the name "Android", which page script reaches as window.Android. The
        // onPageFinished call above relies on that name.
        wbAgreeInfo.addJavascriptInterface(new Contact() {
            @Override
            @JavascriptInterface
            public void ticket(String jsonData) {
                Log.e("zza", "ticket: =" + jsonData);
                H5Bean h5Bean = parseJson(jsonData);
                String couponid = h5Bean.getCouponid();
                // A description without a couponid sends no request.
                if (couponid != null) {
                    presenter.getCoupon(couponid);
                }
            }
            @Override
            @JavascriptInterface
            public void getDes(String jsonData) {
                Log.e("zza", "getDes: =" + jsonData);
                h5Bean = parseJson(jsonData);
                int shareType = h5Bean.getShare_type();
                // Example: share_type 2 hides both options whatever the other fields hold.
                // share_type 1 with share_circleoffriends_type 1 and share_friends_type 0 shows
                // only the circle option.
                if (shareType == 2) {
                    isShowShareC = false;
                    isShowShareF = false;
                } else {
                    isShowShareC = h5Bean.getShare_circleoffriends_type() == 1;
                    isShowShareF = h5Bean.getShare_friends_type() == 1;
                }
            }
        }, "Android");

        wbAgreeInfo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title keeps the one from the extras, and the null check skips the
                // update once the bound field is cleared.
                if (!TextUtils.isEmpty(title)) {
                    if (tvBarTitle != null) {
                        tvBarTitle.setText(title);
                    }
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
        // Loaded once the settings and the bridge are in place, so the first page has them.
        wbAgreeInfo.loadUrl(url);
    }

    /**
     * With web history, the bar shows the close control and hides the right-hand share button. On
     * the first page it is the reverse, so the share button appears only there.
     */
    private void setCanGoBack() {
        if (wbAgreeInfo == null) {
            return;
        }
        if (wbAgreeInfo.canGoBack()) {
            ivCloseWeb.setVisibility(View.VISIBLE);
            llRightBtn.setVisibility(View.INVISIBLE);
        } else {
            ivCloseWeb.setVisibility(View.INVISIBLE);
            llRightBtn.setVisibility(View.VISIBLE);
        }
    }

    interface Contact {
        @JavascriptInterface
        void ticket(String jsonData);
        void getDes(String jsonData);
    }

    private H5Bean parseJson(String params) {
        // Gson is created on first use and reused for later calls.
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(params, H5Bean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_share;
    }

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    @Override
    public void openTActivity(Class<?> cls) {
        openActivityAndCloseThis(cls);
    }

    @Override
    public void showDrawSuccess(List<CouponBean> list) {
        showDrawSuccessAlert(list);
    }

    private void showDrawSuccessAlert(List<CouponBean> list) {
        // A null or empty list shows no dialog.
        if (list == null || list.size() == 0) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_draw_success)
                .fullWidth()
                .show();
        FrameLayout flBg = alertDialog.getView(R.id.fl_bg);
        ImageView ivBg = alertDialog.getView(R.id.iv_bg);
        RecyclerView rcNewCoupon = alertDialog.getView(R.id.rc_new_coupon);
        ImageView ivShadow = alertDialog.getView(R.id.iv_shadow);
        rcNewCoupon.setLayoutManager(new LinearLayoutManager(context));
        int couponSize = list.size();
        // Example: one coupon keeps the default background. Two set the frame to 370dp and switch
        // to ic_draw_success2. Three or more also show the shadow view.
        if (couponSize > 1) {
            flBg.getLayoutParams().height = ScreenUtil.dip2px(context, 370);
            ivBg.setImageResource(R.drawable.ic_draw_success2);
            if (couponSize > 2) {
                ivShadow.setVisibility(View.VISIBLE);
            }
        }
        CouponActAdapter adapter = new CouponActAdapter(context, list, R.layout.item_coupon_act);
        rcNewCoupon.setAdapter(adapter);
        adapter.setOnBuyLisenter((couponPrice, couponId, couponType, position) -> {
            // A coupon of type "3" opens CouponPackActivity; any other type opens
            // CardShopActivity.
            if (couponType.equals("3")) {
                openActivity(CouponPackActivity.class);
            } else {
                openActivity(CardShopActivity.class);
            }
        });
        alertDialog.setOnClickListener(R.id.tv_alert_ok, view -> {
            openActivity(CouponPackActivity.class);
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.iv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void showDrawFail(String msg) {
        showDrawFailAlert(msg);
    }

    @OnClick({R.id.iv_return, R.id.iv_close_web, R.id.ll_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Return steps back through web history before it closes the activity.
                if (wbAgreeInfo.canGoBack()) {
                    wbAgreeInfo.goBack();  //goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
                break;

            case R.id.iv_close_web:
                finish();
                break;
            case R.id.ll_right_btn:
                // The current flags are passed in, so the sheet reflects the latest getDes result
                // or load error.
                showShareAlert(isShowShareC, isShowShareF);
                break;
        }
    }

    private void showDrawFailAlert(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_draw_fail)
                .setText(R.id.tv_remind_msg, msg)
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(context, 47))
                .show();
        alertDialog.setOnClickListener(R.id.iv_close, view -> {
            alertDialog.dismiss();
        });
    }

    private void showShareAlert(boolean isShowShareC, boolean isShowShareF) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.view_alert_share)
                .fullWidth()
                .fromBottom(true)
                .show();
        LinearLayout llShare2Circle = alertDialog.getView(R.id.ll_share_wx_circle);
        LinearLayout llShare2Friend = alertDialog.getView(R.id.ll_share_wx_friend);
        llShare2Circle.setVisibility(isShowShareC ? View.VISIBLE : View.GONE);
        llShare2Friend.setVisibility(isShowShareF ? View.VISIBLE : View.GONE);
        alertDialog.setOnClickListener(R.id.ll_share_wx_circle, view -> {
            // Argument 1 selects the timeline scene in sendWx, and 2 a chat session.
            share2Wx(1);
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.ll_share_wx_friend, view -> {
            share2Wx(2);
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.ll_refresh, view -> {
            // Refresh reloads the address from the extras, not whichever page the WebView has
            // since moved to.
            if (!TextUtils.isEmpty(url)) {
                wbAgreeInfo.loadUrl(url);
            }
            alertDialog.dismiss();
        });
        alertDialog.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void share2Wx(int sharetype) {
        // When the check on the WeChat package fails, the user is asked to install WeChat and
        // nothing is sent.
        if (MapUtils.isAvilible(context, "com.tencent.mm")) {
            api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = h5Bean.getShare_title();
            msg.description = h5Bean.getShare_content();
            // Set before the image load starts. Either Glide callback may then send, and sendWx
            // resets the flag.
            isFaile = true;
            String reqUrl = "http://admin.example" + h5Bean.getShare_img();
            Glide.with(context).asBitmap().load(reqUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The image is scaled to 120x150 before it becomes the byte array that WeChat
                    // carries as thumbData.
                    Bitmap bitmapThum = Bitmap.createScaledBitmap(resource, 120, 150, true);
                    msg.thumbData = BitmapUtil.bmpToByteArray(bitmapThum, true);
                    sendWx(msg, sharetype);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    Log.e("zza", "onLoadCleared: ");
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (isFaile) {
                        // If the image fails to load, the message still goes out, only without a
                        // thumbnail.
                        sendWx(msg, sharetype);
                    }
                }
            });
        } else {
            showShort("未安装微信，请先安装微信");
        }
    }

    private void sendWx(WXMediaMessage msg, int sharetype) {
        isFaile = false;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Example: sharetype 1 posts to the timeline and 2 to a chat session. Any other value
        // leaves scene at the request's default.
        switch (sharetype) {
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 2:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }
        api.sendReq(req);
    }

    private String buildTransaction(String type) {
        // The transaction tag is the type followed by the current milliseconds, such as "webpage"
        // plus the clock value. A null type gives the milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key acts like the return control: it steps back through web history
        // first, and only then falls to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbAgreeInfo.canGoBack()) {
            wbAgreeInfo.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
