/*
 * Binds the ten views of an IntegralExchangeRecodeAdapter.Holder row through ButterKnife. The
 * constructor looks up each view by id in the row view and stores it in the holder's field of the
 * same name. unbind clears the same fields in the same order and throws if called twice. Each
 * lookup is required, so a missing id or a mismatched view type throws with the quoted field name.
 * The layout item_integral_exchange_recode_list therefore has to provide every one of these ids.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_my.R;

public class IntegralExchangeRecodeAdapter$Holder_ViewBinding implements Unbinder {
  private IntegralExchangeRecodeAdapter.Holder target;

  @UiThread
  public IntegralExchangeRecodeAdapter$Holder_ViewBinding(IntegralExchangeRecodeAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The nested product list must be a RecyclerView, because the adapter sets a layout manager
    // and an adapter on it at each bind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The divider is bound as a plain View, so any view type under view_divider_2 is accepted. The
    // adapter only changes its visibility.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mViewDivider'");
    target.mLlExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'mLlExpress'", LinearLayout.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.mIvCopyExpress = Utils.findRequiredViewAsType(source, R.id.iv_copy_express, "field 'mIvCopyExpress'", ImageView.class);
    target.mTvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'mTvIntegralTotal'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeRecodeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mTvNo = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mRecyclerView = null;
    target.mViewDivider = null;
    target.mLlExpress = null;
    target.mTvExpress = null;
    target.mIvCopyExpress = null;
    target.mTvIntegralTotal = null;
    target.mBtnConfirm = null;
  }
}
