/*
 * Robolectric tests that drive the trade tab's grid and buying screens against a stub backend,
 * then check the results in the backend's Store. Each test gets a fresh server in setUp. Store
 * fields are changed before the screens load, so the app reads the changed values. Most tests log
 * in and select the trade tab through openMain, tap views, and poll with pumpUntil for dialogs,
 * toasts or list rows. They then assert balances, holdings and order state in the Store. The
 * helpers find views by exact text with a depth-first walk, and every tap pumps a frame so
 * debounced click listeners accept the next tap.
 */
package com.mivano.module_biz_trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.baibeiconstant.adapter.TradeFragItemAdapter;
import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_biz_trade.fragment.TradeCurrentTransferBuyFragment;
import com.mivano.module_biz_trade.fragment.TradeTicketFragment;
import com.mivano.module_baibeibase.model.TradeAboutSwitchModel;
import com.mivano.module_baibeibase.presenter.trade.TicketContract;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.DateUtils;
import com.mivano.module_base.utils.SharedPreferencesProxy;
import com.mivano.module_biz_my.PickUpAddressListActivity;
import com.mivano.module_biz_my.SignedActivity;
import com.rae.swift.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Trade tab's grid and buying: T1 delist buy (and the older DelistBuyActivity), S7 the daily
 * trade agreement, T2 buy order, T3 current transfer, T4 current orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TradeBuyTest {

    /**
     * In the Store assertions DEMO is the customer whose holdings and balance grow or shrink from
     * buying, and SELLER is the counterparty whose balance and holdings record the other side of
     * the trade.
     */
    private static final String DEMO = "8800001";
    private static final String SELLER = "8800002";

    /**
     * Replaced in every setUp, so no test sees another test's trades; mStore is the live state the
     * backend serves and the assertions read.
     */
    private BackendServer mServer;
    private Store mStore;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so a test that edits mStore (minTrade, balance, signed,
        // addresses) must do so before opening a screen for the app to pick it up.
        mServer = AppTestSupport.startBackend();
        mStore = mServer.store();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's debouncing click listener re-arm before the next test.
        AppTestSupport.pump(100);
        // Stopped only after the pump above, so requests still in flight during that frame can
        // reach the server.
        mServer.stop();
    }

    @Test
    public void tradeGridShowsTheUsersItemsAndOpensTheirScreens() {
        // The twelve names are checked in order, but only eleven are tapped: the first grid item
        // has no expected screen. Two labels, 卖出 and 持有, both lead to TradeHoldListActivity.
        MainActivity main = openMain();
        RecyclerView grid = tradeGrid(main);
        assertEquals(Arrays.asList("智能购销", "买入", "卖出", "兑换券管理", "限量兑换", "兑换券流水", "当前委托", "持有",
                "订购记录", "提货券流水", "提货记录", "当前转让"), names(grid));
        String[][] targets = {{"买入", "TradeBuyActivity"}, {"卖出", "TradeHoldListActivity"},
                {"兑换券管理", "BaibeiBaseWebActivity"}, {"限量兑换", "ExchangeProductListActivity"},
                {"兑换券流水", "ExchangeProductRecodeActivity"}, {"当前委托", "TradeTicketListActivity"},
                {"持有", "TradeHoldListActivity"}, {"订购记录", "TransactionHistoryActivity"},
                {"提货券流水", "TicketPickUpRecodeListActivity"}, {"提货记录", "PickUpOrderListActivity"},
                {"当前转让", "TradeCurrentTransferActivity"}};
        for (String[] target : targets) {
            // Each tap must start exactly one activity; nextStartedActivity takes it, so the next
            // iteration sees only its own intent.
            tap(rowWithText(grid, target[0]));
            Intent next = AppTestSupport.nextStartedActivity(main);
            assertNotNull(target[0], next);
            // The leading dot makes the match cover the whole simple class name, so a class whose
            // name only ends with the same letters does not pass.
            assertTrue(target[0], next.getComponent().getClassName().endsWith("." + target[1]));
        }
    }

    @Test
    public void ticketManagerAsksAGuestToLogIn() {
        // Unlike openMain, no login happens here, so the app runs as a guest.
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        RecyclerView grid = findGrid(main.getWindow().getDecorView());
        // The grid fills after the tab is selected, so the test polls for the row before tapping
        // it.
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(grid, "兑换券管理") != null, 5000));
        tap(rowWithText(grid, "兑换券管理"));
        assertTrue(AppTestSupport.nextStartedActivity(main).getComponent().getClassName().endsWith(".LoginActivity"));
    }

    @Test
    public void delistBuyFromTheTradeTabBuysAndShowsHoldings() {
        MainActivity main = openMain();
        tap(rowWithText(tradeGrid(main), "买入"));
        TradeBuyActivity buy = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // The delist fragment's root view is used as the search root for all the ids below.
        View page = buy.mFragBuyDelist.getView();
        waitForDelistPage(page, "600001");
        assertEquals("精选东北大米5kg", text(page, R.id.tv_name));
        assertTrue(AppTestSupport.pumpUntil(() -> "可买数量：60".equals(text(page, R.id.tv_count_buyable)), 5000));
        RecyclerView orders = page.findViewById(R.id.rv);
        // The product has three seeded orders on this page, while the current-transfer screen
        // shows only one of them for the same product.
        assertEquals(3, orders.getChildCount());
        tap(rowWithText(orders, "委托单号：WT1010"));
        // The row shows the order number with a WT prefix ("委托单号：WT1010"), but tv_no holds only
        // the digits ("1010"). Other tests rebuild the Store key as "WT" + tv_no.
        assertEquals("1010", text(page, R.id.tv_no));

        tap(page.findViewById(R.id.tv_buy_delist));
        // On the first trade of the day the agreement dialog comes between the tap and the
        // purchase, so it must be ticked and confirmed first.
        acceptProtocol();
        assertTrue(waitForDialog("买入成功"));
        // The purchase is checked from both sides: the buyer's main holding, the order's remaining
        // count, and both customers' balances.
        assertEquals(11, mStore.hold(DEMO, "600001", "main").total);
        assertEquals(9, mStore.entrust("WT1010").remaining());
        assertEquals(new BigDecimal("9990.00"), mStore.customer(DEMO).balance);
        assertEquals(new BigDecimal("9610.00"), mStore.customer(SELLER).balance);

        clickDialogButton("查看当前持有");
        Activity holds = AppTestSupport.follow(AppTestSupport.nextStartedActivity(buy));
        assertTrue(holds instanceof TradeHoldListActivity);
        // Choosing to view holdings opens the holdings screen and also finishes the buy screen.
        assertTrue(buy.isFinishing());
        assertTrue(AppTestSupport.pumpUntil(() -> AppTestSupport.visibleTexts(holds.getWindow().getDecorView()).contains("11"), 5000));
    }

    @Test
    public void tradeAgreementIsShownAtMostOnceADay() {
        // The assertions show that the day is recorded once the agreement has been shown, even
        // when it was cancelled. The second tap buys without any agreement dialog, and only a
        // timestamp from yesterday brings the dialog back.
        MainActivity main = openMain();
        View page = openDelistBuy(main, "600002");
        tap(page.findViewById(R.id.tv_buy_delist));
        Dialog protocol = waitForLatestDialog();
        assertTrue(AppTestSupport.visibleTexts(protocol.getWindow().getDecorView()).contains("交易协议"));
        // Confirming without ticking the agreement is refused with a toast and leaves the dialog
        // open for the cancel below.
        tap(protocol.findViewById(R.id.tv_confirm));
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        clickDialogButton("取消");
        // After the cancel the seller still holds all 100 units, so nothing was bought.
        assertEquals(100, mStore.hold(SELLER, "600002", "main").total);

        tap(page.findViewById(R.id.tv_buy_delist));
        assertTrue(waitForDialog("买入成功"));
        clickDialogButton("返回");

        IBizConfig config = SharedPreferencesProxy.getInstance().create(IBizConfig.class);
        TradeAboutSwitchModel yesterday = new TradeAboutSwitchModel();
        // 86400000 ms is 24 hours, so the stored stamp falls on the previous day and the
        // once-a-day check treats the agreement as not yet shown.
        yesterday.setTimestampTradeProtocol(System.currentTimeMillis() - 86400000L);
        config.setTradeAboutSwitchModel(yesterday);
        tap(page.findViewById(R.id.tv_buy_delist));
        assertTrue(waitForDialog("交易协议"));
        // The dialog was only shown, never accepted, yet the stored stamp is already today again.
        assertTrue(DateUtils.isToday(config.getTradeAboutSwitchModel().getTimestampTradeProtocol()));
    }

    @Test
    public void olderDelistBuyScreenBuysWhenRoutedWithItsProduct() {
        openMain();
        // The older screen takes its product from this extra, keyed by the class's simple name.
        // Only the trade number and name are set.
        ResProductByNoModel product = new ResProductByNoModel();
        product.productTradeNo = "600003";
        product.productTradeName = "有机小米2.5kg";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DelistBuyActivity.class)
                .putExtra("ResProductByNoModel", product);
        DelistBuyActivity buy = AppTestSupport.follow(intent);
        assertEquals("600003", text(buy.getWindow().getDecorView(), R.id.tv_code_product));
        assertTrue(AppTestSupport.pumpUntil(() -> "可买数量：30".equals(text(buy.getWindow().getDecorView(), R.id.tv_count_buyable)), 5000));
        RecyclerView orders = buy.findViewById(R.id.rv);
        AppTestSupport.pumpUntil(() -> orders.getChildCount() > 0, 5000);
        tap(orders.getChildAt(0));
        ((EditText) buy.findViewById(R.id.et_count)).setText("1");
        tap(buy.findViewById(R.id.tv_sell));
        acceptProtocol();
        // The older screen reports success with different text from the newer delist page.
        assertTrue(waitForDialog("摘牌成功"));
        assertEquals(1, mStore.hold(DEMO, "600003", "main").total);
        clickDialogButton("查看当前持有");
        assertTrue(AppTestSupport.follow(AppTestSupport.nextStartedActivity(buy)) instanceof TradeHoldListActivity);
    }

    @Test
    public void listingBuyPlacesABuyOrderAndShowsCurrentOrders() {
        MainActivity main = openMain();
        tap(rowWithText(tradeGrid(main), "买入"));
        TradeBuyActivity buy = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // Switches the buy screen to its listing page; the pump gives the fragment's view time to
        // be created before it is read.
        tap(buy.findViewById(R.id.tv_buy_listing));
        AppTestSupport.pump(300);
        View page = buy.mFragBuyListing.getView();
        EditText code = page.findViewById(R.id.cet_code);
        // Typing "02" narrows the picker to a single product, 600002, whose row is then tapped by
        // its code view.
        code.setText("02");
        RecyclerView picker = page.findViewById(R.id.rv_picker);
        assertTrue(AppTestSupport.pumpUntil(() -> picker.getChildCount() == 1, 5000));
        tap(rowWithText(picker, "600002").findViewById(R.id.tv_code));
        assertTrue(AppTestSupport.pumpUntil(() -> "高山绿茶礼盒".equals(text(page, R.id.tv_name)), 5000));
        // Picking a product hides the picker and fills in the name, a price of 10.00 and a buyable
        // count.
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals("10.00", ((EditText) page.findViewById(R.id.et_price)).getText().toString());
        assertEquals("可买数量：1000", text(page, R.id.tv_count));
        tap(page.findViewById(R.id.iv_plus_count));
        assertEquals("2", ((EditText) page.findViewById(R.id.et_count)).getText().toString());
        // Plus raises the count from 1 to 2 and minus brings it back to 1, so the order placed is
        // for one unit.
        tap(page.findViewById(R.id.iv_sub_count));

        tap(page.findViewById(R.id.tv_buy));
        acceptProtocol();
        assertTrue(waitForDialog("委托成功，请等待成交！"));
        // The newest order is the last one in the list.
        Store.Entrust order = mStore.entrusts.get(mStore.entrusts.size() - 1);
        assertEquals(DEMO, order.customerNo);
        assertEquals("buy", order.direction);
        assertEquals("600002", order.productTradeNo);
        assertEquals(1, order.count);
        // A buy order freezes rather than spends money: 1 unit × 10.00 gives the 10.00 frozen
        // here.
        assertEquals(new BigDecimal("10.00"), mStore.customer(DEMO).freezing);

        clickDialogButton("查看当前委托");
        Activity tickets = AppTestSupport.follow(AppTestSupport.nextStartedActivity(buy));
        assertTrue(tickets instanceof TradeTicketListActivity);
        RecyclerView list = tickets.findViewById(R.id.rv);
        // The current-orders list labels each row with "编号：" and the order's id.
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(list, "编号：" + order.id) != null, 5000));
    }

    @Test
    public void currentTransferListBuysAnOfferedOrder() {
        MainActivity main = openMain();
        tap(rowWithText(tradeGrid(main), "当前转让"));
        TradeCurrentTransferActivity transfer = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        View page = transfer.getWindow().getDecorView();
        waitForDelistPage(page, "600001");
        RecyclerView orders = page.findViewById(R.id.rv);
        assertEquals(1, orders.getChildCount());
        assertNotNull(rowWithText(orders, "委托单号：WT1010"));
        ((EditText) page.findViewById(R.id.et_count)).setText("3");
        tap(page.findViewById(R.id.tv_buy_delist));
        acceptProtocol();
        assertTrue(waitForDialog("是否确认买入？"));
        clickDialogButton("确认");
        assertTrue(waitForDialog("买入成功"));
        assertEquals(7, mStore.entrust("WT1010").remaining());
        // The seller's sold units appear in the seller's "match" holding, and the bought units
        // appear in the buyer's "main" holding.
        assertEquals(17, mStore.hold(SELLER, "600001", "match").total);
        assertEquals(13, mStore.hold(DEMO, "600001", "main").total);
    }

    @Test
    public void anotherProductDropsTheSelectedListing() {
        MainActivity main = openMain();
        View page = openDelistBuy(main, "600001");
        tap(rowWithText(page.findViewById(R.id.rv), "委托单号：WT1010"));
        ((TradeBuyActivity) page.getContext()).mFragBuyDelist.setTradeData("600002");
        assertTrue(AppTestSupport.pumpUntil(() -> !"1010".equals(text(page, R.id.tv_no)), 5000));
        assertEquals("600002", mStore.entrust("WT" + text(page, R.id.tv_no)).productTradeNo);

        // Adds a sell listing of 5 units at 10.00 for 600002 from a new 10-unit match holding, so
        // the current-transfer page has an order to select for that product.
        Store.Hold match = mStore.addHold(SELLER, "600002", "match", 10);
        mStore.list(mStore.customer(SELLER), mStore.product("600002"), "sell", new BigDecimal("10.00"), 5, match);
        tap(rowWithText(tradeGrid(main), "当前转让"));
        TradeCurrentTransferActivity transfer = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        View transferPage = transfer.getWindow().getDecorView();
        waitForDelistPage(transferPage, "600001");
        ((TradeCurrentTransferBuyFragment) transfer.getSupportFragmentManager().getFragments().get(0)).setTradeData("600002");
        assertTrue(AppTestSupport.pumpUntil(() -> !"1010".equals(text(transferPage, R.id.tv_no)), 5000));
        assertEquals("600002", mStore.entrust("WT" + text(transferPage, R.id.tv_no)).productTradeNo);
    }

    @Test
    public void aCountBelowTheMinimumCanBeTypedDigitByDigit() {
        // Every order now has a minimum trade of 5. Typing "1" then "0" must not be corrected at
        // the "1" stage, so "10" is reached.
        for (Store.Entrust e : mStore.entrusts) e.minTrade = 5;
        MainActivity main = openMain();
        View page = openDelistBuy(main, "600001");
        tap(rowWithText(page.findViewById(R.id.rv), "委托单号：WT1010"));
        EditText count = page.findViewById(R.id.et_count);
        count.setText("");
        count.append("1");
        count.append("0");
        assertEquals("10", count.getText().toString());
        count.setText("3");
        tap(page.findViewById(R.id.tv_buy_delist));
        // A count below the minimum (3) is raised to 5 when buy is tapped rather than while
        // typing.
        assertEquals("5", count.getText().toString());

        ResProductByNoModel product = new ResProductByNoModel();
        product.productTradeNo = "600003";
        DelistBuyActivity older = AppTestSupport.follow(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DelistBuyActivity.class)
                .putExtra("ResProductByNoModel", product));
        RecyclerView orders = older.findViewById(R.id.rv);
        // The older screen loads its orders and buyable count separately, so both are awaited
        // before the first order is tapped.
        assertTrue(AppTestSupport.pumpUntil(() -> orders.getChildCount() > 0
                && "可买数量：30".equals(text(older.getWindow().getDecorView(), R.id.tv_count_buyable)), 5000));
        tap(orders.getChildAt(0));
        EditText olderCount = older.findViewById(R.id.et_count);
        olderCount.setText("");
        olderCount.append("1");
        olderCount.append("2");
        // The older screen also keeps the digits as typed, so "1" then "2" becomes "12".
        assertEquals("12", olderCount.getText().toString());
    }

    @Test
    public void currentOrdersListRevokesAnOrder() {
        MainActivity main = openMain();
        tap(rowWithText(tradeGrid(main), "当前委托"));
        TradeTicketListActivity tickets = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        RecyclerView list = tickets.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(list, "编号：1016") != null, 5000));
        View row = rowWithText(list, "编号：1016");
        // Order 1016 is a pending sell of 2 by the demo user; revoking it must release the frozen
        // units of that holding.
        assertTrue(AppTestSupport.visibleTexts(row).containsAll(Arrays.asList("零售商品卖出", "2", "待成交")));
        tap(row.findViewById(R.id.tv_revoke));
        assertTrue(waitForDialog("确认撤单？"));
        clickDialogButton("确定");
        // The revoke is asynchronous, so the Store is polled until the order's result becomes
        // "revoke".
        assertTrue(AppTestSupport.pumpUntil(() -> "revoke".equals(mStore.entrust("WT1016").result), 5000));
        assertEquals(0, mStore.hold(DEMO, "600001", "main").frozen);
        // The row is refreshed in place and then shows the revoked label.
        assertTrue(AppTestSupport.pumpUntil(() -> AppTestSupport.visibleTexts(rowWithText(list, "编号：1016")).contains("撤单"), 5000));
    }

    // ---- the checks the screens and presenters make

    @Test
    public void delistBuyWithoutAnOrderAsksToChooseOne() {
        // Revoking every open order of 600003 leaves its delist page empty, which
        // waitForDelistPage accepts through the empty view.
        for (Store.Entrust e : mStore.entrusts) {
            if (e.productTradeNo.equals("600003") && e.open()) {
                mStore.revoke(e);
            }
        }
        MainActivity main = openMain();
        View page = openDelistBuy(main, "600003");
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_empty_all).getVisibility());
        tap(page.findViewById(R.id.tv_buy_delist));
        // The missing-order check fires on tap, before any agreement dialog.
        assertEquals("委托单号为空！请选择挂牌方", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void delistBuyWithAnEmptyCountAsksForOne() {
        View page = openDelistBuy(openMain(), "600001");
        ((EditText) page.findViewById(R.id.et_count)).setText("");
        tap(page.findViewById(R.id.tv_buy_delist));
        assertEquals("购买数量为空！请输入数量", ShadowToast.getTextOfLatestToast());
        // An empty count is rejected before the agreement dialog, so no dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void delistBuyAboveTheBuyableCountIsRefused() {
        // With the balance cut to 30.00, the page shows a buyable count of 3 and the typed 4
        // exceeds it.
        mStore.customer(DEMO).balance = new BigDecimal("30.00");
        View page = openDelistBuy(openMain(), "600001");
        assertTrue(AppTestSupport.pumpUntil(() -> "可买数量：3".equals(text(page, R.id.tv_count_buyable)), 5000));
        ((EditText) page.findViewById(R.id.et_count)).setText("4");
        tap(page.findViewById(R.id.tv_buy_delist));
        acceptProtocol();
        // This refusal comes after the agreement is accepted, unlike the empty-count check.
        assertTrue(AppTestSupport.pumpUntil(() -> "购买数量不能超过可买数量".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Tests that tap no row act on WT1007, the order the page selects by itself; its 50
        // remaining units show that nothing was bought.
        assertEquals(50, mStore.entrust("WT1007").remaining());
        assertEquals(new BigDecimal("30.00"), mStore.customer(DEMO).balance);
    }

    @Test
    public void unsignedUserIsSentToSigningBeforeBuying() {
        mStore.customer(DEMO).signed = false;
        MainActivity main = openMain();
        View page = openDelistBuy(main, "600001");
        tap(page.findViewById(R.id.tv_buy_delist));
        Intent next = AppTestSupport.nextStartedActivity(main);
        // An unsigned user is sent to signing before any dialog, and no order is touched.
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(50, mStore.entrust("WT1007").remaining());
    }

    @Test
    public void userWithoutAddressIsSentToTheAddressList() {
        mStore.addresses.removeIf(a -> a.customerNo.equals(DEMO));
        MainActivity main = openMain();
        View page = openDelistBuy(main, "600001");
        tap(page.findViewById(R.id.tv_buy_delist));
        acceptProtocol();
        Intent next = AppTestSupport.nextStartedActivity(main);
        // The address check comes after the agreement: the address list opens only once it is
        // confirmed.
        assertEquals(PickUpAddressListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50, mStore.entrust("WT1007").remaining());
    }

    @Test
    public void buyOverTheDailyLotLimitAsksAndResendsWhenConfirmed() {
        View page = openDelistBuy(openMain(), "600001");
        ((EditText) page.findViewById(R.id.et_count)).setText("2");
        tap(page.findViewById(R.id.tv_buy_delist));
        acceptProtocol();
        assertTrue(waitForDialog("是否确认买入？"));
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("温馨提示：仅限当日前1手仓单可获得特价仓单配售权，超出部分不予奖励。请知悉！"));
        // Nothing is bought while the confirmation is open; the count of 2 is applied only after
        // "确认", giving 50 − 2 = 48.
        assertEquals(50, mStore.entrust("WT1007").remaining());
        clickDialogButton("确认");
        assertTrue(waitForDialog("买入成功"));
        assertEquals(48, mStore.entrust("WT1007").remaining());
    }

    @Test
    public void revokeWithoutAnOrderNumberIsRefused() {
        MainActivity main = openMain();
        // The router is called directly rather than through the grid, to reach the same list
        // screen.
        AppRouter.routeToTradeTicketList(main);
        TradeTicketListActivity tickets = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        RecyclerView list = tickets.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(list, "编号：1016") != null, 5000));
        TradeTicketFragment fragment = null;
        // If the activity holds more than one TradeTicketFragment, the loop keeps the last.
        for (Fragment f : tickets.getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeTicketFragment) {
                fragment = (TradeTicketFragment) f;
            }
        }
        ((TicketContract.Presenter) fragment.getAppPresenter()).revoke();
        assertEquals("委托单号为空！请重新选择", ShadowToast.getTextOfLatestToast());
        // Allows any request to arrive before checking that the order is still waiting.
        AppTestSupport.pump(300);
        assertEquals("wait_deal", mStore.entrust("WT1016").result);
    }

    // ---- helpers

    private MainActivity openMain() {
        // Logs in before launching, then waits until the session has a user, so the trade tab
        // loads in its logged-in form.
        AppTestSupport.loginAs("demo", "123456");
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        assertTrue(AppTestSupport.pumpUntil(() -> SessionManager.getDefault().getUser() != null, 5000));
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        AppTestSupport.pump(200);
        return main;
    }

    private View openDelistBuy(MainActivity main, String code) {
        // Routes with a product code, which opens TradeBuyActivity on its delist page for that
        // product.
        AppRouter.routeToTradeBuyDelist(main, code);
        TradeBuyActivity buy = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        View page = buy.mFragBuyDelist.getView();
        waitForDelistPage(page, code);
        return page;
    }

    private static void waitForDelistPage(View page, String code) {
        // The page counts as loaded once the product code is shown and either order rows exist or
        // the empty view is visible, which covers a product with no open orders.
        assertTrue(AppTestSupport.pumpUntil(() -> code.equals(text(page, R.id.tv_code_product))
                && (((RecyclerView) page.findViewById(R.id.rv)).getChildCount() > 0
                || page.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE), 5000));
    }

    private static RecyclerView tradeGrid(MainActivity main) {
        RecyclerView grid = findGrid(main.getWindow().getDecorView());
        assertNotNull(grid);
        // The poll result is not asserted; a grid that never reaches 12 items fails later in the
        // caller's own checks.
        AppTestSupport.pumpUntil(() -> grid.getChildCount() == 12, 5000);
        return grid;
    }

    private static RecyclerView findGrid(View v) {
        // The trade grid is told apart from other RecyclerViews by its adapter type. The search is
        // depth-first and returns the first match or null.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof TradeFragItemAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findGrid(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Relies on every grid item having a TextView with id tv_name.
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog waitForLatestDialog() {
        // A dialog that was created but dismissed does not count; only a showing one is returned.
        assertTrue(AppTestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean waitForDialog(String text) {
        // Returns false on timeout instead of failing, so callers wrap it in assertTrue. The text
        // must equal one visible text exactly.
        return AppTestSupport.pumpUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && AppTestSupport.visibleTexts(d.getWindow().getDecorView()).contains(text);
        }, 5000);
    }

    /** Ticks the agreement in the trade agreement dialog and confirms it. */
    private static void acceptProtocol() {
        assertTrue(waitForDialog("交易协议"));
        // Ticking the agreement must come before confirming; confirming alone only gives the
        // "请同意协议" toast.
        Dialog protocol = ShadowDialog.getLatestDialog();
        tap(protocol.findViewById(R.id.tv_protocol));
        tap(protocol.findViewById(R.id.tv_confirm));
    }

    /** A tap, then the frame after it (ButterKnife's click listeners ignore a second tap in the same frame). */
    private static void tap(View view) {
        view.performClick();
        // Without this frame a second tap in the same frame would be ignored by the debounced
        // listeners.
        AppTestSupport.pump(50);
    }

    private static void clickDialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Searches the latest dialog for a view whose text equals the button label exactly, then
        // taps the first one found.
        View button = findText(d.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        tap(button);
    }

    private static View findText(View v, String text) {
        // Matches on the whole text, not a substring, and returns the first hit in depth-first
        // order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View rowWithText(RecyclerView rv, String text) {
        // Returns the whole row rather than the matching text view, so callers can look up other
        // ids inside it; only laid-out children are searched.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
