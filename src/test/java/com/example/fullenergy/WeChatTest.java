/*
 * Robolectric tests play WeChat's side of a login by launching WXEntryActivity with an
 * authorisation response. From there they follow the app to phone binding, password setup, a
 * refusal dialog or home. Binding a phone fills the form with the SMS code that the test server
 * recorded for that number. The server's user records show which WeChat code ended up bound to
 * which phone. The settings test unbinds WeChat and binds it again from its info screen.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.BindMobileActivity;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.SetActivity;
import com.example.fullenergy.view.WxInfoActivity;
import com.example.fullenergy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 11 (log in with WeChat, bind a phone) and 39 (bind / unbind WeChat in settings). The real
 * SDK sends a request only to the genuine WeChat app (it checks WeChat's signing certificate), so
 * each test starts where WeChat answers: WXEntryActivity receives the SendAuth response as WeChat
 * delivers it (the extras the SDK's handleIntent checks).
 */
public class WeChatTest extends AppTestBase {

    private static void weChatAnswers(String code) {
        // toBundle writes the response fields as the SDK reads them back; the extra entries add
        // the sender package, SDK version and checksum that must pass before the entry activity
        // accepts the response.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "fullenergy_example_com";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        int sdk = 0x28000000;
        launch(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdk, "com.tencent.mm")));
    }

    /** Logged out on the login screen, WeChat authorises with the given code. */
    private static NewLoginActivity weChatLogin(Activity login, String code) {
        weChatAnswers(code);
        // Waits until the login screen has started its next screen, which each caller then names.
        waitUntil(() -> nextName(login) != null);
        return (NewLoginActivity) login;
    }

    private Activity bindPhone(Activity bind, String mobile) {
        type(bind, R.id.et_mobile, mobile);
        click(bind, R.id.tv_get_sm_yzm);
        // The code can only be typed once the server has issued one for this number.
        waitUntil(() -> server.lastSmsCode(mobile) != null);
        type(bind, R.id.et_sm_code, server.lastSmsCode(mobile));
        // Runs the main thread's posted work so both typed fields are in place before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        click(bind, R.id.tv_submit);
        return bind;
    }

    @Test
    public void weChatWithoutPhoneBindsPhoneBySmsAndGoesHome() {
        NewLoginActivity login = weChatLogin(loginScreen(), "wx-code-new");
        assertEquals("BindMobileActivity", nextName(login));
        Activity bind = bindPhone(next(login), "13800000002");
        waitUntil(() -> nextName(bind) != null);
        assertEquals("MainActivity", nextName(bind));
        // The login stored the mobile and a non-empty token in shared preferences.
        assertEquals("13800000002", SharedPrefUtil.getString("UserMobile"));
        assertTrue(!SharedPrefUtil.getString("Token").isEmpty());
        // The server now has the WeChat code bound to the phone that was entered.
        assertEquals("wx-code-new", server.user("13800000002").wx);
    }

    @Test
    public void boundWeChatGoesStraightHome() {
        NewLoginActivity login = weChatLogin(launch(NewLoginActivity.class), "wx-code-zhangsan");
        assertEquals("MainActivity", nextName(login));
        assertTrue(!SharedPrefUtil.getString("Token").isEmpty());
    }

    /** 101: a phone new to the server has no password yet, at binding and at the next WeChat login. */
    @Test
    public void accountWithoutPasswordSetsOneFirst() {
        NewLoginActivity login = weChatLogin(launch(NewLoginActivity.class), "wx-code-fresh");
        Activity bind = bindPhone(next(login), "13900000009");
        waitUntil(() -> nextName(bind) != null);
        // An account with no password goes to password setup, which receives the mobile as its
        // UserMobile extra.
        assertEquals("SetLoginPwdActivity", nextName(bind));
        assertEquals("13900000009", shadowOf(bind).getNextStartedActivity().getStringExtra("UserMobile"));
        assertEquals("wx-code-fresh", server.user("13900000009").wx);

        // A second WeChat login with the same code lands on password setup again, because the
        // password is still unset.
        NewLoginActivity again = weChatLogin(launch(NewLoginActivity.class), "wx-code-fresh");
        assertEquals("SetLoginPwdActivity", nextName(again));
        assertEquals("13900000009", shadowOf(again).getNextStartedActivity().getStringExtra("UserMobile"));
    }

    /** 200: the phone's account has another WeChat bound: the app's dialog, no login. */
    @Test
    public void phoneBoundToAnotherWeChatShowsDialog() {
        NewLoginActivity login = weChatLogin(launch(NewLoginActivity.class), "wx-code-other");
        Activity bind = bindPhone(next(login), "13800000001");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该手机号或微信已绑定其他账号", ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
        assertEquals("请使用手机号登录后前往\n【我的-设置-第三方账号】中解绑微信",
                ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
        // OK only closes the dialog: no screen opens, and the phone's account keeps the WeChat
        // code it had before.
        dialog.findViewById(R.id.tv_alert_ok).performClick();
        assertTrue(!dialog.isShowing());
        assertNull(nextName(bind));
        assertEquals("wx-code-zhangsan", server.user("13800000001").wx);
    }

    @Test
    public void settingsUnbindAndBindWeChat() {
        SetActivity set = settings("13800000001");
        click(set, R.id.ll_bind_wx);
        WxInfoActivity wx = (WxInfoActivity) next(set);
        TextView name = (TextView) wx.findViewById(R.id.tv_wx_name);
        waitUntil(() -> "张三".contentEquals(name.getText()));

        // With WeChat bound, tapping the row offers to unbind it; confirming clears the name on
        // screen and the server's binding.
        click(wx, R.id.ll_wx_info);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_ok).performClick();
        waitUntil(() -> "未绑定".contentEquals(name.getText()));
        assertNull(server.user("13800000001").wx);

        // WeChat on the device (not the genuine app: the SDK's request goes nowhere, WeChat's answer comes below)
        PackageInfo weChat = new PackageInfo();
        // A PackageInfo with a dummy signature makes WeChat look installed, so the tap goes on to
        // send its request.
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(wx, R.id.ll_wx_info);
        weChatAnswers("wx-code-zhangsan-2");
        // After binding again the name shows the generic WeChat-user label, and the server holds
        // the new code.
        waitUntil(() -> "微信用户".contentEquals(name.getText()));
        assertEquals("wx-code-zhangsan-2", server.user("13800000001").wx);
    }
}
