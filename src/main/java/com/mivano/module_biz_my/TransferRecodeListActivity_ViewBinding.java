/*
 * Wires TransferRecodeListActivity to its layout: it assigns the two date fields, the
 * swipe-refresh layout, the RecyclerView and the empty frame by id. It attaches click listeners
 * that call onClickDateOne, onClickDateTwo and onClickConfirm. The three clicked views are kept so
 * unbind can remove their listeners after clearing the view fields.
 */
package com.mivano.module_biz_my;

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

public class TransferRecodeListActivity_ViewBinding implements Unbinder {
  private TransferRecodeListActivity target;

  private View view2131427708;

  private View view2131427709;

  private View view2131427694;

  @UiThread
  public TransferRecodeListActivity_ViewBinding(TransferRecodeListActivity target) {
    // Searches the window's decor view, so ids resolve against the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRecodeListActivity_ViewBinding(final TransferRecodeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each date field is both a bound field and a click source, so one lookup serves the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'mTvDate1' and method 'onClickDateOne'");
    target.mTvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'mTvDate1'", TextView.class);
    view2131427708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'mTvDate2' and method 'onClickDateTwo'");
    target.mTvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'mTvDate2'", TextView.class);
    view2131427709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateTwo();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    // The confirm view has no field in the activity; it is held here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view2131427694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecodeListActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate1 = null;
    target.mTvDate2 = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    view2131427708.setOnClickListener(null);
    view2131427708 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
    view2131427694.setOnClickListener(null);
    view2131427694 = null;
  }
}
