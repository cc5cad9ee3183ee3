/*
 * Binds ForgetPwdActivity to its layout. The constructor finds each annotated view under a root,
 * assigns it to the activity's fields and attaches the two click handlers. unbind reverses every
 * one of those steps.
 */
package com.mivano.module_biz_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Holds the code button so unbind can detach its listener.
   */
  private View view2131427656;

  /**
   * Holds the submit button, which is kept only for unbind.
   */
  private View view2131427367;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mEtPwdTwo = Utils.findRequiredViewAsType(source, R.id.cet_pwd_two, "field 'mEtPwdTwo'", ClearEditText.class);
    // tv_code is both a field and a click target. It is looked up once as a plain View, cast for
    // the field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClickSendCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131427656 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    view2131427367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdTwo = null;
    target.mTvCode = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    view2131427656.setOnClickListener(null);
    view2131427656 = null;
    view2131427367.setOnClickListener(null);
    view2131427367 = null;
  }
}
