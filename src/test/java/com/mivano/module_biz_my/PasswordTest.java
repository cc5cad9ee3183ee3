/*
 * Tests the login and fund password flows reached from the My tab: changing either password,
 * setting a fund password for the first time, resetting a forgotten one by SMS code, and the
 * refusals made on the screen. Each test starts a new BackendServer, drives the screens through
 * MyTab, and then reads the demo Customer in the store to see whether the password really changed
 * or was left alone. The forgot-password screen belongs to the login module, hence its qualified R
 * ids.
 */
package com.mivano.module_biz_my;

import android.content.Intent;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.module_biz_login.ForgetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private BackendServer mServer;
    /**
     * Demo's record in the store; some tests set its fundPassword to null to make demo a user with
     * no fund password.
     */
    private Store.Customer mDemo;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
        mDemo = mServer.store().customerByLogin("demo");
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncing re-enable clicks for the next test
        AppTestSupport.pump(50);
        mServer.stop();
    }

    @Test
    public void changeLoginPasswordFromMyTab() {
        MainActivity main = MyTab.open("demo");
        ChangePwdActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "修改登录密码"));
        MyTab.type(screen, R.id.cet_pwd, "123456");
        MyTab.type(screen, R.id.cet_pwd_new, "abc12345");
        MyTab.type(screen, R.id.cet_pwd_new_2, "abc12345");
        screen.findViewById(R.id.btn_submit).performClick();
        // The screen finishes once the submission succeeds, so the test polls isFinishing before
        // reading the toast and the stored password.
        assertTrue(AppTestSupport.pumpUntil(screen::isFinishing, 5000));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The change shows on mDemo itself, read once in setUp, so the store updates that customer
        // record in place.
        assertEquals("abc12345", mDemo.password);
    }

    @Test
    public void changeFundPasswordFromMyTab() {
        MainActivity main = MyTab.open("demo");
        ChangePwdActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "修改资金密码"));
        // The fund-password item opens the same ChangePwdActivity as the login-password item, with
        // its type set to 1.
        assertEquals(1, screen.getType());
        MyTab.type(screen, R.id.cet_pwd, "123456");
        MyTab.type(screen, R.id.cet_pwd_new, "246810");
        MyTab.type(screen, R.id.cet_pwd_new_2, "246810");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppTestSupport.pumpUntil(screen::isFinishing, 5000));
        assertEquals("246810", mDemo.fundPassword);
    }

    @Test
    public void setFundPasswordFirstTimeFromTransferOut() {
        // With no fund password, the transfer-out button leads to PropertyPwdSetActivity; in the
        // forgot-password test below, where demo keeps its password, the same button leads to
        // TransferOutAmountActivity.
        mDemo.fundPassword = null;
        MainActivity main = MyTab.open("demo");
        PropertyPwdSetActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_property_transfer_out));
        MyTab.type(screen, R.id.cet_pwd_new, "135790");
        MyTab.type(screen, R.id.cet_pwd_new_2, "135790");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppTestSupport.pumpUntil(screen::isFinishing, 5000));
        assertEquals("135790", mDemo.fundPassword);
        // the My tab reloads and now offers the fund password change
        assertTrue(AppTestSupport.pumpUntil(() -> MyTab.item(main, "修改资金密码") != null, 5000));
    }

    @Test
    public void resetForgottenFundPasswordBySmsCode() {
        MainActivity main = MyTab.open("demo");
        TransferOutAmountActivity out = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_property_transfer_out));
        out.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(out));
        screen.findViewById(com.mivano.module_biz_login.R.id.tv_code).performClick();
        // The server records the codes it sends; the test reads the one for demo's mobile back and
        // types it, as a user would from the SMS.
        assertTrue(AppTestSupport.pumpUntil(() -> mServer.lastSmsCode(mDemo.mobile, "5") != null, 5000));
        MyTab.type(screen, com.mivano.module_biz_login.R.id.cet_code, mServer.lastSmsCode(mDemo.mobile, "5"));
        MyTab.type(screen, com.mivano.module_biz_login.R.id.cet_pwd, "864200");
        MyTab.type(screen, com.mivano.module_biz_login.R.id.cet_pwd_two, "864200");
        screen.findViewById(com.mivano.module_biz_login.R.id.btn_submit).performClick();
        assertTrue(AppTestSupport.pumpUntil(screen::isFinishing, 5000));
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("864200", mDemo.fundPassword);
    }

    @Test
    public void fundPasswordCodeWithNoSessionUserGoesToTheTypedNumber() {
        // Opens the forgot-password screen directly with type 1 and no login, so the code can only
        // go to the number typed into cet_mobile.
        ForgetPwdActivity screen = AppTestSupport.launch(ForgetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("type", 1));
        MyTab.type(screen, com.mivano.module_biz_login.R.id.cet_mobile, mDemo.mobile);
        screen.findViewById(com.mivano.module_biz_login.R.id.tv_code).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> mServer.lastSmsCode(mDemo.mobile, "5") != null, 5000));
    }

    @Test
    public void passwordsThatDifferAreRefused() {
        MainActivity main = MyTab.open("demo");
        ChangePwdActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "修改登录密码"));
        MyTab.type(screen, R.id.cet_pwd, "123456");
        MyTab.type(screen, R.id.cet_pwd_new, "abc12345");
        MyTab.type(screen, R.id.cet_pwd_new_2, "abc12346");
        screen.findViewById(R.id.btn_submit).performClick();
        // A fixed pump instead of polling: the refusal is expected to leave the screen open, so
        // there is no finish to wait for.
        AppTestSupport.pump(300);
        assertEquals("两次密码不一致！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("123456", mDemo.password);
    }

    @Test
    public void fundPasswordMustBeSixDigits() {
        mDemo.fundPassword = null;
        MainActivity main = MyTab.open("demo");
        PropertyPwdSetActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_property_transfer_out));
        // Five digits, one short of the six the refusal message asks for.
        MyTab.type(screen, R.id.cet_pwd_new, "12345");
        MyTab.type(screen, R.id.cet_pwd_new_2, "12345");
        screen.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.pump(300);
        assertEquals("请输入6位数字密码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // fundPassword is still null, so the refused form changed nothing in the store.
        assertNull(mDemo.fundPassword);
    }

}
