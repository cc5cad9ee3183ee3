/*
 * Drives the pick-up flow and the pick-up record list end to end under Robolectric, against a stub
 * backend whose Store the tests also read and edit directly. Before each test the backend starts
 * and the demo customer logs in; each test then either walks in from the main screen's third tab
 * or routes straight to a screen. The private helpers form the driving layer: click taps and pumps
 * the looper, waitFor and clickDialog poll with pumpUntil, and pickDate works the date picker.
 * Store checks compare against a holding of 10 units of product 600001 and the seeded deliveries.
 */
package com.mivano.baibeiconstant;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivano.module_baibeibase.model.ResPickUpRecodeModel;
import com.mivano.module_baibeibase.presenter.pickup.PickUpContract;
import com.mivano.module_baibeibase.presenter.pickup.PickUpRecodeListContract;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.adapter.PickUpRecodeListAdapter;
import com.mivano.module_biz_my.PickUpAddressListActivity;
import com.mivano.module_biz_trade.PickUpActivity;
import com.mivano.module_biz_trade.PickUpOrderListActivity;
import com.mivano.module_biz_trade.TradeHoldListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** T10 pick-up application and T11 pick-up records. */
@RunWith(RobolectricTestRunner.class)
public class PickUpTest {

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AppTestSupport.startBackend();
        AppTestSupport.loginAs("demo", "123456");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void copyOnARecycledRowWithNoNumberCopiesNothing() {
        // Both records name the same carrier, but only the first has a tracking number, so the
        // copy result depends only on which record the row was last bound to.
        ResPickUpRecodeModel sent = new ResPickUpRecodeModel();
        sent.logisticsCompany = "顺丰";
        sent.logisticsNo = "SF1001";
        ResPickUpRecodeModel packed = new ResPickUpRecodeModel();
        packed.logisticsCompany = "顺丰";
        PickUpRecodeListAdapter adapter = new PickUpRecodeListAdapter(Arrays.asList(sent, packed));
        Context app = RuntimeEnvironment.getApplication();
        PickUpRecodeListAdapter.Holder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Binding position 0 and then position 1 to one holder mimics RecyclerView reuse; the copy
        // tap must act on the packed record, not the stale SF1001, so the clipboard stays empty.
        adapter.onBindViewHolder(row, 0, sent);
        adapter.onBindViewHolder(row, 1, packed);
        row.itemView.findViewById(R.id.iv_copy).performClick();
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void pickUpAHoldingFromTheHoldList() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        AppTestSupport.pump(300);
        // findText returns the clickable ancestor of the label, so this taps the row or button
        // holding the text rather than the TextView itself.
        click(findText(main.mTradeFrag.getView(), "持有"));
        TradeHoldListActivity holds = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        View pickUp = waitFor(holds, R.id.tv_pick_up);
        click(pickUp);
        PickUpActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(holds));
        // Both the loaded pick-up info and the address panel must be ready before the fields are
        // read.
        assertTrue(AppTestSupport.pumpUntil(() -> screen.getReqPickUpInfo() != null && screen.findViewById(R.id.cl_address).isShown(), 5000));
        TextView address = screen.findViewById(R.id.tv_address);
        assertEquals("北京市北京市朝阳区建国路1号", address.getText().toString());
        EditText count = screen.findViewById(R.id.et_count);
        // The count starts at 2; one tap on tv_plus raises it to 3, the amount later checked in
        // the store.
        assertEquals("2", count.getText().toString());
        click(screen.findViewById(R.id.tv_plus));
        assertEquals("3", count.getText().toString());

