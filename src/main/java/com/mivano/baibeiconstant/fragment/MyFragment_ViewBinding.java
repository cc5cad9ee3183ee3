/*
 * Wires MyFragment to its layout in the ButterKnife style. The constructor looks up each required
 * view in the source hierarchy and casts it into the matching field of the target. For four text
 * views it also installs a debounced click listener that forwards to a handler method on the
 * target. Those four clicked views are kept in their own fields so unbind can detach their
 * listeners later. unbind reverses the work: it nulls every view field on the target and every
 * listener reference, and a second call throws because the target reference is already cleared.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.baibeiconstant.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three bound fields below
   * follow the same pattern.
   */
  private View boundDebugView;

  private View boundSignView;

  private View boundTransferInView;

  private View boundTransferOutView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names
    // both the field and the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_debug, "field 'mTvDebug' and method 'onClickDebug'");
    target.mTvDebug = Utils.castView(view, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
    boundDebugView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one burst
    // of taps does not run onClickDebug many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDebug();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'mScrollView'", NestedScrollView.class);
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvIntegralAll = Utils.findRequiredViewAsType(source, R.id.tv_integral_all, "field 'mTvIntegralAll'", TextView.class);
    target.mTvTicketPickUp = Utils.findRequiredViewAsType(source, R.id.tv_ticket_pick_up, "field 'mTvTicketPickUp'", TextView.class);
    target.mTvAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_amount_all, "field 'mTvAmountAll'", TextView.class);
    target.mTvExchangeTicket = Utils.findRequiredViewAsType(source, R.id.tv_exchange_ticket, "field 'mTvExchangeTicket'", TextView.class);
    target.mTvAmountHold = Utils.findRequiredViewAsType(source, R.id.tv_amount_hold, "field 'mTvAmountHold'", TextView.class);
    target.mTvAmountUseable = Utils.findRequiredViewAsType(source, R.id.tv_amount_useable, "field 'mTvAmountUseable'", TextView.class);
    target.mTvAmountFreeze = Utils.findRequiredViewAsType(source, R.id.tv_amount_freeze, "field 'mTvAmountFreeze'", TextView.class);
    // The layout id cl_singed feeds mClSignAll, and tv_sign below feeds mTvSinged; the description
    // strings carry the field names, so a wrongly typed view reports the field that failed.
    target.mClSignAll = Utils.findRequiredViewAsType(source, R.id.cl_singed, "field 'mClSignAll'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSinged' and method 'onClickSign'");
    target.mTvSinged = Utils.castView(view, R.id.tv_sign, "field 'mTvSinged'", TextView.class);
    boundSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_property_transfer_in, "field 'mTvPropertyTransferIn' and method 'onClickPropertyTransferIn'");
    target.mTvPropertyTransferIn = Utils.castView(view, R.id.tv_property_transfer_in, "field 'mTvPropertyTransferIn'", TextView.class);
    boundTransferInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPropertyTransferIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_property_transfer_out, "field 'mTvPropertyTransferOut' and method 'onClickPropertyTransferOut'");
    target.mTvPropertyTransferOut = Utils.castView(view, R.id.tv_property_transfer_out, "field 'mTvPropertyTransferOut'", TextView.class);
    boundTransferOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPropertyTransferOut();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call reaches this
    // throw instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDebug = null;
    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;
    target.mIvAvator = null;
    target.mTvUsername = null;
    target.mTvNo = null;
    target.mTvIntegralAll = null;
    target.mTvTicketPickUp = null;
    target.mTvAmountAll = null;
    target.mTvExchangeTicket = null;
    target.mTvAmountHold = null;
    target.mTvAmountUseable = null;
    target.mTvAmountFreeze = null;
    target.mClSignAll = null;
    target.mTvSinged = null;
    target.mTvPropertyTransferIn = null;
    target.mTvPropertyTransferOut = null;
    target.mRecyclerView = null;

    // Listeners are removed through the saved view references rather than the target fields,
    // because those fields were nulled above.
    boundDebugView.setOnClickListener(null);
    boundDebugView = null;
    boundSignView.setOnClickListener(null);
    boundSignView = null;
    boundTransferInView.setOnClickListener(null);
    boundTransferInView = null;
    boundTransferOutView.setOnClickListener(null);
    boundTransferOutView = null;
  }
}
