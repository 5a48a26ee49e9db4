/*
 * Drives the card screens under Robolectric against an in-process server, whose users, orders,
 * coupons and cards each test reads back through `server`. A test logs in, opens home so the
 * user's type is fetched and stored, then launches or follows screens, and uses waitUntil or idle
 * until the server's answers reach the views. An order becomes paid only when paid() posts the
 * notice, so a test can first see an order left unpaid and then see one marked paid. Row helpers
 * find list items by their shown text and scroll each position into view, because RecyclerView
 * binds only the rows that are laid out.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.CardBindActivity;
import com.example.fullenergy.view.CardPayActivity;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.PayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Jobs 29, 30, 31, 32 and 37: buy a swap card (shop, detail, pay), the card pack and its records,
 * binding a physical card, the coupon pack, the orders. Payment stand-ins never pay: only the
 * test's own call of the provider's notice (admin/pay/notify) does.
 */
public class CardTest extends AppTestBase {
    /**
     * The seeded account that most tests log in as; lastOrder reads its orders.
     */
    private static final String USER = "13800000001";

    /**
     * Casts without a check, so the id must name a TextView, or a subclass such as EditText, on
     * that screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows out of sight count
     * too; a list with no adapter yet counts as zero, which lets waitUntil poll before the first
     * answer arrives.
     */
    private static int rows(Activity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rc_target);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of the list showing the given text in the given view, scrolled into sight. */
    private static View row(Activity a, int id, String text) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rc_target);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then advancing 50 ms lets the list lay out position i; without this,
            // findViewHolderForAdapterPosition returns null for rows outside the visible window.
            list.scrollToPosition(i);
            advance(Duration.ofMillis(50));
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return row;
            }
        }
        // Reached only after every row has been checked without a match, which fails the calling
        // test.
        throw new AssertionError("no row shows " + text);
    }

    /** Home for the logged-in user, once it has stored the user's type (the given one) from the server. */
    private static MainActivity home(int type) {
        MainActivity main = home();
        // The stored type is read with default 0, so a home that never stored one fails here
        // rather than in a later, less clear step.
        assertEquals(type, SharedPrefUtil.getInt("UserType", 0));
        return main;
    }

    /** The shop's first two cards as its rows pass them to the detail: id, name, intro. */
    private static final String[] MONTH = {"1", "月卡", "30天内不限次换电"}, TIMES = {"2", "20次卡", "可换电20次，不限时间"};

    private static CardPayActivity cardDetail(String[] card) {
        // The detail screen takes the card from these three extras, the same ones a shop row
        // passes, so a test can skip the shop.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardPayActivity.class)
                .putExtra("CardId", card[0]).putExtra("CardName", card[1]).putExtra("CardDesc", card[2]);
        CardPayActivity pay = launch(CardPayActivity.class, intent);
        // The price stays empty until the server's answer for the card arrives; waiting on it
        // makes later clicks act on loaded data.
        waitUntil(() -> text(pay, R.id.tv_card_price).length() > 0);
        return pay;
    }

    /** The seeded user (bound battery, no bike: type 1) buys the card: the pay screen, as CardPay opens it after asking. */
    private static ActivityController<PayActivity> payScreen(String[] card) {
        // Type 1 is the branch where submitting asks for confirmation instead of sending the user
        // elsewhere, as buyGatesShowTheCodesDialogs shows.
        home(1);
        CardPayActivity detail = cardDetail(card);
        click(detail, R.id.tv_submit);
        dialogView(R.id.tv_alert_ok).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run a started intent by itself, so the pay screen is built from it
        // by hand; returning the controller lets tests pause and resume it to mimic coming back
        // from another app.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, intent).setup();
        // The hint ends with the usable count only after the order's coupons have loaded.
        waitUntil(() -> text(pay.get(), R.id.tv_select_remind).endsWith("张可用"));
        return pay;
    }

    private Store.Order lastOrder() {
        // Treats element 0 as the newest order; the coupon test relies on the earlier of two
        // orders being at index 1.
        return server.user(USER).orders.get(0);
    }

    /** The payment provider's notice for an order; returns the server's answer code. */
    private int paid(String outTradeNo) {
        // Returns the answer's code field: in payScreenChoosesBestCouponAndLeavesOrderUnpaid an
        // accepted notice answers 100 and a refused one 200.
        return post("admin/pay/notify", "out_trade_no", outTradeNo).get("code").getAsInt();
    }

    /** Submits the order and waits for the server's answer (the loading dialog closes). */
    private static void submit(PayActivity pay) {
        click(pay, R.id.btnSubmit);
        // The loading dialog is the latest one shown while the request runs, so its closing marks
        // the answer as handled; getLatestDialog must not be null here, so a dialog must have been
        // shown.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopListsCardsAndDetailShowsPriceAndDiscount() {
        loginAs(USER, "123456");
        Activity center = userCentre(home(1));
        mine(center, "我的商城");
        Activity shop = next(center);
        // Three cards on the first page; the asserted strings below come from the seeded goods.
        waitUntil(() -> rows(shop) == 3);
        String shown = screenTexts(shop);
        assertTrue(shown, shown.contains("月卡 | 30天内不限次换电 | ￥ 99.00 | ￥ 120.00"));
        assertTrue(shown, shown.contains("20次卡"));
        // Past the end nothing is added; cards put on sale later come with the next page.
        SmartRefreshLayout refresh = (SmartRefreshLayout) shop.findViewById(R.id.sr_alert_refresh);
        // With nothing more on the server, loading more must leave the count at 3.
        refresh.autoLoadMore();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, rows(shop));
        // Adds eight cards with ids 4 to 11; the assertions then expect the next load to raise the
        // count from 3 to 4 and to show the card with id 11.
        for (int i = 4; i <= 11; i++) {
            Store.Goods g = new Store.Goods();
            g.id = i;
            g.goodsname = i + "次卡";
            g.price = g.cost_price = "9.00";
            g.thumb = "img/card2.png";
            server.addGoods(g);
        }
        refresh.autoLoadMore();
        waitUntil(() -> rows(shop) == 4);
        // Fails if the new card is missing; the returned row is not used.
        row(shop, R.id.tv_card_name, "11次卡");
        row(shop, R.id.tv_card_name, "月卡").performClick();
        Activity detail = next(shop);
        assertEquals(CardPayActivity.class, detail.getClass());
        waitUntil(() -> text(detail, R.id.tv_card_price).length() > 0);
        assertEquals("99.00", text(detail, R.id.tv_card_price));
        assertEquals("120.00", text(detail, R.id.tv_cost_price));
        // The discount mark and text show for the month card, whose purchase gives a coupon.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_discount).getVisibility());
        assertEquals("购买即送8.5折购卡券一张", text(detail, R.id.tv_discount_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_discount_content).getVisibility());
    }

    @Test
    public void buyGatesShowTheCodesDialogs() {
        // Each of the three accounts takes a different branch of the submit check, chosen by the
        // stored type: 2 leads to CantBindActivity, 3 to BatteryBindActivity, 1 to a confirmation
        // and then the pay screen.
        loginAs("13800000002", "123456");   // no bike, no battery
        home(2);
        CardPayActivity detail = cardDetail(MONTH);
        click(detail, R.id.tv_submit);
        assertEquals("未绑定电池，无法购卡", ((TextView) dialogView(R.id.tv_alert_msg)).getText().toString());
        dialogView(R.id.tv_alert_ok).performClick();
        assertEquals("CantBindActivity", nextName(detail));
        loginAs("13800000005", "123456");   // a bike, no battery
        home(3);
        detail = cardDetail(MONTH);
        click(detail, R.id.tv_submit);
        dialogView(R.id.tv_alert_ok).performClick();
        assertEquals("BatteryBindActivity", nextName(detail));
        // bound, but no bike bought: asked to confirm, then the pay screen
        loginAs(USER, "123456");
        home(1);
        detail = cardDetail(MONTH);
        click(detail, R.id.tv_submit);
        assertEquals("您尚未购买易骑电动车,无法正常使用换电卡,是否继续购买?", ((TextView) dialogView(R.id.tv_alert_msg)).getText().toString());
        dialogView(R.id.tv_alert_ok).performClick();
        assertEquals("PayActivity", nextName(detail));
    }

    @Test
    public void payScreenChoosesBestCouponAndLeavesOrderUnpaid() {
        loginAs(USER, "123456");
        ActivityController<PayActivity> controller = payScreen(MONTH);
        PayActivity pay = controller.get();
        // 满30减5 → 94.00, 8.5折 → 84.15; the not-yet-usable and time coupons do not count
        assertEquals("2张可用", text(pay, R.id.tv_select_remind));
        assertEquals("8.5折购卡券", text(pay, R.id.tv_select_coupon));
        assertEquals("￥84.15", text(pay, R.id.tv_orange_price));

        // With this payment method, submitting opens an outside page and leaves the order pending,
        // so the screen learns the result only when it is resumed.
        click(pay, R.id.ll_zhaos_pay);
        idle();
        submit(pay);
        controller.pause().resume();   // back from the bank's page
        // On resume the screen asks the server; no notice has been posted, so the order is still
        // unpaid, a toast says so and no next screen starts.
        waitForToast("订单未支付");
        // The order stores the discounted total, not the card's list price.
        assertEquals("84.15", lastOrder().price);
        assertFalse(lastOrder().paid);
        assertEquals(null, nextName(pay));
        idle();
        // A second submit creates another order that uses the same best coupon, giving two orders
        // for one coupon.
        submit(pay);
        assertEquals(2, server.user(USER).orders.size());
        // The two orders hold one coupon: once one is paid, the other can't be.
        assertEquals(100, paid(server.user(USER).orders.get(1).out_trade_no));
        assertEquals(200, paid(server.lastOrderNo()));
        // After the refused notice, the newest order stays unpaid.
        assertFalse(lastOrder().paid);
    }

    /** The row of a list in the coupon sheet that shows the coupon's name. */
    private static View couponRow(int listId, String name) {
        // Searches child views rather than adapter positions, so only rows laid out in the sheet
        // are found; idle first lets the sheet bind them.
        RecyclerView list = (RecyclerView) dialogView(listId);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_coupon_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon row " + name);
    }

    @Test
    public void couponSheetPicksAnotherCouponAndShowsWhyOthersCannot() {
        loginAs(USER, "123456");
        for (Store.Coupon c : server.user(USER).coupons) {
            // Moving this coupon's start time into the past makes it usable by date; it still
            // fails on amount for a 59.00 card, so it shows in the unable list with a reason.
            if ("c5".equals(c.of)) c.effec_start_time = "2020-01-01 00:00:00";   // 满99减20 now valid
        }
        PayActivity pay = payScreen(TIMES).get();   // 20次卡, 59.00
        assertEquals("8.5折购卡券", text(pay, R.id.tv_select_coupon));
        // 59.00 × 0.85 = 50.15 is lower than 59.00 − 5.00 = 54.00, so the percentage coupon is
        // chosen first.
        assertEquals("￥50.15", text(pay, R.id.tv_orange_price));
        click(pay, R.id.tv_select_coupon);
        View unable = couponRow(R.id.rc_coupon_unable, "满99减20元");
        assertEquals("未满99元，不可使用", ((TextView) unable.findViewById(R.id.tv_unable_reason)).getText().toString());
        // Tapping a coupon that can't be used must leave the selection and total unchanged.
        unable.performClick();
        assertEquals("￥50.15", text(pay, R.id.tv_orange_price));
        couponRow(R.id.rc_coupon_select, "满30减5元").performClick();
        assertEquals("满30减5元", text(pay, R.id.tv_select_coupon));
        // After the manual choice: 59.00 − 5.00 = 54.00.
        assertEquals("￥54.00", text(pay, R.id.tv_orange_price));
        submit(pay);
        assertEquals("54.00", lastOrder().price);
    }

    @Test
    public void paidOrderOpensPayOkAndTheCardIsInThePack() {
        loginAs(USER, "123456");
        ActivityController<PayActivity> controller = payScreen(MONTH);
        submit(controller.get());
        // The notice is posted before resume, so the check run on resume finds the order paid.
        paid(server.lastOrderNo());
        controller.pause().resume();
        // The result screen starts only after the asynchronous check returns, so the test waits
        // for it.
        waitUntil(() -> nextName(controller.get()) != null);
        Activity ok = next(controller.get());
        assertEquals("PayOkActivity", ok.getClass().getSimpleName());
        // the coupons not alerted before (home alerted the others): the one this card gave
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rc_new_coupon) != null);
        RecyclerView coupons = (RecyclerView) dialogView(R.id.rc_new_coupon);
        idle();
        // Only one item: this purchase's coupon.
        assertEquals(1, coupons.getAdapter().getItemCount());
        assertEquals("8.5折购卡券", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());
        dialogView(R.id.iv_alert_cancel).performClick();
        click(ok, R.id.tv_go_card_pack);
        Activity pack = next(ok);
        // The two seeded cards plus the bought one; the new card is at index 2.
        waitUntil(() -> rows(pack) == 3);
        assertEquals("月卡", server.user(USER).cards.get(2).card_name);
    }

    @Test
    public void paidCardWithoutGiftGoesToTheCardPack() {
        loginAs(USER, "123456");
        ActivityController<PayActivity> controller = payScreen(TIMES);
        // Same outside-page path as the unpaid test, but paid before resume; this card gives no
        // coupon, so the screen goes straight to the pack with a toast instead of the result
        // screen.
        click(controller.get(), R.id.ll_zhaos_pay);
        idle();
        submit(controller.get());   // the bank's page opens
        paid(server.lastOrderNo());
        controller.pause().resume();
        waitForToast("购卡成功");
        assertEquals("CardPackActivity", nextName(controller.get()));
        assertEquals(3, server.user(USER).cards.size());
    }

    @Test
    public void cardPackListsCardsAndRecordsListUsage() {
        loginAs(USER, "123456");
        server.user(USER).small_admin_flag = 1;   // a company account: its pack shows the usage records
        // The flag set on the server changes the type that home stores, which the helper asserts.
        Activity center = userCentre(home(33));
        click(center, R.id.ll_card_info);
        Activity pack = next(center);
        waitUntil(() -> rows(pack) == 2);
        String shown = screenTexts(pack);
        assertTrue(shown, shown.contains("月卡 |  有效期30天内无限次换电  |  有效期截止: "));
        assertTrue(shown, shown.contains("20次卡 |  剩余20次  | 待使用"));
        click(pack, R.id.ll_card_record);
        Activity record = next(pack);
        // Only the month card has a usage record, so the 20-times card must not appear.
        waitUntil(() -> rows(record) == 1);
        shown = screenTexts(record);
        assertTrue(shown, shown.contains("月卡"));
        assertFalse(shown, shown.contains("20次卡"));
        // Left while a refresh of the records runs: its answer reaches no closed screen.
        String lastToast = toast();
        ((SmartRefreshLayout) record.findViewById(R.id.sr_alert_refresh)).autoRefresh();
        controller(record).destroy();
        // Busy-waits 1.5 s of wall-clock time, idling the looper so the refresh's answer has time
        // to arrive; a toast from the destroyed screen would change toast().
        for (long until = System.currentTimeMillis() + 1500; System.currentTimeMillis() < until; ) {
            idle();
        }
        assertEquals(lastToast, toast());
    }

    private static CardBindActivity bindCard(String number, String password) {
        CardBindActivity bind = launch(CardBindActivity.class);
        type(bind, R.id.et_bind_card_num, number);
        type(bind, R.id.et_bind_card_pwd, password);
        // The field groups digits as they are typed: the pattern puts a space after each four
        // digits that another digit follows, so 16 digits show as four groups of four.
        assertEquals(number.replaceAll("(\\d{4})(?=\\d)", "$1 "), text(bind, R.id.et_bind_card_num));
        click(bind, R.id.tv_bind_card_submit);
        // Confirms the prompt that submitting shows before the bind request is sent.
        dialogView(R.id.tv_alert_ok).performClick();
        return bind;
    }

    @Test
    public void physicalCardBindsWithNumberAndPassword() {
        loginAs(USER, "123456");
        // A wrong password is refused and the card count stays at the two seeded cards.
        CardBindActivity bind = bindCard("8000000000000001", "AB12CD99");
        waitForToast("卡号或密码错误");
        assertEquals(2, server.user(USER).cards.size());

        bind = bindCard("8000000000000001", "AB12CD34");
        waitForToast("绑定成功");
        assertEquals("CardPackActivity", nextName(bind));
        // Takes the pack intent off the started list so it is not read again by a later check.
        shadowOf(bind).getNextStartedActivity();
        assertEquals("20次卡", server.user(USER).cards.get(2).card_name);

        // a card that comes with a coupon: the pack opens with the coupon alert
        bind = bindCard("8000000000000002", "EF56GH78");
        // An effectively final copy for the lambda to capture, since bind is reassigned.
        CardBindActivity last = bind;
        waitUntil(() -> nextName(last) != null);
        Activity pack = next(bind);
        assertTrue(pack.getIntent().getBooleanExtra("Is_Give_Coupon", false));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rc_new_coupon) != null);
        // OK on this alert goes to the coupon pack.
        dialogView(R.id.tv_alert_ok).performClick();
        assertEquals("CouponPackActivity", nextName(pack));
    }

    @Test
    public void couponPackTabsAndUsingCoupons() {
        loginAs(USER, "123456");
        Activity center = userCentre(home(1));
        click(center, R.id.ll_coupon_info);
        Activity coupons = next(center);
        // The usable tab lists four coupons and its label counts them.
        waitUntil(() -> rows(coupons) == 4);
        assertEquals("可使用(4)", text(coupons, R.id.tv_coupon_un));
        click(coupons, R.id.tv_coupon_used);
        waitUntil(() -> rows(coupons) == 1);
        assertEquals("8.5折购卡券", text(coupons, R.id.tv_coupon_name));
        click(coupons, R.id.tv_coupon_due);
        // The third tab's only checked row is the ended coupon.
        waitUntil(() -> "满20减3元".equals(text(coupons, R.id.tv_coupon_name)));
        click(coupons, R.id.tv_coupon_un);
        waitUntil(() -> rows(coupons) == 4);

        row(coupons, R.id.tv_coupon_name, "满99减20元").findViewById(R.id.iv_coupon_use).performClick();
        // A coupon whose start time has not come is refused at once with a toast and no dialog.
        assertEquals("该优惠券未到可使用时间", toast());

        // The expiry is read before the extension coupon is used so the change can be measured.
        String until = server.user(USER).cards.get(0).timecard_exp_time;
        row(coupons, R.id.tv_coupon_name, "3天延期券").findViewById(R.id.iv_coupon_use).performClick();
        dialogView(R.id.tv_alert_ok).performClick();
        waitUntil(() -> toast().startsWith("延期成功"));
        waitUntil(() -> rows(coupons) == 3);
        assertEquals("可使用(3)", text(coupons, R.id.tv_coupon_un));
        // Both "yyyy-MM-dd HH:mm:ss" strings are parsed by replacing the space with ISO's 'T'; the
        // difference must be exactly 3 whole days.
        assertEquals(3, Duration.between(java.time.LocalDateTime.parse(until.replace(' ', 'T')),
                java.time.LocalDateTime.parse(server.user(USER).cards.get(0).timecard_exp_time.replace(' ', 'T'))).toDays());

        // A spend coupon is not applied from the pack; it opens the shop.
        row(coupons, R.id.tv_coupon_name, "满30减5元").findViewById(R.id.iv_coupon_use).performClick();
        assertEquals("CardShopActivity", nextName(coupons));
    }

    @Test
    public void ordersListPageByPage() {
        loginAs(USER, "123456");
        String token = SharedPrefUtil.getString("Token");
        for (int i = 0; i < 11; i++) {
            // Eleven orders are placed through the API and paid, so the list needs more than one
            // page.
            post("user/shop/go_pay", "token", token, "id", "2");
            paid(server.lastOrderNo());
        }
        Activity center = userCentre(home(1));
        mine(center, "我的订单");
        Activity orders = next(center);
        // The first page holds 10, the second adds 1, and a third load adds nothing.
        waitUntil(() -> rows(orders) == 10);
        ((SmartRefreshLayout) orders.findViewById(R.id.sr_alert_refresh)).autoLoadMore();
        waitUntil(() -> rows(orders) == 11);
        ((SmartRefreshLayout) orders.findViewById(R.id.sr_alert_refresh)).autoLoadMore();
        idle();
        assertEquals(11, rows(orders));
        // Tapping a bought card's row opens the shop.
        row(orders, R.id.tv_buy_name, "20次卡").findViewById(R.id.tv_buy_desc).performClick();
        assertEquals("CardShopActivity", nextName(orders));
    }
}
