/*
 * Binds the type, time and amount text views of one record row into a Holder's fields and clears
 * them again. The constructor looks up each view by id in the row's source view and checks its
 * type, throwing on a missing or mistyped view. unbind sets the fields back to null and throws if
 * it is called again.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_my.R;

public class PropertyRecodeListAdapter$Holder_ViewBinding implements Unbinder {
  private PropertyRecodeListAdapter.Holder target;

  @UiThread
  public PropertyRecodeListAdapter$Holder_ViewBinding(PropertyRecodeListAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRecodeListAdapter.Holder target = this.target;
    // Because this.target becomes null on the next line, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvTime = null;
    target.mTvAmount = null;
  }
}
