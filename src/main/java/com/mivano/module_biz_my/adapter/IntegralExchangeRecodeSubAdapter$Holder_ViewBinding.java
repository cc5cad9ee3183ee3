/*
 * Binds the four views of one exchange-record item row into a Holder's fields and clears them
 * again. The constructor finds each view by resource id inside the given source view and checks
 * that it is the expected widget type. A missing view or one of the wrong type throws at that
 * point, with a message naming the field. unbind releases the holder's view references and may
 * succeed only once.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_my.R;

public class IntegralExchangeRecodeSubAdapter$Holder_ViewBinding implements Unbinder {
  private IntegralExchangeRecodeSubAdapter.Holder target;

  @UiThread
  public IntegralExchangeRecodeSubAdapter$Holder_ViewBinding(IntegralExchangeRecodeSubAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup searches only within the row's source view, so these ids must exist in the item
    // layout the adapter inflates.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeRecodeSubAdapter.Holder target = this.target;
    // this.target is cleared below before the fields, so a second unbind reaches this check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvTitle = null;
    target.mTvIntegral = null;
    target.mTvCount = null;
  }
}
