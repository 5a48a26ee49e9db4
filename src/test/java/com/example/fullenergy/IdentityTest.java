/*
 * Drives real-name verification end to end against the test server. Each test logs in, reaches a
 * verification screen from home's banner, from settings or directly, types or picks ID data, then
 * checks both the screens that follow and the user's verify record on the server. Photo helpers
 * write a PNG, plus an optional sidecar text file holding the words OCR returns for it, and feed
 * the path back through the album picker's result. Results from finished screens are handed back
 * to their openers by hand, innermost first. As asserted, status is 0 before or after a refused
 * submit, 1 after a photo submission awaiting review, and 2 after a name-and-number match.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.AuthenticationActivity;
import com.example.fullenergy.view.CheckIDActivity;
import com.example.fullenergy.view.HasBindActivity;
import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.SetActivity;
import com.example.fullenergy.view.SubIDActivity;
import com.example.fullenergy.view.VerifyCardActivity;
import com.example.fullenergy.view.VerifyDeniedActivity;
import com.example.fullenergy.view.VerifySuccessActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Jobs 25 and 26: real-name verification by name and ID number (with the has-bind re-verification
 * and the denied state), and by ID-card photos read by OCR. Photos come back from the picker as
 * a device's picker returns them; the OCR stand-in reads the words beside each image.
 */
public class IdentityTest extends AppTestBase {
    /**
     * The account the tests verify; a refused submit leaves its status at 0.
     */
    private static final String NEW_USER = "13800000003";
    /** Valid ID numbers: a fresh one, and the one 13800000001 is verified with. */
    private static final String ID = "330102199503150015", BOUND_ID = "33010619900101123X";

