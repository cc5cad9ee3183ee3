/*
 * Binds and unbinds TradeDialog.Holder's mTv. The constructor finds the tv_title view in the row
 * view as a TextView and stores it in the holder; unbind clears both the holder reference and the
 * field.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class TradeDialog$Holder_ViewBinding implements Unbinder {
  private TradeDialog.Holder target;

  @UiThread
  public TradeDialog$Holder_ViewBinding(TradeDialog.Holder target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeDialog.Holder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
