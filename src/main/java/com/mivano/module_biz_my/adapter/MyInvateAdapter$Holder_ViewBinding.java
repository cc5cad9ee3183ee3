/*
 * Binds the username, mobile and has-trade views of one invitee row into a Holder's fields and
 * clears them again. Each view is found by id inside the row and checked against its widget type,
 * and a missing view or one of the wrong type throws. unbind sets the fields back to null and
 * throws if it is called a second time.
 */
package com.mivano.module_biz_my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_biz_my.R;

public class MyInvateAdapter$Holder_ViewBinding implements Unbinder {
  private MyInvateAdapter.Holder target;

  @UiThread
  public MyInvateAdapter$Holder_ViewBinding(MyInvateAdapter.Holder target, View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUserName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mIvHasTrade = Utils.findRequiredViewAsType(source, R.id.iv_has_trade, "field 'mIvHasTrade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvateAdapter.Holder target = this.target;
    // this.target is set to null before the fields are cleared, which makes this check catch a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvMobile = null;
    target.mIvHasTrade = null;
  }
}
