/*
 * Binds the views of a TradeAutoBuyActivity layout into the activity's fields, wires three click
 * handlers, and undoes both in unbind. The one-argument constructor looks the views up under the
 * window's decor view, and the two-argument constructor does the actual work. Each ButterKnife
 * Utils lookup throws if a required id is missing or the view has the wrong type. The three
 * clickable views are kept in fields so unbind can detach their listeners. Unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradeAutoBuyActivity_ViewBinding implements Unbinder {
    private TradeAutoBuyActivity target;
    /**
     * Held only so unbind can remove its listener; mTvSwitch on the activity points at the same
     * view.
     */
    private View viewSwitch;
    private View viewSave;
    private View viewRecode;

    @UiThread
    public TradeAutoBuyActivity_ViewBinding(TradeAutoBuyActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeAutoBuyActivity_ViewBinding(final TradeAutoBuyActivity target, View source) {
        this.target = target;

        View view;
        target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClickSwitch'");
        target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
        viewSwitch = view;
        // ButterKnife's debouncing listener ignores repeat taps that come in quick succession, so
        // a fast double tap calls onClickSwitch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitch();
            }
        });
        target.mEtBuyPrice = Utils.findRequiredViewAsType(source, R.id.et_buy_price, "field 'mEtBuyPrice'", EditText.class);
        target.mEtBuyCount = Utils.findRequiredViewAsType(source, R.id.et_buy_count, "field 'mEtBuyCount'", EditText.class);
        target.mEtSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'mEtSellPrice'", EditText.class);
        target.mEtSellCount = Utils.findRequiredViewAsType(source, R.id.et_sell_count, "field 'mEtSellCount'", EditText.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        // The save button is bound only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recode, "method 'onClickRecode'");
        viewRecode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeAutoBuyActivity target = this.target;
        // A null target marks a binding that unbind has already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProduct = null;
        target.mTvSwitch = null;
        target.mEtBuyPrice = null;
        target.mEtBuyCount = null;
        target.mEtSellPrice = null;
        target.mEtSellCount = null;
        target.mTvNotice = null;

        // Removing the listeners drops the anonymous classes' reference to target, so these views
        // no longer keep the activity reachable.
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewRecode.setOnClickListener(null);
        viewRecode = null;
    }
}
