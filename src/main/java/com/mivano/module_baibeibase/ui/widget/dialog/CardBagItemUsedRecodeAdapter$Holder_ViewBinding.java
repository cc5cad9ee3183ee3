/*
 * Binds the four text views of a CardBagItemUsedRecodeAdapter.Holder row and later clears them.
 * The constructor looks up each view by id inside the row view and stores it on the holder. unbind
 * nulls the same fields, so it must follow the constructor and run only once.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class CardBagItemUsedRecodeAdapter$Holder_ViewBinding implements Unbinder {
  private CardBagItemUsedRecodeAdapter.Holder target;

  @UiThread
  public CardBagItemUsedRecodeAdapter$Holder_ViewBinding(CardBagItemUsedRecodeAdapter.Holder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is missing or the view has another
    // type, and names the field in its message.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'mTvExpenditure'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagItemUsedRecodeAdapter.Holder target = this.target;
    // A second call finds target already null and throws, instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvTime = null;
    target.mTvExpenditure = null;
    target.mTvBalance = null;
  }
}
