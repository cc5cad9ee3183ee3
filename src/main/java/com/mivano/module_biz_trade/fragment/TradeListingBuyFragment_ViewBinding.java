/*
 * Connects the buy fragment to its layout and later breaks that link. The constructor looks up
 * each required view by id and stores it in the fragment's matching field. It then wires five
 * views to the fragment's click methods through DebouncingOnClickListener, keeping each of those
 * views in its own field. unbind is meant to run once after the constructor: it drops the target
 * first, so a second call throws IllegalStateException. After that it nulls every bound field and
 * removes and forgets each click listener.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_biz_trade.R;
import com.mivano.module_widget.et.ClearEditText;

public class TradeListingBuyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; set to null by unbind, which is how a repeat call is detected.
     */
    private TradeListingBuyFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove them; the names are used as they
     * stand.
     */
    private View view7f0b0098;
    private View view7f0b0099;
    private View view7f0b009d;
    private View view7f0b009c;
    private View view7f0b0155;

    @UiThread
    public TradeListingBuyFragment_ViewBinding(final TradeListingBuyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or of another type, and the quoted
        // text names the field in that error.
        target.mTvPriceOneBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy_one_price, "field 'mTvPriceOneBuy'", TextView.class);
        target.mTvCountOneBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy_one_count, "field 'mTvCountOneBuy'", TextView.class);
        target.mTvPriceOneSell = Utils.findRequiredViewAsType(source, R.id.tv_sell_one_price, "field 'mTvPriceOneSell'", TextView.class);
        target.mTvCountOneSell = Utils.findRequiredViewAsType(source, R.id.tv_sell_one_count, "field 'mTvCountOneSell'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", ClearEditText.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mRvPicker = Utils.findRequiredViewAsType(source, R.id.rv_picker, "field 'mRvPicker'", RecyclerView.class);
        // The price buttons are bound like the others even though their handlers in the fragment
        // do nothing.
        view = Utils.findRequiredView(source, R.id.iv_sub_price, "method 'onClickSubPrice'");
        view7f0b009d = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
        // been released on the main thread, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus_price, "method 'onClickPlusPrice'");
        view7f0b0099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlusPrice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sub_count, "method 'onClickSubCount'");
        view7f0b009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus_count, "method 'onClickPlusCount'");
        view7f0b0098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlusCount();
            }
        });
        // The buy button goes to onClickBuy, which validates the count and starts the order
        // request.
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClickBuy'");
        view7f0b0155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBuy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before clearing the field, so the fragment's views can still be nulled
        // through it.
        TradeListingBuyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPriceOneBuy = null;
        target.mTvCountOneBuy = null;
        target.mTvPriceOneSell = null;
        target.mTvCountOneSell = null;
        target.mEtCode = null;
        target.mTvName = null;
        target.mEtPrice = null;
        target.mEtCount = null;
        target.mTvCount = null;
        target.mRvPicker = null;

        // Listeners are removed from the views themselves so the views stop calling into the
        // fragment, and then the fields are cleared.
        view7f0b009d.setOnClickListener(null);
        view7f0b009d = null;
        view7f0b0099.setOnClickListener(null);
        view7f0b0099 = null;
        view7f0b009c.setOnClickListener(null);
        view7f0b009c = null;
        view7f0b0098.setOnClickListener(null);
        view7f0b0098 = null;
        view7f0b0155.setOnClickListener(null);
        view7f0b0155 = null;
    }
}
