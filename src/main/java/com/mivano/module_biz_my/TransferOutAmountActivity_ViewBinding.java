/*
 * Wires TransferOutAmountActivity to its layout by looking up each view by id and assigning it to
 * the matching activity field. The submit button and the forget-password text get click listeners
 * that call onClickSubmit and onClickForgetPwd. Both clicked views are kept so unbind can detach
 * their listeners and drop every view reference held by the activity.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;

public class TransferOutAmountActivity_ViewBinding implements Unbinder {
  private TransferOutAmountActivity target;

  private View view2131427369;

  private View view2131427720;

  @UiThread
  public TransferOutAmountActivity_ViewBinding(TransferOutAmountActivity target) {
    // Uses the window's decor view as the search root, so every id is resolved against the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOutAmountActivity_ViewBinding(final TransferOutAmountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if an id is absent or has another type, instead of
    // leaving a null field.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    target.mTvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'mTvAccountNo'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.cet_transfer_amount, "field 'mEtAmount'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    // The submit view is looked up once and serves both the mBtnSubmit field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131427369 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClickForgetPwd'");
    view2131427720 = view;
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
    TransferOutAmountActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvBank = null;
    target.mTvAccountName = null;
    target.mTvAccountNo = null;
    target.mTvFee = null;
    target.mEtAmount = null;
    target.mEtPwd = null;
    target.mBtnSubmit = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    view2131427369.setOnClickListener(null);
    view2131427369 = null;
    view2131427720.setOnClickListener(null);
    view2131427720 = null;
  }
}
