/*
 * Connects IntegralExchangeActivity's bound fields and click handlers to the views of its layout,
 * and undoes that wiring in unbind. The constructor looks up each view by id under the source
 * view, stores it into the activity, and attaches debouncing listeners that call the activity's
 * click methods. The three held click views let unbind detach those listeners later. unbind may
 * run only once per binding.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  private View view2131427713;

  private View view2131427731;

  private View view2131427772;

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    // With no explicit source view, lookups run against the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted text names the field in that message.
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvIntegralUseable = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'mTvIntegralUseable'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'mTvTotal'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_recode, "method 'onClickExchangeRecode'");
    view2131427713 = view;
    // A DebouncingOnClickListener drops taps that follow one another too closely, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchangeRecode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_list, "method 'onClickIntegralRecodeList'");
    view2131427731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIntegralRecodeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    view2131427772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // A second call fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view references so the activity stops holding views after unbinding.
    target.mIvAvator = null;
    target.mTvUsername = null;
    target.mTvIntegralUseable = null;
    target.mTvTotal = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Listeners are removed before the references are dropped, because once the references are
    // nulled these views can no longer be reached.
    view2131427713.setOnClickListener(null);
    view2131427713 = null;
    view2131427731.setOnClickListener(null);
    view2131427731 = null;
    view2131427772.setOnClickListener(null);
    view2131427772 = null;
  }
}
