/*
 * Connects DebugActivity's list, URL field and two switches to the views with ids rv, et_url,
 * s_url and s_params, and nulls all four on unbind. Each lookup fails if its view is missing or
 * has another type.
 */
package com.mivano.baibeiconstant.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.baibeiconstant.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    target.mSUrl = Utils.findRequiredViewAsType(source, R.id.s_url, "field 'mSUrl'", Switch.class);
    target.mSParams = Utils.findRequiredViewAsType(source, R.id.s_params, "field 'mSParams'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtUrl = null;
    target.mSUrl = null;
    target.mSParams = null;
  }
}
