/*
 * Connects the pick-up screen's view fields and click handlers to views in its layout, and undoes
 * that on unbind. The constructor looks up each required view by id and casts it to the field's
 * type. It keeps the clickable views so that unbind can detach their listeners. Each click goes
 * through DebouncingOnClickListener, which suppresses rapid repeat clicks, and forwards to one
 * handler method on the activity. unbind works once: it clears the target first, so a second call
 * throws.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  private View viewAddress;
  private View viewSub;
  private View viewPlus;
  private View viewSubmit;

  @UiThread
  public PickUpActivity_ViewBinding(PickUpActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
    target.mClAddressEmpty = Utils.findRequiredViewAsType(source, R.id.cl_address_empty, "field 'mClAddressEmpty'", ConstraintLayout.class);
    target.mClAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'mClAddress'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIv'", ImageView.class);
    target.mTvNameProduct = Utils.findRequiredViewAsType(source, R.id.tv_title_product, "field 'mTvNameProduct'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    // fl_address is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.fl_address, "field 'mFlAddr' and method 'onClickAddress'");
    target.mFlAddr = Utils.castView(view, R.id.fl_address, "field 'mFlAddr'", FrameLayout.class);
    // Kept so that unbind can detach this listener.
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClickSub'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSub();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onClickPlus'");
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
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
    PickUpActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views after unbinding.
    target.mClMain = null;
    target.mClAddressEmpty = null;
    target.mClAddress = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mIv = null;
    target.mTvNameProduct = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mEtCount = null;
    target.mFlAddr = null;

    // Each stored view drops its listener, so it no longer references the activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
