/*
 * Binds the time, type, change and balance text views of an exchange-record row onto its holder by
 * id, and clears those four fields on unbind.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TradeExchangeProductRecodeAdapter$Holder_ViewBinding implements Unbinder {
  private TradeExchangeProductRecodeAdapter.Holder target;

  /**
   * Each required lookup fails if its id is missing from the source view or the view found is not
   * a TextView.
   */
  @UiThread
  public TradeExchangeProductRecodeAdapter$Holder_ViewBinding(TradeExchangeProductRecodeAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvAmountChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvAmountChange'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeExchangeProductRecodeAdapter.Holder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mTvAmountChange = null;
    target.mTvBalance = null;
  }
}
