/*
 * Connects the ten views of a HoldHolder row (one image, nine text views) to the holder's fields
 * when constructed, and detaches them again in unbind. Construction has to happen before the
 * holder is bound to a model, and unbind may run only once per binding object.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class HoldAdapterV2$HoldHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null after unbind, which makes any further unbind throw.
   */
  private HoldAdapterV2.HoldHolder target;

  @UiThread
  public HoldAdapterV2$HoldHolder_ViewBinding(HoldAdapterV2.HoldHolder target, View source) {
    this.target = target;

    // The class passed to each lookup must match the widget in the layout, so iv has to be an
    // ImageView and the other ids TextViews, or the lookup throws.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvCountHold = Utils.findRequiredViewAsType(source, R.id.tv_count_hold, "field 'mTvCountHold'", TextView.class);
    target.mTvCountSell = Utils.findRequiredViewAsType(source, R.id.tv_count_sell, "field 'mTvCountSell'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The pick-up, buy and sell buttons found here are the views the adapter later gives click
    // handlers.
    target.mTvPickUp = Utils.findRequiredViewAsType(source, R.id.tv_pick_up, "field 'mTvPickUp'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'mTvSell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the views below can still be
    // reset after this object stops referencing the holder.
    HoldAdapterV2.HoldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null, so the holder no longer points at the inflated row's
    // views.
    target.mIv = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvCode = null;
    target.mTvCountHold = null;
    target.mTvCountSell = null;
    target.mTvPrice = null;
    target.mTvPickUp = null;
    target.mTvBuy = null;
    target.mTvSell = null;
  }
}
