/*
 * Wires a SignedActivity to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the activity's fields. It also attaches debouncing click listeners to three
 * views, which call the activity's customer-type, card-type and submit handlers. Those three views
 * are kept here so unbind can detach their listeners. unbind clears every bound field and listener
 * and may run only once; a second call throws IllegalStateException.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;

public class SignedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SignedActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the two fields below serve
   * the same purpose.
   */
  private View viewCustomerType;

  private View viewCardType;

  private View viewSubmit;

  @UiThread
  public SignedActivity_ViewBinding(SignedActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedActivity_ViewBinding(final SignedActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only names the field in the error ButterKnife raises when the id is
    // absent or of the wrong type.
    target.mTvTradeAccount = Utils.findRequiredViewAsType(source, R.id.tv_trade_account, "field 'mTvTradeAccount'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mEtName'", ClearEditText.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType' and method 'onClickCustomerType'");
    target.mTvCustomerType = Utils.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
    viewCustomerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomerType();
      }
    });
    target.mIvTrangleCustomerType = Utils.findRequiredViewAsType(source, R.id.iv_trangle_customer_type, "field 'mIvTrangleCustomerType'", ImageView.class);
    target.mClCardTypeAll = Utils.findRequiredViewAsType(source, R.id.cl_card_type, "field 'mClCardTypeAll'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType' and method 'onClickCardType'");
    target.mTvCardType = Utils.castView(view, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    viewCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardType();
      }
    });
    target.mIvTrangleCardType = Utils.findRequiredViewAsType(source, R.id.iv_trangle_card_type, "field 'mIvTrangleCardType'", ImageView.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.cet_id, "field 'mEtId'", ClearEditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.cet_bank_account, "field 'mEtBankAccount'", ClearEditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mClLInkmanAll = Utils.findRequiredViewAsType(source, R.id.cl_linkman, "field 'mClLInkmanAll'", ConstraintLayout.class);
    target.mEtLinkman = Utils.findRequiredViewAsType(source, R.id.cet_linkman, "field 'mEtLinkman'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mIvEyes = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEyes'", ImageView.class);
    // The submit view is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onClickSubmit'");
    viewSubmit = view;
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
    SignedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fails on any later call even if a step below
    // throws.
    this.target = null;

    target.mTvTradeAccount = null;
    target.mEtName = null;
    target.mTvCustomerType = null;
    target.mIvTrangleCustomerType = null;
    target.mClCardTypeAll = null;
    target.mTvCardType = null;
    target.mIvTrangleCardType = null;
    target.mEtId = null;
    target.mEtBankAccount = null;
    target.mEtMobile = null;
    target.mClLInkmanAll = null;
    target.mEtLinkman = null;
    target.mEtPwd = null;
    target.mIvEyes = null;

    // Removing each listener drops the anonymous class's reference to the old activity held by the
    // view.
    viewCustomerType.setOnClickListener(null);
    viewCustomerType = null;
    viewCardType.setOnClickListener(null);
    viewCardType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
