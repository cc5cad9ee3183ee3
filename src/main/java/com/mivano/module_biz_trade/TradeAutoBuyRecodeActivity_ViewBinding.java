/*
 * Finds the three views of TradeAutoBuyRecodeActivity by id and stores them in its fields, then
 * nulls them again in unbind. Each lookup throws when an id is missing or the view type does not
 * match. Unbind may run once only; a second call throws IllegalStateException.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TradeAutoBuyRecodeActivity_ViewBinding implements Unbinder {
    private TradeAutoBuyRecodeActivity target;

    @UiThread
    public TradeAutoBuyRecodeActivity_ViewBinding(TradeAutoBuyRecodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeAutoBuyRecodeActivity_ViewBinding(TradeAutoBuyRecodeActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeAutoBuyRecodeActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mFlEmpty = null;
    }
}
