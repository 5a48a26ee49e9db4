/*
 * Drives the login, SMS code, password reset and change, phone change, swap-password and logout
 * screens the way a user would. Each test types into views, taps controls, then waits for a toast
 * or for the next started screen. It then checks what the app stored in SharedPrefUtil and what
 * the backend replacement recorded for the user. A fresh server per test means every account
 * starts with its seeded password and no earlier token. The helpers that take a login Activity
 * expect it to be a NewLoginActivity already on screen.
 */
package com.example.fullenergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.fullenergy.fragment.LoginPwFragment;
import com.example.fullenergy.fragment.LoginSmFragment;
import com.example.fullenergy.utils.SharedPrefUtil;
import com.example.fullenergy.view.FindExPwdActivity;
import com.example.fullenergy.view.ForgetPwdActivity;
import com.example.fullenergy.view.ForgetPwdActivity2;
import com.example.fullenergy.view.NewLoginActivity;
import com.example.fullenergy.view.ResetLoginPwdActivity;
import com.example.fullenergy.view.ResetPhoneActivity;
import com.example.fullenergy.view.ResetPwdActivity;
import com.example.fullenergy.view.SetLoginPwdActivity;
import com.example.fullenergy.view.SmInputActivity;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 4, jobs 9, 10, 12, 20, 21, 22, 23: logging in, passwords, phone number and logout. */
public class AccountTest extends AppTestBase {

    /**
     * The password and SMS tabs reuse the same view ids, such as et_login_admin and bt_get_sm, so
     * lookups go through the chosen fragment's own view rather than the activity's.
     */
    private static View tab(Activity login, Class<? extends SupportFragment> cls) {
        return ((NewLoginActivity) login).findFragment(cls).getView();
    }

    /** Types into the password tab of the login screen and submits. */
    private static void pwLogin(Activity login, String mobile, String password) {
        View tab = tab(login, LoginPwFragment.class);
        ((TextView) tab.findViewById(R.id.et_login_admin)).setText(mobile);
        ((TextView) tab.findViewById(R.id.et_login_pwd)).setText(password);
        // On this tab bt_get_sm submits the password login; idle then runs the main looper's
        // queued work, so a later pwLogin in the same test can tap again.
        tab.findViewById(R.id.bt_get_sm).performClick();
        idle();
    }

    /** Types the mobile on the login screen's SMS tab and has the code sent: the code input screen. */
    private static Activity smsLogin(Activity login, String mobile) {
        // Switches to the SMS tab first; idle lets the switch finish before the SMS fragment's
        // view is looked up.
        click(login, R.id.tv_login_sm);
        idle();
        View tab = tab(login, LoginSmFragment.class);
        ((TextView) tab.findViewById(R.id.et_login_admin)).setText(mobile);
        tab.findViewById(R.id.bt_get_sm).performClick();
        waitForToast("验证码已发送");
        // After the sent toast, the code input screen is the one the login screen started, so it
        // is opened from there.
        return next(login);
    }

    /** Waits for the captcha a screen asked for, then types it and asks for the SMS code. */
    private void captchaThenSms(Activity a, int captchaField, int sendButton) {
        // The captcha is only known once the screen's asynchronous request reaches the server, so
        // this polls for it before typing.
        waitUntil(() -> server.lastCaptcha() != null);
        type(a, captchaField, server.lastCaptcha());
        click(a, sendButton);
        waitForToast("验证码已发送");
    }

    @Test
    public void passwordLoginLandsHomeWithToken() {
        Activity login = loginScreen();
        pwLogin(login, "13800000003", "123456");
        // Success is the login screen starting MainActivity, checked by name without opening it.
        waitUntil(() -> "MainActivity".equals(nextName(login)));
        // The stored token must equal the one the server issued to this user, not merely be
        // non-empty.
        assertEquals(server.user("13800000003").token, SharedPrefUtil.getString("Token"));
        assertEquals("13800000003", SharedPrefUtil.getString("UserMobile"));
    }

    @Test
    public void loginRefusesShortMobileAndWrongPassword() {
        Activity login = launch(NewLoginActivity.class);
        // A 10-digit number is refused before any request is sent, so the toast can be read at
        // once without waiting.
        pwLogin(login, "1380000000", "123456");
        assertEquals("请输入11位手机号码", toast());
        pwLogin(login, "13800000003", "654321");
        // A wrong password is refused by the server, so this waits for the asynchronous answer.
        waitForToast("手机号或密码错误");
        assertNull(nextName(login));
        assertFalse(login.isFinishing());
        // Neither refusal stored a token.
        assertEquals("", SharedPrefUtil.getString("Token"));
    }