        click(screen.findViewById(R.id.btn_submit));
        clickDialog(R.id.tv_confirm, "确认提货？");
        assertTrue(AppTestSupport.pumpUntil(() -> dialogTitle().equals("提货成功"), 5000));
        // Reads under the store's lock so the hold and the delivery are seen together: the holding
        // drops from 10 to 10 - 3 = 7, and the newest delivery records 3 units with status "20".
        synchronized (mServer.store()) {
            Store.Hold hold = mServer.store().hold(customerNo(), "600001", "main");
            assertEquals(7, hold.total);
            Store.Delivery d = mServer.store().deliveries.get(mServer.store().deliveries.size() - 1);
            assertEquals(3, d.count);
            assertEquals("20", d.status);
        }
        clickDialog(R.id.tv_confirm, "提货成功");
        Intent next = AppTestSupport.nextStartedActivity(screen);
        assertEquals(PickUpOrderListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickUpRecordsByDateAndConfirmReceipt() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.launchIntent());
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).select();
        AppTestSupport.pump(300);
        // The seeded first delivery is shown as shipped and awaiting receipt, which is why its
        // confirm-receipt button is visible.
        click(findText(main.mTradeFrag.getView(), "提货记录"));
        PickUpOrderListActivity list = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        View confirm = waitFor(list, R.id.tv_confirm_receiver);
        assertTrue(texts(list).contains("已发货待收货"));
        click(confirm);
        clickDialog(R.id.tv_confirm, "您是否收到该商品？");
        // After confirming, the row reads as received, its confirm button is gone, and the first
        // delivery's status moves from "30" to "40".
        assertTrue(AppTestSupport.pumpUntil(() -> texts(list).contains("已收货"), 5000));
        assertFalse(list.findViewById(R.id.tv_confirm_receiver).isShown());
        assertEquals("40", mServer.store().deliveries.get(0).status);

        // Filtering from today to today leaves nothing, so the empty panel shows; moving the start
        // three days back brings the received record into range again.
        Calendar today = Calendar.getInstance();
        pickDate(list, R.id.tv_date_1, today);
        pickDate(list, R.id.tv_date_2, today);
        click(list.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.fl_empty_all).isShown(), 5000));
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(list, R.id.tv_date_1, before);
        click(list.findViewById(R.id.tv_confirm));
        assertTrue(AppTestSupport.pumpUntil(() -> texts(list).contains("已收货"), 5000));
    }

    @Test
    public void pickUpChecksCountAndAddress() {
        PickUpActivity screen = routeToPickUp();
        // Calling the presenter's pickUp() directly skips the submit button and its dialog: 1 is
        // below the minimum of 2, and 9 exceeds the amount available.
        PickUpContract.Presenter presenter = (PickUpContract.Presenter) screen.getAppPresenter();
        EditText count = screen.findViewById(R.id.et_count);
        count.setText("1");
        presenter.pickUp();
        assertEquals("不足最小提货数量2", ShadowToast.getTextOfLatestToast());
        count.setText("9");
        presenter.pickUp();
        assertEquals("提货数量不能超过可提数量", ShadowToast.getTextOfLatestToast());
        screen.finish();

        mServer.store().addresses.removeIf(a -> a.customerNo.equals(customerNo()));
        PickUpActivity noAddress = routeToPickUp();
        assertTrue(noAddress.findViewById(R.id.cl_address_empty).isShown());
        click(noAddress.findViewById(R.id.btn_submit));
        clickDialog(R.id.tv_confirm, "确认提货？");
        // With no address chosen, confirming only raises a toast; tapping the address area opens
        // the address list instead.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        click(noAddress.findViewById(R.id.fl_address));
        Intent next = AppTestSupport.nextStartedActivity(noAddress);
        assertEquals(PickUpAddressListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, mServer.store().hold(customerNo(), "600001", "main").total);
    }

    @Test
    public void confirmReceiptNeedsADeliveryNumber() {
        // Launched directly, so no row has been tapped and the presenter has no receive ID; the
        // toast appears and the first delivery keeps status "30".
        PickUpOrderListActivity list = AppTestSupport.launch(PickUpOrderListActivity.class, new Intent());
        waitFor(list, R.id.tv_confirm_receiver);
        ((PickUpRecodeListContract.Presenter) list.getAppPresenter()).confirmReceive();
        assertEquals("收货ID不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("30", mServer.store().deliveries.get(0).status);
    }

    @Test
    public void startDateAfterTheEndDateIsRefused() {
        PickUpOrderListActivity list = AppTestSupport.launch(PickUpOrderListActivity.class, new Intent());
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, -3);
        // The end date is set three days back first, so a start date of today is later than it.
        pickDate(list, R.id.tv_date_2, end);
        String startTime = list.getCondition().startTime;
        click(list.findViewById(R.id.tv_date_1));
        // Opens the picker by hand instead of through pickDate, whose final label check would fail
        // because the field must stay "--".
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        dialog.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("开始日期不能在结束日期之后", ShadowToast.getTextOfLatestToast());
        assertEquals("--", ((TextView) list.findViewById(R.id.tv_date_1)).getText().toString());
        assertEquals(startTime, list.getCondition().startTime);
    }

    private PickUpActivity routeToPickUp() {
        // A bare host activity is enough to fire the route; the intent it starts is then followed
        // into a real PickUpActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.routeToTradePickUp(from, "600001", "main", 2);
        PickUpActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(from));
        // Waits on fl_address rather than cl_address, so the helper also works when the customer
        // has no address.
        assertTrue(AppTestSupport.pumpUntil(() -> screen.getReqPickUpInfo() != null && screen.findViewById(R.id.fl_address).isShown(), 5000));
        return screen;
    }

    private static void pickDate(Activity activity, int id, Calendar date) {
        click(activity.findViewById(id));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The expected label is year-month-day, zero-padded; Calendar.MONTH counts from 0, so a
        // MONTH of 2 becomes "03".
        String text = String.format("%04d-%02d-%02d", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(text, ((TextView) activity.findViewById(id)).getText().toString());
    }

    private static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    private String customerNo() {
        return mServer.store().customerByLogin("demo").customerNo;
    }

    private static View waitFor(Activity activity, int id) {
        // Looks the view up again on each poll because it may only appear after data loads; the
        // test fails once the 5000 limit passes.
        assertTrue(AppTestSupport.pumpUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), 5000));
        return activity.findViewById(id);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" instead of null so that callers can compare with equals while polling.
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView title = dialog.findViewById(R.id.tv_title);
        return title == null ? "" : title.getText().toString();
    }

    private static void clickDialog(int id, String title) {
        // Waiting for the title first makes sure getLatestDialog is the intended dialog and not an
        // earlier one.
        assertTrue(AppTestSupport.pumpUntil(() -> dialogTitle().equals(title), 5000));
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Taps a view; ButterKnife's listeners take one tap per main-looper turn. */
    static void click(View view) {
        // performClick returns false when no listener is attached, so a tap on a dead view fails
        // the test.
        assertTrue(view.performClick());
        AppTestSupport.pump(50);
    }

    static View findText(View root, String text) {
        // Depth-first: the first TextView in child order whose whole text equals the target wins,
        // and its clickable ancestor is returned, or null if nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return clickableAncestor(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickableAncestor(View view) {
        View v = view;
        // Starts with the view itself and climbs parents until one has a click listener, stopping
        // when the parent is not a View.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no clickable view around " + view, v);
        return v;
    }
}
