/*
 * Binds the views of a RegisterActivity layout to the activity's fields, wires five clickable
 * views to its handler methods, and undoes all of it in unbind. The constructor looks up each view
 * by id under the given root and fails if a required view is missing or has the wrong type. It
 * keeps its own references to the clickable views so that unbind can detach their listeners. The
 * target field also marks whether the binding is still live, so unbind may run only once.
 */
package com.mivano.module_biz_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.titlebar.XTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can remove the code view's listener; the same view is also stored on the
   * activity as mTvCode.
   */
  private View mTvCodeView;

  /**
   * Click target for R.id.fl_protocol; this view is not stored on the activity, so this field is
   * the only reference unbind has to it.
   */
  private View mLlProtocolSel;

  private View mBtnRegister;

  private View mTvProtocolRegister;

  private View mTvProtocolPrivate;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The root is the window's decor view, so every id below may be found anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.cet_username, "field 'mEtUserName'", ClearEditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtCode'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.cet_pwd, "field 'mEtPwd'", ClearEditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.cet_pwd_again, "field 'mEtPwdAgain'", ClearEditText.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.cet_invitation_code, "field 'mEtInvitationCode'", ClearEditText.class);
    // One lookup serves both the field and the click listener, and the description names both, so
    // a missing view reports every member that needed it.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClickCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    mTvCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap triggers onClickCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    target.mLlInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_invite_code, "field 'mLlInviteCode'", LinearLayout.class);
    target.mIvProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'mIvProtocol'", ImageView.class);
    // Only the click handler is bound for this id; the protocol image is the separate mIvProtocol
    // field bound above.
    view = Utils.findRequiredView(source, R.id.fl_protocol, "method 'onClickSelProtocol'");
    mLlProtocolSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
    mBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol, "method 'onClickProtocol'");
    mTvProtocolRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocol_private, "method 'onClickProtocolPrivate'");
    mTvProtocolPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocolPrivate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields, so a second call fails at the check above
    // instead of clearing things twice.
    this.target = null;

    target.mTitleBar = null;
    target.mEtUserName = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdAgain = null;
    target.mEtInvitationCode = null;
    target.mTvCode = null;
    target.mLlInviteCode = null;
    target.mIvProtocol = null;

    // The anonymous listeners capture the activity, so they are removed from the views; nulling
    // the fields alone would leave the views holding the activity.
    mTvCodeView.setOnClickListener(null);
    mTvCodeView = null;
    mLlProtocolSel.setOnClickListener(null);
    mLlProtocolSel = null;
    mBtnRegister.setOnClickListener(null);
    mBtnRegister = null;
    mTvProtocolRegister.setOnClickListener(null);
    mTvProtocolRegister = null;
    mTvProtocolPrivate.setOnClickListener(null);
    mTvProtocolPrivate = null;
  }
}