    /** The user allows what the screens ask for (location, storage, camera). */
    @Before
    public void grant() {
        // Granted on the shadow application, so the screens' permission checks pass without a
        // request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Throws if the id is missing or not a TextView, which fails the test at the lookup.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A picture file (portrait or not) with, when given, the words OCR reads from it. */
    private static File photo(String name, boolean portrait, String words) throws IOException {
        // Written into the app's files directory as name.png, so the app can read it from the path
        // it is given.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        // Portrait is 40 wide by 64 high, otherwise 64 by 40; the pixels are blank, only the shape
        // and the file count.
        ImageIO.write(new BufferedImage(portrait ? 40 : 64, portrait ? 64 : 40, BufferedImage.TYPE_INT_RGB), "png", file);
        // With null words no sidecar is written, so OCR finds nothing, which gives the "no text"
        // toast of the last test.
        if (words != null) {
            // The sidecar is the image path plus ".txt", for example front.png.txt, holding the
            // words in UTF-8.
            Files.write(new File(file.getPath() + ".txt").toPath(), words.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Taps the photo slot, chooses the album and returns the picked file as the picker would. */
    private static void pick(Activity screen, int slot, File file) {
        // Settles pending work first, so an earlier pick or dialog cannot take this tap.
        idle();
        click(screen, slot);
        dialogView(R.id.tv_album).performClick();
        // Consumes the picker request the album choice started; it must be a GET_CONTENT request.
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The picked file returns as a one-entry list under "picked_paths".
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("picked_paths", new ArrayList<>(Collections.singletonList(file.getPath()))));
        // Lets the screen load the image and run OCR before the test reads fields.
        idle();
    }

    /** Delivers the result a screen opened for result sets when it finishes. */
    private static void returnResult(Activity opener, Activity opened) {
        // Only a finished screen has set its final result.
        assertTrue(opened.isFinishing());
        // Replays the opened screen's own intent as the request, with its result code and data, to
        // the opener.
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** Taps settings' verification row once the screen knows the state (before, a tap does nothing). */
    private static String openVerification(SetActivity set) {
        // Repeats the tap until a screen is started, since the row ignores taps until the
        // verification state has loaded.
        waitUntil(() -> {
            click(set, R.id.ll_set_shenfen);
            return nextName(set) != null;
        });
        return nextName(set);
    }

    /** Home's verification banner, once shown, opens the verification screen. */
    private static AuthenticationActivity fromBanner(MainActivity main) {
        // The banner shows only once home knows the user is unverified.
        waitUntil(() -> main.findViewById(R.id.ll_top_renzheng).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_top_renzheng);
        return (AuthenticationActivity) next(main);
    }

    @Test
    public void nameAndNumberVerifyFromBanner() {
        loginAs(NEW_USER, "123456");
        MainActivity main = launch(MainActivity.class);
        // Held before leaving home, so the later check watches this same home instance.
        View banner = main.findViewById(R.id.ll_top_renzheng);
        Activity auth = fromBanner(main);
        View submit = auth.findViewById(R.id.tv_verify);
        // Disabled while both fields are empty.
        assertFalse(submit.isEnabled());
        type(auth, R.id.et_card_id, ID);
        assertFalse("an empty name is refused", submit.isEnabled());
        type(auth, R.id.et_card_name, "周八");
        // Dropping the first digit leaves 17 of the 18 characters, so the button stays disabled.
        type(auth, R.id.et_card_id, ID.substring(1));
        assertFalse("a short number is refused", submit.isEnabled());
        type(auth, R.id.et_card_id, ID);
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitUntil(auth::isFinishing);
        // A name-and-number match verifies at once, with no review.
        assertEquals(2, server.user(NEW_USER).verify.status);
        // The map refreshes the user's state: the banner goes, settings show verified.
        waitUntil(() -> banner.getVisibility() == View.GONE);
        SetActivity set = launch(SetActivity.class);
        waitUntil(() -> "已认证".equals(text(set, R.id.tv_verify_status)));
    }

    @Test
    public void mismatchAndBoundNumberLeadToReVerification() throws IOException {
        loginAs(NEW_USER, "123456");
        AuthenticationActivity auth = fromBanner(launch(MainActivity.class));
        type(auth, R.id.et_card_name, "周八");
        // Differs from ID only in the last digit, so the server reports a name-number mismatch.
        type(auth, R.id.et_card_id, "330102199503150016");
        click(auth, R.id.tv_verify);
        waitForToast("身份证号与姓名不匹配");
        assertEquals(0, server.user(NEW_USER).verify.status);

        // Already verified on the other seed account, so the server answers with the has-bind
        // screen.
        type(auth, R.id.et_card_id, BOUND_ID);
        // Lets the field's watcher settle before the tap.
        idle();
        click(auth, R.id.tv_verify);
        waitUntil(() -> "HasBindActivity".equals(nextName(auth)));
        Activity hasBind = next(auth);
        // Masking keeps the first 3 and last 4: 18 characters give 3 + 11 stars + 4, and the
        // 11-digit phone gives 3 + 4 stars + 4.
        assertEquals("身份证330***********123X已认证\n138****0001的账号", text(hasBind, R.id.tv_hasBind_msg));
        click(hasBind, R.id.tv_reVerify);
        Activity card = next(hasBind);
        assertTrue(card instanceof VerifyCardActivity);
        // The card screen carries the name and number typed on the verification screen.
        assertEquals("姓名：周八\n身份证号：" + BOUND_ID, text(card, R.id.tv_verify_info));
        pick(card, R.id.iv_photo_front, photo("front", false, null));
        pick(card, R.id.iv_photo_back, photo("back", false, null));
        click(card, R.id.tv_submit);
        waitUntil(() -> "VerifySuccessActivity".equals(nextName(card)));
        Store.Verify verify = server.user(NEW_USER).verify;
        // Photo re-verification goes to review (1), not straight to verified (2).
        assertEquals(1, verify.status);
        assertFalse(verify.card_hand.isEmpty());

        Activity success = next(card);
        assertTrue(success instanceof VerifySuccessActivity);
        // Results unwind innermost first: success to card, card to has-bind, has-bind to
        // verification, which then finishes.
        click(success, R.id.tv_reVerify);
        returnResult(card, success);
        returnResult(hasBind, card);
        returnResult(auth, hasBind);
        assertTrue(auth.isFinishing());
        // Under review: settings lead to the "reviewing" page.
        SetActivity set = launch(SetActivity.class);
        // Status 1 makes settings open the review page.
        assertEquals("VerifingActivity", openVerification(set));
    }

    @Test
    public void deniedVerificationShowsItsReason() {
        // A seed account whose verification was denied.
        loginAs("13800000005", "123456");
        SetActivity set = launch(SetActivity.class);
        assertEquals("AuthenticationActivity", openVerification(set));
        Activity auth = next(set);
        assertTrue(auth instanceof AuthenticationActivity);
        View tip = auth.findViewById(R.id.ll_top_tip);
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        tip.performClick();
        // The tip stores isDenied as 1 before opening the denial page; -1 would mean it was never
        // written.
        assertEquals(1, SharedPrefUtil.getInt("isDenied", -1));
        Activity denied = next(auth);
        assertTrue(denied instanceof VerifyDeniedActivity);
        waitUntil(() -> text(denied, R.id.tv_reason).equals("未通过原因：身份证照片不清晰"));
        // A yyyy-MM-dd date, a space, then anything.
        assertTrue(text(denied, R.id.tv_create_time).matches("提交时间：\\d{4}-\\d\\d-\\d\\d .*"));
        click(denied, R.id.btn_reVerify);
        returnResult(auth, denied);
        // Unlike the re-verify chain, the verification screen stays open so the user can try
        // again.
        assertFalse(auth.isFinishing());
    }

    @Test
    public void idPhotosWithOcrSubmitAndGiveCoupon() throws IOException {
        loginAs(NEW_USER, "123456");
        SubIDActivity sub = launch(SubIDActivity.class);
        // Portrait front photo whose sidecar holds key=value lines, one per field, as OCR returns
        // them.
        pick(sub, R.id.iv_photo_front, photo("face", true, "name=周八\nidNumber=" + ID));
        // OCR fills the fields after the pick, so the test waits.
        waitUntil(() -> ID.equals(text(sub, R.id.et_card_id)));
        assertEquals("周八", text(sub, R.id.et_card_name));
        pick(sub, R.id.iv_photo_back, photo("hand", false, null));
        click(sub, R.id.tv_submit);
        waitUntil(() -> "CheckIDActivity".equals(nextName(sub)));
        assertEquals(1, server.user(NEW_USER).verify.status);
        // A photo submission also grants one coupon.
        assertEquals(1, server.user(NEW_USER).coupons.size());

        Activity check = next(sub);
        assertTrue(check instanceof CheckIDActivity);
        waitUntil(() -> ID.equals(text(check, R.id.tv_renzheng_id)));
        assertEquals("周八", text(check, R.id.tv_renzheng_name));
        // Waits for the dialog that lists the new coupon.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.rc_new_coupon) != null));
        dialogView(R.id.tv_alert_ok).performClick();
        assertEquals("CouponPackActivity", nextName(check));
        // The reviewer passes it: settings show it verified.
        post("admin/userVerify/pass", "mobile", NEW_USER, "type", "1");
        SetActivity set = launch(SetActivity.class);
        waitUntil(() -> "已认证".equals(text(set, R.id.tv_verify_status)));
    }

    @Test
    public void unreadablePhotoLeavesFieldsToTheUser() throws IOException {
        loginAs(NEW_USER, "123456");
        SubIDActivity sub = launch(SubIDActivity.class);
        pick(sub, R.id.iv_photo_front, photo("blurred", false, null));
        // No sidecar, so both fields stay empty.
        waitForToast("图片中未识别到文字");
        assertEquals("", text(sub, R.id.et_card_name));
        pick(sub, R.id.iv_photo_back, photo("hand", false, null));
        click(sub, R.id.tv_submit);
        // Submitting without a name is refused before any request.
        waitForToast("输入姓名");
        type(sub, R.id.et_card_name, "周八");
        type(sub, R.id.et_card_id, ID.substring(1));
        idle();
        click(sub, R.id.tv_submit);
        // A 17-digit number is refused as incomplete, and nothing reaches the server.
        waitForToast("完整的身份证号码");
        assertEquals(0, server.user(NEW_USER).verify.status);
    }
}
