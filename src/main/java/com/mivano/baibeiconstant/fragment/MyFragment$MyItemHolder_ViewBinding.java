/*
 * Fills the name TextView and the icon ImageView of a MyFragment.MyItemHolder from its item view
 * by id, and clears them again on unbind.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.baibeiconstant.R;

public class MyFragment$MyItemHolder_ViewBinding implements Unbinder {
  private MyFragment.MyItemHolder target;

  @UiThread
  public MyFragment$MyItemHolder_ViewBinding(MyFragment.MyItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mTvName'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.MyItemHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIv = null;
  }
}
