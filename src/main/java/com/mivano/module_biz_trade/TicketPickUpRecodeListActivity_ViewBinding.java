/*
 * Connects TicketPickUpRecodeListActivity's pager, three tab labels and indicator to its layout
 * with ButterKnife. Each tab label is stored in its field and given a debouncing click listener
 * that forwards to onClickAll, onClickExpenditure or onClickComeIn. The label views are also kept
 * here so that unbind can remove those listeners after clearing the activity's fields.
 */
package com.mivano.module_biz_trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.XViewPager;

public class TicketPickUpRecodeListActivity_ViewBinding implements Unbinder {
  private TicketPickUpRecodeListActivity target;

  private View viewAll;
  private View viewExpenditure;
  private View viewComeIn;

  @UiThread
  public TicketPickUpRecodeListActivity_ViewBinding(TicketPickUpRecodeListActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketPickUpRecodeListActivity_ViewBinding(final TicketPickUpRecodeListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException if vp is missing or is not an XViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClickAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewAll = view;
    // Debouncing drops repeat taps that arrive before the main thread re-enables clicks, so one
    // tap triggers one page change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure, "field 'mTvExpenditure' and method 'onClickExpenditure'");
    target.mTvExpenditure = Utils.castView(view, R.id.tv_expenditure, "field 'mTvExpenditure'", TextView.class);
    viewExpenditure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenditure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_come_in, "field 'mTvComeIn' and method 'onClickComeIn'");
    target.mTvComeIn = Utils.castView(view, R.id.tv_come_in, "field 'mTvComeIn'", TextView.class);
    viewComeIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComeIn();
      }
    });
    // Bound as a plain View because only its layout params are changed.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPickUpRecodeListActivity target = this.target;
    // Unbinding twice throws instead of touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvAll = null;
    target.mTvExpenditure = null;
    target.mTvComeIn = null;
    target.mViewIndicator = null;

    // Removing the listeners releases their references to the activity.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewExpenditure.setOnClickListener(null);
    viewExpenditure = null;
    viewComeIn.setOnClickListener(null);
    viewComeIn = null;
  }
}
