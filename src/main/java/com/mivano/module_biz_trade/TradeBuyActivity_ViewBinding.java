/*
 * Binds the buy screen's pager, its two tab labels and the indicator into the activity's fields,
 * and attaches click handlers to the labels; unbind reverses all of this. The two clickable views
 * are also kept in fields of their own, so unbind can still remove their listeners after the
 * activity's fields are cleared.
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

public class TradeBuyActivity_ViewBinding implements Unbinder {
  private TradeBuyActivity target;

  private View viewListing;

  private View viewDelist;

  @UiThread
  public TradeBuyActivity_ViewBinding(TradeBuyActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeBuyActivity_ViewBinding(final TradeBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_listing, "field 'mTvBuyListing' and method 'onClickBuyListing'");
    target.mTvBuyListing = Utils.castView(view, R.id.tv_buy_listing, "field 'mTvBuyListing'", TextView.class);
    viewListing = view;
    // Clicks reach the activity through ButterKnife's DebouncingOnClickListener, which drops rapid
    // repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyListing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_delist, "field 'mTvBuyDelist' and method 'onClickBuyDelist'");
    target.mTvBuyDelist = Utils.castView(view, R.id.tv_buy_delist, "field 'mTvBuyDelist'", TextView.class);
    viewDelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyDelist();
      }
    });
    // The indicator is bound as a plain View, with no type check.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeBuyActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvBuyListing = null;
    target.mTvBuyDelist = null;
    target.mViewIndicator = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    viewListing.setOnClickListener(null);
    viewListing = null;
    viewDelist.setOnClickListener(null);
    viewDelist = null;
  }
}
