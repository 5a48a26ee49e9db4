/*
 * Receives WeChat's callbacks. onCreate and onNewIntent pass the intent to the IWXAPI, which calls
 * onReq or onResp, and every path ends in finish so the screen never stays open. Only a successful
 * SendAuth response produces an event; denied or cancelled logins just close the screen.
 */
package com.example.fullenergy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.fullenergy.eventbus.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its answers to this screen; an authorised login or bind request posts its code as a
 * WxLoginEvent (NewLoginActivity, WxInfoActivity) and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent returns false when the intent is not a WeChat callback; no handler runs
        // then, so the screen closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The code is posted on the default EventBus, so only subscribers registered at that
            // moment receive it.
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
