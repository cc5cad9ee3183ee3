/*
 * Exercises the input checks of the register and login screens and the server refusals they show,
 * each test with its own backend server. Screens are launched directly with empty intents and
 * fields are filled with LoginTest.type. click taps and then idles the main looper so the next tap
 * goes through. registerRefusesBadInput first fetches a real SMS code. Then, for each row of a
 * table, it fills every field validly with fillValid, spoils one field, and checks both the toast
 * and that no customer was created.
 */
package com.mivano.baibeiconstant;

import android.content.Intent;
import android.os.Looper;

import com.mivano.module_biz_login.LoginActivity;
import com.mivano.module_biz_login.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.mivano.baibeiconstant.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks the login and register presenters make before sending, and the refusals of the server they show.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginInputCheckTest {

    /**
     * The register cases use this mobile; after each refusal the loop checks that no customer
     * exists for it.
     */
    private static final String MOBILE = "13700000000";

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
    public void smsCodeNeedsAWellFormedMobile() {
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, new Intent());
        click(register, R.id.tv_code);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.cet_mobile, "1370000");
        click(register, R.id.tv_code);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // After the refusals no code may be recorded on the server for that mobile under type "1",
        // the type the register screen asks for, and the code button must stay enabled with no
        // countdown.
        AppTestSupport.pump(300);
        assertNull(mServer.lastSmsCode("1370000", "1"));
        assertTrue(register.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void registerRefusesBadInput() {
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, new Intent());
        type(register, R.id.cet_mobile, MOBILE);
        click(register, R.id.tv_code);
        assertTrue(AppTestSupport.pumpUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A real code is needed so that only the spoiled field, not the code, can cause a row's
        // refusal.
        String code = mServer.lastSmsCode(MOBILE, "1");

        // Each row is the field to spoil, the value put in it and the expected toast; the
        // wrong-code row picks 111111 when the real code is 000000, so the typed code always
        // differs from the sent one, and "demo" is a username already in the store.
        Object[][] cases = {
                {R.id.cet_mobile, "2370000000", "手机号码格式不正确"},
                {R.id.cet_code, "", "验证码不能为空"},
                {R.id.cet_pwd, "ab1", "密码须为6-16位字母或数字"},
                {R.id.cet_pwd_again, "abc124", "两次密码不一致！"},
                {R.id.cet_invitation_code, "", "邀请码不能为空"},
                {R.id.cet_code, code.equals("000000") ? "111111" : "000000", "验证码错误"},
                {R.id.cet_username, "demo", "用户已存在"},
        };
        for (Object[] c : cases) {
            // Refilling before every row undoes the previous row's spoiled field, so each case
            // fails only on its own.
            fillValid(register, code);
            type(register, (Integer) c[0], (String) c[1]);
            // Resetting toasts first keeps the wait below from matching a toast left by the
            // previous row.
            ShadowToast.reset();
            click(register, R.id.btn_register);
            AppTestSupport.pumpUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast()), 5000);
            // The wait's outcome is left to this assertEquals, which reports the toast actually
            // shown.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            synchronized (mServer.store()) {
                assertNull(mServer.store().customerByLogin(MOBILE));
            }
        }
    }

    @Test
    public void loginNeedsAnAccountAndAValidPassword() {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
        // With only a password the account check fails first; a password containing a space then
        // fails the format check.
        type(login, R.id.cet_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号码或用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.cet_mobile, "demo");
        type(login, R.id.cet_pwd, "12 34");
        click(login, R.id.btn_login);
        assertEquals("密码须为6-16位字母或数字", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a view; the idle lets ButterKnife's debounce take the next tap. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fillValid(RegisterActivity register, String code) {
        // These values pass every check; 8800001 is the number the demo account shows in
        // LoginTest.
        type(register, R.id.cet_username, "newuser");
        type(register, R.id.cet_mobile, MOBILE);
        type(register, R.id.cet_code, code);
        type(register, R.id.cet_pwd, "abc123");
        type(register, R.id.cet_pwd_again, "abc123");
        type(register, R.id.cet_invitation_code, "8800001");
    }
}
