/*
 * Connects the twelve views of a TicketHolder row (one image, eleven text views) to the holder's
 * fields when constructed, and releases them in unbind. The constructor must run before the
 * adapter writes order data into those views, and unbind throws on a second call.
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

public class HoldAdapterV2$TicketHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind has run.
   */
  private HoldAdapterV2.TicketHolder target;

  @UiThread
  public HoldAdapterV2$TicketHolder_ViewBinding(HoldAdapterV2.TicketHolder target, View source) {
    this.target = target;

    // The field is named mTvNo but the layout id is tv_num; the quoted string names the field so a
    // failed lookup points at the holder member rather than the id.
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRevoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'mTvRevoke'", TextView.class);
    // This is the only lookup in this binding that asks for an ImageView; every other id must
    // resolve to a TextView.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The copy and revoke views bound here are the ones the adapter attaches click handlers to.
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local so the fields can be cleared after this binding drops its own
    // reference.
    HoldAdapterV2.TicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so the holder keeps no views after
    // unbinding.
    target.mTvNo = null;
    target.mTvTime = null;
    target.mTvRevoke = null;
    target.mIv = null;
    target.mTvTitle = null;
    target.mTvCode = null;
    target.mTvType = null;
    target.mTvStatus = null;
    target.mTvCopy = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mTvAmount = null;
  }
}
