/*
 * Robolectric tests drive the home screen's scan button through the camera round trip, then check
 * what the test server and the phone's local swap store hold. Each scan grants permissions, logs
 * in, taps scan and hands CaptureActivity's result back with the scanned text. Online swaps are
 * checked on the server's user record. Offline swaps carry a Base64 payload that UnlineActivity
 * receives; it shows a six-digit code and syncs the locally stored record. The records screen then
 * uploads unsynced swaps before it pages through them.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.base.BaseRecyclerViewAdapter;
import com.example.fullenergy.bean.ExchageBean;
import com.example.fullenergy.greendao.ReplaceBatteryBean;
import com.example.fullenergy.greendao.ReplaceBatteryDaoUtils;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.UnlineActivity;
import com.example.fullenergy.zxing.CaptureActivity;
import com.google.zxing.client.android.Intents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5-7: scanning a cabinet (online and offline), the gates before a scan, swap records and syncing. */
public class ScanTest extends AppTestBase {
    /**
     * The seeded account whose bound battery the swap tests expect to see replaced; the other
     * tests pick other seeded numbers for other account states.
     */
    private static final String ZHANG = "13800000001";   // seed: bound battery 4800000000000001, cards
    /**
     * AT and END go into every offline swap; END is 90,000 ms after AT, and
     * offlineSwapShowsCodeAndSyncs expects END back as the stored end time.
     */
    private static final long AT = 1700000000000L, END = AT + 90000;

    /** Home, logged in (or not, mobile null), once the home screen has the user's profile. */
    private MainActivity home(String mobile) {
        // Permissions are granted before launch so neither the home screen's startup nor the scan
        // path stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With no mobile the home screen opens logged out, which scanGates uses to reach the login
        // gate.
        if (mobile == null) {
            return launch(MainActivity.class);
        }
        loginAs(mobile, "123456");
        return home();
    }

