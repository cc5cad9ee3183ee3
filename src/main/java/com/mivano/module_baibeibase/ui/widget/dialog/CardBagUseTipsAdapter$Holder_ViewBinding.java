/*
 * Binds the number and text views of a CardBagUseTipsAdapter.Holder row by id and clears them in
 * unbind. unbind must come after the constructor and runs at most once.
 */
package com.mivano.module_baibeibase.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivano.module_baibeibase.R;

public class CardBagUseTipsAdapter$Holder_ViewBinding implements Unbinder {
  private CardBagUseTipsAdapter.Holder target;

  @UiThread
  public CardBagUseTipsAdapter$Holder_ViewBinding(CardBagUseTipsAdapter.Holder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife fail, naming the field.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagUseTipsAdapter.Holder target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvContext = null;
  }
}
