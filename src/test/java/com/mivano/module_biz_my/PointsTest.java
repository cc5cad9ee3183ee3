/*
 * Exercises the points features behind the My tab's exchange item: buying goods with points, the
 * exchange order list with its date filter and receipt confirmation, and the points flow split
 * into all, spent and earned tabs. Each test opens the exchange screen through MyTab, waits for
 * goods or rows to load, and then checks both the screen text and the store's Customer points and
 * shopOrders. The private helpers read the text of attached RecyclerView rows by view id.
 */
package com.mivano.module_biz_my;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.module_biz_my.fragment.IntegralListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private BackendServer mServer;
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
    public void exchangePointsForGoods() {
        MainActivity main = MyTab.open("demo");
        IntegralExchangeActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "积分兑换"));
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> row(rv, "保温杯") != null, 5000));
        // Commas are stripped so the balance matches with or without a grouping separator; demo
        // starts with 1000 points.
        assertEquals("当前可用积分：1000.00", MyTab.text(screen, R.id.tv_integral_count).replace(",", ""));
        View cup = row(rv, "保温杯");
        // Two cups plus one cutlery set give the 700 total checked below; with a cup at 200
        // points, as the flow test's -200.00 entry shows, the set accounts for the other 300.
        cup.findViewById(R.id.tv_plus).performClick();
        cup.findViewById(R.id.tv_plus).performClick();
        row(rv, "不锈钢餐具套装").findViewById(R.id.tv_plus).performClick();
        assertTrue(MyTab.text(screen, R.id.tv_integral_total).startsWith("合计积分：700"));
        screen.findViewById(R.id.tv_submit).performClick();
        TransferSuccessActivity success = AppTestSupport.follow(AppTestSupport.nextStartedActivity(screen));
        assertEquals("兑换成功", MyTab.text(success, R.id.tv_hint));
        // compareTo ignores scale, so 300 and 300.00 compare equal where BigDecimal.equals would
        // not; 1000 - 700 = 300.
        assertEquals(0, new BigDecimal("300").compareTo(mDemo.points));
        // The new order is read at index 0 and holds one line per goods chosen, two here.
        Store.ShopOrder order = mServer.store().shopOrders.get(0);
        assertEquals(2, order.lines.size());
        // "继续兑换" reloads the goods and the balance
        success.findViewById(R.id.btn_left).performClick();
        // The exchange screen still exists behind the success screen, so its balance label can be
        // read after the reload.
        assertTrue(AppTestSupport.pumpUntil(() -> MyTab.text(screen, R.id.tv_integral_count).startsWith("当前可用积分：300"), 5000));
    }

    @Test
    public void exchangeOrdersWithDateFilterAndConfirmReceipt() {
        MainActivity main = MyTab.open("demo");
        IntegralExchangeActivity shop = AppTestSupport.follow(MyTab.tapItem(main, "积分兑换"));
        shop.findViewById(R.id.tv_exchange_recode).performClick();
        IntegralExchangeRecodeActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(shop));
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The store already holds an order before the test starts; the first row must show its
        // number.
        String orderNum = mServer.store().shopOrders.get(0).orderNum;
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getChildCount() > 0 && text(rv.getChildAt(0), R.id.tv_no).equals("编号：" + orderNum), 5000));
        // A shipped order shows the confirm button; after the click both the row and the store's
        // status, "received", change.
        assertEquals("已发货", text(rv.getChildAt(0), R.id.tv_status));
        rv.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> "已收货".equals(text(rv.getChildAt(0), R.id.tv_status)), 5000));
        assertEquals("received", mServer.store().shopOrders.get(0).status);
        // from today on: the order of three days ago is filtered out
        AppTestSupport.pump(50);
        screen.findViewById(R.id.tv_date_1).performClick();
        // The start-date field opens a DatePickerDialog, taken as the latest dialog Robolectric
        // recorded.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.pump(50);
        // %tF formats the calendar as yyyy-MM-dd, the form the date field shows.
        assertEquals(String.format("%tF", today), MyTab.text(screen, R.id.tv_date_1));
        AppTestSupport.pump(50);
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> screen.findViewById(R.id.fl_empty_all).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void pointsFlowAllOutAndIn() {
        synchronized (mServer.store()) {
            // Clears the store's orders first; the flow then holds just the -200 exchange made
            // here and the +1000 entry, the two rows of the all tab.
            mServer.store().shopOrders.clear();
        }
        MainActivity main = MyTab.open("demo");
        IntegralExchangeActivity shop = AppTestSupport.follow(MyTab.tapItem(main, "积分兑换"));
        RecyclerView goods = shop.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> row(goods, "保温杯") != null, 5000));
        row(goods, "保温杯").findViewById(R.id.tv_plus).performClick();
        shop.findViewById(R.id.tv_submit).performClick();
        // The success screen's intent is taken but not followed, so the next nextStartedActivity
        // call returns the list screen's intent.
        AppTestSupport.nextStartedActivity(shop);
        AppTestSupport.pump(50);
        shop.findViewById(R.id.tv_integral_list).performClick();
        IntegralListActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(shop));
        List<IntegralListFragment> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof IntegralListFragment) tabs.add((IntegralListFragment) f);
        // Tabs 0, 1 and 2 hold all, spent and earned entries; the tv_expenditure and tv_come_in
        // clicks below select tabs 1 and 2.
        assertEquals(3, tabs.size());
        assertTrue(AppTestSupport.pumpUntil(() -> amounts(tabs.get(0)).size() == 2, 5000));
        // Removing ",000" turns a grouped "+1,000.00积分" into "+1000.00积分", so the check holds with
        // or without grouping.
        assertEquals("[-200.00积分, +1000.00积分]", amounts(tabs.get(0)).toString().replace(",000", "000"));
        screen.findViewById(R.id.tv_expenditure).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> amounts(tabs.get(1)).size() == 1, 5000));
        assertEquals("-200.00积分", amounts(tabs.get(1)).get(0));
        AppTestSupport.pump(50);
        screen.findViewById(R.id.tv_come_in).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> amounts(tabs.get(2)).size() == 1, 5000));
        // Only the sign and first digit are checked, which also tolerates a grouping comma.
        assertTrue(amounts(tabs.get(2)).get(0).startsWith("+1"));
    }

    @Test
    public void exchangeWithNothingChosenIsRefused() {
        MainActivity main = MyTab.open("demo");
        IntegralExchangeActivity screen = AppTestSupport.follow(MyTab.tapItem(main, "积分兑换"));
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> row(rv, "保温杯") != null, 5000));
        screen.findViewById(R.id.tv_submit).performClick();
        // A fixed pump, since the refusal leaves the screen as it is.
        AppTestSupport.pump(100);
        assertEquals("请选择兑换商品", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("1000").compareTo(mDemo.points));
    }

    @Test
    public void confirmingReceiptWithoutOrderNumberIsRefused() {
        synchronized (mServer.store()) {
            // Blanks the existing order's number before the list loads, so its row carries an
            // empty number when confirm is clicked.
            mServer.store().shopOrders.get(0).orderNum = "";
        }
        MainActivity main = MyTab.open("demo");
        IntegralExchangeActivity shop = AppTestSupport.follow(MyTab.tapItem(main, "积分兑换"));
        shop.findViewById(R.id.tv_exchange_recode).performClick();
        IntegralExchangeRecodeActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(shop));
        RecyclerView rv = screen.findViewById(R.id.rv);
        assertTrue(AppTestSupport.pumpUntil(() -> rv.getChildCount() > 0, 5000));
        rv.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.pump(100);
        assertEquals("订单号为空!", ShadowToast.getTextOfLatestToast());
        // The order keeps its starting status, "delivered", so the refusal changed nothing in the
        // store.
        assertEquals("delivered", mServer.store().shopOrders.get(0).status);
    }

    /** The row of the goods list showing the given goods name. */
    private static View row(RecyclerView rv, String name) {
        // Looks only at rows the RecyclerView has attached; returns null when none shows the name,
        // which the tests use as a wait condition.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View title = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && name.equals(((TextView) title).getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Lists the amount texts of the attached rows of a tab fragment's list; the fragment's view
     * must already exist.
     */
    private static List<String> amounts(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View amount = rv.getChildAt(i).findViewById(R.id.tv_amount);
            if (amount != null) out.add(((TextView) amount).getText().toString());
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
