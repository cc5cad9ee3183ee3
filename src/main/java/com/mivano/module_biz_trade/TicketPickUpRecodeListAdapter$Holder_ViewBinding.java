/*
 * Wires the three text views of one pick-up record row into its holder and clears them again: the
 * constructor looks each one up by id in the row view and stores it on the holder, and unbind
 * nulls them so the holder stops referencing the views.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketPickUpRecodeListAdapter$Holder_ViewBinding implements Unbinder {
  private TicketPickUpRecodeListAdapter.Holder target;

  @UiThread
  public TicketPickUpRecodeListAdapter$Holder_ViewBinding(TicketPickUpRecodeListAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPickUpRecodeListAdapter.Holder target = this.target;
    // A second unbind call fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvAmount = null;
  }
}
