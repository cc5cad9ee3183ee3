/*
 * Wires a PickUpAddressListActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that call
 * onClickAddress and onCilckEdit. The two clickable views are also held in this object's own
 * fields so unbind can detach their listeners later. unbind may run only once: it nulls the
 * activity's fields and the listeners, and a second call throws.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickUpAddressListActivity_ViewBinding implements Unbinder {
  private PickUpAddressListActivity target;

  private View viewClAddressHas;

  private View viewTvEdit;

  @UiThread
  public PickUpAddressListActivity_ViewBinding(PickUpAddressListActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpAddressListActivity_ViewBinding(final PickUpAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The address container is both a field and a click target, so it is found once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cl_address_has, "field 'mClAddressHas' and method 'onClickAddress'");
    target.mClAddressHas = Utils.castView(view, R.id.cl_address_has, "field 'mClAddressHas'", ConstraintLayout.class);
    viewClAddressHas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    target.mFlAddressAdd = Utils.findRequiredViewAsType(source, R.id.fl_address_add, "field 'mFlAddressAdd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onCilckEdit'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCilckEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mClAddressHas = null;
    target.mFlAddressAdd = null;

    viewClAddressHas.setOnClickListener(null);
    viewClAddressHas = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
