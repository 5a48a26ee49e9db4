/*
 * Exercises the messages screen, activity web pages, the older message list and About through the
 * UI, checking what each screen shows and what the server recorded. Lists load asynchronously, so
 * rows are found by polling the shared rc_target RecyclerView for a row whose given TextView shows
 * a text, and dialogs are polled until shown. The web pages never run their scripts; instead their
 * registered "Android" bridge is found on the WebView and its methods are called by reflection
 * with one String argument, as page JavaScript would. Each test logs in a seed account first, and
 * the grant method runs before every test.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.fullenergy.fragment.ActivityFragment;
import com.example.fullenergy.fragment.MsgFragment;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.AboutActivity;
import com.example.fullenergy.view.AgreementActivity;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.MsgRecordActivity;
import com.example.fullenergy.view.NewMsgActivity;
import com.example.fullenergy.view.WebShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 24, 34 and 35: the messages screen (activities tab, system messages of each type), an
 * activity's web page (claiming its coupon, sharing), the older message list, About and the legal
 * pages. Pages don't load here: their JavaScript calls the "Android" bridge as the page would.
 */
public class MessageTest extends AppTestBase {

    /**
     * Runs before each test, so screens that check permissions go on without a request.
     */
    @Before
    public void grant() {
        // Granted on the shadow application, so the permission checks pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Takes any root, such as a list row or a window's decor view, so one helper serves rows and
     * screens alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * dialogView throws an AssertionError while no dialog shows the view; catching it turns the
     * throw into a false, so waitUntil keeps polling instead of failing.
     */
    private static View waitForDialogView(int id) {
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] found = new View[1];
        waitUntil(() -> {
            try {
                found[0] = dialogView(id);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return found[0];
    }

    /** The list row of root whose view id shows text, once the list shows it. */
    private static View row(View root, int id, String text) {
        // rc_target is the list id used by both tabs and by the record screen.
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rc_target);
        View[] found = new View[1];
        waitUntil(() -> {
            // Only rows currently laid out are scanned, so a row scrolled out of view is not
            // found.
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each scanned row must hold a TextView with this id, or the lookup throws.
                if (text.equals(text(list.getChildAt(i), id))) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View tab(FragmentActivity screen, Class<?> fragment) {
        // Fragments are looked up by a tag equal to their class name; a missing fragment throws on
        // getView.
        return screen.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    /** Calls the page bridge "Android" as the page's JavaScript does. */
    private static void js(Activity screen, String method, String arg) throws Exception {
        // The object the page registered under "Android".
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.wb_agree_info)).getJavascriptInterface("Android");
        // Only a public method taking one String is found; a missing one throws
        // NoSuchMethodException.
        Method m = bridge.getClass().getMethod(method, String.class);
        // Needed because invoking a public method of a class the test cannot access otherwise
        // throws IllegalAccessException.
        m.setAccessible(true);
        // A failure inside the bridge arrives wrapped in InvocationTargetException, which the
        // throws clause passes on.
        m.invoke(bridge, arg);
    }

    /** Opens the messages screen from home's message control, then taps its message tab. */
    private static NewMsgActivity messages() {
        MainActivity main = launch(MainActivity.class);
        // The activities tab shows first, so the message tab is tapped afterwards.
        click(main, R.id.fl_main_msg);
        NewMsgActivity msg = (NewMsgActivity) next(main);
        click(msg, R.id.ll_title_msg);
        // Lets the tab switch finish before rows are read.
        idle();
        return msg;
    }

    @Test
    public void activityPageClaimsItsCouponAndShares() throws Exception {
        loginAs("13800000003", "123456");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.fl_main_msg);
        NewMsgActivity msg = (NewMsgActivity) next(main);
        // The activities tab is the one shown on opening.
        View activities = tab(msg, ActivityFragment.class);
        assertEquals(View.VISIBLE, activities.getVisibility());
        row(activities, R.id.tv_activity_name, "周末购卡8.5折");
        View row = row(activities, R.id.tv_activity_name, "新用户换电礼包");
        // Exactly the two activities, the second found only after the first.
        assertEquals(2, ((RecyclerView) activities.findViewById(R.id.rc_target)).getAdapter().getItemCount());
        click(msg, R.id.ll_title_msg);
        idle();
        // Switching tabs shows the messages fragment and hides the activities one, not just covers
        // it.
        assertEquals(View.VISIBLE, tab(msg, MsgFragment.class).getVisibility());
        assertEquals(View.GONE, activities.getVisibility());

        // The row's image, not the row itself, opens the page.
        row.findViewById(R.id.iv_activity_img).performClick();
        Activity page = next(msg);
        assertTrue(page instanceof WebShareActivity);
        assertEquals("新用户换电礼包", text(page.getWindow().getDecorView(), R.id.tv_bar_title));
        // The page URL is the server base plus the activity's page path.
        assertEquals(server.baseUrl() + "page/act1.html",
                shadowOf((WebView) page.findViewById(R.id.wb_agree_info)).getLastLoadedUrl());
        // The description sets circle sharing to 1 and friend sharing to 0, which the share dialog
        // shows later as a visible circle option and a hidden friend option.
        js(page, "getDes", "{\"couponid\":\"c1\",\"share_type\":1,\"share_circleoffriends_type\":1,"
                + "\"share_friends_type\":0,\"share_title\":\"新用户换电礼包\",\"share_img\":\"/img/act1.png\"}");
        // A first claim records coupon c1 on the server and lists one new coupon in a dialog.
        js(page, "ticket", "{\"couponid\":\"c1\"}");
        RecyclerView claimed = (RecyclerView) waitForDialogView(R.id.rc_new_coupon);
        assertEquals(1, claimed.getAdapter().getItemCount());
        assertEquals("c1", server.user("13800000003").coupons.get(0).of);
        dialogView(R.id.iv_alert_cancel).performClick();
        // A second claim of the same coupon shows a reminder and adds none, so the count stays 1.
        js(page, "ticket", "{\"couponid\":\"c1\"}");
        assertEquals("您已领取过该优惠券", text(waitForDialogView(R.id.tv_remind_msg), R.id.tv_remind_msg));
        assertEquals(1, server.user("13800000003").coupons.size());
        dialogView(R.id.iv_close).performClick();

        // Settles the closed dialog before the share tap.
        idle();
        click(page, R.id.ll_right_btn);
        assertEquals(View.VISIBLE, dialogView(R.id.ll_share_wx_circle).getVisibility());
        assertEquals(View.GONE, dialogView(R.id.ll_share_wx_friend).getVisibility());
        dialogView(R.id.ll_share_wx_circle).performClick();
        // The sharing app isn't installed in the test environment, so only its toast shows.
        assertEquals("未安装微信，请先安装微信", toast());

        // A link of the activity's own site opens in place; another site's goes to the browser,
        // away from the bridge. Insecure parts of a secure page are not loaded.
        WebView web = (WebView) page.findViewById(R.id.wb_agree_info);
        // Empties the started-screen queue so the next read is the browser's intent.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // drops the screens started so far
        }
        // A link on the server's own site is loaded in the WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "page/act2.html");
        // A link to another site is handed to the browser instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/news.html");
        assertEquals(server.baseUrl() + "page/act2.html", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/news.html", browser.getDataString());
        // A secure page never loads insecure parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void messagesTabShowsCardAndUnbindMessages() {
        loginAs("13800000001", "123456");
        NewMsgActivity msg = messages();
        View messages = tab(msg, MsgFragment.class);
        assertEquals(View.VISIBLE, messages.getVisibility());
        // As asserted, the message tab's header image shows.
        assertEquals(View.VISIBLE, msg.findViewById(R.id.iv_title_msg).getVisibility());
        View card = row(messages, R.id.tv_msg_title, "恭喜！获得换电卡一张");
        assertEquals("获得月卡一张，请至【我的卡包】中查看。", text(card, R.id.tv_msg_info));
        View unbind = row(messages, R.id.tv_msg_title, "申请电池解绑不通过");
        assertEquals("电池编号与购车订单不符", text(unbind, R.id.tv_msg_result));
        unbind.findViewById(R.id.tv_msg_call).performClick();
        // The call dialog shows the service number as its message.
        assertEquals("4000000000", text(dialogView(R.id.tv_alert_msg), R.id.tv_alert_msg));
        dialogView(R.id.tv_alert_cancel).performClick();
        card.findViewById(R.id.tv_msg_info).performClick();
        // The card message's text opens the card pack.
        assertEquals("CardPackActivity", nextName(msg));
    }

    @Test
    public void returnBikeRequestConfirmed() {
        // A seed account holding a rental, with a return request to answer.
        loginAs("13800000004", "123456");
        NewMsgActivity msg = messages();
        View request = row(tab(msg, MsgFragment.class), R.id.tv_msg_title, "退车确认");
        assertEquals(View.VISIBLE, request.findViewById(R.id.ll_back_btn).getVisibility());
        // Confirming needs the dialog's OK as well.
        request.findViewById(R.id.tv_back_confirm).performClick();
        dialogView(R.id.tv_alert_ok).performClick();
        waitForToast("已确认退车");
        // A confirmed return removes the rental on the server.
        assertNull(server.user("13800000004").rent);
        // The row is looked up again on each poll, since the refreshed list may rebind its views.
        waitUntil(() -> "已确认退车".equals(text(row(tab(msg, MsgFragment.class), R.id.tv_msg_title, "退车确认"), R.id.tv_msg_result)));
    }

    @Test
    public void returnBikeRequestDeclined() {
        loginAs("13800000004", "123456");
        NewMsgActivity msg = messages();
        // Declining asks for no confirmation.
        row(tab(msg, MsgFragment.class), R.id.tv_msg_title, "退车确认").findViewById(R.id.tv_back_cancel).performClick();
        waitForToast("已拒绝退车申请");
        // A declined return keeps the rental.
        assertNotNull(server.user("13800000004").rent);
        waitUntil(() -> "已选择暂不退车".equals(text(row(tab(msg, MsgFragment.class), R.id.tv_msg_title, "退车确认"), R.id.tv_msg_result)));
    }

    @Test
    public void deniedIdMessageOpensTheDenial() {
        // The seed account whose verification was denied.
        loginAs("13800000005", "123456");
        NewMsgActivity msg = messages();
        View denied = row(tab(msg, MsgFragment.class), R.id.tv_msg_title, "实名认证信息审核未通过");
        assertEquals("未通过原因：身份证照片不清晰", text(denied, R.id.tv_msg_result));
        // A tap on the denial row opens the denial page with the same reason.
        denied.performClick();
        Activity page = next(msg);
        waitUntil(() -> "未通过原因：身份证照片不清晰".equals(text(page.getWindow().getDecorView(), R.id.tv_reason)));
        click(page, R.id.btn_reVerify);
        assertEquals("AuthenticationActivity", nextName(page));

        // The unbind review's answer comes in above it; in the refreshed list the row that showed
        // the denial shows the answer, and a tap on it opens no denial.
        shadowOf(page).getNextStartedActivity();
        // The logged-in user's token lets the test post as that user.
        String token = SharedPrefUtil.getString("Token");
        // Binding, applying to unbind, then the reviewer's approval produces the new answer
        // message.
        post("user/myResource/bindBattery", "token", token, "battery_id", "6000000000000002");
        post("user/myResource/applyUntieBattery", "token", token, "battery_id", "6000000000000002", "type", "1");
        post("admin/untieBattery/check", "mobile", "13800000005", "type", "1");
        ((SmartRefreshLayout) tab(msg, MsgFragment.class).findViewById(R.id.sr_alert_refresh)).autoRefresh();
        // Waits until the refreshed list shows the answer.
        View answer = row(tab(msg, MsgFragment.class), R.id.tv_msg_title, "申请电池解绑通过");
        // The same row view now shows the answer, so rows are reused across the refresh.
        assertEquals(denied, answer);
        answer.performClick();
        // The intent consumed just before leaves none queued, so null means the tap opened
        // nothing.
        assertNull(nextName(msg));
    }

    @Test
    public void messageRecordOpensPromotionPage() throws Exception {
        loginAs("13800000001", "123456");
        // The record screen is launched directly, not through home.
        MsgRecordActivity record = launch(MsgRecordActivity.class);
        View promo = row(record.getWindow().getDecorView(), R.id.tv_cuxiao_title, "周末购卡8.5折");
        promo.findViewById(R.id.iv_cuxiao_img).performClick();
        Activity page = next(record);
        assertEquals(server.baseUrl() + "page/act2.html", shadowOf((WebView) page.findViewById(R.id.wb_agree_info)).getLastLoadedUrl());
        // This page has no coupon, so the claim ends in a toast.
        js(page, "ticket", "2");
        assertEquals("未发现优惠券", toast());
    }

    @Test
    public void aboutShowsVersionAndLegalPages() throws Exception {
        // The settings helper logs in and returns the settings screen.
        Activity set = settings("13800000003");
        click(set, R.id.ll_set_about);
        AboutActivity about = (AboutActivity) next(set);
        assertEquals("V6.3.0", text(about.getWindow().getDecorView(), R.id.tv_about_version));
        int[] rows = {R.id.ll_about_agreement, R.id.ll_about_privacy, R.id.ll_about_sublet, R.id.ll_about_sublet_bat};
        String[] titles = {"用户协议", "隐私协议", "租车协议", "租电池协议"};
        String[] urls = {"https://api.service.example/page/xieyi.html", "https://api.service.example/page/xieyi_1.html",
                "https://app.service.example/page/rent_xieyi.html", "https://h5.service.example/xieyi/xieyi_rentbat.html"};
        // Rows, titles and URLs are matched by index, so the three arrays must stay in the same
        // order.
        for (int i = 0; i < rows.length; i++) {
            // Settles the previous page start before the next tap.
            idle();
            click(about, rows[i]);
            Activity page = next(about);
            assertTrue(page instanceof AgreementActivity);
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_bar_title));
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.wb_agree_info)).getLastLoadedUrl());
        }
        // A page that carries an activity: its ticket claims the activity's coupon, lookCoupon shows them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("Title", "新用户换电礼包").putExtra("Url", server.baseUrl() + "page/act1.html").putExtra("Activity_Id", "1");
        // A page opened with an activity id, whose ticket claims that activity's coupon.
        AgreementActivity page = launch(AgreementActivity.class, intent);
        js(page, "ticket", "1");
        // Here a claim answers with a toast rather than a dialog.
        waitForToast("领取成功");
        assertEquals("c1", server.user("13800000003").coupons.get(0).of);
        js(page, "lookCoupon", "");
        // lookCoupon opens the coupon pack.
        assertEquals("CouponPackActivity", nextName(page));
    }
}
