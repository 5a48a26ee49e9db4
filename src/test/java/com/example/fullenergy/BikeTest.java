package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.BatteryBindActivity;
import com.example.fullenergy.view.BatteryUnbindActivity;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.UnBuyBikeActivity;
import com.example.fullenergy.zxing.CaptureActivity;
import com.google.zxing.client.android.Intents;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 27, 28, 33 and 36: bind a battery, apply to unbind it, buy a bike and link the purchase,
 * rent a bike or battery. Scans come back as the capture screen's result; the merchant and the
 * reviewer decide through their admin routes.
 */
public class BikeTest extends AppTestBase {

    /** The device's part of a scan: the capture screen the app opened returns the code it read. */
    private static void scan(Activity activity, String code) {
        // The app must have started the capture screen for a result; otherwise started is null and
        // this fails.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The same start also sits in the plain started queue; dropping it keeps next and nextName
        // from opening the capture screen.
        shadowOf(activity).getNextStartedActivity();
        // Delivered as the capture screen's OK result, with the code under Intents.Scan.RESULT.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    private static void grantCamera() {
        // Granted before a scan control is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void confirmDialog() {
        // The OK view of the latest showing dialog that has one.
        dialogView(R.id.tv_alert_ok).performClick();
    }

    /**
     * Runs the wait screen's own clock a second at a time (at most the given seconds), letting each
     * poll's answer arrive; returns the seconds the screen waited.
     */
    private static int waitForMerchant(Activity check, int most) {
        int seconds = 0;
        // Stops as soon as the screen is finishing, so the count tells when it closed.
        for (; seconds < most && !check.isFinishing(); seconds++) {
            // About 150 ms of real time with the looper idling, so the last poll's answer can
            // arrive.
            long until = System.currentTimeMillis() + 150;
            waitUntil(() -> System.currentTimeMillis() > until);
            // Then one second on the screen's clock fires its next poll. For example,
            // waitForMerchant(check, 3) returns 3 if the screen is still open.
            advance(Duration.ofSeconds(1));
        }
        return seconds;
    }

    private static void waitForText(Activity activity, String text) {
        waitUntil(() -> screenTexts(activity).contains(text));
    }

    /** Job 27: a 15-digit number is refused (typed: no bind button; scanned: a hint); 16 digits bind. */
    @Test
    public void scannedBatteryNumberBindsAndOpensMyBattery() {
        loginAs("13800000002", "123456");
        // The user has bought a bike (the seller confirmed), so home offers to bind a battery.
        post("user/bindBusiness/bindBusiness", "token", SharedPrefUtil.getString("Token"), "qrcode", "M001");
        merchant("M001", "13800000002", "1");
        grantCamera();
        MainActivity main = home();
        click(main, R.id.iv_main_bind_bat);
        BatteryBindActivity bind = (BatteryBindActivity) next(main);
        // Fifteen digits typed: bind stays disabled and nothing is sent.
        type(bind, R.id.et_bind_battery, "600000000000000");
        assertFalse(bind.findViewById(R.id.tv_bind_battery).isEnabled());
        click(bind, R.id.iv_scan_battery);
        // A scanned 15-digit code is refused on the screen, so the toast is there at once.
        scan(bind, "600000000000000");
        assertEquals("请扫描正确的电池编号", toast());
        // Lets the scan control take clicks again.
        idle();
        click(bind, R.id.iv_scan_battery);
        // Sixteen digits fill the field and enable bind.
        scan(bind, "6000000000000002");
        assertEquals("6000000000000002", ((TextView) bind.findViewById(R.id.et_bind_battery)).getText().toString());
        assertTrue(bind.findViewById(R.id.tv_bind_battery).isEnabled());
        idle();
        click(bind, R.id.tv_bind_battery);
        confirmDialog();
        waitUntil(() -> "MyBatteryActivity".equals(nextName(bind)));
        assertEquals("6000000000000002", server.user("13800000002").battery);
        assertTrue(SharedPrefUtil.getBoolean("Bind_Flag", false));
        Activity mine = next(bind);
        assertEquals("您还没有可用的换电卡，购买换电卡后即可换电",
                ((TextView) dialogView(R.id.tv_alert_msg)).getText().toString());
        waitForText(mine, "电池编号：6000000000000002");
        waitForText(mine, "电池状态：使用中");
    }

    /** The merchant (its code) confirms (type 1) or declines (2) what the user asked of it. */
    private void merchant(String code, String mobile, String type) {
        // The reason is sent on every call; only a decline shows it, as in the declined purchase's
        // refusal toast.
        assertEquals(100, post("admin/business/confirm", "code", code, "mobile", mobile, "type", type, "reason", "车辆已售罄").get("code").getAsInt());
    }

