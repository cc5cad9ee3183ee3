/*
 * Looks up the fragment's three required views in its inflated source view and stores them in its
 * fields, with no click handlers. Each lookup fails if the id is missing or the view is of another
 * class. unbind nulls the fields once and throws if it is called again.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_trade.R;

public class TicketPickUpRecodeListFragment_ViewBinding implements Unbinder {
    private TicketPickUpRecodeListFragment target;

    @UiThread
    public TicketPickUpRecodeListFragment_ViewBinding(TicketPickUpRecodeListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketPickUpRecodeListFragment target = this.target;
        // Clearing target first means a second unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that are no longer in use.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mFlEmpty = null;
    }
}
