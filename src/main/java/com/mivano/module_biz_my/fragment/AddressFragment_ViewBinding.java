/*
 * Binds AddressFragment's form views and click handlers against an inflated layout and releases
 * them again. The constructor looks up each view by id and stores the four form views in the
 * fragment's fields. It wires the area row and the save button to onClickArea and onClickSave
 * through debouncing listeners that collapse rapid repeat taps. The two clickable views are kept
 * in fields only so unbind can remove their listeners.
 */
package com.mivano.module_biz_my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_biz_my.R;
import com.mivano.module_widget.et.ClearEditText;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  private View view2131427515;

  private View view2131427367;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is absent or
    // the view has another type, instead of leaving a null field.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mEtName'", ClearEditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mEtMobile'", ClearEditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddrDetail = Utils.findRequiredViewAsType(source, R.id.cet_address_detail, "field 'mEtAddrDetail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClickArea'");
    view2131427515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    view2131427367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    // Bindings can be released once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtMobile = null;
    target.mTvArea = null;
    target.mEtAddrDetail = null;

    view2131427515.setOnClickListener(null);
    view2131427515 = null;
    view2131427367.setOnClickListener(null);
    view2131427367 = null;
  }
}
