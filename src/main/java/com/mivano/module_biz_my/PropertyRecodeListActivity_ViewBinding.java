/*
 * Binds PropertyRecodeListActivity to its layout: the pager and indicator are looked up as
 * required views, and each of the three tabs is found once, cast to TextView for its field, and
 * given a debounced listener for its click handler. The tab views are also held in this object's
 * fields so unbind can detach exactly those listeners. unbind may run only once: it nulls the
 * activity's five view fields, removes the three listeners, and throws on a second call.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.XViewPager;

public class PropertyRecodeListActivity_ViewBinding implements Unbinder {
  private PropertyRecodeListActivity target;

  private View viewTvAll;

  private View viewTvExpenditure;

  private View viewTvComeIn;

  @UiThread
  public PropertyRecodeListActivity_ViewBinding(PropertyRecodeListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRecodeListActivity_ViewBinding(final PropertyRecodeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", XViewPager.class);
    // The description names both the field and the method, so the error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClickAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenditure, "field 'mTvExpenditure' and method 'onClickExpenditure'");
    target.mTvExpenditure = Utils.castView(view, R.id.tv_expenditure, "field 'mTvExpenditure'", TextView.class);
    viewTvExpenditure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpenditure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_come_in, "field 'mTvComeIn' and method 'onClickComeIn'");
    target.mTvComeIn = Utils.castView(view, R.id.tv_come_in, "field 'mTvComeIn'", TextView.class);
    viewTvComeIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComeIn();
      }
    });
    // The indicator is bound as a plain View with no cast, matching the View field it fills.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRecodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvAll = null;
    target.mTvExpenditure = null;
    target.mTvComeIn = null;
    target.mViewIndicator = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvExpenditure.setOnClickListener(null);
    viewTvExpenditure = null;
    viewTvComeIn.setOnClickListener(null);
    viewTvComeIn = null;
  }
}
