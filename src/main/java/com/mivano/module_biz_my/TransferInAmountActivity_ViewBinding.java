/*
 * Wires a TransferInAmountActivity to its layout. It binds the sign-info text view and the three
 * account text views, and attaches debouncing click listeners that call the activity's three copy
 * handlers. The clickable views are kept so unbind can remove their listeners. unbind also nulls
 * the bound fields and throws IllegalStateException if called a second time.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferInAmountActivity_ViewBinding implements Unbinder {
  private TransferInAmountActivity target;

  /**
   * Held only so unbind can detach the listener; the next two fields serve the same purpose.
   */
  private View viewCopyAccountTitle;

  private View viewCopyAccount;

  private View viewCopyBankName;

  @UiThread
  public TransferInAmountActivity_ViewBinding(TransferInAmountActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferInAmountActivity_ViewBinding(final TransferInAmountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // the layout.
    target.mTvSignInfo = Utils.findRequiredViewAsType(source, R.id.tv_sign_info, "field 'mTvSignInfo'", TextView.class);
    target.mTvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title_transfer_in, "field 'mTvAccountTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_transfer_in, "field 'mTvAccount'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    // The copy icons are click targets only and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.iv_copy_account_title_transfer_in, "method 'onClickCopyAccountTitle'");
    viewCopyAccountTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyAccountTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_account_transfer_in, "method 'onClickCopyAccount'");
    viewCopyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_bank_name, "method 'onClickCopyBankName'");
    viewCopyBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyBankName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferInAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind hits the guard above.
    this.target = null;

    target.mTvSignInfo = null;
    target.mTvAccountTitle = null;
    target.mTvAccount = null;
    target.mTvBankName = null;

    // Detaching the listeners drops the anonymous classes' references to the old activity.
    viewCopyAccountTitle.setOnClickListener(null);
    viewCopyAccountTitle = null;
    viewCopyAccount.setOnClickListener(null);
    viewCopyAccount = null;
    viewCopyBankName.setOnClickListener(null);
    viewCopyBankName = null;
  }
}
