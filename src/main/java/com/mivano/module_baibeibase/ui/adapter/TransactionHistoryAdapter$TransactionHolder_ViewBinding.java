/*
 * Extends the Holder binding for TransactionHolder. super binds the six shared views first, then
 * the type, price, amount and auto-buy flag views are read from the same source. unbind clears
 * these four and then delegates, so every field ends up null.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class TransactionHistoryAdapter$TransactionHolder_ViewBinding extends TransactionHistoryAdapter$Holder_ViewBinding {
  /**
   * Kept apart from the superclass's private target; each level checks and nulls its own.
   */
  private TransactionHistoryAdapter.TransactionHolder target;

  @UiThread
  public TransactionHistoryAdapter$TransactionHolder_ViewBinding(
      TransactionHistoryAdapter.TransactionHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvFlagAutoBuy = Utils.findRequiredViewAsType(source, R.id.tv_auto_buy_flag, "field 'mTvFlagAutoBuy'", TextView.class);
  }

  /**
   * The superclass call must come after this level's check, so a repeated unbind throws here
   * first.
   */
  @Override
  public void unbind() {
    TransactionHistoryAdapter.TransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvPrice = null;
    target.mTvAmount = null;
    target.mTvFlagAutoBuy = null;

    super.unbind();
  }
}
