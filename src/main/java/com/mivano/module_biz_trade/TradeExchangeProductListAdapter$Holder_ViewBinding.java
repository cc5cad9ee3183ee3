/*
 * Looks up the five text views of an exchange-list row by id in the row view and stores them on
 * the holder, failing if any is missing or is not a TextView; unbind then nulls the same five
 * fields and detaches the holder.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TradeExchangeProductListAdapter$Holder_ViewBinding implements Unbinder {
  private TradeExchangeProductListAdapter.Holder target;

  /**
   * The source view must contain every listed id, since each lookup is required rather than
   * optional.
   */
  @UiThread
  public TradeExchangeProductListAdapter$Holder_ViewBinding(TradeExchangeProductListAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBalanceExchange = Utils.findRequiredViewAsType(source, R.id.tv_balance_exchange, "field 'mTvBalanceExchange'", TextView.class);
    target.mTvCountExchange = Utils.findRequiredViewAsType(source, R.id.tv_count_exchange, "field 'mTvCountExchange'", TextView.class);
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'mTvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeExchangeProductListAdapter.Holder target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvBalanceExchange = null;
    target.mTvCountExchange = null;
    target.mTvOption = null;
  }
}
