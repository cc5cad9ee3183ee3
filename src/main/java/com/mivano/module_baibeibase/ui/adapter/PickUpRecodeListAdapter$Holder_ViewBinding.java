/*
 * Binds the eight shared row views of PickUpRecodeListAdapter.Holder from an inflated row, and
 * clears them again later. The constructor looks up each id in source and writes the view into the
 * matching holder field. ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or
 * has the wrong class, and the quoted field name appears in that error. unbind nulls the stored
 * target before clearing the fields, so a second call throws instead of clearing twice.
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

public class PickUpRecodeListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null means the bindings are already
   * cleared.
   */
  private PickUpRecodeListAdapter.Holder target;

  @UiThread
  public PickUpRecodeListAdapter$Holder_ViewBinding(PickUpRecodeListAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    target.mTvConfirmReceiver = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receiver, "field 'mTvConfirmReceiver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpRecodeListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNo = null;
    target.mTvTime = null;
    target.mIv = null;
    target.mTvTitle = null;
    target.mTvCode = null;
    target.mTvCount = null;
    target.mIvCopy = null;
    target.mTvConfirmReceiver = null;
  }
}
