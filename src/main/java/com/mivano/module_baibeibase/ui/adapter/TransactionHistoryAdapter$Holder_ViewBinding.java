/*
 * Binds the six shared row views of TransactionHistoryAdapter.Holder: number, time, image, title,
 * code and count. The constructor looks each id up in source, and Utils.findRequiredViewAsType
 * throws, naming the field, if one is missing or of the wrong class. unbind nulls the stored
 * target before the fields, so a second call throws.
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

public class TransactionHistoryAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind; null after that marks the bindings as cleared.
   */
  private TransactionHistoryAdapter.Holder target;

  @UiThread
  public TransactionHistoryAdapter$Holder_ViewBinding(TransactionHistoryAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  /**
   * Runs last in the chain: the TransactionHolder binding clears its own four fields and then
   * calls this.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNo = null;
    target.mTvTime = null;
    target.mIv = null;
    target.mTvTitle = null;
    target.mTvCode = null;
    target.mTvCount = null;
  }
}
