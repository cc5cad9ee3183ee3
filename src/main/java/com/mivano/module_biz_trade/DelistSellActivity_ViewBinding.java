/*
 * Connects DelistSellActivity to its layout. The constructor looks up each annotated view under
 * the given root and stores it in the activity's fields. It also attaches click listeners that
 * call the three @OnClick methods. The clicked views are kept so that unbind can detach those
 * listeners and clear every field, and unbind may run only once per binding.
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

public class DelistSellActivity_ViewBinding implements Unbinder {
  private DelistSellActivity target;

  private View view2131427471;

  private View view2131427475;

  private View view2131427721;

  @UiThread
  public DelistSellActivity_ViewBinding(DelistSellActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelistSellActivity_ViewBinding(final DelistSellActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type.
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
    // Kept so unbind can remove this listener.
    view2131427475 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not step the
    // count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus_count, "method 'onClickPlusCount'");
    view2131427471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlusCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClickTvSell'");
    view2131427721 = view;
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
    DelistSellActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call hits the check above.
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

    // Removing listeners stops the views from holding references back to the activity.
    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131427471.setOnClickListener(null);
    view2131427471 = null;
    view2131427721.setOnClickListener(null);
    view2131427721 = null;
  }
}
