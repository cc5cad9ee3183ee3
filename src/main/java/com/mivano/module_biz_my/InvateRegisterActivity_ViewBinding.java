/*
 * Binds an InvateRegisterActivity to its layout. The constructor finds the name label, the image
 * view and the copy view by id, writes them into the activity's fields and hooks the copy view's
 * clicks to onClickCopy. unbind nulls those fields and removes the click listener, and it throws
 * if called after the bindings are already cleared.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvateRegisterActivity_ViewBinding implements Unbinder {
  private InvateRegisterActivity target;

  private View viewTvCopy;

  @UiThread
  public InvateRegisterActivity_ViewBinding(InvateRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvateRegisterActivity_ViewBinding(final InvateRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is of a
    // different class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    // The tv_copy view is both stored in mTvCustomerNo and wired to onClickCopy.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCustomerNo' and method 'onClickCopy'");
    target.mTvCustomerNo = Utils.castView(view, R.id.tv_copy, "field 'mTvCustomerNo'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvateRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvCode = null;
    target.mTvCustomerNo = null;

    // The copy view is kept in its own field because target.mTvCustomerNo was nulled above.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
