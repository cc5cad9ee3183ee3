/*
 * Binds the list activity's refresh layout, RecyclerView and empty frame from the view tree, and
 * clears them again in unbind, which can run only once.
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

public class ExchangeProductListActivity_ViewBinding implements Unbinder {
    private ExchangeProductListActivity target;

    @UiThread
    public ExchangeProductListActivity_ViewBinding(ExchangeProductListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeProductListActivity_ViewBinding(ExchangeProductListActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeProductListActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mFlEmpty = null;
    }
}
