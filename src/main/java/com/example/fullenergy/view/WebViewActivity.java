/*
 * Shows a web page in a WebView, taking the bar title and the address from the "Title" and "Url"
 * intent extras. initView builds the WebView in code and adds it to the rootView layout. It hides
 * the progress bar once loading reaches 100 and cancels any page that reports an SSL error. Back
 * presses step back through the WebView history unless canGoBack rules it out, and onDestroy
 * removes and destroys the WebView. When the intent has no extras nothing is set up and mWebView
 * stays null.
 */
package com.example.fullenergy.view;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.fullenergy.R;
import com.example.fullenergy.app.MyApplication;
import com.example.fullenergy.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    private TextView tv_bar_title;

    private LinearLayout iv_return;
    private ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // All setup hangs on the extras bundle; without it the screen shows only its inflated
        // layout and the return button gets no listener.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            String title = extras.getString("Title");
            tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
            iv_return = (LinearLayout) findViewById(R.id.iv_return);
            // Appending an empty string turns a missing title into the text "null" rather than
            // passing null to setText.
            tv_bar_title.setText(title+"");
            iv_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            final String url = extras.getString("Url");
            Log.e("devlog","url："+url);
            LinearLayout llRootView = (LinearLayout) findViewById(R.id.rootView);
            mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
            // The WebView is built with the application context rather than this activity, then
            // added to rootView filling its width and height.
            mWebView = new WebView(MyApplication.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(layoutParams);
            llRootView.addView(mWebView);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // setTitle changes the activity's own title to the page title; tv_bar_title
                    // keeps the value from the extras.
                    setTitle(view.getTitle());
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load of any page whose certificate fails, so such pages
                    // never show.
                    handler.cancel();
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Once the bar is gone it is not made visible again, so later page loads in
                    // this activity show no progress.
                    if (newProgress == 100) {// 网页加载完成
                        mProgressBar.setVisibility(View.GONE);
                    } else {// 加载中
                        // 设置进度值
                        mProgressBar.setProgress(newProgress);
                    }
                }
            });
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.loadUrl(url);
        }
    }

    /**
     * 空页面以及 m=family&a=home 页面不允许后退
     * @return 是否可以后退
     */
    private boolean canGoBack() {
        boolean canGoBack = mWebView.canGoBack();
        String url = mWebView.getUrl();
        if (TextUtils.isEmpty(url) || "about:blank".equals(url)) {
            return false;
        }


        Uri uri = Uri.parse(url);
        String mapp = "family";
        String actionName = "home";
        if (mapp.equalsIgnoreCase(uri.getQueryParameter("m"))
                && actionName.equalsIgnoreCase(uri.getQueryParameter("a"))) {
            canGoBack = false;

        }
        return canGoBack;
    }

    @Override
    public void onBackPressedSupport() {
        // When the WebView cannot or may not go back, the press falls through to the base class,
        // which normally closes the screen.
        if (canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView was added by code, so it is taken out and its native side released here.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Left empty, so this activity has no presenter; showMessage and openTActivity below also do
     * nothing.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void openTActivity(Class<?> cls) {

    }
}
