/*
 * Connects TradeSellActivity to its layout. The constructor finds the pager, the two tab labels
 * and the indicator in a root view, assigns them to the activity's fields and sends each label's
 * click to its click method. The clickable views are kept so that unbind can detach their
 * listeners. unbind clears the activity's fields and may be called only once.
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

public class TradeSellActivity_ViewBinding implements Unbinder {
  private TradeSellActivity target;

  private View view2131427751;

  private View view2131427750;

  @UiThread
  public TradeSellActivity_ViewBinding(TradeSellActivity target) {
    // With no root given, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeSellActivity_ViewBinding(final TradeSellActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, naming the quoted field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_listing, "field 'mTvSellListing' and method 'onClickSellListing'");
    target.mTvSellListing = Utils.castView(view, R.id.tv_sell_listing, "field 'mTvSellListing'", TextView.class);
    view2131427751 = view;
    // The debouncing listener drops a click that follows too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSellListing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_delist, "field 'mTvSellDelist' and method 'onClickSellDelist'");
    target.mTvSellDelist = Utils.castView(view, R.id.tv_sell_delist, "field 'mTvSellDelist'", TextView.class);
    view2131427750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSellDelist();
      }
    });
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeSellActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvSellListing = null;
    target.mTvSellDelist = null;
    target.mViewIndicator = null;

    // Detaching the listeners stops these views from keeping the activity reachable.
    view2131427751.setOnClickListener(null);
    view2131427751 = null;
    view2131427750.setOnClickListener(null);
    view2131427750 = null;
  }
}
