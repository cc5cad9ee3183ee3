/*
 * Lets the user move withdrawable cash out to their bound bank account. On start it shows the
 * session user's withdrawable cash, registers for EventBus events and starts two presenters. Those
 * presenters report the bound bank details and the current balance back through this activity's
 * view callbacks. A shared request object, mCondition, collects the balance, the bank details, the
 * fee computed live by the amount watcher and, whenever getTransferOutInfo is called, the typed
 * amount and password. Submitting asks the transfer-out presenter for a pre-check, whose
 * confirmation dialog then starts the real transfer; success routes to a result page, and EventBus
 * events can later clear the form or close this screen.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jingbei.guess.sdk.utils.BigDecimalUtil;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.event.PropertyTransferOutSuccessFinishPageEvent;
import com.mivano.module_baibeibase.event.TransferOutAmountCleanAmountEvent;
import com.mivano.module_baibeibase.model.ReqPropertyTransferOutModel;
import com.mivano.module_baibeibase.model.ResPropertyTransferBankInfoModel;
import com.mivano.module_baibeibase.model.ResUserPropertyInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.BalanceContract;
import com.mivano.module_baibeibase.presenter.user.BalancePresenterImpl;
import com.mivano.module_baibeibase.presenter.user.PropertyTransferInContract;
import com.mivano.module_baibeibase.presenter.user.PropertyTransferInPresenterImpl;
import com.mivano.module_baibeibase.presenter.user.PropertyTransferOutContract;
import com.mivano.module_baibeibase.presenter.user.PropertyTransferOutPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_widget.et.ClearEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/transfer_out_amount")
public class TransferOutAmountActivity extends BaibeiBaseActivity implements BalanceContract.View,
        PropertyTransferOutContract.View,PropertyTransferInContract.View{

    /**
     * Request model shared by the presenter callbacks and the fee watcher; its fields are
     * overwritten in place, so it carries the latest values set rather than a fresh snapshot per
     * request.
     */
    ReqPropertyTransferOutModel mCondition = new ReqPropertyTransferOutModel();
    @BindView(R.id.tv_amount)
    TextView mTvAmount;//转出余额
    @BindView(R.id.tv_bank)
    TextView mTvBank;//转入银行
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;//账户名称

    @BindView(R.id.tv_account_no)
    TextView mTvAccountNo;//账号

    @BindView(R.id.tv_fee)
    TextView mTvFee;//费用

    @BindView(R.id.cet_transfer_amount)
    ClearEditText mEtAmount;//转出金额

    @BindView(R.id.cet_pwd)
    ClearEditText mEtPwd;//密码

    @OnClick(R.id.tv_forget_pwd)
    public void onClickForgetPwd(){
        AppRouter.routeToForgetPwd(this,1);
    }

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;//转出提交

    @Override
    protected int getContextView() {
        return R.layout.activity_transfer_out_amount;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Recomputes the fee on every edit so the fee line and mCondition.fee follow the amount as
        // it is typed.
        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty amount, or a lone decimal point, hides the fee line and skips the fee
                // calculation. mCondition.fee keeps whatever it held before.
                String value = s.toString();
                if (TextUtils.isEmpty(value) || ".".equals(value)){
                    mTvFee.setVisibility(View.GONE);
                    return;
                }
                mTvFee.setVisibility(View.VISIBLE);
                //最多保留两位小数
                String[] items = value.split("\\.");
                // Typing "123.456" splits into "123" and "456"; with three fraction digits the
                // text is cut to its first 7 - 3 + 2 = 6 characters, "123.45". setText fires this
                // watcher again, so the fee is computed on that second pass while this pass
                // returns early.
                if(items.length > 1){
                    if(items[1].length() > 2){
                        String formatVal = value.substring(0,value.length() - items[1].length() + 2);
                        mEtAmount.setText(formatVal);
                        mEtAmount.setSelection(formatVal.length());
                        return;
                    }
                }

                float rate = AppConfig.getFeeRate();
                // Building the BigDecimal from the float's string form keeps the printed value;
                // new BigDecimal(float) would carry the float's full binary expansion.
                BigDecimal feeRate = new BigDecimal(rate + "");

                // The fee is rate times amount, then cut to two decimals with RoundingMode.DOWN,
                // so a fraction of a cent is dropped rather than rounded up.
                BigDecimal fee = BigDecimalUtil.multiply(feeRate,new BigDecimal(value));
                fee = BigDecimalUtil.round(fee.toString(),2, RoundingMode.DOWN);
                //手续费不低于最低限额
                BigDecimal minFee = new BigDecimal(AppConfig.getFeeMinLimit() + "");
                // If the minimum limit is larger than the computed fee, the minimum is charged: a
                // computed 1.23 against a limit of 2 becomes 2.
                if(minFee.compareTo(fee) > 0){
                    fee = minFee;
                }
                // Stored on each successful calculation, so the request holds the fee last shown
                // on screen.
                mCondition.fee = fee;
                mTvFee.setText(String.format("手续费%s元",fee.toPlainString()));
            }
        });
    }

    PropertyTransferInContract.Presenter mPresenterUserBankInfo ;
    BalanceContract.Presenter mPresenterBalance;
    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        //提现余额
        UserInfo user = SessionManager.getDefault().getUser();
        // Shown at once from the cached session user; onGetPropertyInfoSuccess later overwrites
        // both the field and the text with fresh data.
        mCondition.balance = user.getWithdrawableCash();
        mTvAmount.setText(FormatUtils.formatAmount(user.getWithdrawableCash()));

        //register bus
        EventBus.getDefault().register(this);
        //加载转账银行信息
        mPresenterUserBankInfo = new PropertyTransferInPresenterImpl(this);
        // Each presenter is built with this activity as its view, so its results arrive through
        // the callbacks below.
        mPresenterUserBankInfo.start();
        //加载可转出金额
        mPresenterBalance = new BalancePresenterImpl(this);
        mPresenterBalance.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDataInner, so the event handlers stop being called
        // for a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created on the first submit and then reused, because the confirm dialog's callback calls
     * propertyTransferOut on this same instance.
     */
    PropertyTransferOutContract.Presenter mPresenterPropertyTransferOut ;
    //确认转出
    @OnClick(R.id.btn_submit)
    public void onClickSubmit(){
        if(mPresenterPropertyTransferOut == null){
            mPresenterPropertyTransferOut = new PropertyTransferOutPresenterImpl(this);
        }
        mPresenterPropertyTransferOut.prePropertyTransferOut();
    }

    @Override
    public void onGetPropertyInfoFailed(String errMsg) {
        // A failed balance load disables submit; only a later successful bank-info load enables it
        // again.
        mBtnSubmit.setEnabled(false);
        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetPropertyInfoSuccess(ResUserPropertyInfo data) {
        mCondition.balance = data.withdrawableCash;
        mTvAmount.setText(FormatUtils.formatAmount(data.withdrawableCash));
    }

    /**
     * 获取绑定银行数据成功
     * @param data
     */
    @Override
    public void onGetTransferInBankInfoSuccess(ResPropertyTransferBankInfoModel data) {
        // This is the only place that enables submit; it also fills the receiving account fields
        // of mCondition with the unmasked values while the screen shows masked ones.
        mBtnSubmit.setEnabled(true);
        mCondition.accountName = data.acctName;
        mCondition.bankName = data.bankName;
        mCondition.receiveAccount = data.realtedAcctId;

        mTvAccountName.setText(formatAccountName(data.acctName));
        mTvBank.setText(data.bankName);
        mTvAccountNo.setText(formatBankNo(data.realtedAcctId));
    }

    /**
     * 获取绑定银行失败
     * @param errMsg
     */
    @Override
    public void onGetTransferInBankInfoFailed(String errMsg) {
        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
        mBtnSubmit.setEnabled(false);
    }

    /**
     * 需要传递转移金额和密码进行预转出请求
     * @return
     */
    @Override
    public ReqPropertyTransferOutModel getTransferOutInfo() {
        // Reads both inputs at call time, so the request carries what is typed when it is asked
        // for.
        mCondition.orderAmt = mEtAmount.getText().toString();
        mCondition.password = mEtPwd.getText().toString();
        return mCondition;
    }

    /**
     * 转出失败
     * @param errCode
     * @param errMsg
     */
    @Override
    public void onPropertyTransferOutFailed(int errCode, String errMsg) {
        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
    }

    /**
     * 转出成功
     * @param orderNo
     */
    @Override
    public void onPropertyTransferOutSuccess(String orderNo) {
        // This activity stays open here; it closes when a
        // PropertyTransferOutSuccessFinishPageEvent reaches onEventFinish.
        AppRouter.routeToMyTransferSuccess(this,0);
    }

    /**
     * 确认转出
     * @param receiveAmount
     */
    @Override
    public void onShowTransferOutConfirmDialog(String orderAmt, String fee,String receiveAmount) {
        CommonDailog1.Common1DialogModel<String> model = new CommonDailog1.Common1DialogModel<>();
        model.txtTitle = "确认出金";
        model.txtBottomLeft = "取消";
        model.txtBottomRight = "确认";
        model.t = String.format("出金%s元，手续费%s元，从转出金额中扣除，实际到账%3s元，是否转出？",orderAmt,fee,receiveAmount);

        // Confirming calls propertyTransferOut on the presenter created in onClickSubmit.
        DialogShowUtils.showDialogTwoBtn(this, model, new IDialogBtnClickListener() {
            @Override
            public void onClickListener(View view) {
                mPresenterPropertyTransferOut.propertyTransferOut();
            }
        });
    }

    //只显示卡号前4位和后4位，中间用*代替
    private String formatBankNo(String bankNo){
        if(TextUtils.isEmpty(bankNo)){
            return bankNo;
        }
        // For a 13-character number "1234567890123", 4 kept + 5 stars + 4 kept gives
        // "1234*****0123"; numbers of 8 characters or fewer, and null or empty input, come back
        // unchanged.
        int length = bankNo.length();
        if(length > 8){
            String startBack = bankNo.substring(0,4);
            String endBack = bankNo.substring(length -4,length);
            int midLength = length - 8;
            String mid = "";
            for(;midLength > 0;midLength--){
                mid +="*";
            }
            bankNo = startBack+mid+endBack;
        }
        return bankNo;
    }

    //只显示姓名首尾字，中间用*代替
    private String formatAccountName(String accountName){
        if(TextUtils.isEmpty(accountName)){
            return accountName;
        }
        // Examples: "abcd" becomes "a**d", "ab" becomes "a*", and a single character, null or
        // empty input is returned as is.
        int length = accountName.length();
        if(length > 2){
            String startBack = accountName.substring(0,1);
            String endBack = accountName.substring(length -1,length);
            int midLength = length - 2;
            String mid = "";
            for(;midLength > 0;midLength--){
                mid +="*";
            }
            accountName = startBack+mid+endBack;
        }else if(length > 1){
            String startBack = accountName.substring(0,1);
            accountName = startBack + "*";
        }
        return accountName;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        return null;
    }

    /**
     * Closes this screen when a PropertyTransferOutSuccessFinishPageEvent is posted;
     * ThreadMode.MAIN delivers it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(PropertyTransferOutSuccessFinishPageEvent eventFinish){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCleanAmount(TransferOutAmountCleanAmountEvent cleanEv){
        // Clearing the amount fires the watcher, which hides the fee line; the balance is then
        // re-requested from mPresenterBalance, which initDataInner set up.
        mEtAmount.requestFocus();
        mEtAmount.setText("");
        mEtPwd.setText("");
        mPresenterBalance.getPropertyInfo();
    }
}
