/*
 * Fills the title and time text views of one announcement row from the row's root view, and clears
 * them on unbind.
 */
package com.mivano.module_biz_home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnnoAdapter$Holder_ViewBinding implements Unbinder {
  private AnnoAdapter.Holder target;

  @UiThread
  public AnnoAdapter$Holder_ViewBinding(AnnoAdapter.Holder target, View source) {
    this.target = target;

    // A required lookup, so it throws with the field name if tv_title is missing or is not a
    // TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
  }
}
