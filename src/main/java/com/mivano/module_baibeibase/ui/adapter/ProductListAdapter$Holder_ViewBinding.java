/*
 * Binds the six views of a ProductListAdapter.Holder: image, title, code, price, buy and sell. The
 * constructor takes each view from source by id. Utils.findRequiredViewAsType throws, naming the
 * field, if a view is missing or of another class. unbind clears the stored target first and then
 * nulls each field, so a second call throws.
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

public class ProductListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ProductListAdapter.Holder target;

  @UiThread
  public ProductListAdapter$Holder_ViewBinding(ProductListAdapter.Holder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'mTvSell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTvTitle = null;
    target.mTvCode = null;
    target.mTvPrice = null;
    target.mTvBuy = null;
    target.mTvSell = null;
  }
}
