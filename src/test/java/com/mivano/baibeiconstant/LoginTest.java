/*
 * Covers logging in, registering, resetting the login password, the My tab's header and logging
 * out, each against a backend server started in setUp and stopped in tearDown. While logged out,
 * selecting tab 3 starts LoginActivity, which openLogin follows. A successful login, registration
 * or logout must start MainActivity again with FLAG_ACTIVITY_CLEAR_TASK, which followMain checks
 * before following. Session state is read from SessionManager and the push alias from
 * JPushInterface. What the server recorded is read from its store under its lock. type is shared
 * with LoginInputCheckTest.
 */
package com.mivano.baibeiconstant;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivano.baibeiconstant.fragment.MyLoginedFragment;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_biz_login.ForgetPwdActivity;
import com.mivano.module_biz_login.LoginActivity;
import com.mivano.module_biz_login.RegisterActivity;
import com.rae.swift.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in, register, reset the login password, the My tab's header and log out (L1, L2, L3, M1, M2, S2, S8).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void loginWithMobileStoresSessionAndRebuildsMain() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        LoginActivity login = openLogin(main);
        // Logging in by mobile must still yield the demo account's username, and the push alias
        // becomes that account's number, 8800001.
        type(login, R.id.cet_mobile, "13800000000");
        type(login, R.id.cet_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();

        MainActivity rebuilt = followMain(login);
        TokenInfo token = SessionManager.getDefault().getUserToken();
        assertNotNull(token);
        assertEquals("demo", token.getUsername());
        // The rebuilt main screen must hold the logged-in My fragment.
        assertTrue(rebuilt.mMyFrag instanceof MyLoginedFragment);
        assertEquals("8800001", JPushInterface.getAlias());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        LoginActivity login = openLogin(main);
        type(login, R.id.cet_mobile, "demo");
        type(login, R.id.cet_pwd, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // The server's refusal text reaches the toast, and no session is stored.
        assertTrue(AppTestSupport.pumpUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(SessionManager.getDefault().getUserToken());
    }

    @Test
    public void loginScreenPrefillsTheLastPhone() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        LoginActivity login = openLogin(main);
        type(login, R.id.cet_mobile, "demo");
        type(login, R.id.cet_pwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity loggedOut = logout(followMain(login));

        LoginActivity again = openLogin(loggedOut);
        // The field shows the last login's phone with its middle four digits masked, even though
        // that login used the username.
        assertEquals("138****0000", text(again, R.id.cet_mobile));
        // The masked text is left in place; the login must still succeed, and the session's mobile
        // is the full number.
        type(again, R.id.cet_pwd, "123456");
        again.findViewById(R.id.btn_login).performClick();
        followMain(again);
        assertEquals("13800000000", ((TokenInfo) SessionManager.getDefault().getUserToken()).getMobile());
    }

    @Test
    public void registerWithSmsCodeLogsIn() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        LoginActivity login = openLogin(main);
        login.findViewById(R.id.fl_register).performClick();
        RegisterActivity register = AppTestSupport.follow(AppTestSupport.nextStartedActivity(login));

        type(register, R.id.cet_username, "newuser");
        type(register, R.id.cet_mobile, "13700000000");
        register.findViewById(R.id.tv_code).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        TextView code = register.findViewById(R.id.tv_code);
        // Requesting a code starts a countdown: the button text ends with its countdown suffix and
        // the button is disabled.
        assertTrue(code.getText().toString().endsWith("后重获"));
        assertFalse(code.isEnabled());

        // The code is the one the server recorded for this mobile under type "1", the register
        // type; the reset flow uses "2".
        type(register, R.id.cet_code, mServer.lastSmsCode("13700000000", "1"));
        type(register, R.id.cet_pwd, "abc123");
        type(register, R.id.cet_pwd_again, "abc123");
        type(register, R.id.cet_invitation_code, "8800001");
        register.findViewById(R.id.btn_register).performClick();

        followMain(register);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // Registration finishes both the register screen and the login screen below it, leaving
        // only the rebuilt main screen.
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("newuser", ((TokenInfo) SessionManager.getDefault().getUserToken()).getUsername());
        // The new customer is read under the store lock; inviterNo must keep the invitation code
        // typed in.
        synchronized (mServer.store()) {
            Store.Customer created = mServer.store().customerByLogin("13700000000");
            assertEquals("newuser", created.username);
            assertEquals("8800001", created.inviterNo);
        }
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        LoginActivity login = openLogin(main);
        login.findViewById(R.id.fl_forget_pwd).performClick();
        ForgetPwdActivity forget = AppTestSupport.follow(AppTestSupport.nextStartedActivity(login));
        // The reset screen's title must be among the visible texts of its window.
        assertTrue(AppTestSupport.visibleTexts(forget.getWindow().getDecorView()).contains("忘记登录密码"));

        type(forget, R.id.cet_mobile, "13800000000");
        forget.findViewById(R.id.tv_code).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Type "2" is the code kind the reset flow asks for.
        type(forget, R.id.cet_code, mServer.lastSmsCode("13800000000", "2"));
        type(forget, R.id.cet_pwd, "newpwd8");
        type(forget, R.id.cet_pwd_two, "newpwd8");
        forget.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> "密码重置成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Only the reset screen finishes; the login screen opened before it stays alive and takes
        // the new password.
        assertTrue(forget.isFinishing());

        type(login, R.id.cet_mobile, "13800000000");
        type(login, R.id.cet_pwd, "newpwd8");
        login.findViewById(R.id.btn_login).performClick();
        followMain(login);
        assertEquals("demo", ((TokenInfo) SessionManager.getDefault().getUserToken()).getUsername());
    }

    @Test
    public void myTabShowsTheCustomersFigures() {
        AppTestSupport.loginAs("demo", "123456");
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        View my = openMyTab(main);
        TextView username = my.findViewById(R.id.tv_username);
        assertTrue(AppTestSupport.pumpUntil(() -> "demo".equals(username.getText().toString()), 5000));
        assertEquals("8800001", text(my, R.id.tv_no));
        // seed: balance 10000.00, holds of 10, 5 and 3 at 10.00, coupons 100.00 and 50.00, 1000 points
        assertEquals("10180.00", text(my, R.id.tv_amount_all));
        assertEquals("10000.00", text(my, R.id.tv_amount_useable));
        // 180.00 is 10 + 5 + 3 = 18 held at 10.00 each; the total above is 10000.00 + 180.00 with
        // nothing frozen, and the coupons stay out of it.
        assertEquals("180.00", text(my, R.id.tv_amount_hold));
        assertEquals("0.00", text(my, R.id.tv_amount_freeze));
        assertEquals("100.00", text(my, R.id.tv_exchange_ticket));
        assertEquals("当前可用积分：1000.00", text(my, R.id.tv_integral_all));
        assertEquals("提货券：50.00", text(my, R.id.tv_ticket_pick_up));
    }

    @Test
    public void logoutFromMyTabEndsTheSession() {
        AppTestSupport.loginAs("demo", "123456");
        // loginAs sets the push alias, so its removal at logout can be observed.
        assertEquals("8800001", JPushInterface.getAlias());
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        MainActivity rebuilt = logout(main);

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertNull(SessionManager.getDefault().getUserToken());
        assertNull(JPushInterface.getAlias());
        synchronized (mServer.store()) {
            // Logging out must also remove the token on the server.
            assertTrue(mServer.store().tokens.isEmpty());
        }
        TabLayout tabs = rebuilt.findViewById(R.id.tl);
        // Tabs 2 and 3 need a session: each selection must start the login screen and put the
        // selection back on tab 0.
        for (int tab : new int[]{2, 3}) {
            tabs.getTabAt(tab).select();
            Intent next = AppTestSupport.nextStartedActivity(rebuilt);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(0, tabs.getSelectedTabPosition());
        }
    }

    /** Taps "退出登录" on the My tab and follows the rebuilt main screen. */
    private MainActivity logout(MainActivity main) {
        View my = openMyTab(main);
        RecyclerView rv = my.findViewById(R.id.rv);
        View item = null;
        // Only laid-out rows are children of the RecyclerView, so the logout item must be on
        // screen; the loop stops at the first match.
        for (int i = 0; i < rv.getChildCount() && item == null; i++) {
            if ("退出登录".equals(text(rv.getChildAt(i), R.id.tv_item_name))) {
                item = rv.getChildAt(i);
            }
        }
        assertNotNull(item);
        item.performClick();
        return followMain(main);
    }

    private static View openMyTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(3).select();
        // The pause gives the tab switch time to attach the My fragment's view before it is read.
        AppTestSupport.pump(300);
        return main.mMyFrag.getView();
    }

    /**
     * Works only while logged out, when selecting tab 3 starts the login screen instead of showing
     * the My tab.
     */
    private static LoginActivity openLogin(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(3).select();
        return AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
    }

    private static MainActivity followMain(Activity from) {
        Intent next = AppTestSupport.nextStartedActivity(from);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK shows the main screen is rebuilt on a fresh task rather than stacked on the
        // login or register screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return AppTestSupport.follow(next);
    }

    /**
     * Sets the text directly, with no key events or focus change.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Two overloads: this one reads a field of an activity, the next one a field under any view,
     * such as a RecyclerView row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
