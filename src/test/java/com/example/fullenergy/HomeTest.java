/*
 * Drives the home screen and the screens it leads to under Robolectric: the privacy consent,
 * banners and alerts built from server state, the update check, the offline banner and push. Homes
 * are built through homeWith, which records each controller so closeHomes ends them before a new
 * one starts and after each test, keeping one live at a time. The clock the banners read is moved
 * by writing an offset to MMKV, and network state is changed through the shadow
 * ConnectivityManager plus a broadcast. Results are checked by the next started activity's class
 * name and extras, without running that activity.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.AboutActivity;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.OfflineExcActivity;
import com.example.fullenergy.view.SetActivity;
import com.example.fullenergy.view.StartActivity;
import com.google.zxing.client.android.Intents;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.jpush.android.api.JPushInterface;

/** Jobs 8, 14, 15, 16 and 17: home's prompts and banners, update check, offline banner, push. */
public class HomeTest extends AppTestBase {
    /**
     * Controllers of every home built here; closeHomes empties it.
     */
    private final List<ActivityController<MainActivity>> homes = new ArrayList<>();

    /** Home screens hold app-wide listeners (EventBus, NetworkChange): end them as Android would. */
    @After
    public void closeHomes() {
        // Pause, stop and destroy run in lifecycle order, so listeners registered in those
        // callbacks are released as on a device.
        for (ActivityController<MainActivity> c : homes) c.pause().stop().destroy();
        homes.clear();
    }

