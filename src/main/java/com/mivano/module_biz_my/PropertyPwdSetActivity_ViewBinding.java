/*
 * Binds PropertyPwdSetActivity to its layout: both password inputs are looked up as required
 * ClearEditText views, and the submit button gets a debounced listener that calls onClickSubmit.
 * The button is kept here so unbind can remove its listener; unbind clears the activity's fields
 * and throws if called a second time.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;

public class PropertyPwdSetActivity_ViewBinding implements Unbinder {
  private PropertyPwdSetActivity target;

  private View viewBtnSubmit;

  @UiThread
  public PropertyPwdSetActivity_ViewBinding(PropertyPwdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyPwdSetActivity_ViewBinding(final PropertyPwdSetActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.cet_pwd_new, "field 'mEtPwdNew'", ClearEditText.class);
    target.mEtPwdNewTwo = Utils.findRequiredViewAsType(source, R.id.cet_pwd_new_2, "field 'mEtPwdNewTwo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    viewBtnSubmit = view;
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
    PropertyPwdSetActivity target = this.target;
    // Reading and then clearing target first makes a repeated unbind fail fast instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwdNew = null;
    target.mEtPwdNewTwo = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