    @Test
    public void newMobileLogsInBySmsAndSetsFirstPassword() {
        Activity login = loginScreen();
        Activity input = smsLogin(login, "13900000009");
        // The field shows the typed number in 3-4-4 groups: "13900000009" becomes "139 0000 0009".
        assertEquals("139 0000 0009", ((TextView) tab(login, LoginSmFragment.class).findViewById(R.id.et_login_admin)).getText().toString());
        assertEquals(SmInputActivity.class, input.getClass());
        // Typing the whole code is enough to submit it; nothing is clicked.
        type(input, R.id.siv_input_code, server.lastSmsCode("13900000009"));
        waitUntil(() -> nextName(input) != null);
        Activity setPwd = next(input);
        assertEquals(SetLoginPwdActivity.class, setPwd.getClass());
        type(setPwd, R.id.et_pwd, "abc123");
        type(setPwd, R.id.et_pwd_again, "abc124");
        click(setPwd, R.id.tv_submit);
        // The mismatch is caught on the screen itself, so no wait is needed; the following idle
        // re-enables the button before the second submit.
        assertEquals("两次密码不一致，请重新输入", toast());
        idle();
        type(setPwd, R.id.et_pwd_again, "abc123");
        click(setPwd, R.id.tv_submit);
        waitUntil(() -> "MainActivity".equals(nextName(setPwd)));
        assertEquals("abc123", server.user("13900000009").password);
        assertEquals(server.user("13900000009").token, SharedPrefUtil.getString("Token"));
    }

    @Test
    public void wrongSmsCodeStaysThenRightCodeLogsIn() {
        Activity input = smsLogin(launch(NewLoginActivity.class), "13800000002");
        String code = server.lastSmsCode("13800000002");
        // Builds a code that is always wrong by changing only its first digit, using '0' if it is
        // '9' and '9' otherwise. For example, "123456" becomes "923456".
        type(input, R.id.siv_input_code, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        waitForToast("验证码错误或已过期");
        assertNull(nextName(input));
        type(input, R.id.siv_input_code, code);
        waitUntil(() -> "MainActivity".equals(nextName(input)));
        assertEquals(server.user("13800000002").token, SharedPrefUtil.getString("Token"));
    }

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        Activity login = loginScreen();
        click(login, R.id.tv_forget_pwd);
        waitUntil(() -> nextName(login) != null);
        Activity forget = next(login);
        assertEquals(ForgetPwdActivity.class, forget.getClass());
        type(forget, R.id.et_forget_phone, "13800000003");
        // The phone number is typed first, so the SMS code is sent to and read back for this
        // number.
        captchaThenSms(forget, R.id.et_forget_img_yzm, R.id.tv_forget_sm_yzm);
        type(forget, R.id.et_forget_sm_yzm, server.lastSmsCode("13800000003"));
        click(forget, R.id.bt_forget_submit);
        waitUntil(() -> nextName(forget) != null);
        Activity reset = next(forget);
        assertEquals(ResetPwdActivity.class, reset.getClass());
        type(reset, R.id.et_reset_pwd, "newpass1");
        type(reset, R.id.et_reset_pwd_again, "newpass2");
        click(reset, R.id.bt_reset_pwd_submit);
        // The mismatch is caught locally, with different wording from the first-password screen.
        assertEquals("两次密码不一样", toast());
        idle();
        type(reset, R.id.et_reset_pwd_again, "newpass1");
        click(reset, R.id.bt_reset_pwd_submit);
        waitUntil(() -> nextName(reset) != null);
        Activity again = next(reset);
        assertEquals(NewLoginActivity.class, again.getClass());
        // The old password is now refused, which proves the reset replaced it rather than adding a
        // second one.
        pwLogin(again, "13800000003", "123456");
        waitForToast("手机号或密码错误");
        pwLogin(again, "13800000003", "newpass1");
        waitUntil(() -> "MainActivity".equals(nextName(again)));
    }

    @Test
    public void loggedInUserChangesPasswordThenLogsInAgain() {
        Activity set = settings("13800000002");
        click(set, R.id.ll_set_reset_password);
        Activity change = next(set);
        assertEquals(ResetLoginPwdActivity.class, change.getClass());
        // With a wrong old password the server refuses the change; only the old-password field is
        // retyped at the next attempt, since the new fields keep their text.
        type(change, R.id.et_old_ex_pwd, "1234567");
        type(change, R.id.et_new_ex_pwd, "abcdef");
        type(change, R.id.et_new_again, "abcdef");
        click(change, R.id.tv_reset_submit);
        waitForToast("原密码错误");
        assertNull(nextName(change));
        type(change, R.id.et_old_ex_pwd, "123456");
        click(change, R.id.tv_reset_submit);
        waitUntil(() -> nextName(change) != null);
        // A successful change sends the user to the login screen instead of leaving them logged
        // in.
        assertEquals("NewLoginActivity", nextName(change));
        assertEquals("abcdef", server.user("13800000002").password);
    }

