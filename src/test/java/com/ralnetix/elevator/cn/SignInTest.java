/*
 * Drives the login screen, the daily safety tips and the password reset through SMS code against
 * the test backend. login builds a fresh LoginActivity for each attempt, fills in the fields,
 * presses commit and idles. Results that come back from the server appear later, so the tests wait
 * for a toast with the exact expected text. A successful login goes to SafetyTipsActivity and then
 * to HomeActivity, while the reset passes through two fragments of a view pager.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.pages.login.activity.PassWordForgetActivity;
import com.ralnetix.elevator.cn.pages.login.activity.SafetyTipsActivity;
import com.ralnetix.elevator.cn.pages.login.fragment.SetNewPassWordFragment;
import com.ralnetix.elevator.cn.pages.login.fragment.VerificationPhoneNumberFragment;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginSession;

/** Issue 4: log in (J3), the daily safety tips (J4) and the password reset by SMS code (J6). */
public class SignInTest extends AppTest {

    /** Types into the login screen and presses log in. */
    private static LoginActivity login(String phone, String password) {
        // A new activity per attempt keeps each attempt from seeing text or state left by the one
        // before.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mPhoneView.setText(phone);
        login.mPasswordView.setText(password);
        login.mCommitView.performClick();
        idle();
        return login;
    }

    private static void awaitToast(String text) {
        // Only the latest toast counts, and comparing with the expected text first keeps a missing
        // toast (null) from throwing.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void loginChecksInputThenAsksServer() {
        // Input is checked before any request: empty phone, then empty password, then a 10-digit
        // phone where 11 digits are valid, each with its own toast.
        login("", "123456");
        awaitToast("手机号码不能为空");
        login("13800000001", "");
        awaitToast("登录密码不能为空");
        login("1380000000", "123456");
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.common_phone_input_error));
        // A wrong password gets a toast from the server's answer and starts no activity.
        LoginActivity wrong = login("13800000001", "654321");
        awaitToast("账号或密码错误");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        LoginActivity right = login("13800000001", "123456");
        awaitStart(right, SafetyTipsActivity.class);
        // loginBean is static and keeps the account the server returned.
        assertEquals("13800000001", LoginActivity.loginBean.getTelephone());
    }

    @Test
    public void safetyTipsStoreLoginOncePerDay() {
        LoginActivity login = login("13800000001", "123456");
        SafetyTipsActivity tips = Robolectric.buildActivity(SafetyTipsActivity.class,
                awaitStart(login, SafetyTipsActivity.class)).setup().get();
        // The tips list is filled from its data before the user confirms, and the screen stays
        // open until then.
        assertEquals(5, tips.lllayout.getChildCount());
        assertFalse(tips.isFinishing());
        tips.btnCommit.performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), className(shadowOf(tips).getNextStartedActivity()));
        // Confirming opens home and closes both the tips and the login screen.
        assertTrue(login.isFinishing() && tips.isFinishing());
        // Setting the session up again from the application shows the login was stored, not only
        // held in memory.
        LoginSession.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals("13800000001", LoginSession.getLoginInfo().getTelephone());

        // The second login on the same day: the tips screen finishes at once and forwards straight
        // to home.
        LoginActivity again = login("13800000001", "123456");
        SafetyTipsActivity skipped = Robolectric.buildActivity(SafetyTipsActivity.class,
                awaitStart(again, SafetyTipsActivity.class)).setup().get();
        assertTrue(skipped.isFinishing());
        assertEquals(HomeActivity.class.getName(), className(shadowOf(skipped).getNextStartedActivity()));
    }

    @Test
    public void resetPasswordBySmsCode() {
        signIn("13800000001", "123456"); // a stored login, as when a page's goToLogin shows the login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mForgetView.performClick();
        PassWordForgetActivity forget = Robolectric.buildActivity(PassWordForgetActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The pager's first page verifies the phone and the second sets the password.
        VerificationPhoneNumberFragment verify = (VerificationPhoneNumberFragment) forget.adapter.getItem(0);
        SetNewPassWordFragment setNew = (SetNewPassWordFragment) forget.adapter.getItem(1);
        verify.cvRegisterCountdown.performClick();
        awaitToast("手机号码不能为空");
        verify.etPhone.setText("1380000000");
        verify.cvRegisterCountdown.performClick();
        awaitToast("手机号码格式不正确");
        verify.etPhone.setText("13800000002");
        verify.cvRegisterCountdown.performClick();
        awaitToast(forget.getString(R.string.common_code_send_hint));
        // Once the code is sent, the countdown view is disabled until it runs out.
        assertFalse(verify.cvRegisterCountdown.isEnabled());
        // The backend keeps the code it generated for the number, so the test can type the real
        // one.
        String code = server.smsCode("13800000002");
        assertNotNull(code);
        verify.btnLoginCommit.performClick();
        awaitToast("验证码不能为空");
        verify.etRegisterCode.setText(code);
        verify.btnLoginCommit.performClick();
        idle();
        // A correct code moves the pager to the second page.
        assertEquals(1, forget.mViewPager.getCurrentItem());

        // Each pair pairs with the toast at the same index: empty password, a mismatch, and 5
        // characters where 6 to 20 are required.
        String[][] rejected = {{"", "abc123"}, {"abc123", "abc124"}, {"abc12", "abc12"}};
        String[] toasts = {"密码不能为空", "两次输入的密码不一致", "请设置6-20位新的登录密码"};
        for (int i = 0; i < rejected.length; i++) {
            setNew.etPassword.setText(rejected[i][0]);
            setNew.etPassword2.setText(rejected[i][1]);
            setNew.btnCommit.performClick();
            awaitToast(toasts[i]);
        }
        setNew.etPassword.setText("new12345");
        setNew.etPassword2.setText("new12345");
        setNew.btnCommit.performClick();
        awaitToast("密码修改成功");
        // A successful change finishes the reset screen.
        assertTrue(forget.isFinishing());

        // The new password now signs in to home, and a different password is refused.
        assertEquals(HomeActivity.class.getName(), className(signIn("13800000002", "new12345")));
        login("13800000002", "abc12345");
        awaitToast("账号或密码错误");
    }
}
