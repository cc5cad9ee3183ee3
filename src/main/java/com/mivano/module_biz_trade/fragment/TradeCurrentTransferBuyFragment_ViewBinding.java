/*
 * Connects `TradeCurrentTransferBuyFragment` to its inflated layout: the constructor looks up each
 * annotated view by id, stores it in the fragment's field and gives three views click listeners
 * that call the fragment's handlers. `unbind` undoes this, so the fragment no longer holds the
 * views and the views no longer call the fragment. The constructor must be given the inflated
 * layout root, and `unbind` may run only once per binding.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_biz_trade.R;

public class TradeCurrentTransferBuyFragment_ViewBinding implements Unbinder {
    private TradeCurrentTransferBuyFragment target;

    /**
     * The clickable views are kept so that `unbind` can remove their listeners.
     */
    private View view2131427484;
    private View view2131427480;
    private View view2131427670;

    @UiThread
    public TradeCurrentTransferBuyFragment_ViewBinding(final TradeCurrentTransferBuyFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw, with the quoted field or
        // method name in the message, so a layout change is reported at bind time rather than as a
        // null field later.
        target.mTvCodeProduct = Utils.findRequiredViewAsType(source, R.id.tv_code_product, "field 'mTvCodeProduct'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mTvCountBuyable = Utils.findRequiredViewAsType(source, R.id.tv_count_buyable, "field 'mTvCountBuyable'", TextView.class);
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCountDelit = Utils.findRequiredViewAsType(source, R.id.tv_count_delist, "field 'mTvCountDelit'", TextView.class);
        target.mTvCountTradeMin = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min, "field 'mTvCountTradeMin'", TextView.class);
        target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
        target.mTvCountTradeMinTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min_title, "field 'mTvCountTradeMinTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sub_count, "method 'onClickSubCount'");
        view2131427484 = view;
        // `DebouncingOnClickListener` ignores further clicks until the main thread's next pass, so
        // a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSubCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus_count, "method 'onClickPlusCount'");
        view2131427480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPlusCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_delist, "method 'onClickTvBuyDelist'");
        view2131427670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTvBuyDelist();
            }
        });
    }

    /**
     * Clears the fragment's view fields and detaches the three listeners; `target` is nulled
     * first, so a second call fails.
     */
    @Override
    @CallSuper
    public void unbind() {
        TradeCurrentTransferBuyFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCodeProduct = null;
        target.mTvName = null;
        target.mEtCount = null;
        target.mTvCountBuyable = null;
        target.mTvNo = null;
        target.mTvPrice = null;
        target.mTvCountDelit = null;
        target.mTvCountTradeMin = null;
        target.mTvCustomer = null;
        target.mTvCountTradeMinTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mFlEmpty = null;

        // Removing the listeners stops the retained views from calling back into the fragment
        // after unbinding.
        view2131427484.setOnClickListener(null);
        view2131427484 = null;
        view2131427480.setOnClickListener(null);
        view2131427480 = null;
        view2131427670.setOnClickListener(null);
        view2131427670 = null;
    }
}
