/*
 * Binds LoginActivity to its layout. The constructor finds five views under a root, assigns them
 * to the activity's fields, and attaches click handlers to the login, register and forgot-password
 * buttons. unbind clears those fields and listeners, and it can run only once.
 */
package com.mivano.module_biz_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Login button. This field and the next two keep the clicked views so unbind can remove their
   * listeners.
   */
  private View view2131427364;

  private View view2131427431;

  private View view2131427429;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, which only works once the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout and the field types must match.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", ScrollView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    // Click-only views aren't stored in activity fields; the one local variable is reused for each
    // lookup.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    view2131427364 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_register, "method 'onClickRegister'");
    view2131427431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_forget_pwd, "method 'onClickForgetPwd'");
    view2131427429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail with an exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mScrollView = null;
    target.mEtMobile = null;
    target.mEtPwd = null;
    target.mIvEye = null;

    // Detaching each listener drops the views' references to the activity.
    view2131427364.setOnClickListener(null);
    view2131427364 = null;
    view2131427431.setOnClickListener(null);
    view2131427431 = null;
    view2131427429.setOnClickListener(null);
    view2131427429 = null;
  }
}
