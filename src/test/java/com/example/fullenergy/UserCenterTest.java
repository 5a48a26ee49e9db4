/*
 * Robolectric tests open the user centre as several seeded accounts and check its figures, its
 * grid of entries and the screen each entry opens. They also cover the personal-info screen with
 * its avatar upload, and the feedback form. Grid items are found by idling the main looper and
 * reading the laid-out rows; a named row is clicked in the same pass. The next started intent is
 * then consumed and named, either by short class name or, when it has no component, by its action.
 * The test server's user records are read to check uploads and are changed beforehand to set up
 * account states.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.view.MainActivity;
import com.example.fullenergy.view.SuggestionActivity;
import com.example.fullenergy.view.UserCenterActivity;
import com.bumptech.glide.request.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 18 ("mine" user centre and its grid), 19 (personal info and avatar) and 38 (feedback). */
public class UserCenterTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Grid items shown, and taps the one named (if given). */
    private static String grid(Activity activity, int gridId, int nameId, String tap) {
        // Idling lets the RecyclerView lay out its rows; getChildCount sees only attached rows, so
        // only the laid-out items are named.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) activity.findViewById(gridId);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            String name = ((TextView) item.findViewById(nameId)).getText().toString();
            names.append(name).append(' ');
            // The loop goes on after the tap, so the returned names cover every row shown, not
            // just those before the tapped one.
            if (name.equals(tap)) {
                item.performClick();
            }
        }
        return names.toString().trim();
    }

    /** The screen the given one opened last (taken off its list). */
    private static String opened(Activity from) {
        // Each call takes one intent off the list, so the checks must follow the order in which
        // the screens were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent with no component, such as the system permission request, is named by its
        // action; otherwise everything up to the last dot is dropped, e.g. .view.CardShopActivity
        // becomes CardShopActivity.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction()
                : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    private static String tapItem(Activity center, String name) {
        grid(center, R.id.rc_mine_yiqi, R.id.tv_yiqi_name, name);
        return opened(center);
    }

    @Test
    public void mineOpensUserCentreWithOwnFiguresAndItsScreens() {
        loginAs("13800000001", "123456");
        MainActivity main = launch(MainActivity.class);
        // The home screen's own permission request is taken off the list first, so the later
        // checks see only what the grid opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", opened(main));   // Main asks on start
        Activity center = userCentre(main);
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0001", text(center, R.id.tv_center_phone));
        assertEquals("普通会员", text(center, R.id.tv_center_vip));
        assertEquals("月卡", text(center, R.id.tv_card_name));
        assertEquals("4张未使用", text(center, R.id.tv_coupon_num));

        assertEquals("CardShopActivity", tapItem(center, "我的商城"));
        grid(center, R.id.rc_mine_yiqi, R.id.tv_yiqi_name, "我的电池");
        assertEquals("MyBatteryActivity", nextName(center));
        assertEquals("4800000000000001", shadowOf(center).getNextStartedActivity().getStringExtra("Battery_Id"));
        // Without storage permission the records entry asks for it and shows a toast; after the
        // grant the same tap opens the records screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tapItem(center, "换电记录"));
        assertEquals("请在权限管理中打开读写存储权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals("ExRecordActivity", tapItem(center, "换电记录"));
        assertEquals("BuyRecordActivity", tapItem(center, "我的订单"));
        assertEquals("UnBuyBikeActivity", tapItem(center, "我要买车"));
        assertEquals("UnSubletActivity", tapItem(center, "我要租"));
        assertEquals("SuggestionActivity", tapItem(center, "意见反馈"));
    }

    @Test
    public void gridFollowsUserType() {
        // For account 13800000002 the battery entry opens the screen that refuses binding.
        assertEquals("CantBindActivity", tapItem(userCentre("13800000002"), "我的电池"));

        UserCenterActivity buyer = userCentre("13800000005");
        assertEquals("买车会员", text(buyer, R.id.tv_center_vip));
        // The buyer's grid has these five entries and no entries for buying or renting.
        assertEquals("我的商城 我的电池 换电记录 我的订单 意见反馈", grid(buyer, R.id.rc_mine_yiqi, R.id.tv_yiqi_name, null));
        assertEquals("BatteryBindActivity", tapItem(buyer, "我的电池"));

        // The server record is changed before the centre loads, which sets up a sublet ended by
        // the merchant with no battery.
        server.user("13800000006").sublet.status = "3";   // the merchant stopped the sublet
        server.user("13800000006").battery = null;
        UserCenterActivity ended = userCentre("13800000006");
        assertEquals("商家停租", text(ended, R.id.tv_bike_remind));
        assertEquals("CantBindActivity", tapItem(ended, "我的电池"));
    }

    @Test
    public void personalInfoShowsMaskedNameAndChangesAvatar() throws Exception {
        UserCenterActivity mine = userCentre("13800000003");
        click(mine, R.id.iv_center_img);
        Activity unverified = next(mine);
        // An account with no verified name shows the unverified label.
        waitUntil(() -> "未认证".equals(text(unverified, R.id.tv_user_name)));

        UserCenterActivity center = userCentre("13800000001");
        click(center, R.id.iv_center_img);
        Activity info = next(center);
        // A verified name is shown masked except for its last character.
        waitUntil(() -> "**三".equals(text(info, R.id.tv_user_name)));
        assertEquals("138****0001", text(info, R.id.tv_user_phone));

        click(info, R.id.iv_center_img);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // ImageIO writes a real 64x40 PNG into the app's files so the upload has an image that
        // decodes.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picked_paths", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        waitForToast("上传成功");
        String photo = server.user("13800000001").photo;
        // The server stores an upload URL under its own base; the actual value is the failure
        // message.
        assertTrue(photo, photo.startsWith(server.baseUrl() + "upload/"));
        View avatar = info.findViewById(R.id.iv_center_img);   // Glide keeps its request (for the new URL) on the view
        // Glide keeps its request as the view's tag, and a complete request shows the new avatar
        // finished loading.
        waitUntil(() -> avatar.getTag() instanceof Request && ((Request) avatar.getTag()).isComplete());
    }

    @Test
    public void feedbackSendsTextUnderPickedTypeAndRefusesEmptyText() {
        UserCenterActivity center = userCentre("13800000001");
        grid(center, R.id.rc_mine_yiqi, R.id.tv_yiqi_name, "意见反馈");
        SuggestionActivity suggestion = (SuggestionActivity) next(center);
        // The form offers four feedback types once they have loaded.
        waitUntil(() -> ((RecyclerView) suggestion.findViewById(R.id.rc_suggestion)).getChildCount() == 4);
        grid(suggestion, R.id.rc_suggestion, R.id.tv_suggestion_type, "电柜故障");

        // Submitting with empty text gives a toast and sends nothing.
        click(suggestion, R.id.tv_submit_suggestion);
        assertEquals("请填写问题描述", toast());
        type(suggestion, R.id.et_suggestion, "西湖文化广场的柜门打不开");
        // Runs the main thread's posted work so the typed text is in place before the submit tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(suggestion, R.id.tv_submit_suggestion);
        waitUntil(suggestion::isFinishing);
        assertEquals(1, server.user("13800000001").feedback.size());
        Map<String, Object> sent = server.user("13800000001").feedback.get(0);
        // The picked fault type is sent as type "2", together with the typed text.
        assertEquals("2", sent.get("type"));
        assertEquals("西湖文化广场的柜门打不开", sent.get("content"));
    }
}
