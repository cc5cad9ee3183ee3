/*
 * Hosts one TradeTicketFragment in the fl_container slot of its layout, adding it while the view
 * is set up, and loads no data itself.
 */
package com.mivano.module_biz_trade;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_biz_trade.fragment.TradeTicketFragment;

@Route(path = "/trade/trade_ticke")
public class TradeTicketListActivity extends BaibeiBaseActivity {
    @Override
    protected int getContextView()  { return R.layout.activity_trade_ticket_list; }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // commitNow applies the replace at once, so the fragment is attached before initView
        // returns; replace also removes any fragment already in the container, such as one
        // restored after the activity is recreated.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, TradeTicketFragment.newInstance())
                .commitNow();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) { }
}
