/*
 * Covers the delivery-address screens: adding, editing, choosing an address for a pick-up, and the
 * form's input checks. All of them are driven through the MyTab helpers against a stub backend
 * whose Store is checked afterwards. A customer with no address sees the add form inline in the
 * address list; one with an address sees a card whose edit button opens AddressAddActivity.
 * Regions are chosen in a three-column picker dialog handled by pickRegion. The list shows the
 * area with spaces but the full address joined without them, and the store keeps area and detail
 * as separate fields.
 */
package com.mivano.module_biz_my;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_biz_trade.PickUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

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
    public void addTheFirstAddressWithTheRegionPicker() {
        synchronized (mServer.store()) {
            // Customer fresh has no address, so the list opens on the empty add form.
            mServer.store().newCustomer("fresh", "13700000000", "123456", mDemo.customerNo);
        }
        MainActivity main = MyTab.open("fresh");
        PickUpAddressListActivity list = AppTestSupport.follow(MyTab.tapItem(main, "收货地址"));
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.cet_name) != null, 5000));
        assertEquals(View.GONE, list.findViewById(R.id.cl_address_has).getVisibility());
        MyTab.type(list, R.id.cet_name, "王五");
        MyTab.type(list, R.id.cet_mobile, "13700000000");
        list.findViewById(R.id.ll_area).performClick();
        pickRegion("四川省", "成都市", "武侯区");
        // The area label joins the three picks with spaces; tv_address later joins them with the
        // detail and no spaces.
        assertEquals("四川省 成都市 武侯区", MyTab.text(list, R.id.tv_area));
        MyTab.type(list, R.id.cet_address_detail, "科技园1号");
        list.findViewById(R.id.btn_save).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.cl_address_has).getVisibility() == View.VISIBLE, 5000));
        assertEquals("王五", MyTab.text(list, R.id.tv_name));
        assertEquals("四川省成都市武侯区科技园1号", MyTab.text(list, R.id.tv_address));
        // The store keeps only the last region part in area, with the street detail held
        // separately.
        Store.Address saved = mServer.store().firstAddress(mServer.store().customerByLogin("fresh").customerNo);
        assertEquals("武侯区", saved.area);
        assertEquals("科技园1号", saved.address);
    }

    @Test
    public void editTheAddress() {
        MainActivity main = MyTab.open("demo");
        PickUpAddressListActivity list = AppTestSupport.follow(MyTab.tapItem(main, "收货地址"));
        // Waiting for demo's seeded name shows that the list has loaded from the backend.
        assertTrue(AppTestSupport.pumpUntil(() -> "张三".equals(MyTab.text(list, R.id.tv_name)), 5000));
        list.findViewById(R.id.tv_edit).performClick();
        AddressAddActivity edit = AppTestSupport.follow(AppTestSupport.nextStartedActivity(list));
        assertEquals("北京市 北京市 朝阳区", MyTab.text(edit, R.id.tv_area));
        edit.findViewById(R.id.ll_area).performClick();
        pickRegion("上海市", "市辖区", "浦东新区");
        MyTab.type(edit, R.id.cet_name, "张三丰");
        edit.findViewById(R.id.btn_save).performClick();
        // Saving finishes the edit screen, and the list below it shows the new name and region
        // while the old street detail 建国路1号 is kept.
        assertTrue(AppTestSupport.pumpUntil(edit::isFinishing, 5000));
        assertEquals("张三丰", MyTab.text(list, R.id.tv_name));
        assertEquals("上海市市辖区浦东新区建国路1号", MyTab.text(list, R.id.tv_address));
        Store.Address saved = mServer.store().firstAddress(mDemo.customerNo);
        assertEquals("张三丰", saved.name);
        assertEquals("浦东新区", saved.area);
    }

    @Test
    public void editRightAfterAdding() {
        // Same setup as the first test, but here the edit targets an address created moments
        // earlier rather than a seeded one.
        synchronized (mServer.store()) {
            mServer.store().newCustomer("fresh", "13700000000", "123456", mDemo.customerNo);
        }
        MainActivity main = MyTab.open("fresh");
        PickUpAddressListActivity list = AppTestSupport.follow(MyTab.tapItem(main, "收货地址"));
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.cet_name) != null, 5000));
        MyTab.type(list, R.id.cet_name, "王五");
        MyTab.type(list, R.id.cet_mobile, "13700000000");
        list.findViewById(R.id.ll_area).performClick();
        pickRegion("北京市", "市辖区", "海淀区");
        MyTab.type(list, R.id.cet_address_detail, "中关村大街1号");
        list.findViewById(R.id.btn_save).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.cl_address_has).getVisibility() == View.VISIBLE, 5000));
        list.findViewById(R.id.tv_edit).performClick();
        AddressAddActivity edit = AppTestSupport.follow(AppTestSupport.nextStartedActivity(list));
        MyTab.type(edit, R.id.cet_name, "王小五");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(AppTestSupport.pumpUntil(edit::isFinishing, 5000));
        assertEquals("王小五", MyTab.text(list, R.id.tv_name));
        assertEquals("王小五", mServer.store().firstAddress(mServer.store().customerByLogin("fresh").customerNo).name);
    }

    @Test
    public void chooseTheAddressForAPickUp() {
        synchronized (mServer.store()) {
            // Removes demo's addresses so the pick-up screen opens on its empty-address panel.
            mServer.store().addresses.removeIf(a -> a.customerNo.equals(mDemo.customerNo));
        }
        MainActivity main = MyTab.open("demo");
        AppRouter.routeToTradePickUp(main, "600003", "exchange", 2);
        PickUpActivity pickUp = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // The pick-up screen lives in the trade module, so its view IDs come from that module's R
        // class, not this package's.
        int pickUpName = com.mivano.module_biz_trade.R.id.tv_name;
        assertTrue(AppTestSupport.pumpUntil(() ->
                pickUp.findViewById(com.mivano.module_biz_trade.R.id.cl_address_empty).getVisibility() == View.VISIBLE, 5000));
        pickUp.findViewById(com.mivano.module_biz_trade.R.id.fl_address).performClick();
        PickUpAddressListActivity list = AppTestSupport.follow(AppTestSupport.nextStartedActivity(pickUp));
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.cet_name) != null, 5000));
        MyTab.type(list, R.id.cet_name, "赵六");
        MyTab.type(list, R.id.cet_mobile, "13800000000");
        list.findViewById(R.id.ll_area).performClick();
        pickRegion("北京市", "市辖区", "海淀区");
        MyTab.type(list, R.id.cet_address_detail, "中关村大街1号");
        list.findViewById(R.id.btn_save).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> list.findViewById(R.id.cl_address_has).getVisibility() == View.VISIBLE, 5000));
        // A main-looper turn must pass after the save tap before the card accepts the next tap.
        AppTestSupport.pump(50);
        // When opened from the pick-up screen, the list hands back the tapped address: it finishes
        // at once, and the pick-up screen then shows the new name.
        list.findViewById(R.id.cl_address_has).performClick();
        assertTrue(list.isFinishing());
        assertTrue(AppTestSupport.pumpUntil(() -> "赵六".equals(MyTab.text(pickUp, pickUpName)), 5000));
    }

    @Test
    public void addressChecks() {
        MainActivity main = MyTab.open("demo");
        // Opens the add screen directly, with a null address and the add type.
        AppRouter.routeToMyPickUpAddressAdd(main, null, "type_address_add");
        AddressAddActivity add = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // Each row holds a name, mobile, street detail and the expected toast, and each leaves one
        // field wrong: empty name, empty mobile, a 7-digit mobile, then empty detail.
        String[][] cases = {
                {"", "13700000000", "科技园1号", "请填写收货人姓名"},
                {"王五", "", "科技园1号", "请填写手机号码"},
                {"王五", "1370000", "科技园1号", "请填写正确的手机号码"},
                {"王五", "13700000000", "", "请填写收货地址"}};
        // Picking the region once up front keeps it from being the field that fails in any of the
        // cases.
        add.findViewById(R.id.ll_area).performClick();
        pickRegion("浙江省", "杭州市", "西湖区");
        for (String[] c : cases) {
            MyTab.type(add, R.id.cet_name, c[0]);
            MyTab.type(add, R.id.cet_mobile, c[1]);
            MyTab.type(add, R.id.cet_address_detail, c[2]);
            add.findViewById(R.id.btn_save).performClick();
            AppTestSupport.pump(100);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case was saved: the screen is still open and demo still has its single seeded
        // address.
        assertFalse(add.isFinishing());
        int count = 0;
        for (Store.Address a : mServer.store().addresses) if (a.customerNo.equals(mDemo.customerNo)) count++;
        assertEquals(1, count);
    }

    /** Picks province, city and area in the region picker that is showing. */
    private static void pickRegion(String... names) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<ListView> columns = new ArrayList<>();
        // Columns are collected in depth-first view order, which is taken here as province, city
        // and area.
        collectLists(dialog.getWindow().getDecorView(), columns);
        for (int i = 0; i < names.length; i++) {
            ListView lv = columns.get(i);
            int pos = -1;
            // Each adapter item is compared with equals, so items must be the name strings; with
            // no break, the last match wins if a name repeats.
            for (int j = 0; j < lv.getAdapter().getCount(); j++) if (names[i].equals(lv.getAdapter().getItem(j))) pos = j;
            assertTrue(names[i], pos >= 0);
            // A null view still fires the list's item listener for that position; picking in the
            // last column closes the dialog.
            lv.performItemClick(null, pos, pos);
        }
        assertFalse(dialog.isShowing());
        AppTestSupport.pump(50);
    }

    private static void collectLists(View v, List<ListView> out) {
        // Depth-first; a ListView is added but not searched inside.
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), out);
    }
}