    @Test
    public void staleTokenOnPasswordChangeOpensLogin() {
        loginAs("13800000002", "123456");
        post("user/login/login", "mobile", "13800000002", "password", "123456");   // a login elsewhere ends this one
        Activity change = launch(ResetLoginPwdActivity.class);
        type(change, R.id.et_old_ex_pwd, "123456");
        type(change, R.id.et_new_ex_pwd, "abcdef");
        type(change, R.id.et_new_again, "abcdef");
        click(change, R.id.tv_reset_submit);
        waitUntil(() -> nextName(change) != null);
        // The refusal of the stale token both shows this toast and starts the login screen.
        assertEquals("登录失效，请重新登录", toast());
        assertEquals("NewLoginActivity", nextName(change));
        // The refused change left the server's password as it was.
        assertEquals("123456", server.user("13800000002").password);
    }

    @Test
    public void loggedInUserResetsForgottenPasswordBySms() {
        Activity set = settings("13800000002");
        click(set, R.id.ll_set_reset_password);
        Activity change = next(set);
        click(change, R.id.tv_forget_pwd);
        waitUntil(() -> nextName(change) != null);
        Activity forget = next(change);
        assertEquals(ForgetPwdActivity2.class, forget.getClass());
        // No number is typed on this screen; the code is read back for the logged-in user's
        // number.
        captchaThenSms(forget, R.id.et_forget_img_yzm, R.id.tv_forget_sm_yzm);
        type(forget, R.id.et_forget_sm_yzm, server.lastSmsCode("13800000002"));
        type(forget, R.id.et_new_ex_pwd, "qwerty1");
        type(forget, R.id.et_ex_pwd_again, "qwerty1");
        click(forget, R.id.tv_reset_submit);
        waitUntil(() -> nextName(forget) != null);
        assertEquals("NewLoginActivity", nextName(forget));
        assertEquals("qwerty1", server.user("13800000002").password);
    }

    @Test
    public void phoneNumberChangeNeedsNewLogin() {
        Activity centre = userCentre("13800000003");
        click(centre, R.id.iv_center_img);
        Activity info = next(centre);
        click(info, R.id.ll_user_phone);
        waitUntil(() -> nextName(info) != null);
        Activity phone = next(info);
        assertEquals(ResetPhoneActivity.class, phone.getClass());
        // Entering the current number is refused on the screen before any captcha or SMS request.
        type(phone, R.id.et_new_phone, "13800000003");
        click(phone, R.id.tv_send_sm_yzm);
        assertEquals("手机号未更改，请输入新的手机号", toast());
        idle();
        type(phone, R.id.et_new_phone, "13900000010");
        captchaThenSms(phone, R.id.et_img_yzm, R.id.tv_send_sm_yzm);
        type(phone, R.id.et_sm_yzm, server.lastSmsCode("13900000010"));
        click(phone, R.id.tv_submit);
        waitUntil(() -> nextName(phone) != null);
        Activity login = next(phone);
        assertEquals(NewLoginActivity.class, login.getClass());
        assertEquals("", SharedPrefUtil.getString("Token"));
        // The account now lives only under the new number, which keeps its old password, 123456.
        assertNull(server.user("13800000003"));
        pwLogin(login, "13900000010", "123456");
        waitUntil(() -> "MainActivity".equals(nextName(login)));
    }

    @Test
    public void swapPasswordIsResetBySms() {
        Activity set = settings("13800000001");
        click(set, R.id.ll_set_reset_phone);
        waitUntil(() -> nextName(set) != null);
        Activity find = next(set);
        assertEquals(FindExPwdActivity.class, find.getClass());
        // The settings row with this id leads to the swap-password screen; its SMS code goes to
        // the logged-in number.
        captchaThenSms(find, R.id.et_forget_img_yzm, R.id.tv_forget_sm_yzm);
        type(find, R.id.et_forget_sm_yzm, server.lastSmsCode("13800000001"));
        type(find, R.id.et_new_ex_pwd, "654321");
        type(find, R.id.et_ex_pwd_again, "654321");
        click(find, R.id.tv_reset_submit);
        waitUntil(() -> nextName(find) != null);
        // Success returns to settings. The server changes swap_password while leaving the login
        // password alone.
        assertEquals("SetActivity", nextName(find));
        assertEquals("654321", server.user("13800000001").swap_password);
    }

    @Test
    public void logoutClearsTokenAndOpensLogin() {
        Activity set = settings("13800000001");
        // Lets queued work on the freshly opened settings screen finish before the logout tap.
        idle();
        click(set, R.id.tv_set_logout);
        // Logout asks for confirmation in a dialog; its ok button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_ok).performClick();
        waitUntil(() -> nextName(set) != null);
        assertEquals("NewLoginActivity", nextName(set));
        assertEquals("", SharedPrefUtil.getString("Token"));
        // The server ended the session too, not just the app's stored token.
        assertNull(server.user("13800000001").token);
    }
}
