/*
 * Drives the invite screens of the My tab under Robolectric against a BackendServer, and checks
 * them against that server's Store. Each test starts a new server in setUp, logs in as "demo"
 * through MyTab.open, follows the intent a tap starts, and polls with AppTestSupport.pumpUntil
 * where a screen fills in later. The demo Customer read in setUp is what the screen text is
 * compared with.
 */
package com.mivano.module_biz_my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.module_baibeibase.route.AppRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private BackendServer mServer;
    /**
     * Demo's record in the store; its customerNo is the invite code shown and copied, and the
     * search test passes it as the inviter of the new customer.
     */
    private Store.Customer mDemo;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
        mDemo = mServer.store().customerByLogin("demo");
    }

    @After
    public void tearDown() {
        AppTestSupport.pump(50);
        mServer.stop();
    }

    @Test
    public void myInvitationCodeAndQrCode() {
        MainActivity main = MyTab.open("demo");
        InvateRegisterActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "邀请注册"));
        assertEquals("demo的邀请码", MyTab.text(screen, R.id.tv_name));
        assertEquals(mDemo.customerNo, MyTab.text(screen, R.id.tv_copy));
        ImageView qr = screen.findViewById(R.id.iv_code);
        // The QR image is not there yet when the screen opens, so the test polls for it, allowing
        // 10000 rather than the 5000 used elsewhere.
        assertTrue(AppTestSupport.pumpUntil(() -> qr.getDrawable() != null, 10000));
        screen.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(mDemo.customerNo, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void peopleIInvitedWithSearch() {
        // The customer is added while holding the store's lock, as the other tests of this package
        // do when changing the store's contents; the last argument makes demo its inviter.
        synchronized (mServer.store()) {
            mServer.store().newCustomer("friend", "13600000000", "123456", mDemo.customerNo);
        }
        MainActivity main = MyTab.open("demo");
        MyInvateActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "我的邀请"));
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> names(rv).size() == 2, 5000));
        // The store's existing invitee "seller" comes first and the friend added above second.
        assertEquals("[seller, friend]", names(rv).toString());
        MyTab.type(screen, R.id.cet_username, "fri");
        screen.findViewById(R.id.tv_search).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> names(rv).toString().equals("[friend]"), 5000));
        // The mobile is shown masked: 13600000000 keeps its first three and last four digits,
        // giving 136****0000.
        assertEquals("136****0000", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_mobile)).getText().toString());
        AppTestSupport.pump(50);
        MyTab.type(screen, R.id.cet_username, "nobody");
        screen.findViewById(R.id.tv_search).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> screen.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void customerServiceWhenRoutedTo() {
        // Registers a package under that name with Robolectric's package manager before the screen
        // opens, so it counts as installed when the chat row is clicked below.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // no CALL_PHONE permission: the dialer needs none
        MainActivity main = MyTab.open("demo");
        AppRouter.routeToMyCustomerService(main);
        CustomerServiceActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // The phone text arrives after the screen opens, so the test polls until it matches the
        // store's serviceMobile.
        assertTrue(AppTestSupport.pumpUntil(() -> MyTab.text(screen, R.id.tv_tel).equals("电话：" + mServer.store().serviceMobile), 5000));
        assertEquals("QQ：" + mServer.store().serviceQq, MyTab.text(screen, R.id.tv_qq));
        screen.findViewById(R.id.ll_tel).performClick();
        Intent dial = AppTestSupport.nextStartedActivity(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + mServer.store().serviceMobile, dial.getDataString());
        AppTestSupport.pump(50);
        screen.findViewById(R.id.ll_qq).performClick();
        Intent chat = AppTestSupport.nextStartedActivity(screen);
        // Only the end of the chat URI is checked: it must carry the store's serviceQq as its uin
        // parameter.
        assertTrue(chat.getDataString().endsWith("uin=" + mServer.store().serviceQq));
    }

    /**
     * Collects the usernames of the rows the RecyclerView has attached, in layout order, skipping
     * rows without a username view; rows not attached would not appear.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(R.id.tv_username);
            if (name != null) out.add(((TextView) name).getText().toString());
        }
        return out;
    }
}
