/*
 * Connects TradeListingSellFragment to its layout. The constructor looks up each annotated view by
 * id and stores it in the matching fragment field. It then wires the sub-price, plus-price and
 * sell views to the fragment's click methods. unbind reverses all of this, so the fragment keeps
 * no view references once its layout is gone, and it may run only once per instance.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_biz_trade.R;

public class TradeListingSellFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private TradeListingSellFragment target;

    @UiThread
    public TradeListingSellFragment_ViewBinding(TradeListingSellFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time, naming the field, if the layout lacks the id or the
        // view has a different type.
        target.mTvPriceOneBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy_one_price, "field 'mTvPriceOneBuy'", TextView.class);
        target.mTvCountOneBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy_one_count, "field 'mTvCountOneBuy'", TextView.class);
        target.mTvPriceOneSell = Utils.findRequiredViewAsType(source, R.id.tv_sell_one_price, "field 'mTvPriceOneSell'", TextView.class);
        target.mTvCountOneSell = Utils.findRequiredViewAsType(source, R.id.tv_sell_one_count, "field 'mTvCountOneSell'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mIvPlusCount = Utils.findRequiredViewAsType(source, R.id.iv_plus_count, "field 'mIvPlusCount'", ImageView.class);
        target.mIvSubCount = Utils.findRequiredViewAsType(source, R.id.iv_sub_count, "field 'mIvSubCount'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        View view;
        // Click views are kept in fields only so that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_sub_price, "method 'onClickSubPrice'");
        subPriceView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus_price, "method 'onClickPlusPrice'");
        plusPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlusPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClickSell'");
        sellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSell();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeListingSellFragment target = this.target;
        // A second unbind throws instead of running again on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPriceOneBuy = null;
        target.mTvCountOneBuy = null;
        target.mTvPriceOneSell = null;
        target.mTvCountOneSell = null;
        target.mEtCode = null;
        target.mTvName = null;
        target.mEtPrice = null;
        target.mEtCount = null;
        target.mIvPlusCount = null;
        target.mIvSubCount = null;
        target.mTvCount = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the fragment.
        subPriceView.setOnClickListener(null);
        subPriceView = null;
        plusPriceView.setOnClickListener(null);
        plusPriceView = null;
        sellView.setOnClickListener(null);
        sellView = null;
    }

    /**
     * Set in the constructor and cleared in unbind.
     */
    private View subPriceView;
    private View plusPriceView;
    private View sellView;
}
