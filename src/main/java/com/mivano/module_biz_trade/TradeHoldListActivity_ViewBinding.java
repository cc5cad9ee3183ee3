/*
 * Connects TradeHoldListActivity to its layout. The constructor looks up the pager, the three tab
 * labels and the indicator in a root view, stores them in the activity's fields and sends each
 * label's click to the matching click method. Each clickable view is kept here so that unbind can
 * detach its listener. unbind clears the activity's fields and may be called only once.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.XViewPager;

public class TradeHoldListActivity_ViewBinding implements Unbinder {
  private TradeHoldListActivity target;

  private View view2131427717;

  private View view2131427718;

  private View view2131427716;

  @UiThread
  public TradeHoldListActivity_ViewBinding(TradeHoldListActivity target) {
    // With no root given, the views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeHoldListActivity_ViewBinding(final TradeHoldListActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing, using the quoted description in the
    // message, so a layout that lacks any of these views stops binding at that point.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_hold_normal, "field 'mTvHoldNormal' and method 'onClickHoldNormal'");
    target.mTvHoldNormal = Utils.castView(view, R.id.tv_hold_normal, "field 'mTvHoldNormal'", TextView.class);
    view2131427717 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap runs onClickHoldNormal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHoldNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hold_sale, "field 'mTvHoldSale' and method 'onClickHoldSale'");
    target.mTvHoldSale = Utils.castView(view, R.id.tv_hold_sale, "field 'mTvHoldSale'", TextView.class);
    view2131427718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHoldSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hold_exchange, "field 'mTvHoldExchange' and method 'onClickHoldExchange'");
    target.mTvHoldExchange = Utils.castView(view, R.id.tv_hold_exchange, "field 'mTvHoldExchange'", TextView.class);
    view2131427716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHoldExchange();
      }
    });
    // The indicator is bound as a plain View, with no cast and no listener.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeHoldListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvHoldNormal = null;
    target.mTvHoldSale = null;
    target.mTvHoldExchange = null;
    target.mViewIndicator = null;

    // Removing the listeners stops the kept label views from referring back to the activity.
    view2131427717.setOnClickListener(null);
    view2131427717 = null;
    view2131427718.setOnClickListener(null);
    view2131427718 = null;
    view2131427716.setOnClickListener(null);
    view2131427716 = null;
  }
}