    /** Job 28: My Battery → unbind with a reason → pending; the reviewer denies it and My Battery shows it in use. */
    @Test
    public void unbindApplicationShowsPendingUntilDenied() {
        loginAs("13800000001", "123456");
        MainActivity main = home();
        Activity center = userCentre(main);
        mine(center, "我的电池");
        Activity mine = next(center);
        waitForText(mine, "电池状态：使用中");
        click(mine, R.id.tv_battery_unbind);
        Activity unbind = next(mine);
        assertTrue(unbind instanceof BatteryUnbindActivity);
        click(unbind, R.id.rb_reason2);
        click(unbind, R.id.tv_unbing_submit);
        confirmDialog();
        waitUntil(() -> "MyBatteryActivity".equals(nextName(unbind)));
        // The server marks the application with untie_flag 1 once it is sent.
        assertEquals(1, server.user("13800000001").untie_flag);
        Activity after = next(unbind);
        waitForText(after, "电池状态：解绑审核中");
        // The unbind control is hidden while the application is pending.
        assertEquals(View.GONE, after.findViewById(R.id.tv_battery_unbind).getVisibility());
        // Type 2 denies, with a reason that must later reach the messages tab.
        post("admin/untieBattery/check", "mobile", "13800000001", "type", "2", "reason", "电池无损坏");
        // The user centre is still open; My Battery is opened afresh from it.
        mine(center, "我的电池");
        waitForText(next(center), "电池状态：使用中");
        // The reviewer's message with its reason, on the messages tab.
        tapUntilOpened(main, R.id.fl_main_msg);
        Activity msg = next(main);
        click(msg, R.id.ll_title_msg);
        waitForText(msg, "电池无损坏");
    }

    /** Job 28: reason 4 needs at least 10 characters before anything is asked or sent; the reviewer passes it. */
    @Test
    public void otherReasonNeedsTenCharacters() {
        loginAs("13800000001", "123456");
        // Opened directly with the battery number to unbind, not through My Battery.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatteryUnbindActivity.class)
                .putExtra("UnbindBatteryId", "4800000000000001");
        BatteryUnbindActivity unbind = launch(BatteryUnbindActivity.class, intent);
        click(unbind, R.id.rb_reason4);
        // Nine characters: one too few.
        type(unbind, R.id.et_other_resean, "电池续航掉得很厉害");
        click(unbind, R.id.tv_unbing_submit);
        assertEquals("请输入最少10字原因", toast());
        // Refused before the confirm dialog is even shown.
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        // Ten characters: accepted.
        type(unbind, R.id.et_other_resean, "电池续航掉得非常厉害");
        click(unbind, R.id.tv_unbing_submit);
        confirmDialog();
        waitUntil(() -> "MyBatteryActivity".equals(nextName(unbind)));
        assertEquals(1, server.user("13800000001").untie_flag);
        // Type 1 passes it, and My Battery then has no battery.
        post("admin/untieBattery/check", "mobile", "13800000001", "type", "1");
        waitForText(next(unbind), "暂无绑定电池");
    }

    private Activity scanToWait(Activity from, int button, String code) {
        grantCamera();
        click(from, button);
        scan(from, code);
        // The scan's answer starts the wait screen; the title check ties it to the merchant's
        // wait.
        waitUntil(() -> "CheckResultActivity".equals(nextName(from)));
        Activity check = next(from);
        assertEquals("等待商家确认", ((TextView) check.findViewById(R.id.tv_bar_title)).getText().toString());
        return check;
    }

