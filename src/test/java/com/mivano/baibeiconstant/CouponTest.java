/*
 * Robolectric tests for the coupon screens reached from the trade tab: exchanging vouchers for
 * products, the voucher and pick-up ticket ledgers, and the web page for managing coupons. Each
 * test starts a fresh backend and logs in as demo, then taps through screens and checks visible
 * texts, dialog fields, toasts and the Store's holdings and balances. Exchange dialogs are found
 * through their fragment tag, and ledger tabs need the pager's scroll driven by hand.
 */
package com.mivano.baibeiconstant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mivano.module_biz_my.TransferSuccessActivity;
import com.mivano.module_biz_trade.ExchangeProductListActivity;
import com.mivano.module_biz_trade.ExchangeProductRecodeActivity;
import com.mivano.module_biz_trade.TicketPickUpRecodeListActivity;
import com.mivano.module_biz_trade.TradeHoldListActivity;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.ui.BaibeiBaseWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T12 exchanging coupons, T13 coupon flow, T14 pick-up ticket flow, T15 coupon manager page. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private BackendServer mServer;
    /**
     * Kept so the manager-page test can compare the token in the loaded URL.
     */
    private TokenInfo mToken;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
        mToken = AppTestSupport.loginAs("demo", "123456");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void exchangeCouponsForProducts() {
        MainActivity main = tradeTab();
        click(findText(main.mTradeFrag.getView(), "限量兑换"));
        ExchangeProductListActivity list = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // Waiting for the option button means the product list has loaded.
        View option = waitFor(list, R.id.tv_option);
        assertTrue(texts(list).contains("精选东北大米5kg"));
        assertTrue(texts(list).contains("10"));
        click(option);
        View dialog = dialogView(list);
        // The test's numbers fit a unit price of 10.00: a 100.00 balance gives 10 available, 80.00
        // gives 8, and 90.00 gives 9.
        assertEquals("可兑：10", ((TextView) dialog.findViewById(R.id.tv_count_enable)).getText().toString());
        click(dialog.findViewById(R.id.tv_plus));
        // The count field starts one below 2, so a single plus tap shows 2.
        assertEquals("2", ((EditText) dialog.findViewById(R.id.et_count)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));

        TransferSuccessActivity success = AppTestSupport.follow(AppTestSupport.nextStartedActivity(list));
        assertTrue(texts(success).contains("兑换成功"));
        synchronized (mServer.store()) {
            assertEquals(2, mServer.store().hold(customerNo(), "600001", "exchange").total);
            // Exchanging 2 moves 2 units into the exchange holding and leaves 100.00 − 2 × 10.00 =
            // 80.00 in vouchers.
            assertEquals(new BigDecimal("80.00"), vouchers().balance);
        }
        // The left button finishes the success screen, and the list reloads to show 8 available.
        click(success.findViewById(R.id.btn_left));
        assertTrue(success.isFinishing());
        assertTrue(AppTestSupport.pumpUntil(() -> texts(list).contains("8"), 5000));

        click(waitFor(list, R.id.tv_option));
        click(dialogView(list).findViewById(R.id.tv_confirm));
        TransferSuccessActivity again = AppTestSupport.follow(AppTestSupport.nextStartedActivity(list));
        // The right button opens the holdings list and also finishes the exchange list.
        click(again.findViewById(R.id.btn_right));
        assertEquals(TradeHoldListActivity.class.getName(), AppTestSupport.nextStartedActivity(again).getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void exchangeCountOutOfRange() {
        ExchangeProductListActivity list = AppTestSupport.launch(ExchangeProductListActivity.class, new Intent());
        click(waitFor(list, R.id.tv_option));
        View dialog = dialogView(list);
        EditText count = dialog.findViewById(R.id.et_count);
        // The field cuts 11 back to the available 10 at once, with no looper pumping needed.
        count.setText("11");
        assertEquals("10", count.getText().toString());
        count.setText("");
        // An empty count is refused on the client with a toast, before any request is made.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("兑换数量有误", ShadowToast.getTextOfLatestToast());

        count.setText("10");
        synchronized (mServer.store()) {
            // The balance is lowered after the dialog opened, so the dialog still allows 10 and
            // the refusal must come from the server's answer, hence the pumpUntil.
            vouchers().balance = new BigDecimal("50.00");
        }
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> "兑换数量不能超过可兑数量".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused exchange creates no holding for the product.
        assertNull(mServer.store().hold(customerNo(), "600001", "exchange"));
        list.finish();

        // With a zero balance the refusal toast shows at once, and no success screen is started.
        vouchers().balance = BigDecimal.ZERO;
        ExchangeProductListActivity empty = AppTestSupport.launch(ExchangeProductListActivity.class, new Intent());
        click(waitFor(empty, R.id.tv_option));
        click(dialogView(empty).findViewById(R.id.tv_confirm));
        assertEquals("兑换数量不能超过可兑数量", ShadowToast.getTextOfLatestToast());
        AppTestSupport.pump(300);
        assertNull(shadowOf(empty).getNextStartedActivity());
        empty.finish();

        // plus at the most there is: the field keeps its one digit
        vouchers().balance = new BigDecimal("90.00");
        ExchangeProductListActivity nine = AppTestSupport.launch(ExchangeProductListActivity.class, new Intent());
        click(waitFor(nine, R.id.tv_option));
        View nineDialog = dialogView(nine);
        EditText nineCount = nineDialog.findViewById(R.id.et_count);
        nineCount.setText("9");
        // At 90.00 the most available is 9, so plus leaves a field already at 9 unchanged.
        click(nineDialog.findViewById(R.id.tv_plus));
        assertEquals("9", nineCount.getText().toString());
    }

    @Test
    public void couponFlow() {
        MainActivity main = tradeTab();
        click(findText(main.mTradeFrag.getView(), "兑换券流水"));
        ExchangeProductRecodeActivity flow = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // The voucher ledger shows its issue entry of +100.00 but not the +50.00 entry that
        // belongs to the ticket account.
        assertTrue(AppTestSupport.pumpUntil(() -> texts(flow).contains("+100.00"), 5000));
        assertTrue(texts(flow).contains("发放"));
        assertFalse(texts(flow).contains("+50.00"));
    }

    @Test
    public void pickUpTicketFlowAllOutIn() {
        // A spending entry of −20 is added at the head of the ticket account's ledger, with
        // balance 50 − 20 = 30 after it.
        Store.Ledger used = new Store.Ledger();
        used.customerNo = customerNo();
        used.account = "coupon:" + tickets().id;
        used.tradeType = "提货";
        used.change = new BigDecimal("-20");
        used.balanceAfter = new BigDecimal("30");
        used.created = System.currentTimeMillis();
        mServer.store().ledgers.add(0, used);

        MainActivity main = tradeTab();
        click(findText(main.mTradeFrag.getView(), "提货券流水"));
        TicketPickUpRecodeListActivity flow = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // The all-entries tab shows both the −20.00 and +50.00 entries; the longer timeout covers
        // the first load.
        assertTrue(AppTestSupport.pumpUntil(() -> texts(flow).contains("-20.00") && texts(flow).contains("+50.00"), 10000));
        assertFalse(texts(flow).contains("+100.00"));
        // The spending tab keeps only the −20.00 entry, and the income tab keeps only the +50.00
        // entry.
        click(flow.findViewById(R.id.tv_expenditure));
        settlePager(flow);
        assertTrue(AppTestSupport.pumpUntil(() -> texts(flow).contains("-20.00") && !texts(flow).contains("+50.00"), 5000));
        click(flow.findViewById(R.id.tv_come_in));
        settlePager(flow);
        assertTrue(AppTestSupport.pumpUntil(() -> texts(flow).contains("+50.00") && !texts(flow).contains("-20.00"), 5000));
    }

    @Test
    public void couponManagerPageWithTheToken() throws Exception {
        MainActivity main = tradeTab();
        click(findText(main.mTradeFrag.getView(), "兑换券管理"));
        BaibeiBaseWebActivity web = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        WebView view = findWebView(web.getWindow().getDecorView());
        assertNotNull(view);
        String url = shadowOf(view).getLastLoadedUrl();
        // The page URL is the backend's base URL, the page path, and the access token from login
        // as a query parameter.
        assertEquals(mServer.baseUrl() + "h5/ticket_manager.html?accessToken=" + mToken.getAccessToken(), url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token, so the page
            // is read in one piece.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page, page.contains("精选东北大米5kg 兑换券：100.00"));
        }
    }

    /** Ends the pager's smooth scroll to the tapped tab, which runs from draw passes the test host does not make. */
    private static void settlePager(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vp);
        // Stops once scrollX equals current item × width, or after 100 rounds of 16 ms; for item 1
        // on a 480 px pager that is scrollX 480.
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    private MainActivity tradeTab() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        // Waits a fixed 300 ms for the tab's items, instead of polling for a given one.
        AppTestSupport.pump(300);
        return main;
    }

    private String customerNo() {
        return mServer.store().customerByLogin("demo").customerNo;
    }

    private Store.CouponAccount vouchers() {
        return account("vouchers");
    }

    private Store.CouponAccount tickets() {
        return account("deliveryTicket");
    }

    /**
     * Fails with the type name when the demo customer has no account of that type.
     */
    private Store.CouponAccount account(String type) {
        for (Store.CouponAccount a : mServer.store().couponAccounts) {
            if (a.customerNo.equals(customerNo()) && a.couponType.equals(type)) return a;
        }
        throw new AssertionError(type);
    }

    private static View dialogView(ExchangeProductListActivity list) {
        // The exchange dialog is found by its fragment tag; the fragment's view holds the dialog's
        // fields.
        DialogFragment frag = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("ExchangeProductDialogFrag");
        assertNotNull(frag);
        assertTrue(frag.getDialog().isShowing());
        return frag.getView();
    }

    private static WebView findWebView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View waitFor(Activity activity, int id) {
        // Polls for a view that exists and is shown, so a list still loading is waited for.
        assertTrue(AppTestSupport.pumpUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), 5000));
        return activity.findViewById(id);
    }

    private static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        AppTestSupport.pump(50);
    }

    /**
     * Works like the search in AutoTradeTest but returns null when the text has no clickable
     * ancestor, and click then throws a NullPointerException.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
