/*
 * Wires a TransferInAmountOffLineActivity to its layout. It binds the username and three account
 * text views, and routes taps on the three copy icons through debouncing listeners to the
 * activity's copy handlers. unbind nulls every bound field, removes the listeners from the saved
 * click views, and throws IllegalStateException on a second call.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferInAmountOffLineActivity_ViewBinding implements Unbinder {
  private TransferInAmountOffLineActivity target;

  /**
   * Saved only so unbind can clear this view's listener; the two fields below do the same.
   */
  private View viewCopyAccountTitle;

  private View viewCopyAccount;

  private View viewCopyBank;

  @UiThread
  public TransferInAmountOffLineActivity_ViewBinding(TransferInAmountOffLineActivity target) {
    // The decor view root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferInAmountOffLineActivity_ViewBinding(final TransferInAmountOffLineActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with an error naming the quoted field.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title_transfer_in, "field 'mTvAccountTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_transfer_in, "field 'mTvAccount'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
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
    // The bank-name copy icon is looked up by iv_bank_name, matching the id on the activity's
    // onClickCopyBank annotation.
    view = Utils.findRequiredView(source, R.id.iv_bank_name, "method 'onClickCopyBank'");
    viewCopyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyBank();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferInAmountOffLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call fail at the guard.
    this.target = null;

    target.mTvUsername = null;
    target.mTvAccountTitle = null;
    target.mTvAccount = null;
    target.mTvBankName = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity.
    viewCopyAccountTitle.setOnClickListener(null);
    viewCopyAccountTitle = null;
    viewCopyAccount.setOnClickListener(null);
    viewCopyAccount = null;
    viewCopyBank.setOnClickListener(null);
    viewCopyBank = null;
  }
}
