/*
 * Binds the activity's views to its fields by resource id and attaches click handlers for the
 * minus, plus and buy views. The handlers use Butter Knife's debouncing listener, which drops
 * repeated clicks arriving in quick succession. unbind reverses all of it: it nulls every bound
 * field and detaches the three listeners so the views no longer reach the activity.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DelistBuyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it first, so a second unbind fails.
   */
  private DelistBuyActivity target;

  /**
   * References to the clicked views are kept so unbind can remove their listeners.
   */
  private View viewSubCount;
  private View viewPlusCount;
  private View viewSell;

  @UiThread
  public DelistBuyActivity_ViewBinding(DelistBuyActivity target) {
    // Binds against the window's decor view, so lookups by id search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelistBuyActivity_ViewBinding(final DelistBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field in the error raised when a
    // view is absent or of another type.
    target.mTvCodeProduct = Utils.findRequiredViewAsType(source, R.id.tv_code_product, "field 'mTvCodeProduct'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvCountBuyable = Utils.findRequiredViewAsType(source, R.id.tv_count_buyable, "field 'mTvCountBuyable'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCountDelit = Utils.findRequiredViewAsType(source, R.id.tv_count_delist, "field 'mTvCountDelit'", TextView.class);
    target.mTvCountTradeMin = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min, "field 'mTvCountTradeMin'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sub_count, "method 'onClickSubCount'");
    viewSubCount = view;
    // Forwards the click to the activity's minus handler, which steps the count down by one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus_count, "method 'onClickPlusCount'");
    viewPlusCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlusCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClickTvSell'");
    viewSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvSell();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelistBuyActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCodeProduct = null;
    target.mTvName = null;
    target.mEtCount = null;
    target.mTvCountBuyable = null;
    target.mTvNo = null;
    target.mTvPrice = null;
    target.mTvCountDelit = null;
    target.mTvCountTradeMin = null;
    target.mTvCustomer = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Listeners are removed before the references are dropped, so a later click cannot call into
    // the unbound activity.
    viewSubCount.setOnClickListener(null);
    viewSubCount = null;
    viewPlusCount.setOnClickListener(null);
    viewPlusCount = null;
    viewSell.setOnClickListener(null);
    viewSell = null;
  }
}
