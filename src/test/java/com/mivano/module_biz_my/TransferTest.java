/*
 * Tests the fund screens reached from the My tab: transfer in, bank contract signing for persons
 * and companies, transfer out with its fee and checks, and the fund record lists, including older
 * screens opened through AppRouter. Tests that need an unsigned user create "fresh", invited by
 * demo, and log in as that user; the others use demo. Most steps tap a My tab view through MyTab,
 * follow the started intent, fill fields with MyTab.type, and then compare both the screen and the
 * store's Customer fields. Dialogs are read through ShadowDialog and popups through the shadow
 * application.
 */
package com.mivano.module_biz_my;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivano.baibeiconstant.AppTestSupport;
import com.mivano.baibeiconstant.MainActivity;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.ui.BaibeiBaseWebActivity;
import com.mivano.module_biz_my.fragment.PropertyRecodeListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Id of the confirm button of the base module's dialogs, used here for the transfer-out
     * confirmation and the sign-first dialog.
     */
    private static final int BASE_CONFIRM = com.mivano.module_baibeibase.R.id.tv_confirm;

    private BackendServer mServer;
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
    public void transferInShowsReceivingAccountAndSignedBank() {
        MainActivity main = MyTab.open("demo");
        TransferInAmountActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_property_transfer_in));
        // Gathers the texts shown in the whole window and passes them as the assertion message, so
        // a failure shows what was on screen.
        String texts = AppTestSupport.visibleTexts(screen.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("收款账号：" + screen.getString(R.string.txt_transfer_in_account)));
        // The signing details fill in later, so the test polls; card number and account name come
        // masked, the card's middle digits and the name after its first character hidden.
        assertTrue(AppTestSupport.pumpUntil(() -> MyTab.text(screen, R.id.tv_sign_info).contains("签约银行：中国工商银行"), 5000));
        assertTrue(MyTab.text(screen, R.id.tv_sign_info).contains("签约卡号：622202*********3445"));
        assertTrue(MyTab.text(screen, R.id.tv_sign_info).contains("签约账户：张*"));
        screen.findViewById(R.id.iv_copy_account_transfer_in).performClick();
        // The copy icon puts the receiving account from the string resource on the clipboard.
        assertEquals(screen.getString(R.string.txt_transfer_in_account), clipboard(screen));
    }

    @Test
    public void olderTransferInScreenWhenRoutedTo() {
        MainActivity main = MyTab.open("demo");
        AppRouter.routeToMyTransferInAmountOffLine(main);
        TransferInAmountOffLineActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        assertEquals("用户名：demo", MyTab.text(screen, R.id.tv_username));
        assertTrue(MyTab.text(screen, R.id.tv_account_transfer_in).startsWith("收款账号："));
        screen.findViewById(R.id.iv_bank_name).performClick();
        // The bank-name copy icon copies text that the bank name label ends with.
        assertTrue(MyTab.text(screen, R.id.tv_bank_name).endsWith(clipboard(screen)));
    }

    @Test
    public void signTheBankContract() {
        // A new, unsigned user, so the transfer-out view is hidden and the sign view is offered.
        Store.Customer fresh = newUnsignedUser();
        MainActivity main = MyTab.open("fresh");
        assertEquals(View.GONE, MyTab.view(main).findViewById(com.mivano.baibeiconstant.R.id.tv_property_transfer_out).getVisibility());
        SignedActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_sign));
        // A 19-digit card that is accepted here, while refusedSigningShowsTheSignFailedDialog uses
        // 12345 to get a refusal.
        fillSignForm(screen, "6217000011112222333");
        screen.findViewById(R.id.ll_next).performClick();
        Intent next = AppTestSupport.nextStartedActivity(screen);
        // On acceptance the screen starts the base web activity on the server's h5/sign page and
        // finishes.
        assertEquals(BaibeiBaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url_webview").startsWith(mServer.baseUrl() + "h5/sign"));
        assertTrue(screen.isFinishing());
        assertTrue(fresh.signed);
        assertEquals("王五", fresh.realName);
        // The password typed into cet_pwd on the sign form becomes the customer's fund password.
        assertEquals("112233", fresh.fundPassword);
        // the My tab reloads: transfers offered, signing no longer
        View my = MyTab.view(main);
        assertTrue(AppTestSupport.pumpUntil(() ->
                my.findViewById(com.mivano.baibeiconstant.R.id.tv_property_transfer_out).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, my.findViewById(com.mivano.baibeiconstant.R.id.tv_sign).getVisibility());
    }

    @Test
    public void aCompanySignsWithAContact() {
        Store.Customer fresh = newUnsignedUser();
        MainActivity main = MyTab.open("fresh");
        SignedActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_sign));
        // Waits until AppConfig stops limiting signing to persons, since the company choice below
        // needs that.
        assertTrue(AppTestSupport.pumpUntil(() -> !AppConfig.isShowPersonSignOnly(), 5000));
        // tv_two picks the second popup option, giving "企业" here and "统一社会信用代码" for the card type
        // below.
        pickFromPopup(screen, R.id.tv_customer_type, R.id.tv_two);
        assertEquals("企业", MyTab.text(screen, R.id.tv_customer_type));
        pickFromPopup(screen, R.id.tv_card_type, R.id.tv_two);
        assertEquals("统一社会信用代码", MyTab.text(screen, R.id.tv_card_type));
        fillSignForm(screen, "6217000011112222333");
        screen.findViewById(R.id.ll_next).performClick();
        AppTestSupport.pump(100);
        // The company form needs a contact name; without one the submission is refused with a
        // toast and the customer stays unsigned.
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        assertFalse(fresh.signed);
        MyTab.type(screen, R.id.cet_linkman, "李四");
        screen.findViewById(R.id.ll_next).performClick();
        assertTrue(AppTestSupport.pumpUntil(screen::isFinishing, 5000));
        assertTrue(fresh.signed);
        // With the credit-code card type the store records identity "3" and customerType "2"; the
        // next test, picking company again, gets identity "2".
        assertEquals("3", fresh.identity);
        assertEquals("2", fresh.customerType);
        assertEquals("李四", fresh.contactName);
    }

    @Test
    public void companyModeChosenAgainGoesBackToTheOrganizationCode() {
        Store.Customer fresh = newUnsignedUser();
        MainActivity main = MyTab.open("fresh");
        SignedActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_sign));
        assertTrue(AppTestSupport.pumpUntil(() -> !AppConfig.isShowPersonSignOnly(), 5000));
        pickFromPopup(screen, R.id.tv_customer_type, R.id.tv_two);
        pickFromPopup(screen, R.id.tv_card_type, R.id.tv_two);
        // Choosing company a second time resets the card type to the organization code, undoing
        // the credit-code choice made just before.
        pickFromPopup(screen, R.id.tv_customer_type, R.id.tv_two);
        assertEquals("统一组织机构代码", MyTab.text(screen, R.id.tv_card_type));
        fillSignForm(screen, "6217000011112222333");
        MyTab.type(screen, R.id.cet_linkman, "李四");
        screen.findViewById(R.id.ll_next).performClick();
        assertTrue(AppTestSupport.pumpUntil(screen::isFinishing, 5000));
        assertEquals("2", fresh.identity);
    }

    @Test
    public void transferOutWithFeeFromConfig() {
        // Fee settings on the store: rate 0.005 with a floor of 3.
        mServer.store().withdrawFeeRate = new BigDecimal("0.005");
        mServer.store().withdrawFeeMin = new BigDecimal("3");
        MainActivity main = MyTab.open("demo");
        // Waits for AppConfig to hold the store's rate before the fee is computed on the
        // transfer-out screen.
        assertTrue(AppTestSupport.pumpUntil(() -> AppConfig.getFeeRate() == 0.005f, 5000));
        TransferOutAmountActivity screen = openTransferOut(main);
        MyTab.type(screen, R.id.cet_transfer_amount, "1000");
        // 1000 × 0.005 = 5, shown as 5.00.
        assertEquals("手续费5.00元", MyTab.text(screen, R.id.tv_fee));
        MyTab.type(screen, R.id.cet_transfer_amount, "100");
        // 100 × 0.005 = 0.5 is below the floor, so the fee is the minimum 3, shown here as 3.0.
        assertEquals("手续费3.0元", MyTab.text(screen, R.id.tv_fee));
        MyTab.type(screen, R.id.cet_transfer_amount, "1000");
        MyTab.type(screen, R.id.cet_pwd, "123456");
        screen.findViewById(R.id.btn_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String body = ((TextView) confirm.findViewById(com.mivano.module_baibeibase.R.id.tv_context)).getText().toString();
        assertTrue(body, body.contains("出金1000元，手续费5.00元"));
        // The transfer goes ahead only after the dialog's confirm click; the success screen
        // follows it.
        confirm.findViewById(BASE_CONFIRM).performClick();
        Intent next = AppTestSupport.nextStartedActivity(screen);
        TransferSuccessActivity success = AppTestSupport.follow(next);
        assertEquals("转账成功", MyTab.text(success, R.id.tv_hint));
        // Balance 10000 - 1000 = 9000: the stored balance drops by the amount alone, not by the
        // 5.00 fee.
        assertEquals(0, new BigDecimal("9000").compareTo(mDemo.balance));
        TextView useable = MyTab.view(main).findViewById(com.mivano.baibeiconstant.R.id.tv_amount_useable);
        // The My tab's usable amount updates after the transfer, so the test polls for its new
        // leading 9.
        assertTrue(AppTestSupport.pumpUntil(() -> useable.getText().toString().startsWith("9"), 5000));
        // "继续转账" clears the form for the next transfer
        success.findViewById(R.id.btn_right).performClick();
        assertTrue(success.isFinishing());
        assertEquals("", MyTab.text(screen, R.id.cet_transfer_amount));
        // 可转出金额 follows the server after the withdrawal
        assertTrue(AppTestSupport.pumpUntil(() -> MyTab.text(screen, R.id.tv_amount).equals("9000.00"), 5000));
    }

    @Test
    public void fundFlowAllOutAndIn() {
        // Lowers the fee floor to 2 before the 500 withdrawal below.
        mServer.store().withdrawFeeMin = new BigDecimal("2");
        MainActivity main = MyTab.open("demo");
        TransferOutAmountActivity out = openTransferOut(main);
        MyTab.type(out, R.id.cet_transfer_amount, "500");
        MyTab.type(out, R.id.cet_pwd, "123456");
        out.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(BASE_CONFIRM).performClick();
        TransferSuccessActivity success = AppTestSupport.follow(AppTestSupport.nextStartedActivity(out));
        success.findViewById(R.id.btn_left).performClick();
        PropertyRecodeListActivity list = AppTestSupport.follow(AppTestSupport.nextStartedActivity(success));
        // The record list holds three PropertyRecodeListFragment tabs, all, spent and received,
        // selected by the tv_expenditure and tv_come_in clicks.
        List<PropertyRecodeListFragment> tabs = recodeFragments(list);
        assertEquals(3, tabs.size());
        assertTrue(AppTestSupport.pumpUntil(() -> rows(tabs.get(0)).size() == 2, 5000));
        // The all tab shows the new withdrawal first, as type and signed amount, and a recharge
        // entry after it.
        assertEquals("WITHDRAW -500.00", String.join(" ", rows(tabs.get(0)).get(0)));
        assertEquals("RECHARGE", rows(tabs.get(0)).get(1)[0]);
        list.findViewById(R.id.tv_expenditure).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> rows(tabs.get(1)).size() == 1, 5000));
        assertEquals("WITHDRAW", rows(tabs.get(1)).get(0)[0]);
        list.findViewById(R.id.tv_come_in).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> rows(tabs.get(2)).size() == 1, 5000));
        assertEquals("RECHARGE", rows(tabs.get(2)).get(0)[0]);
    }

    @Test
    public void transferOutChecksAmountAndFundPassword() {
        MainActivity main = MyTab.open("demo");
        TransferOutAmountActivity screen = openTransferOut(main);
        // Each case is amount, fund password and expected toast; "." and "2" both fail the above-2
        // rule, "10000.01" is one cent over demo's 10000 balance, and an empty password is refused
        // last.
        String[][] cases = {
                {".", "123456", "请输入金额，需大于2元"},
                {"2", "123456", "请输入金额，需大于2元"},
                {"10000.01", "123456", "余额不足"},
                {"100", "", "请填写资金密码"}};
        for (String[] c : cases) {
            MyTab.type(screen, R.id.cet_transfer_amount, c[0]);
            MyTab.type(screen, R.id.cet_pwd, c[1]);
            screen.findViewById(R.id.btn_submit).performClick();
            AppTestSupport.pump(100);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A null latest dialog shows that no refused case opened the confirmation.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        // None of the refused cases changed the stored balance.
        assertEquals(0, new BigDecimal("10000").compareTo(mDemo.balance));
    }

    @Test
    public void unsignedUserIsAskedToSignFirst() {
        Store.Customer fresh = newUnsignedUser();
        fresh.fundPassword = "123456";
        MainActivity main = MyTab.open("fresh");
        View out = MyTab.view(main).findViewById(com.mivano.baibeiconstant.R.id.tv_property_transfer_out);
        assertEquals(View.GONE, out.getVisibility());
        // performClick runs the click listener even though the view is GONE, so the test reaches
        // the handler the hidden view carries.
        out.performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(com.mivano.baibeiconstant.R.string.txt_sign_first),
                ((TextView) dialog.findViewById(com.mivano.module_baibeibase.R.id.tv_title)).getText().toString());
        // Confirming the sign-first dialog starts SignedActivity from the main screen.
        dialog.findViewById(BASE_CONFIRM).performClick();
        Intent next = AppTestSupport.nextStartedActivity(main);
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedSigningShowsTheSignFailedDialog() {
        Store.Customer fresh = newUnsignedUser();
        MainActivity main = MyTab.open("fresh");
        SignedActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_sign));
        // A five-digit card number, which is refused; the sign-failed dialog's message then names
        // the bank card number.
        fillSignForm(screen, "12345");
        screen.findViewById(R.id.ll_next).performClick();
        assertTrue(AppTestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("签约失败", ((TextView) dialog.findViewById(com.mivano.module_baibeibase.R.id.tv_title)).getText().toString());
        assertEquals("重新填写", ((TextView) dialog.findViewById(BASE_CONFIRM)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(com.mivano.module_baibeibase.R.id.tv_context)).getText().toString().contains("银行卡号"));
        // The screen stays open for the user to correct the form, and the customer is not signed.
        assertFalse(screen.isFinishing());
        assertFalse(fresh.signed);
    }

    @Test
    public void olderTransferRecordListWhenRoutedTo() {
        MainActivity main = MyTab.open("demo");
        IUserApi api = BaibeiApi.getInstance().getUserApi();
        // Makes two withdrawals through the API, blocking until each returns, so both are in the
        // store before the list screen opens.
        api.propertyTansferOut("100", null, null, null, "123456").blockingFirst();
        api.propertyTansferOut("200", null, null, null, "123456").blockingFirst();
        AppRouter.routeToMyTransferRecodeList(main);
        TransferRecodeListActivity screen = AppTestSupport.follow(AppTestSupport.nextStartedActivity(main));
        // The end date is already filled in when the screen opens.
        assertTrue(MyTab.text(screen, R.id.tv_date_2).length() > 0);
        // mListData is read straight from the activity; two entries match the two withdrawals.
        assertTrue(AppTestSupport.pumpUntil(() -> screen.mListData.size() == 2, 5000));
        assertEquals(View.GONE, screen.findViewById(R.id.fl_empty_all).getVisibility());
    }

    // ---- helpers

    private static String clipboard(Activity a) {
        // Returns the text of the first item of the primary clip; with nothing copied,
        // getPrimaryClip returns null and this throws.
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Store.Customer newUnsignedUser() {
        synchronized (mServer.store()) {
            // Adds "fresh" with login password 123456 and demo as inviter, under the store's lock;
            // its mobile is the one fillSignForm types.
            return mServer.store().newCustomer("fresh", "13700000000", "123456", mDemo.customerNo);
        }
    }

    /**
     * Fills every field of the sign form but the card, which the caller passes to choose
     * acceptance or refusal; cet_pwd becomes the fund password.
     */
    private static void fillSignForm(SignedActivity screen, String card) {
        MyTab.type(screen, R.id.cet_name, "王五");
        MyTab.type(screen, R.id.cet_id, "110101199003031234");
        MyTab.type(screen, R.id.cet_bank_account, card);
        MyTab.type(screen, R.id.cet_mobile, "13700000000");
        MyTab.type(screen, R.id.cet_pwd, "112233");
    }

    private static void pickFromPopup(Activity a, int anchorId, int optionId) {
        a.findViewById(anchorId).performClick();
        // Takes the latest PopupWindow Robolectric recorded, the one the anchor click just opened,
        // then checks that the option click closed it.
        android.widget.PopupWindow pw = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pw.getContentView().findViewById(optionId).performClick();
        assertFalse(pw.isShowing());
        AppTestSupport.pump(50);
    }

    private static TransferOutAmountActivity openTransferOut(MainActivity main) {
        TransferOutAmountActivity screen = AppTestSupport.follow(MyTab.tap(main, com.mivano.baibeiconstant.R.id.tv_property_transfer_out));
        // Returns the screen only once its bank field has text.
        assertTrue(AppTestSupport.pumpUntil(() -> MyTab.text(screen, R.id.tv_bank).length() > 0, 5000));
        return screen;
    }

    private static List<PropertyRecodeListFragment> recodeFragments(Activity a) {
        List<PropertyRecodeListFragment> out = new java.util.ArrayList<>();
        // Collects the record tabs in the fragment manager's order, which the tests index as all,
        // spent and received.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof PropertyRecodeListFragment) out.add((PropertyRecodeListFragment) f);
        }
        return out;
    }

    /** {type, amount} of the rows the fragment's list shows. */
    private static List<String[]> rows(Fragment f) {
        // Only attached rows are read; a row with a type view is taken to have an amount view too.
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        List<String[]> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView type = rv.getChildAt(i).findViewById(R.id.tv_type);
            TextView amount = rv.getChildAt(i).findViewById(R.id.tv_amount);
            if (type != null) out.add(new String[]{type.getText().toString(), amount.getText().toString()});
        }
        return out;
    }
}
