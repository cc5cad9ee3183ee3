/*
 * Connects TradeDelistSellFragment's annotated fields to the views in its inflated layout and
 * wires the sell button. The constructor looks up each view by id. unbind later clears those
 * fields and removes the click listener, and it may run only once per binding.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_biz_trade.R;

public class TradeDelistSellFragment_ViewBinding implements Unbinder {
  private TradeDelistSellFragment target;

  /**
   * Kept so unbind can remove the listener from the sell button, which has no field in the
   * fragment.
   */
  private View sellView;

  @UiThread
  public TradeDelistSellFragment_ViewBinding(final TradeDelistSellFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mTvCodeProduct = Utils.findRequiredViewAsType(source, R.id.tv_code_product, "field 'mTvCodeProduct'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mIvCountSub = Utils.findRequiredViewAsType(source, R.id.iv_sub_count, "field 'mIvCountSub'", ImageView.class);
    target.mIvCountPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus_count, "field 'mIvCountPlus'", ImageView.class);
    target.mTvCountSellable = Utils.findRequiredViewAsType(source, R.id.tv_count_sellable, "field 'mTvCountSellable'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCountDelit = Utils.findRequiredViewAsType(source, R.id.tv_count_delist, "field 'mTvCountDelit'", TextView.class);
    target.mTvCountTradeMin = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min, "field 'mTvCountTradeMin'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'mTvCustomer'", TextView.class);
    target.mTvCountTradeMinTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_trade_min_title, "field 'mTvCountTradeMinTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    // The sell button is only looked up to receive a click handler.
    view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClickTvSell'");
    sellView = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps does not start
    // several pre-checks.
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
    TradeDelistSellFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy; the fragment must not touch these views
    // after this point.
    target.mTvCodeProduct = null;
    target.mTvName = null;
    target.mEtCount = null;
    target.mIvCountSub = null;
    target.mIvCountPlus = null;
    target.mTvCountSellable = null;
    target.mTvNo = null;
    target.mTvPrice = null;
    target.mTvCountDelit = null;
    target.mTvCountTradeMin = null;
    target.mTvCustomer = null;
    target.mTvCountTradeMinTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    // Detaches the handler so the button no longer calls into the fragment.
    sellView.setOnClickListener(null);
    sellView = null;
  }
}
