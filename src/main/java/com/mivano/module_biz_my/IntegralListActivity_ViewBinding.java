/*
 * Connects an IntegralListActivity to its layout. The constructor looks up the pager, the three
 * tab labels and the indicator by id and stores them in the activity's fields. It gives each label
 * a click listener that calls the matching onClick method. The label views are also kept here, so
 * unbind can remove those listeners after nulling the activity's fields. unbind may run only once:
 * a second call throws because target has already been cleared.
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

public class IntegralListActivity_ViewBinding implements Unbinder {
  private IntegralListActivity target;

  private View viewTvAll;

  private View viewTvExpenditure;

  private View viewTvComeIn;

  @UiThread
  public IntegralListActivity_ViewBinding(IntegralListActivity target) {
    // Uses the window's decor view as the search root, so the ids must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralListActivity_ViewBinding(final IntegralListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view is
    // of another class, so layout changes must keep these ids and view classes.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClickAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // rapid taps do not call onClickAll several times at once.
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
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvAll = null;
    target.mTvExpenditure = null;
    target.mTvComeIn = null;
    target.mViewIndicator = null;

    // Listeners are removed through the views kept here, because the activity's fields were nulled
    // just above.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvExpenditure.setOnClickListener(null);
    viewTvExpenditure = null;
    viewTvComeIn.setOnClickListener(null);
    viewTvComeIn = null;
  }
}
