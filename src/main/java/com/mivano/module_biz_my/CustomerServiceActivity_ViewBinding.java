/*
 * Assigns the title bar and the two contact labels of CustomerServiceActivity from the view tree,
 * and sends clicks on the two contact rows to onClickQQ and onClickTel. The row views are kept
 * here, not on the activity, so unbind can remove their listeners before dropping the references.
 * unbind refuses a second call.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.titlebar.XTitleBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View mLlQq;

  private View mLlTel;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Binding against the decor view means the rows and labels may sit anywhere in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'mTitleBar'", XTitleBar.class);
    target.mTvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQQ'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClickQQ'");
    mLlQq = view;
    // Taps pass through DebouncingOnClickListener, so a quick second tap on either row is ignored
    // instead of opening a second chat or dialer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'onClickTel'");
    mLlTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the row fields from being used
    // after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvQQ = null;
    target.mTvTel = null;

    mLlQq.setOnClickListener(null);
    mLlQq = null;
    mLlTel.setOnClickListener(null);
    mLlTel = null;
  }
}
