/*
 * Binds SearchCodeAdapter.Holder's mTvCode to the tv_code view inside one item view; unbind clears
 * that field and this object's holder reference, and calling unbind twice throws
 * IllegalStateException.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchCodeAdapter$Holder_ViewBinding implements Unbinder {
  private SearchCodeAdapter.Holder target;

  @UiThread
  public SearchCodeAdapter$Holder_ViewBinding(SearchCodeAdapter.Holder target, View source) {
    this.target = target;

    // Throws if the item layout has no tv_code view or if that view is not a TextView.
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCodeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCode = null;
  }
}
