/*
 * Binds a debug list row's name and value text views, found under the row's own root view, and
 * nulls them on unbind. It has only the constructor that takes an explicit source view. A missing
 * or mistyped view makes the lookup fail, and a second unbind throws IllegalStateException.
 */
package com.mivano.baibeiconstant.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.baibeiconstant.R;

public class DebugActivity$DebugAdapter$Holder_ViewBinding implements Unbinder {
  private DebugActivity.DebugAdapter.Holder target;

  @UiThread
  public DebugActivity$DebugAdapter$Holder_ViewBinding(DebugActivity.DebugAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity.DebugAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvValue = null;
  }
}
