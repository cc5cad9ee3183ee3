/*
 * Connects the activity's layout to its fields and its three click handlers, and unbind undoes all
 * of it. The one-argument constructor passes the window's decor view to the two-argument
 * constructor, so every lookup searches the whole window. Each lookup is a required one, so a
 * missing or mistyped view fails during binding and not later. The two date views and the confirm
 * view are kept in fields so that unbind can detach their listeners. unbind works once: it clears
 * target first, so a second call throws.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
    private TransactionHistoryActivity target;
    /**
     * Each kept only so unbind can remove its click listener; the confirm view has no field on the
     * activity.
     */
    private View tvDateOneView;
    private View tvDateTwoView;
    private View tvConfirmView;

    @UiThread
    public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
        // The decor view is the window's root, so the lookups below reach any view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactionHistoryActivity_ViewBinding(final TransactionHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming this field and method if the layout has no such id, so a
        // layout change shows up at bind time.
        view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'mTvDate1' and method 'onClickDateOne'");
        target.mTvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'mTvDate1'", TextView.class);
        tvDateOneView = view;
        // ButterKnife's debouncing listener drops a click that follows the previous one too
        // closely, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDateOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'mTvDate2' and method 'onClickDateTwo'");
        target.mTvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'mTvDate2'", TextView.class);
        tvDateTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDateTwo();
            }
        });
        // Each of these three lookups fails if the view is missing or is not of the stated class.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
        // Confirm only needs a click handler, so the view goes to no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionHistoryActivity target = this.target;
        // Clearing target before the work means a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDate1 = null;
        target.mTvDate2 = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mFlEmpty = null;

        // Removing the listeners stops the views from calling into an activity whose fields are
        // already null.
        tvDateOneView.setOnClickListener(null);
        tvDateOneView = null;
        tvDateTwoView.setOnClickListener(null);
        tvDateTwoView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
