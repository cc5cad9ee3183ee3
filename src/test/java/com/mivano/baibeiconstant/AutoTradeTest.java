/*
 * Robolectric tests for the smart buy/sell screen, each run against a fresh backend with the demo
 * user logged in. Screens are reached the way a user would, by launching MainActivity, selecting
 * the trade tab and tapping an item, then following the intent it starts. Checks cover both what
 * the screen shows and the rows the backend's Store holds afterwards, such as the switch status
 * and saved counts. The helpers share one pattern: each click asserts that a listener ran and then
 * pumps the looper briefly, and each wait on a server answer polls for up to 5000 ms.
 */
package com.mivano.baibeiconstant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_biz_my.PickUpAddressListActivity;
import com.mivano.module_biz_my.SignedActivity;
import com.mivano.module_biz_trade.TradeAutoBuyActivity;
import com.mivano.module_biz_trade.TradeAutoBuyRecodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T9 smart buy/sell from the Trade tab, H6 from the Home tab's floating button, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class AutoTradeTest {

    /**
     * Started in setUp and stopped in tearDown, so every test sees its own fresh Store.
     */
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before login, since loginAs calls the app's API against it.
        mServer = AppTestSupport.startBackend();
        AppTestSupport.loginAs("demo", "123456");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void smartTradeSettingsAndRecordsFromTheTradeTab() {
        TradeAutoBuyActivity screen = AppTestSupport.follow(tapTradeItem("智能购销"));
        TextView sw = screen.findViewById(R.id.tv_switch);
        // The switch shows its closed label only once the screen's data has loaded; until then
        // taps take the not-loaded path that switchAndSaveNeedLoadedData checks.
        assertTrue(AppTestSupport.pumpUntil(() -> "已关闭".equals(sw.getText().toString()), 5000));
        assertEquals("600001 精选东北大米5kg", ((TextView) screen.findViewById(R.id.tv_product)).getText().toString());

        click(sw);
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol.isShowing());
        // Confirm stays disabled until the protocol text is tapped, so these two clicks must run
        // in this order.
        assertFalse(protocol.findViewById(R.id.tv_confirm).isEnabled());
        click(protocol.findViewById(R.id.tv_protocol));
        click(protocol.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> "已开启".equals(sw.getText().toString()), 5000));
        assertEquals("on", demo().autoStatus);

        setText(screen, R.id.et_buy_price, "10.00");
        setText(screen, R.id.et_buy_count, "2");
        setText(screen, R.id.et_sell_price, "12.00");
        setText(screen, R.id.et_sell_count, "3");
        click(screen.findViewById(R.id.btn_save));
        Dialog warning = ShadowDialog.getLatestDialog();
        // Saving first shows a warning dialog, and nothing is sent until its confirm is tapped.
        assertTrue(((TextView) warning.findViewById(R.id.tv_context)).getText().toString().startsWith("仅限当日前1手仓单"));
        click(warning.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The checks read several Store fields together while holding its monitor.
        synchronized (mServer.store()) {
            assertEquals(2, demo().autoBuyCount);
            assertEquals(3, demo().autoSellCount);
            assertEquals("12.00", demo().autoSellPrice.toPlainString());
            int bought = 0;
            // Sums every buy record of the demo customer; one record of 2 or two records of 1 both
            // give the expected 2, matching the buy count just saved.
            for (Store.AutoRecord r : mServer.store().autoRecords) {
                if (r.customerNo.equals(demo().customerNo) && "buy".equals(r.type)) bought += r.count;
            }
            assertEquals(2, bought);
        }

        // A second tap on an open switch closes it directly, with no protocol dialog.
        click(sw);
        assertTrue(AppTestSupport.pumpUntil(() -> "已关闭".equals(sw.getText().toString()), 5000));
        assertEquals("off", demo().autoStatus);

        click(screen.findViewById(R.id.tv_recode));
        // The records screen is reached through the intent the records tap started from this
        // screen.
        TradeAutoBuyRecodeActivity records = AppTestSupport.follow(AppTestSupport.nextStartedActivity(screen));
        assertTrue(AppTestSupport.pumpUntil(() -> AppTestSupport.visibleTexts(records.getWindow().getDecorView()).contains("买入成功"), 5000));
    }

    @Test
    public void homeFloatingButtonOpensSmartTrade() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        View button = main.findViewById(R.id.iv_auto_buy);
        // Waits until the button is shown; the 300 ms advance then lets its first animation
        // finish.
        assertTrue(AppTestSupport.pumpUntil(button::isShown, 5000));
        animate();
        // After appearing, the button sits shifted right; the first tap only slides it back to 0,
        // and only the second tap opens the smart trade screen.
        assertTrue(button.getTranslationX() > 0);
        click(button);
        animate();
        assertEquals(0f, button.getTranslationX(), 0.01f);
        click(button);
        Intent next = AppTestSupport.nextStartedActivity(main);
        assertEquals(TradeAutoBuyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void entryCheckSendsToSigningOrAddresses() {
        // The store flags are changed before the tap, so the entry check reads the new state:
        // unsigned sends to signing, signed with no address sends to addresses.
        demo().signed = false;
        MainActivity main = tradeTab();
        click(findText(main.mTradeFrag.getView(), "智能购销"));
        assertEquals(SignedActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());

        demo().signed = true;
        // Clearing the addresses while signed is set is what moves the second tap from the signing
        // screen to the address list.
        mServer.store().addresses.clear();
        click(findText(main.mTradeFrag.getView(), "智能购销"));
        assertEquals(PickUpAddressListActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void switchAndSaveNeedLoadedData() {
        // The API is pointed at a local address so that loading fails and the screen stays without
        // data.
        ApiConstant.API_BASE_URL_LOCAL = "http://127.0.0.1:1/";
        BaibeiApi.reset();
        // Launched directly with an empty intent, so no product is handed over from the trade tab.
        TradeAutoBuyActivity screen = AppTestSupport.launch(TradeAutoBuyActivity.class, new Intent());
        AppTestSupport.pump(500);
        click(screen.findViewById(R.id.tv_switch));
        // The two taps give different toasts: the switch checks for loaded data, save checks for a
        // product ID.
        assertEquals("数据未加载！请稍后重试", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.btn_save));
        assertEquals("商品ID为空！请退出重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveChecksPricesAndCounts() {
        TradeAutoBuyActivity screen = loadedScreen();
        // Each row holds buy price, buy count, sell price, sell count and the expected toast;
        // empty fields are reported in that order, and a count of 0, 1.5 or 10000 is outside whole
        // numbers 1 to 9999.
        String[][] cases = {
                {"", "1", "10", "1", "购买价格不能为空"},
                {"10", "", "10", "1", "购买数量不能为空"},
                {"10", "1", "", "1", "售卖价格不能为空"},
                {"10", "1", "10", "", "售卖数量不能为空"},
                {"10", "0", "10", "1", "请输入1~9999之间的数字"},
                {"10", "1.5", "10", "1", "请输入1~9999之间的数字"},
                {"10", "1", "10", "10000", "请输入1~9999之间的数字"}};
        // The same screen is reused, and all four fields are overwritten on each round, so no row
        // depends on the one before.
        for (String[] c : cases) {
            setText(screen, R.id.et_buy_price, c[0]);
            setText(screen, R.id.et_buy_count, c[1]);
            setText(screen, R.id.et_sell_price, c[2]);
            setText(screen, R.id.et_sell_count, c[3]);
            click(screen.findViewById(R.id.btn_save));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // A null product proves that no row reached the server.
        assertNull(demo().autoProduct);
    }

    @Test
    public void refusedSwitchShowsTheServerReason() {
        TradeAutoBuyActivity screen = loadedScreen();
        // Addresses are cleared after the screen has loaded, so the tap gets through the client
        // checks and only the server refuses.
        mServer.store().addresses.clear();
        click(screen.findViewById(R.id.tv_switch));
        Dialog protocol = ShadowDialog.getLatestDialog();
        click(protocol.findViewById(R.id.tv_protocol));
        click(protocol.findViewById(R.id.tv_confirm));
        // The refusal arrives as a new dialog, so the wait ends once the latest dialog is no
        // longer the protocol one.
        assertTrue(AppTestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != protocol, 5000));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("请先设置收货地址", ((TextView) refused.findViewById(R.id.tv_context)).getText().toString());
        // The label and the store both stay closed after a refusal.
        assertEquals("已关闭", ((TextView) screen.findViewById(R.id.tv_switch)).getText().toString());
        assertEquals("off", demo().autoStatus);
    }

    private TradeAutoBuyActivity loadedScreen() {
        TradeAutoBuyActivity screen = AppTestSupport.follow(tapTradeItem("智能购销"));
        TextView sw = screen.findViewById(R.id.tv_switch);
        assertTrue(AppTestSupport.pumpUntil(() -> "已关闭".equals(sw.getText().toString()), 5000));
        return screen;
    }

    private MainActivity tradeTab() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        assertTrue(AppTestSupport.pumpUntil(() -> findText(main.mTradeFrag.getView(), "智能购销") != null, 5000));
        return main;
    }

    private Intent tapTradeItem(String name) {
        MainActivity main = tradeTab();
        click(findText(main.mTradeFrag.getView(), name));
        return AppTestSupport.nextStartedActivity(main);
    }

    /**
     * Looked up anew on each call, so edits made by backend requests are seen.
     */
    private Store.Customer demo() {
        return mServer.store().customerByLogin("demo");
    }

    private static void animate() {
        // idleFor moves the main looper's clock forward 300 ms, running posted animation frames in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void setText(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        // performClick returns true only when a listener ran, so tapping a view with none fails
        // the test at once.
        assertTrue(view.performClick());
        AppTestSupport.pump(50);
    }

    /**
     * Searches depth-first for a TextView whose whole text matches, then climbs to its nearest
     * ancestor with a click listener, since a row's label is often not clickable itself.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            // A matching text with no clickable ancestor fails the test here, rather than
            // returning null.
            assertNotNull(v);
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
