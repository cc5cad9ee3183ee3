/*
 * Robolectric tests drive the trade module's holdings, sell, order history and home-list screens
 * against a backend started for each test, then check both what the screens show and what the
 * backend Store records. Each test logs in through openMain, reaches a screen by tapping or
 * routing, and passes each started Intent to AppTestSupport.follow to get the next activity.
 * Replies arrive asynchronously, so every check of loaded content polls with pumpUntil instead of
 * asserting once. The checks section sets up refusal cases by editing Store objects directly
 * before tapping.
 */
package com.mivano.module_biz_trade;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.baibeiconstant.adapter.TradeFragItemAdapter;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.adapter.ProductListAdapter;
import com.mivano.module_biz_my.PickUpAddressListActivity;
import com.mivano.module_biz_my.SignedActivity;
import com.rae.swift.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Calendar;
import java.util.Date;
import java.text.SimpleDateFormat;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Holdings, selling and order history: T5 holdings by type, T6 delist sell (and the older
 * DelistSellActivity), T7 sell order, T8 order history, H4 the Home list's buy, H5 the sell check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TradeSellTest {

    /**
     * Customer number of the logged-in user whose holds, balance and orders are checked; the
     * asserts imply its 600001 main hold starts at total 10 with 2 frozen, so 8 are sellable.
     */
    private static final String DEMO = "8800001";
    /**
     * Owner of the open buy order that delist sells fill; buyOrderOf finds the order by this
     * number, and its 600001 hold rises by each unit sold.
     */
    private static final String SELLER = "8800002";

    private BackendServer mServer;
    private Store mStore;

    @Before
    public void setUp() throws Exception {
        // Started for each test and stopped in tearDown; mStore is this backend's live data, which
        // tests edit to set up cases and read to check results.
        mServer = AppTestSupport.startBackend();
        mStore = mServer.store();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's debouncing click listener re-arm before the next test.
        AppTestSupport.pump(100);
        mServer.stop();
    }

    @Test
    public void holdListShowsTheThreeTypesAndEachRowsButtons() {
        MainActivity main = openMain();
        // The grid row labelled 持有 opens the holdings list; follow turns the started Intent into
        // the running activity.
        tap(rowWithText(tradeGrid(main), "持有"));
        TradeHoldListActivity holds = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // Waits until the main page's 600001 row shows every listed text, here name, type label
        // and the counts 10 and 8.
        View mainRow = rowShowing(holds.mFragNormal.getView(), "代码：600001", "精选东北大米5kg", "零售商品", "10", "8");
        assertEquals(View.VISIBLE, mainRow.findViewById(R.id.tv_pick_up).getVisibility());
        assertEquals(View.VISIBLE, mainRow.findViewById(R.id.tv_buy).getVisibility());

        tap(holds.findViewById(R.id.tv_hold_sale));
        assertEquals(1, holds.mViewPager.getCurrentItem());
        View matchRow = rowShowing(holds.mFragSale.getView(), "代码：600002", "高山绿茶礼盒", "折扣商品", "5");
        // Discount-type holdings hide the buy button with INVISIBLE, which keeps its space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, matchRow.findViewById(R.id.tv_buy).getVisibility());
        tap(holds.findViewById(R.id.tv_hold_exchange));
        assertEquals(2, holds.mViewPager.getCurrentItem());
        rowShowing(holds.mFragExchange.getView(), "代码：600003", "有机小米2.5kg");
        // The remaining taps all use the main-page row; each button starts one activity whose
        // Intent carries the product code, and for sell also the hold's store id as a string.
        tap(mainRow.findViewById(R.id.tv_pick_up));
        Intent pickUp = AppTestSupport.nextStartedActivity(holds);
        assertTrue(pickUp.getComponent().getClassName().endsWith(".PickUpActivity"));
        assertEquals("600001", pickUp.getStringExtra("productTradeNo"));
        assertEquals("main", pickUp.getStringExtra("holdType"));
        tap(mainRow.findViewById(R.id.tv_buy));
        Intent buy = AppTestSupport.nextStartedActivity(holds);
        assertEquals(TradeBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("600001", buy.getStringExtra("productTradeNo"));
        tap(mainRow.findViewById(R.id.tv_sell));
        Intent sell = AppTestSupport.nextStartedActivity(holds);
        assertEquals(TradeSellActivity.class.getName(), sell.getComponent().getClassName());
        assertEquals(String.valueOf(mStore.hold(DEMO, "600001", "main").id), sell.getStringExtra("holdId"));
        assertEquals("600001", sell.getStringExtra("productNo"));
    }

    @Test
    public void delistSellFromHoldingsSellsToABuyOrder() {
        // Sellable reads total 10 minus 2 frozen; this page uses an ASCII colon while the listing
        // page and the older screen use a full-width one, and the match is exact.
        TradeSellActivity sell = openSell(openHolds(openMain()));
        View page = sell.mFragSellDelist.getView();
        assertTrue(AppTestSupport.pumpUntil(() -> "可卖数量:8".equals(text(page, R.id.tv_count_sellable)), 5000));
        assertEquals("600001", text(page, R.id.tv_code_product));
        RecyclerView orders = page.findViewById(R.id.rv);
        // One row: SELLER's single open buy order for 600001.
        assertTrue(AppTestSupport.pumpUntil(() -> orders.getChildCount() == 1, 5000));
        Store.Entrust buyOrder = buyOrderOf("600001");
        assertEquals(String.valueOf(buyOrder.id), text(page, R.id.tv_no));
        // The count starts at 1, so one plus tap gives 2.
        tap(page.findViewById(R.id.iv_plus_count));
        assertEquals("2", ((EditText) page.findViewById(R.id.et_count)).getText().toString());

        // Worked numbers: selling 2 leaves demo's hold at 10 - 2 = 8, the buy order's remaining at
        // 20 - 2 = 18 and SELLER's hold at 100 + 2 = 102.
        tap(page.findViewById(R.id.tv_sell));
        acceptProtocol();
        assertTrue(waitForDialog("卖出成功"));
        assertEquals(8, mStore.hold(DEMO, "600001", "main").total);
        assertEquals(18, buyOrder.remaining());
        assertEquals(new BigDecimal("10020.00"), mStore.customer(DEMO).balance);
        assertEquals(102, mStore.hold(SELLER, "600001", "main").total);
        // The success dialog's button opens holdings and finishes the sell screen.
        clickDialogButton("查看当前持有");
        assertTrue(AppTestSupport.follow(AppTestSupport.nextStartedActivity(sell)) instanceof TradeHoldListActivity);
        assertTrue(sell.isFinishing());
    }

    @Test
    public void olderDelistSellScreenSellsWhenRoutedWithItsProduct() {
        openMain();
        // The older screen takes its product from a ResProductByNoModel extra under this exact
        // key, not from a hold id and code.
        ResProductByNoModel product = new ResProductByNoModel();
        product.productTradeNo = "600001";
        product.productTradeName = "精选东北大米5kg";
        DelistSellActivity sell = AppTestSupport.follow(new Intent(RuntimeEnvironment.getApplication(), DelistSellActivity.class)
                .putExtra("ResProductByNoModel", product));
        assertTrue(AppTestSupport.pumpUntil(() -> "可卖数量：8".equals(text(sell.getWindow().getDecorView(), R.id.tv_count_buyable)), 5000));
        RecyclerView orders = sell.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> orders.getChildCount() == 1, 5000));
        tap(orders.getChildAt(0));
        ((EditText) sell.findViewById(R.id.et_count)).setText("3");
        // Selling 3 leaves the hold at 10 - 3 = 7 and the buy order's remaining at 20 - 3 = 17.
        tap(sell.findViewById(R.id.tv_sell));
        acceptProtocol();
        assertTrue(waitForDialog("摘牌成功"));
        assertEquals(7, mStore.hold(DEMO, "600001", "main").total);
        assertEquals(17, buyOrderOf("600001").remaining());
    }

    @Test
    public void listingSellPlacesASellOrder() {
        TradeSellActivity sell = openSell(openHolds(openMain()));
        // Switches to the listing page, whose code and price fields arrive prefilled from the
        // hold.
        tap(sell.findViewById(R.id.tv_sell_listing));
        View page = sell.mFragSellListing.getView();
        assertTrue(AppTestSupport.pumpUntil(() -> "可卖数量：8".equals(text(page, R.id.tv_count)), 5000));
        assertEquals("600001", ((EditText) page.findViewById(R.id.et_code)).getText().toString());
        assertEquals("10.00", ((EditText) page.findViewById(R.id.et_price)).getText().toString());
        // From 1: plus, plus, minus gives 2.
        tap(page.findViewById(R.id.iv_plus_count));
        tap(page.findViewById(R.id.iv_plus_count));
        tap(page.findViewById(R.id.iv_sub_count));
        assertEquals("2", ((EditText) page.findViewById(R.id.et_count)).getText().toString());

        // A listing sell places an order instead of filling one, so the 2 units are frozen on top
        // of the 2 already frozen, giving 4.
        tap(page.findViewById(R.id.tv_sell));
        acceptProtocol();
        assertTrue(waitForDialog("委托成功，请等待成交！"));
        // The last entrust in the list is read as the order just placed.
        Store.Entrust order = mStore.entrusts.get(mStore.entrusts.size() - 1);
        assertEquals(DEMO, order.customerNo);
        assertEquals("sell", order.direction);
        assertEquals(2, order.count);
        assertEquals(4, mStore.hold(DEMO, "600001", "main").frozen);
        clickDialogButton("查看当前委托");
        // The 查看当前委托 button opens the order list, which must come to show a row numbered with the
        // new order's id.
        Activity tickets = AppTestSupport.follow(AppTestSupport.nextStartedActivity(sell));
        RecyclerView list = tickets.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(list, "编号：" + order.id) != null, 5000));
    }

    @Test
    public void listingCountBelowOneIsRaisedAfterTheButtonsWereUsed() {
        TradeSellActivity sell = openSell(openHolds(openMain()));
        tap(sell.findViewById(R.id.tv_sell_listing));
        View page = sell.mFragSellListing.getView();
        assertTrue(AppTestSupport.pumpUntil(() -> "可卖数量：8".equals(text(page, R.id.tv_count)), 5000));
        tap(page.findViewById(R.id.iv_plus_count));
        EditText count = page.findViewById(R.id.et_count);
        // The field has focus while set to 0; the sell tap then raises it to the minimum of 1
        // instead of submitting 0, and the earlier plus tap is part of the case the test name
        // describes.
        assertTrue(count.requestFocus());
        count.setText("0");
        tap(page.findViewById(R.id.tv_sell));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void orderHistoryListsDealsWithinTheChosenDates() {
        // Fills one unit of entrust WT1007 for demo before the app loads, so the history holds one
        // deal dated today.
        mStore.deal(mStore.entrust("WT1007"), mStore.customer(DEMO), 1, null, "");
        String dealNo = mStore.deals.get(0).dealNo;
        MainActivity main = openMain();
        tap(rowWithText(tradeGrid(main), "订购记录"));
        TransactionHistoryActivity history = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        RecyclerView list = history.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(list, "编号：" + dealNo) != null, 5000));
        assertTrue(AppTestSupport.visibleTexts(rowWithText(list, "编号：" + dealNo)).contains("精选东北大米5kg"));
        // demo takes a sell order: the row's side reads as a label
        assertTrue(AppTestSupport.visibleTexts(rowWithText(list, "编号：" + dealNo)).contains("买入"));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // An end date of yesterday excludes today's deal, so the empty view shows.
        pickDate(history.findViewById(R.id.tv_date_2), yesterday);
        tap(history.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> history.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE, 5000));

        // The end must move back to today before the start is set to yesterday, since a start
        // after the end is refused (see startDateAfterTheEndDateIsRefused).
        pickDate(history.findViewById(R.id.tv_date_2), Calendar.getInstance());
        pickDate(history.findViewById(R.id.tv_date_1), yesterday);
        tap(history.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> list.getVisibility() == View.VISIBLE && rowWithText(list, "编号：" + dealNo) != null, 5000));
    }

    @Test
    public void homeListBuyOpensDelistBuyWithThatProduct() {
        MainActivity main = openMain();
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(0).select();
        RecyclerView products = productList(main);
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(products, "代码：600002") != null, 5000));
        // 600002 is the discount product from holdings; its buy opens the delist page of the buy
        // screen.
        tap(rowWithText(products, "代码：600002").findViewById(R.id.tv_buy));
        TradeBuyActivity buy = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        View page = buy.mFragBuyDelist.getView();
        assertTrue(AppTestSupport.pumpUntil(() -> "高山绿茶礼盒".equals(text(page, R.id.tv_name)), 5000));
        assertEquals("600002", text(page, R.id.tv_code_product));
    }

    @Test
    public void homeListSellPassesTheSellCheckToTheHoldings() {
        MainActivity main = openMain();
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(0).select();
        RecyclerView products = productList(main);
        assertTrue(AppTestSupport.pumpUntil(() -> rowWithText(products, "代码：600001") != null, 5000));
        // With demo signed, holding an address and something sellable, the sell check passes and
        // opens holdings.
        tap(rowWithText(products, "代码：600001").findViewById(R.id.tv_sell));
        assertEquals(TradeHoldListActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());
    }

    // ---- the checks

    @Test
    public void sellAboveTheSellableCountIsRefused() {
        TradeSellActivity sell = openSell(openHolds(openMain()));
        View delist = sell.mFragSellDelist.getView();
        // Count and order row must both be loaded before the over-count sell, so the refusal comes
        // from the count check.
        assertTrue(AppTestSupport.pumpUntil(() -> "可卖数量:8".equals(text(delist, R.id.tv_count_sellable))
                && ((RecyclerView) delist.findViewById(R.id.rv)).getChildCount() == 1, 5000));
        ((EditText) delist.findViewById(R.id.et_count)).setText("9");
        tap(delist.findViewById(R.id.tv_sell));
        acceptProtocol();
        assertTrue(waitForDialog("卖出失败！"));
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("卖出数量超过可卖数量8"));
        clickDialogButton("确认");

        // No acceptProtocol here: on the listing page the refusal dialog comes straight after the
        // tap.
        tap(sell.findViewById(R.id.tv_sell_listing));
        View listing = sell.mFragSellListing.getView();
        ((EditText) listing.findViewById(R.id.et_count)).setText("9");
        tap(listing.findViewById(R.id.tv_sell));
        assertTrue(waitForDialog("卖出失败！"));
        // Neither refusal changed the store: total still 10, frozen still 2.
        assertEquals(10, mStore.hold(DEMO, "600001", "main").total);
        assertEquals(2, mStore.hold(DEMO, "600001", "main").frozen);
    }

    @Test
    public void holdingWithNothingToSellSaysSo() {
        Store.Hold exchange = mStore.hold(DEMO, "600003", "exchange");
        // Freezing the whole exchange hold makes its sellable count 0.
        exchange.frozen = exchange.total;
        MainActivity main = openMain();
        TradeHoldListActivity holds = openHolds(main);
        tap(holds.findViewById(R.id.tv_hold_exchange));
        View row = rowShowing(holds.mFragExchange.getView(), "代码：600003");
        tap(row.findViewById(R.id.tv_sell));
        assertEquals("可卖数量为0", ShadowToast.getTextOfLatestToast());
        // The toast takes the place of navigation: no activity is started.
        assertNull(shadowOf(holds).getNextStartedActivity());
    }

    @Test
    public void startDateAfterTheEndDateIsRefused() {
        MainActivity main = openMain();
        AppRouter.routeToTradeTransactionHistory(main);
        TransactionHistoryActivity history = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        Calendar end = Calendar.getInstance();
        // The end is three days back and the start today, so the start lies after the end.
        end.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(history.findViewById(R.id.tv_date_2), end);
        tap(history.findViewById(R.id.tv_date_1));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // with no start date yet, the start picker still stops at the chosen end date
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Compared as yyyy-MM-dd strings so the time of day inside the max-date milliseconds does
        // not matter.
        assertEquals(day.format(end.getTime()), day.format(new Date(picker.getDatePicker().getMaxDate())));
        picker.dismiss();
        Calendar start = Calendar.getInstance();
        pickDate(history.findViewById(R.id.tv_date_1), start);
        assertEquals("开始日期不能在结束日期之后", ShadowToast.getTextOfLatestToast());
        // The refused start leaves both the field text and the query condition unset.
        assertEquals("--", text(history.getWindow().getDecorView(), R.id.tv_date_1));
        assertNull(history.getCondition().startTime);
    }

    @Test
    public void sellCheckSendsEachRefusalToItsScreen() {
        MainActivity main = openMain();
        RecyclerView grid = tradeGrid(main);
        Store.Customer demo = mStore.customer(DEMO);

        // Refusals are tried in this order, each undone before the next, so each tap meets one
        // failing condition: unsigned, then no pick-up address, then nothing sellable, then
        // nothing sellable with auto trading on.
        demo.signed = false;
        tap(rowWithText(grid, "卖出"));
        assertEquals(SignedActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());
        demo.signed = true;

        Store.Address address = mStore.firstAddress(DEMO);
        // Removed and then added back so the later steps pass the address check.
        mStore.addresses.remove(address);
        tap(rowWithText(grid, "卖出"));
        assertEquals(PickUpAddressListActivity.class.getName(), AppTestSupport.nextStartedActivity(main).getComponent().getClassName());
        mStore.addresses.add(address);

        // Freezes every demo hold fully, so the sell check finds nothing sellable.
        for (Store.Hold h : mStore.holds) {
            if (h.customerNo.equals(DEMO)) {
                h.frozen = h.total;
            }
        }
        tap(rowWithText(grid, "卖出"));
        assertTrue(AppTestSupport.pumpUntil(() -> "您暂无可卖出的商品".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // With autoStatus on, the same check routes to the smart-trade screen; the latest toast
        // still reads the previous step's text.
        demo.autoStatus = "on";
        tap(rowWithText(grid, "卖出"));
        assertSmartTradeOpened(main);
        assertEquals("您暂无可卖出的商品", ShadowToast.getTextOfLatestToast());
    }

    /**
     * -411 routes to the smart-trade screen (/trade/trade_auto_buy): the activity registered for that
     * path is started, or nothing while no screen is registered for it.
     */
    private static void assertSmartTradeOpened(Activity from) {
        Postcard postcard = ARouter.getInstance().build(AppRouter.PATH_TRADE_AUTO_BUY);
        Class<?> target;
        try {
            // ARouter throws NoRouteFoundException when nothing is registered for the path, which
            // selects the assertNull branch below.
            LogisticsCenter.completion(postcard);
            target = postcard.getDestination();
        } catch (NoRouteFoundException e) {
            target = null;
        }
        Intent next = AppTestSupport.nextStartedActivity(from);
        if (target == null) {
            assertNull(next);
        } else {
            assertEquals(target.getName(), next.getComponent().getClassName());
        }
    }

    // ---- helpers

    private MainActivity openMain() {
        // Logs in before launch, then waits until the session holds a user before any tap.
        AppTestSupport.loginAs("demo", "123456");
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        assertTrue(AppTestSupport.pumpUntil(() -> SessionManager.getDefault().getUser() != null, 5000));
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        AppTestSupport.pump(200);
        return main;
    }

    private static TradeHoldListActivity openHolds(MainActivity main) {
        // Routes straight to holdings instead of tapping the grid.
        AppRouter.routeToTradeHoldList(main);
        return AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
    }

    /** The sell screen for the main hold of 600001, from its row's sell button. */
    private static TradeSellActivity openSell(TradeHoldListActivity holds) {
        tap(rowShowing(holds.mFragNormal.getView(), "代码：600001").findViewById(R.id.tv_sell));
        return AppTestSupport.follow(AppTestSupport.nextStartedActivity(holds));
    }

    private Store.Entrust buyOrderOf(String code) {
        for (Store.Entrust e : mStore.entrusts) {
            // Only SELLER's buy orders match; the test fails rather than getting null when none
            // does.
            if (e.productTradeNo.equals(code) && e.direction.equals("buy") && e.customerNo.equals(SELLER)) {
                return e;
            }
        }
        throw new AssertionError("no buy order for " + code);
    }

    /** The row of the page's list with the code, once it shows the texts. */
    private static View rowShowing(View page, String code, String... texts) {
        RecyclerView list = page.findViewById(R.id.rv);
        // A one-element array lets the lambda hand the found row out, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        assertTrue(AppTestSupport.pumpUntil(() -> {
            row[0] = rowWithText(list, code);
            // The row must contain every given text in any order; with no texts, finding the code
            // alone is enough.
            return row[0] != null && shownTexts(row[0]).containsAll(Arrays.asList(texts));
        }, 5000));
        return row[0];
    }

    /** Texts of the shown TextViews; unlike visibleTexts, pages the pager has not scrolled to count too. */
    private static List<String> shownTexts(View v) {
        List<String> out = new ArrayList<>();
        // A non-VISIBLE view ends the descent, so INVISIBLE and GONE subtrees contribute nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Opens the date dialog from the field, sets the date and confirms it. */
    private static void pickDate(View field, Calendar date) {
        tap(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are 0-based like updateDate's, so the fields pass through unchanged.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The positive button confirms, which runs the screen's date listener.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static RecyclerView tradeGrid(MainActivity main) {
        RecyclerView grid = findList(main.getWindow().getDecorView(), TradeFragItemAdapter.class);
        assertNotNull(grid);
        // Waits for the grid to lay out 12 rows so rowWithText can reach any entry.
        AppTestSupport.pumpUntil(() -> grid.getChildCount() == 12, 5000);
        return grid;
    }

    private static RecyclerView productList(MainActivity main) {
        RecyclerView list = findList(main.getWindow().getDecorView(), ProductListAdapter.class);
        assertNotNull(list);
        return list;
    }

    private static RecyclerView findList(View v, Class<?> adapter) {
        // Depth-first; the first RecyclerView whose adapter is an instance of the class wins,
        // subclasses included.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean waitForDialog(String text) {
        return AppTestSupport.pumpUntil(() -> {
            // Only the latest dialog is checked, so an older dialog still open underneath never
            // matches.
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && AppTestSupport.visibleTexts(d.getWindow().getDecorView()).contains(text);
        }, 5000);
    }

    /** Ticks the agreement in the trade agreement dialog and confirms it. */
    private static void acceptProtocol() {
        // Waits for the 交易协议 dialog, ticks tv_protocol, then taps tv_confirm, in the order a user
        // would.
        assertTrue(waitForDialog("交易协议"));
        Dialog protocol = ShadowDialog.getLatestDialog();
        tap(protocol.findViewById(R.id.tv_protocol));
        tap(protocol.findViewById(R.id.tv_confirm));
    }

    /** A tap, then the frame after it (ButterKnife's click listeners ignore a second tap in the same frame). */
    private static void tap(View view) {
        view.performClick();
        AppTestSupport.pump(50);
    }

    private static void clickDialogButton(String text) {
        View button = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The text doubles as the failure message, naming the missing button.
        assertNotNull(text, button);
        tap(button);
    }

    private static View findText(View v, String text) {
        // Whole-text exact match; the root itself is checked before its children.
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
        // Only rows the RecyclerView has laid out are searched, so scrolled-off rows are not
        // found; the result is the direct child row, not the matching TextView.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