    /** Home (singleTask: one at a time) started with the intent. */
    private ActivityController<MainActivity> homeWith(Intent intent) {
        // Ends any earlier home first so two never run at once.
        closeHomes();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        homes.add(c);
        return c;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The showing dialog that has the given view. */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dismissed dialogs, so only a still-showing one counts;
            // returns the first match, or null if none.
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    private static String nextExtra(Activity from, String key) {
        // Appending "" turns the value into a string, so a missing key gives "null"; an activity
        // started with extras must exist, or this throws.
        return shadowOf(from).peekNextStartedActivity().getExtras().get(key) + "";
    }

    /** The clock the app reads (device time minus MMKV CheckTime) is set to today at h:m:00, so a slow run stays within the minute. */
    private static void serverTimeToday(int h, int m) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, 0);
        // Example: if the device clock reads 10:00:00 today and h:m is 9:30, the stored offset is
        // 1,800,000 ms and the app's clock reads 9:30:00.
        MMKV.defaultMMKV().encode("CheckTime", System.currentTimeMillis() - c.getTimeInMillis());
    }

    @Test
    public void privacyConsentOnFirstLoggedOutStart() {
        MainActivity main = homeWith(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        // The consent dialog appears because no one is logged in and no agreement is stored yet.
        waitUntil(() -> dialogWith(R.id.iv_yes) != null);
        Dialog consent = dialogWith(R.id.iv_yes);
        consent.findViewById(R.id.tv_agree_xueyi).performClick();
        assertEquals("AgreementActivity", nextName(main));
        assertEquals("https://api.app-service.example/page/xieyi_1.html", nextExtra(main, "Url"));
        // Agreeing closes the dialog and leaves the logged-out header showing.
        consent.findViewById(R.id.iv_yes).performClick();
        assertFalse(consent.isShowing());
        assertTrue(shown(main, R.id.ll_top_login));

        MainActivity again = homeWith(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        waitUntil(() -> shown(again, R.id.ll_top_login));
        assertNull("remembered", dialogWith(R.id.iv_yes));

        // Clearing the stored agreement brings the dialog back; refusing finishes home.
        MMKV.defaultMMKV().encode("Agreement", false);
        MainActivity third = homeWith(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        waitUntil(() -> dialogWith(R.id.iv_no) != null);
        dialogWith(R.id.iv_no).findViewById(R.id.iv_no).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void loggedInHomeShowsServerStateAndCouponAlert() {
        loginAs("13800000002", "123456");   // verified, coupons c1 and c4 (c4 ends in 2 days), nothing else
        MainActivity main = home();
        assertEquals(2, SharedPrefUtil.getInt("UserType", 0));
        assertFalse(shown(main, R.id.ll_top_login));
        assertFalse(shown(main, R.id.ll_top_renzheng));
        assertTrue(shown(main, R.id.iv_main_buy_bike));
        // Only the coupon ending in 2 days counts as about to expire.
        assertEquals("您有1张优惠券即将过期，请点击查看", ((TextView) main.findViewById(R.id.tv_top_remind_coupon)).getText().toString());
        waitUntil(() -> dialogWith(R.id.rc_new_coupon) != null);
        Dialog alert = dialogWith(R.id.rc_new_coupon);
        // Both of the account's coupons are new to this device, so the alert lists two.
        assertEquals(2, ((RecyclerView) alert.findViewById(R.id.rc_new_coupon)).getAdapter().getItemCount());
        // Home sends the running app version to the server and also stores it locally.
        waitUntil(() -> "6.3.0".equals(server.user("13800000002").app_version));
        assertEquals("6.3.0", SharedPrefUtil.getString("uploadVersion"));
        alert.findViewById(R.id.iv_alert_cancel).performClick();   // on to the buy-bike alert (type 2)
        assertFalse(alert.isShowing());
        dialogWith(R.id.iv_buy_bike).findViewById(R.id.iv_buy_bike).performClick();
        assertEquals("UnBuyBikeActivity", nextName(main));
        shadowOf(main).getNextStartedActivity();

        click(main, R.id.tv_top_remind_coupon);
        assertEquals("CouponPackActivity", nextName(main));
        // A new home reads today's dismissal and hides the banner.
        assertFalse(shown(home(), R.id.ll_top_remind_coupon));   // dismissed for today
    }

    @Test
    public void bannersFollowUserTypeAndDates() throws InterruptedException {
        // Each account is checked at a time of day set just before its login, so the rush banner
        // is read at 9:30, 15:29 and 16:30.
        serverTimeToday(9, 30);
        loginAs("13800000005", "123456");   // bought a bike, no battery, ID verification denied
        MainActivity buyer = home();
        assertEquals(3, SharedPrefUtil.getInt("UserType", 0));
        assertTrue(shown(buyer, R.id.ll_top_remind_rush));
        assertTrue(shown(buyer, R.id.iv_main_bind_bat));
        assertFalse(shown(buyer, R.id.iv_main_buy_bike));
        assertTrue(shown(buyer, R.id.ll_top_renzheng));
        click(buyer, R.id.tv_top_renzheng);
        assertEquals("AuthenticationActivity", nextName(buyer));
        // The status extra passes the verification state on to that screen.
        assertEquals("3", nextExtra(buyer, "status"));

        serverTimeToday(15, 29);
        loginAs("13800000006", "123456");   // sublet ends in 2 days, battery bound
        MainActivity sublet = home();
        assertEquals(17, SharedPrefUtil.getInt("UserType", 0));
        assertFalse(shown(sublet, R.id.ll_top_remind_rush));
        assertTrue(shown(sublet, R.id.iv_main_buy_card));
        assertFalse(shown(sublet, R.id.ll_top_renzheng));
        click(sublet, R.id.tv_top_remind_sublet);
        assertEquals("SubletActivity", nextName(sublet));
        shadowOf(sublet).getNextStartedActivity();

        serverTimeToday(16, 30);
        loginAs("13800000001", "123456");
        // Moving the first card's expiry to one day from now makes the card banner show.
        server.user("13800000001").cards.get(0).timecard_exp_time = LocalDateTime.now().plusDays(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        MainActivity card = home();
        assertTrue(shown(card, R.id.ll_top_remind_rush));
        assertTrue(shown(card, R.id.ll_top_remind_card));
        Thread.sleep(600);   // utils.DoubleClick ignores a tap within 500 ms of the sublet one
        click(card, R.id.tv_top_remind_card);
        assertEquals("CardPackActivity", nextName(card));
        assertFalse(shown(home(), R.id.ll_top_remind_card));   // dismissed today
        // Moving the stored dismissal time back one day (86,400,000 ms) makes the banner due
        // again.
        SharedPrefUtil.putLong("Show_Card_Time", System.currentTimeMillis() - 86400000L);
        assertTrue(shown(home(), R.id.ll_top_remind_card));     // again the next day
    }

    @Test
    public void updateCheckFromAboutAndHome() throws Exception {
        // A device turns the file-Uri rule on for targetSdk 24+ before the app's onCreate.
        StrictMode.enableDeathOnFileUriExposure();
        // Runs the application's onCreate again so it starts with the rule already on.
        RuntimeEnvironment.getApplication().onCreate();
        SetActivity set = settings("13800000003");
        click(set, R.id.ll_set_about);
        AboutActivity about = (AboutActivity) next(set);
        click(about, R.id.ll_about_update);
        waitForToast("当前已是最新版本");

        // A newer version on the server makes the next check offer an update.
        server.publishVersion("631", "6.3.1");
        click(about, R.id.ll_about_update);
        waitUntil(() -> dialogWith(R.id.tv_alert_title) != null);
        Dialog update = dialogWith(R.id.tv_alert_title);
        assertEquals("发现新版本 V6.3.1", ((TextView) update.findViewById(R.id.tv_alert_title)).getText().toString());
        update.findViewById(R.id.tv_alert_ok).performClick();
        // The download runs in the background; the install intent appears only when it ends.
        waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reads the saved file through the intent's path and compares it with the bytes the server
        // served.
        assertEquals("fullenergy 6.3.1 package", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));

        // Home runs the same check when it starts and shows the same prompt.
        home();
        waitUntil(() -> dialogWith(R.id.tv_alert_title) != null);
        assertEquals("发现新版本 V6.3.1", ((TextView) dialogWith(R.id.tv_alert_title).findViewById(R.id.tv_alert_title)).getText().toString());
    }

    @Test
    public void offlineBannerOpensOfflineHelp() {
        loginAs("13800000006", "123456");   // battery bound (a scan reaches the camera), no coupon alert
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network; the broadcast makes the app's receiver notice.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));   // reaches the app before home is open
        // Idling the main looper delivers the broadcast before home opens.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = home();
        assertTrue(shown(main, R.id.ll_top_offline));
        click(main, R.id.tv_top_bar_offline);
        assertEquals("OfflineActivity", nextName(main));
        shadowOf(main).getNextStartedActivity();

        idle();
        click(main, R.id.ll_main_scan);   // a code scanned without network opens the offline help
        dialogView(R.id.tv_alert_ok).performClick();   // first-scan bind reminder
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        // Feeds a scan result back as the camera screen would; with no network, the offline help
        // opens.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "HZ0001"));
        OfflineExcActivity exc = (OfflineExcActivity) next(main);

        // A connected wifi network is restored and announced, which hides the offline banner.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> !shown(main, R.id.ll_top_offline));
        click(exc, R.id.tv_go_check);
        assertEquals("OfflineActivity", nextName(exc));
        // The check button starts the offline screen and closes this one.
        assertTrue(exc.isFinishing());
    }

    @Test
    public void pushIdUploadedAndDeepLinkOpensPage() {
        loginAs("13800000001", "123456");
        // Sets the stored current version before the launcher starts the app.
        MMKV.defaultMMKV().encode("CurVersion", "6.3.0");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.fullenergy");
        StartActivity start = launch(StartActivity.class, launcher);
        // Advancing 3 s lets the start screen's delayed move to home fire.
        advance(Duration.ofSeconds(3));
        // Home is built from the intent the start screen issued.
        ActivityController<MainActivity> home = homeWith(shadowOf(start).getNextStartedActivity());
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // Home sends the push registration id to the server.
        waitUntil(() -> id.equals(server.user("13800000001").registration_id));

        String page = server.baseUrl() + "page/act2.html";
        // newIntent hands the link to the running home, as a second start of a singleTask activity
        // would; type 2 with a url opens a web page for that url.
        home.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("fullenergy://push?type=2&url=" + Uri.encode(page))));
        assertEquals("WebViewActivity", nextName(home.get()));
        assertEquals(page, nextExtra(home.get(), "Url"));
    }
}
