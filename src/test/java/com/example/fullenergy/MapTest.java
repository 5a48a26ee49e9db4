package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.fullenergy.utils.ScreenUtil;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.CabinetInfoActivity;
import com.example.fullenergy.view.MainActivity;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2-4: cabinets on the home map, the nearest recommended cabinet with its ride route, and a
 * cabinet's details. Seed cabinets: 1 (24 h, 48V+60V), 2 (07:00-22:00, 48V), 3 (offline), 4 (60V)
 * in Hangzhou; 5 in Ningbo. The device location is set through the map stand-in's setting.
 */
public class MapTest extends AppTestBase {
    /**
     * Kept so the screen can be destroyed after each test; null when a test never opened home.
     */
    private ActivityController<MainActivity> home;

    @After
    public void clearLocation() {
        // The location is a system property, so it would otherwise carry over to the next test.
        System.clearProperty("fullenergy.location");
        if (home != null) {
            home.destroy();
        }
    }

    /** Logs in, sets the device location and the server clock (hour:minute today), opens home. */
    private MainActivity home(String mobile, String location, int hour, int minute) {
        loginAs(mobile, "123456");
        System.setProperty("fullenergy.location", location);
        // CheckTime is the real time minus the wanted time; at a real 15:00, asking for 21:45
        // stores −6 h 45 min = −24 300 000 ms.
        MMKV.defaultMMKV().encode("CheckTime", System.currentTimeMillis()
                - LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // setup() runs create, start and resume, so the screen loads as on a device.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        // Compared as Java prints the doubles, so location must be written that way, e.g.
        // "30.27,120.15", not "30.270,120.150".
        waitUntil(() -> location.equals(map.getCameraPosition().target.latitude + "," + map.getCameraPosition().target.longitude));
        waitUntil(() -> SharedPrefUtil.getInt("UserType", 0) != 0);   // the user's battery type has reached home
        return main;
    }

    private static View marker(Activity main, String title) {
        // Markers are children of the map view, named by their content description: a cabinet id,
        // or a route label.
        ViewGroup map = (ViewGroup) main.findViewById(R.id.map);
        for (int i = 0; i < map.getChildCount(); i++) {
            if (title.equals(map.getChildAt(i).getContentDescription())) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // The latest popup shown in the app, which may be one already closed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a cabinet marker and waits for its popup (and, for an online one, its start address). */
    private static String tap(Activity main, String id, String name) {
        waitUntil(() -> marker(main, id) != null);
        marker(main, id).performClick();
        // An online cabinet's popup shows the bottom bar; for it the wait also covers the resolved
        // start address ("附近").
        waitUntil(() -> popup() != null && popup().isShowing() && texts(popup().getContentView()).contains(name)
                && (popup().getContentView().findViewById(R.id.ll_bottom_bar).getVisibility() != View.VISIBLE
                || texts(popup().getContentView()).contains("附近")));
        return texts(popup().getContentView());
    }

    /** The ride distance and time shown above the selected marker. */
    private static String rideInfo(Activity main) {
        // The view only exists once a route has been drawn, hence the null check.
        waitUntil(() -> main.findViewById(R.id.tv_distance_remind) != null
                && main.findViewById(R.id.tv_distance_remind).isShown());
        return ((TextView) main.findViewById(R.id.tv_distance_remind)).getText().toString();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and everything inside them are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is followed by " | ", so the joined texts end with one.
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static int iconWidth(Activity main, String id) {
        return ((BitmapDrawable) ((ImageView) marker(main, id)).getDrawable()).getBitmap().getWidth();
    }

    /** Confirms the latest call dialog and returns the number it dialled. */
    private static String call(Activity main, String title) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
        dialog.findViewById(R.id.tv_alert_ok).performClick();
        advance(Duration.ZERO);  // lets ButterKnife take clicks again
        Intent dial = shadowOf(main).getNextStartedActivity();  // the latest
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel: URI the scheme-specific part is the number itself.
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void job2_browseCabinetsAndTapMarkers() {
        // 21:45: cabinet 2 closes at 22:00, and the cabinet's own line is off duty.
        MainActivity main = home("13800000001", "30.27,120.15", 21, 45);
        waitUntil(() -> marker(main, "4") != null);
        // Hangzhou's four cabinets, not Ningbo's; online ones with the large icon, offline the small.
        assertNull(marker(main, "5"));
        for (String id : new String[]{"1", "2", "4"}) {
            // Online markers use the 37 dp icon, offline ones the 28 dp one.
            assertEquals(ScreenUtil.dip2px(main, 37), iconWidth(main, id));
        }
        assertEquals(ScreenUtil.dip2px(main, 28), iconWidth(main, "3"));

        // The user's battery is 48V, so only the 48V stock shows.
        String popup = tap(main, "2", "武林广场换电柜");
        assertEquals("您的位置：30.27000,120.15000附近 | 该电柜今日即将停业，，请合理安排您的行程~ | 武林广场换电柜 | "
                + "电柜地址：杭州市下城区武林广场地铁站C口 | 07:00-22:00 | 48V可换： | 2 | 联系电话 | 导航 | ", popup);
        assertEquals("骑行 1.52公里,约7分钟", rideInfo(main));
        // Out of the cabinet's hours the call goes to the service line.
        popup().getContentView().findViewById(R.id.ll_marker_call).performClick();
        assertEquals("4001234567", call(main, "联系商家"));

        // An offline cabinet shows its number, no stock or actions, and opens no details.
        popup = tap(main, "3", "湖滨银泰换电柜");
        assertEquals("湖滨银泰换电柜 | 已关闭 | 电柜地址：杭州市上城区延安路湖滨银泰in77 B区 | 电柜编号：HZ0003 | ", popup);
        // Empties the started-screen queue so the check below sees only what the details tap
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the screens started so far (the permission request, the dialler)
        }
        popup().getContentView().findViewById(R.id.ll_cabinet_info).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // An offline cabinet gets no ride route.
        assertFalse(main.findViewById(R.id.tv_distance_remind) != null && main.findViewById(R.id.tv_distance_remind).isShown());
    }

    @Test
    public void popupWarnsOfFewerThanTwoBatteries() {
        // A 60V rider: cabinet 1 has one full 60V battery, cabinet 4 has two.
        MainActivity main = home("13800000004", "30.27,120.15", 10, 0);
        assertTrue(tap(main, "1", "西湖文化广场换电柜").contains("该电柜可换电池数较少，请合理安排您的行程~ | 西湖文化广场换电柜"));
        assertTrue(texts(popup().getContentView()).contains("60V可换： | 1 | 联系电话"));
        // Two batteries are enough; only fewer than two shows the warning.
        assertFalse(tap(main, "4", "黄龙体育中心换电柜").contains("较少"));
    }

    @Test
    public void job3_nearestRecommendedCabinetWithRideRoute() {
        // At the offline cabinet 3: the nearest online cabinet with 48V stock is cabinet 1 (1.88 km).
        MainActivity main = home("13800000001", "30.2588,120.1635", 10, 0);
        // The recommendation bar only shows once the cabinets have loaded.
        waitUntil(() -> main.findViewById(R.id.ll_search_rec).isShown());
        main.findViewById(R.id.ll_search_rec).performClick();
        waitUntil(() -> popup() != null && texts(popup().getContentView()).contains("附近"));
        // Coordinates are shown to five decimals: 30.2588 becomes 30.25880.
        assertTrue(texts(popup().getContentView()).startsWith("起点位置：30.25880,120.16350附近 | 西湖文化广场换电柜"));
        assertEquals("骑行 1.88公里,约8分钟", rideInfo(main));
        // The recommendation draws the route with its start and end markers.
        assertTrue(marker(main, "起点") != null && marker(main, "终点") != null);
    }

    @Test
    public void noCabinetsNearbyNoRecommendation() {
        // This class grants nothing before tests; the auto button needs location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Far from every seeded cabinet, so none load.
        MainActivity main = home("13800000001", "39.9042,116.4074", 10, 0);
        main.findViewById(R.id.iv_main_auto).performClick();
        waitForToast("附近暂无推荐电柜");
        assertNull(marker(main, "1"));
        // Zoomed over to Hangzhou, whose cabinets are not loaded (a zoom loads none): the search
        // bar's cabinets have no marker to recommend.
        ShadowToast.reset();
        ((MapView) main.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.27, 120.15), 15));
        // Moving the camera loads no cabinets, so the map still holds none.
        idle();
        main.findViewById(R.id.ll_search_rec).performClick();
        waitForToast("附近暂无推荐电柜");
        // Logging out clears the map, which holds no cabinets.
        Activity centre = userCentre(main);
        click(centre, R.id.ll_set);
        Activity set = next(centre);
        idle();
        click(set, R.id.tv_set_logout);
        dialogView(R.id.tv_alert_ok).performClick();
        waitUntil(() -> nextName(set) != null);
        // Logging out with an empty map must leave no EventBus error in the log.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void recreatedWithPopupOpen() {
        MainActivity main = home("13800000001", "30.27,120.15", 10, 0);
        tap(main, "2", "武林广场换电柜");
        // A rotation recreates the home screen while a cabinet popup is open.
        RuntimeEnvironment.setQualifiers("+land");
        home.recreate();
        // Runs the queued work so the old screen is fully destroyed before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isDestroyed());
        // The open popup closes with the screen that showed it.
        assertFalse(popup().isShowing());
        // Home keeps the restored map: one map, and one tap of auto-navigation opens one popup.
        MainActivity again = home.get();
        // Restoring must not add a second map to the container.
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.ll_main_map)).getChildCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        again.findViewById(R.id.iv_main_auto).performClick();
        waitUntil(() -> popup().isShowing() && texts(popup().getContentView()).contains("附近"));
        // Windows are counted only once the loading dialog has closed.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Exactly one window holds cabinet popup content: one tap opens one popup.
        assertEquals(1, WindowManagerGlobal.getInstance().getWindowViews().stream()
                .filter(window -> window.findViewById(R.id.ll_cabinet_info) != null).count());
        // Markers on the recreated screen still open their popups.
        tap(again, "4", "黄龙体育中心换电柜");
    }

    @Test
    public void job4_cabinetDetails() {
        MainActivity main = home("13800000001", "30.27,120.15", 10, 0);
        // 10:00: open, with two full 48V batteries, so no reminder.
        assertFalse(tap(main, "2", "武林广场换电柜").contains("请合理安排您的行程"));
        popup().getContentView().findViewById(R.id.ll_cabinet_info).performClick();
        assertEquals("CabinetInfoActivity", nextName(main));
        Activity info = next(main);
        // The details load after the screen opens; "历史换电" shows once they have.
        waitUntil(() -> screenTexts(info).contains("历史换电"));
        assertEquals("48V电池 | 100%电量\n2 块 | 81~99%电量\n0 块 | 50~80%电量\n1 块 | 武林广场换电柜 | 导航 | 历史换电：532次 | "
                + "07:00-22:00 | HZ0002 | 复制 | 057187000002 | 拨打 | 杭州市下城区武林广场地铁站C口 |", screenTexts(info));

        info.findViewById(R.id.tv_copy_cabinet).performClick();
        // Lets the toast posted by the copy show.
        advance(Duration.ZERO);
        assertEquals("复制HZ0002成功", toast());
        assertEquals("HZ0002", ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        info.findViewById(R.id.tv_marker_call).performClick();
        assertEquals("057187000002", call(info, "站点电话"));
    }
}
