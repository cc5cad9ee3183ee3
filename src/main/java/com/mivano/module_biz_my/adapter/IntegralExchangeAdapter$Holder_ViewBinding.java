/*
 * Binds the six views of an IntegralExchangeAdapter.Holder row through ButterKnife. The
 * constructor finds each view by id in the row view and assigns it to the holder's matching field.
 * unbind sets those fields back to null and throws if called a second time. Each lookup is
 * required, so the row layout must contain all six ids with the matching view types, or binding
 * throws with the quoted field name in the message.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_my.R;

public class IntegralExchangeAdapter$Holder_ViewBinding implements Unbinder {
  private IntegralExchangeAdapter.Holder target;

  @UiThread
  public IntegralExchangeAdapter$Holder_ViewBinding(IntegralExchangeAdapter.Holder target,
      View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    // The count field must be an EditText, because the adapter attaches text watchers to it and
    // reads its text.
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'mTvPlus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind reaches the check above and throws
    // instead of clearing again.
    this.target = null;

    target.mIv = null;
    target.mTvTitle = null;
    target.mTvIntegral = null;
    target.mTvSub = null;
    target.mEtCount = null;
    target.mTvPlus = null;
  }
}
