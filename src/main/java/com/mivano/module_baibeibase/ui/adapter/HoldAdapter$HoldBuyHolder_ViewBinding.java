/*
 * Connects a HoldAdapter.HoldBuyHolder to its row views. The constructor, meant for the UI thread,
 * finds six TextViews in the given row view by resource id and stores them in the holder's fields.
 * unbind later clears those fields, and it can do so only once.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class HoldAdapter$HoldBuyHolder_ViewBinding implements Unbinder {
  private HoldAdapter.HoldBuyHolder target;

  @UiThread
  public HoldAdapter$HoldBuyHolder_ViewBinding(HoldAdapter.HoldBuyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView. The
    // quoted field name is used in that error message.
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCountHold = Utils.findRequiredViewAsType(source, R.id.tv_count_hold, "field 'mTvCountHold'", TextView.class);
    target.mTvCountSell = Utils.findRequiredViewAsType(source, R.id.tv_count_sell, "field 'mTvCountSell'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldAdapter.HoldBuyHolder target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCode = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvCountHold = null;
    target.mTvCountSell = null;
    target.mTvPrice = null;
  }
}
