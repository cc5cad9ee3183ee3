/*
 * Extends the Holder binding for PickUpHolder. super binds the eight shared views, then this
 * constructor binds five more from the same source. unbind clears these five and then delegates,
 * so both levels end up null.
 */
package com.mivano.module_baibeibase.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class PickUpRecodeListAdapter$PickUpHolder_ViewBinding extends PickUpRecodeListAdapter$Holder_ViewBinding {
  /**
   * The superclass keeps its own private target, so each level checks and clears its own reference
   * independently.
   */
  private PickUpRecodeListAdapter.PickUpHolder target;

  @UiThread
  public PickUpRecodeListAdapter$PickUpHolder_ViewBinding(PickUpRecodeListAdapter.PickUpHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'mLlExpress'", LinearLayout.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    // The superclass also binds iv_copy into Holder.mIvCopy. PickUpHolder declares its own field
    // of that name, so both fields point to the same ImageView.
    target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    target.mIvFlagTicketPickUp = Utils.findRequiredViewAsType(source, R.id.iv_flag_ticket_pick_up, "field 'mIvFlagTicketPickUp'", ImageView.class);
  }

  @Override
  public void unbind() {
    PickUpRecodeListAdapter.PickUpHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mLlExpress = null;
    target.mTvExpress = null;
    target.mIvCopy = null;
    target.mIvFlagTicketPickUp = null;

    super.unbind();
  }
}
