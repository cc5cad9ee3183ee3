/*
 * Shows a success screen for the router path /my/transfer_success. Its title, hint and two button
 * labels depend on the integer "type" extra. initView reads the extra once into mType and picks
 * one of four label sets. Both click handlers read the same mType to choose which EventBus events
 * to post and which page to route to, and then close the screen. Views and click methods are wired
 * up by TransferSuccessActivity_ViewBinding.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.event.ExchangeProductSuccessEvent;
import com.mivano.module_baibeibase.event.ExchangeProductSuccessJumpHoldEvent;
import com.mivano.module_baibeibase.event.IntegralExchangeSuccessEvent;
import com.mivano.module_baibeibase.event.PropertyTransferOutSuccessFinishPageEvent;
import com.mivano.module_baibeibase.event.TransferOutAmountCleanAmountEvent;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.titlebar.XTitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/transfer_success")
public class TransferSuccessActivity extends BaibeiBaseActivity {
    @BindView(R.id.tb)
    XTitleBar mTitleBar;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.btn_right)
    Button mBtnRight;

    /**
     * Set in initView from the intent and read by both click handlers. Going by the texts, 0 (also
     * the value when the extra is absent) is a fund transfer, 1 a signing, 2 an exchange and 3 a
     * paid exchange.
     */
    int mType;

    @Override
    protected int getContextView() {
        return R.layout.activity_transfer_success;
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A missing extra yields 0, which falls to the final else branch and shows the transfer
        // texts. Any value other than 1, 2 or 3 shows the same texts.
        mType = getIntent().getIntExtra("type", 0);
        String _titStr = "";
        String _hintStr = "";
        String _leftStr = "";
        String _rightStr = "";

        if (1 == mType) {
            _titStr = "签约";
            _hintStr = "签约成功";
            _leftStr = "返回首页";
            _rightStr = "去充值";
        } else if (2 == mType) {
            _titStr = "兑换";
            _hintStr = "兑换成功";
            _leftStr = "继续兑换";
            _rightStr = "查看记录";
        } else if (3 == mType) {
            _titStr = "支付成功";
            _hintStr = "兑换成功";
            _leftStr = "继续兑换";
            _rightStr = "查看持有";
        } else {
            _titStr = "资金转账";
            _hintStr = "转账成功";
            _leftStr = "查看记录";
            _rightStr = "继续转账";
        }

        mTitleBar.setTextCentent(_titStr);
        mTvHint.setText(_hintStr);
        mBtnLeft.setText(_leftStr);
        mBtnRight.setText(_rightStr);
    }

    @OnClick(R.id.btn_left)
    public void onClickLeft() {
        // For a transfer the left button is labelled view records. It posts the finish-page event
        // first, then opens the property record list, then closes this screen.
        if (0 == mType) {
            EventBus.getDefault().post(new PropertyTransferOutSuccessFinishPageEvent());
            AppRouter.routeToMyPropertyRecodeList(this);
            finish();
        } else if (1 == mType) {
        } else if (2 == mType) {
            // For an exchange, continuing means posting the success event and closing, with no new
            // route opened.
            EventBus.getDefault().post(new IntegralExchangeSuccessEvent());
            finish();
        } else if (3 == mType) {
            EventBus.getDefault().post(new ExchangeProductSuccessEvent());
            finish();
        }
    }

    @OnClick(R.id.btn_right)
    public void onClickRight() {
        // For a transfer the right button is labelled continue transfer. It posts the event named
        // for clearing the amount and closes without routing anywhere.
        if (0 == mType) {
            EventBus.getDefault().post(new TransferOutAmountCleanAmountEvent());
            finish();
        } else if (1 == mType) {
        } else if (2 == mType) {
            // Opens the exchange record list before closing, so the user lands on the records
            // instead of the previous screen.
            AppRouter.routeToMyIntegralExchangeRecodeList(this);
            finish();
        } else if (3 == mType) {
            // Posts the hold-jump event before routing to the trade hold list, then closes this
            // screen.
            EventBus.getDefault().post(new ExchangeProductSuccessJumpHoldEvent());
            AppRouter.routeToTradeHoldList(this);
            finish();
        }
    }
}