    /** Job 33: the purchase code links the purchase once the seller confirms; BuyBike shows its reward hint and the shop. */
    @Test
    public void bikePurchaseCodeLinksPurchaseWhenMerchantConfirms() {
        loginAs("13800000003", "123456");
        MainActivity main = home();
        click(main, R.id.iv_main_buy_bike);
        Activity check = scanToWait(next(main), R.id.tv_scan_buy, "M001");
        // Three seconds pass without a decision: the wait screen stays open and nothing is linked.
        assertEquals(3, waitForMerchant(check, 3));
        assertEquals(0, server.user("13800000003").buy_flag);
        merchant("M001", "13800000003", "1");
        // Once confirmed, the next poll within two seconds opens BuyBike.
        waitForMerchant(check, 2);
        assertEquals("BuyBikeActivity", nextName(check));
        assertEquals(1, server.user("13800000003").buy_flag);
        Activity buy = next(check);
        assertEquals("请在7天内绑定电池，领取换电奖励", ((TextView) dialogView(R.id.tv_alert_msg)).getText().toString());
        waitForText(buy, "绿源电动车西湖店");
        assertTrue(screenTexts(buy).contains("杭州市西湖区文三路100号"));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_remind_bind).getVisibility());
        // Hours left of the 7 days: 7 × 24 = 168, or 167 once the first hour has begun.
        assertTrue(((TextView) buy.findViewById(R.id.tv_time_h)).getText().toString().matches("16[78]"));

        // Back from the bind screen without binding, then off to the user centre, whose profile
        // fetch fails (no network): the reminder's countdown ends with the screen.
        click(buy, R.id.tv_bind_bat);
        // Takes the bind screen's start without opening it, as if the user came straight back.
        assertEquals(BatteryBindActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        controller(buy).pause().stop().restart().resume();
        // Waits for the loading dialog shown on return to close.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Kept so the seconds can be read after the screen ends.
        TextView seconds = (TextView) buy.findViewById(R.id.tv_time_s);
        idle();
        System.setProperty("fullenergy.base_url", "http://127.0.0.1:1/");
        click(buy, R.id.iv_return);
        Activity centre = next(buy);
        waitForToast("网络连接异常，请稍后重试");
        // Restored for every later request, including the admin ones.
        System.setProperty("fullenergy.base_url", server.baseUrl());
        // Opened without the profile: my battery waits for it.
        ((RecyclerView) centre.findViewById(R.id.rc_mine_yiqi)).getChildAt(1).performClick();
        assertNull(nextName(centre));
        controller(buy).pause().stop().destroy();
        String shown = seconds.getText().toString();
        // Three seconds on the looper clock change nothing: the count stopped with the screen.
        advance(Duration.ofSeconds(3));
        assertEquals(shown, seconds.getText().toString());
    }

    /** Job 33: a rental point's code is no seller's; the seller declines: its refusal shows, the wait screen closes at 30 s, nothing is linked. */
    @Test
    public void declinedPurchaseShowsRefusalAndTimesOut() {
        loginAs("13800000003", "123456");
        Activity from = launch(UnBuyBikeActivity.class);
        grantCamera();
        click(from, R.id.tv_scan_buy);
        // A rental point's code, refused at once as no seller's.
        scan(from, "M003");
        waitForToast("无效的商家二维码");
        idle();
        Activity check = scanToWait(from, R.id.tv_scan_buy, "M001");
        merchant("M001", "13800000003", "2");
        // The result is 30, not the 31 allowed: the screen closed itself at its 30-second limit.
        assertEquals(30, waitForMerchant(check, 31));
        // The latest toast carries the reason sent by merchant().
        assertEquals("商家拒绝了您的申请：车辆已售罄", toast());
        assertTrue(check.isFinishing());
        assertNull(nextName(check));
        assertEquals(0, server.user("13800000003").buy_flag);
    }

    /** Job 36: a battery rental code, the merchant's wait, then the active rental. */
    @Test
    public void rentalCodeEndsInActiveSublet() {
        loginAs("13800000002", "123456");
        Activity center = userCentre(home());
        mine(center, "我要租");
        Activity check = scanToWait(next(center), R.id.tv_sublet_battery, "M003");
        merchant("M003", "13800000002", "1");
        // The confirmation reaches the wait screen within two seconds of polling.
        waitForMerchant(check, 2);
        assertEquals("SubletActivity", nextName(check));
        // Stored from the server once the rental is active.
        assertEquals(17, SharedPrefUtil.getInt("UserType", 0));
        assertEquals(2, server.user("13800000002").sublet.type);
        Activity sublet = next(check);
        waitForText(sublet, "您已租用一块电池");
        assertTrue(screenTexts(sublet).contains("租期内您可享受换电服务"));
        assertTrue(screenTexts(sublet).contains("易换转租服务点"));
    }

    /** Job 36: an expired and a stopped rental, and a rent (UserType 4) read from its own endpoint. */
    @Test
    public void rentalStatusesShown() {
        loginAs("13800000006", "123456");
        // An end time in the past makes the rental expired.
        server.user("13800000006").sublet.end_time = "2020-01-01 00:00:00";
        MainActivity main = home();
        Activity center = userCentre(main);
        click(center, R.id.fl_order_info);
        Activity expired = next(center);
        waitForText(expired, "已到期");
        assertTrue(screenTexts(expired).contains("租期已到，请联系商家续租或归还车辆"));
        // Changed on the server; reopening the screen reads the stopped state.
        server.user("13800000006").sublet.status = "3";
        // Lets the user centre take clicks again.
        idle();
        click(center, R.id.fl_order_info);
        waitForText(next(center), "商家停租，请联系商家续租或归还车辆");
        // Stores another user's token; the same home and user centre then serve that user.
        loginAs("13800000004", "123456");
        center = userCentre(main);
        click(center, R.id.fl_order_info);
        Activity rent = next(center);
        waitForText(rent, "小刀租车武林店");
        assertTrue(screenTexts(rent).contains("您已租用一辆电动车"));
    }
}
