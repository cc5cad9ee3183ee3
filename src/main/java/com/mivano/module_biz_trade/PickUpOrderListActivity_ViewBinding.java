/*
 * Connects PickUpOrderListActivity's view fields and click handlers to its layout with
 * ButterKnife, and undoes that in unbind. The constructor looks up each view under the given root
 * and stores it in the matching activity field. For the two date labels and the confirm button it
 * also installs a click listener that forwards to the activity method. Those three views are kept
 * here so that unbind can detach their listeners.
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

public class PickUpOrderListActivity_ViewBinding implements Unbinder {
  private PickUpOrderListActivity target;

  private View viewDateOne;
  private View viewDateTwo;
  private View viewConfirm;

  @UiThread
  public PickUpOrderListActivity_ViewBinding(PickUpOrderListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpOrderListActivity_ViewBinding(final PickUpOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing from the layout, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'mTvDate1' and method 'onClickDateOne'");
    // castView checks that the found view is a TextView and fails with the same kind of message
    // otherwise.
    target.mTvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'mTvDate1'", TextView.class);
    viewDateOne = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'mTvDate2' and method 'onClickDateTwo'");
    target.mTvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'mTvDate2'", TextView.class);
    viewDateTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateTwo();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    // The confirm button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    viewConfirm = view;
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
    PickUpOrderListActivity target = this.target;
    // A second unbind fails fast instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate1 = null;
    target.mTvDate2 = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Detaching the listeners drops the references each listener holds to the activity.
    viewDateOne.setOnClickListener(null);
    viewDateOne = null;
    viewDateTwo.setOnClickListener(null);
    viewDateTwo = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
