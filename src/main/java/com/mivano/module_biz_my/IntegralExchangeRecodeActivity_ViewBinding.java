/*
 * Connects IntegralExchangeRecodeActivity's bound fields and click handlers to its layout, and
 * releases them in unbind. The two date labels are both fields and click targets, so each is found
 * once, cast into its field and given a listener. The confirm button only gets a listener, and the
 * remaining views are only fields. The three held click views let unbind detach the listeners, and
 * a second unbind throws.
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

public class IntegralExchangeRecodeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeRecodeActivity target;

  private View view2131427708;

  private View view2131427709;

  private View view2131427694;

  @UiThread
  public IntegralExchangeRecodeActivity_ViewBinding(IntegralExchangeRecodeActivity target) {
    // Uses the window's decor view as the lookup root, which requires the activity's layout to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeRecodeActivity_ViewBinding(final IntegralExchangeRecodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'mTvDate1' and method 'onClickDateOne'");
    // castView checks the view that was already found against TextView, so a single lookup serves
    // both the field and the click binding.
    target.mTvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'mTvDate1'", TextView.class);
    view2131427708 = view;
    // Debouncing keeps taps in quick succession from reaching onClickDateOne more than once.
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
    IntegralExchangeRecodeActivity target = this.target;
    // A repeated unbind fails here rather than working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate1 = null;
    target.mTvDate2 = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Each listener is detached before its view reference is dropped, since the view cannot be
    // reached afterwards.
    view2131427708.setOnClickListener(null);
    view2131427708 = null;
    view2131427709.setOnClickListener(null);
    view2131427709 = null;
    view2131427694.setOnClickListener(null);
    view2131427694 = null;
  }
}
