/*
 * Connects ChangePwdActivity to its layout by looking up the title bar and three password fields
 * by id and assigning them to the activity. It also routes clicks on the submit button to
 * onClickSubmit. unbind reverses this and may run only once, because it treats a null target as
 * already cleared.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so unbind can detach the submit listener; the activity has no field for this button.
   */
  private View mBtnSubmit;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwdOld'", ClearEditText.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.cet_pwd_new, "field 'mEtPwdNew'", ClearEditText.class);
    target.mEtPwdNewTwo = Utils.findRequiredViewAsType(source, R.id.cet_pwd_new_2, "field 'mEtPwdNewTwo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    mBtnSubmit = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    target.mTitleBar = null;
    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mEtPwdNewTwo = null;

    mBtnSubmit.setOnClickListener(null);
    mBtnSubmit = null;
  }
}
