/*
 * Screen that only hosts a single current-transfer buy fragment in its container and does no data
 * work of its own.
 */
package com.mivano.module_biz_trade;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_biz_trade.fragment.TradeCurrentTransferBuyFragment;

/**
 * 当前转让交易
 */
@Route(path = "/trade/trade_buy_current_transfer")
public class TradeCurrentTransferActivity extends BaibeiBaseActivity {

    @Override
    protected int getContextView() {
        return R.layout.activity_trade_current_transfer;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // replace removes whatever sits in fl_container before adding, so at most one fragment
        // remains there afterwards; commitAllowingStateLoss lets the commit go through without
        // throwing even after the activity state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, TradeCurrentTransferBuyFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

}