    /** Taps scan (confirming the first-time bind reminder) and lets the camera read the given text. */
    private static void scan(MainActivity main, String text) {
        // Read before the tap: the reminder dialog only comes while this flag is false, and
        // confirming it sets the flag, so a second scan in the same test must not look for the OK
        // button.
        boolean reminded = SharedPrefUtil.getBoolean("Is_Remind_Bind", false);
        waitUntil(() -> true);
        click(main, R.id.ll_main_scan);
        if (!reminded) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_ok).performClick();
        }
        // The scan must start CaptureActivity for a result with request code 8193; receiveResult
        // routes the camera reply back through that same intent, with the text as RESULT and
        // QR_CODE as format.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(8193, started.requestCode);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
    }

    /** The QR an offline cabinet shows after a swap: {"type":1,"data":Base64(JSON a..l)}. */
    private static String offlineQr(String mobile, String oldBattery, String newBattery, String cabinet, String code) {
        // Fields a to d carry mobile, old battery, new battery and cabinet, e and f the two times
        // and k the swap code; the other values are the same in every call.
        String json = "{\"a\":\"" + mobile + "\",\"b\":\"" + oldBattery + "\",\"c\":\"" + newBattery + "\",\"d\":\"" + cabinet
                + "\",\"e\":" + AT + ",\"f\":" + END + ",\"g\":3,\"h\":5,\"i\":20,\"j\":100,\"k\":\"" + code + "\",\"l\":1}";
        // NO_WRAP keeps the Base64 on one line, so the whole payload stays inside one JSON string
        // that data() can pull out with its regex.
        return "{\"type\":1,\"data\":\"" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}";
    }

    /** What the main screen hands UnlineActivity: the QR's data. */
    private static String data(String qr) {
        // The greedy pattern keeps only the quoted data value, e.g. {"type":1,"data":"QUJD"} gives
        // QUJD; text without a data field comes back unchanged because replaceAll finds no match.
        return qr.replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
    }

    /**
     * Joins the six single-digit boxes of the offline screen, so a shown code reads as one string
     * such as 123456 and can be checked against \d{6}.
     */
    private static String shownCode(Activity unline) {
        StringBuilder code = new StringBuilder();
        for (int id : new int[] {R.id.tv_code_1, R.id.tv_code_2, R.id.tv_code_3, R.id.tv_code_4, R.id.tv_code_5, R.id.tv_code_6}) {
            code.append(((TextView) unline.findViewById(id)).getText());
        }
        return code.toString();
    }

    /**
     * A new DAO on every call, so waitUntil loops see records the activity has written since the
     * last look.
     */
    private static List<ReplaceBatteryBean> stored() {
        return new ReplaceBatteryDaoUtils(RuntimeEnvironment.getApplication()).queryAllReplaceBatteryBean();
    }

    @Test
    public void scanAtCabinetSwapsBattery() {
        MainActivity main = home(ZHANG);
        // Plain text is taken as the cabinet number: the server records the swap at HZ0001 and
        // moves the user off the seeded battery.
        scan(main, "HZ0001");
        waitForToast("扫码成功，请按电柜提示放入电池");
        // The first scan showed and confirmed the bind reminder, so the later scans in this test
        // go straight to the camera.
        assertTrue(SharedPrefUtil.getBoolean("Is_Remind_Bind", false));
        assertEquals("HZ0001", server.user(ZHANG).swaps.get(0).cabinet_number);
        assertNotEquals("4800000000000001", server.user(ZHANG).battery);
        // A JSON code of type 0 carries the cabinet in its data.
        scan(main, "{\"type\":0,\"data\":\"HZ0003\"}");
        waitForToast("电柜离线，请使用离线换电");
        // Text that names both keys but is no JSON goes to the server as scanned.
        scan(main, "cabinet type data");
        waitForToast("无效的电柜二维码");
    }

    @Test
    public void scanGates() {
        // Logged out, the scan tap opens the login screen instead of the camera.
        MainActivity main = home(null);
        click(main, R.id.ll_main_scan);
        assertEquals("NewLoginActivity", nextName(main));

        // This account has a bike but no battery, so the tap shows a dialog whose OK leads to
        // binding one.
        main = home("13800000005");   // bought a bike, no battery bound
        click(main, R.id.ll_main_scan);
        assertEquals("未绑定电池，无法换电", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_ok).performClick();
        assertEquals("BatteryBindActivity", nextName(main));

        main = home(ZHANG);
        // Five swaps stored on the phone put a dialog in front of the camera, and its OK opens the
        // swap records.
        for (int i = 0; i < 5; i++) {
            ReplaceBatteryBean bean = new ReplaceBatteryBean((long) i + 1, ZHANG, "4800000000000001", "489000000000001" + i,
                    "HZ0003", AT, AT, 1, 2, 20, 100, "GATE" + i, 1, 1, 0);
            new ReplaceBatteryDaoUtils(main).insertReplaceBatteryBean(bean);
        }
        click(main, R.id.ll_main_scan);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_ok).performClick();
        assertEquals("ExRecordActivity", nextName(main));
    }

    @Test
    public void offlineSwapShowsCodeAndSyncs() {
        MainActivity main = home(ZHANG);
        // The new battery is taken from the server's stock at HZ0003, so the swap hands out a
        // battery the server knows.
        String out = server.stock("HZ0003").get(0);
        scan(main, offlineQr(ZHANG, "4800000000000001", out, "HZ0003", "OFF001"));
        Activity unline = next(main);
        assertTrue(unline instanceof UnlineActivity);
        // State 1 is what a synced record shows, so this wait covers both the local insert and the
        // upload.
        waitUntil(() -> stored().size() == 1 && stored().get(0).getState() == 1);
        assertTrue(shownCode(unline).matches("\\d{6}"));
        assertEquals("OFF001", stored().get(0).getReplaceCode());
        assertEquals(END, stored().get(0).getEnd_time());
        // After the sync the server holds the swap under its code, and the user's battery is now
        // the one handed out.
        assertEquals("OFF001", server.user(ZHANG).swaps.get(0).code);
        assertEquals(out, server.user(ZHANG).battery);
    }

    @Test
    public void offlineCodeRefused() {
        // Logged in without the home screen, because UnlineActivity is launched here straight from
        // its Offline_Code extra.
        loginAs(ZHANG, "123456");
        String out = server.stock("HZ0003").get(0);
        // The old battery is not this user's: the server answers errorCode 99 and the error code shows.
        Activity unline = launch(UnlineActivity.class, new Intent(RuntimeEnvironment.getApplication(), UnlineActivity.class)
                .putExtra("Offline_Code", data(offlineQr(ZHANG, "4800000000000002", out, "HZ0003", "OFF002"))));
        // The six code boxes fill even though the server refuses, and no record is kept on the
        // phone.
        waitUntil(() -> shownCode(unline).matches("\\d{6}"));
        assertEquals(0, stored().size());
        // Another account's code shows the mismatch layout.
        Activity other = launch(UnlineActivity.class, new Intent(RuntimeEnvironment.getApplication(), UnlineActivity.class)
                .putExtra("Offline_Code", data(offlineQr("13800000002", "4800000000000001", out, "HZ0003", "OFF003"))));
        assertTrue(screenTexts(other).contains("电柜中登录账号与APP登录账号不符合，请在退出后重新登录"));
        // For another account's code the code boxes stay hidden.
        assertEquals(View.GONE, other.findViewById(R.id.ll_show_code).getVisibility());
        // A code that decodes to no swap shows the mismatch layout too.
        Activity broken = launch(UnlineActivity.class, new Intent(RuntimeEnvironment.getApplication(), UnlineActivity.class)
                .putExtra("Offline_Code", "broken"));
        assertTrue(screenTexts(broken).contains("电柜中登录账号与APP登录账号不符合，请在退出后重新登录"));
        // Any other refusal shows the server's message with the call to service.
        Activity unknown = launch(UnlineActivity.class, new Intent(RuntimeEnvironment.getApplication(), UnlineActivity.class)
                .putExtra("Offline_Code", data(offlineQr(ZHANG, "4800000000000001", out, "XX0000", "OFF004"))));
        waitUntil(() -> screenTexts(unknown).contains("电柜不存在"));
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.tv_call_server).getVisibility());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void recordsSyncAndPage() {
        MainActivity main = home(ZHANG);
        ReplaceBatteryDaoUtils dao = new ReplaceBatteryDaoUtils(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 11; i++) {   // offline swaps kept on the phone, not yet on the server
            // %02d pads i to two digits, so i = 3 gives 4810000000000003; each record gets its own
            // new battery and the time AT + i.
            dao.insertReplaceBatteryBean(new ReplaceBatteryBean((long) i + 1, ZHANG, "4800000000000001",
                    String.format("48100000000000%02d", i), "HZ0003", AT + i, AT + i, 1, 2, 20, 100, "REC" + i, 1, 1, 0));
        }
        click(main, R.id.ll_main_scan);   // too many unsynced swaps: "去同步"
        // The dialog's OK opens the records screen, which syncs the stored swaps before it lists
        // them.
        dialogView(R.id.tv_alert_ok).performClick();
        Activity records = next(main);
        BaseRecyclerViewAdapter<ExchageBean> adapter = (BaseRecyclerViewAdapter<ExchageBean>)
                ((RecyclerView) records.findViewById(R.id.rc_target)).getAdapter();
        // The first page holds 10 of the 11 swaps, and the first entry has type "2".
        waitUntil(() -> adapter.getDatas().size() == 10 && "2".equals(adapter.getDatas().get(0).getType()));
        for (ReplaceBatteryBean bean : stored()) {
            assertEquals(1, bean.getState());
        }
        // All 11 stored swaps reached the server, and each local record is now in state 1.
        assertEquals(11, server.user(ZHANG).swaps.size());
        ((SmartRefreshLayout) records.findViewById(R.id.sr_alert_refresh)).autoLoadMore();
        waitUntil(() -> adapter.getDatas().size() == 11);
        assertEquals("HZ0003", server.user(ZHANG).swaps.get(10).cabinet_number);
        // The eleventh listed entry matches the server's eleventh swap, both by cabinet and by new
        // battery.
        assertEquals(server.user(ZHANG).swaps.get(10).new_battery, adapter.getDatas().get(10).getNew_battery());
    }
}
