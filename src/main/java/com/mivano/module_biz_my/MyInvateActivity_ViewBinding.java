/*
 * Binds a MyInvateActivity to its layout. The constructor finds the search field, swipe-refresh
 * layout, RecyclerView and empty-state container by id and stores them in the activity. It also
 * attaches a click listener to the search view that calls onClickSearch. The search view has no
 * activity field, so it is held only here for unbind, which nulls the four fields, removes that
 * listener and throws on a second call.
 */
package com.mivano.module_biz_my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivano.module_widget.et.ClearEditText;

public class MyInvateActivity_ViewBinding implements Unbinder {
  private MyInvateActivity target;

  private View viewTvSearch;

  @UiThread
  public MyInvateActivity_ViewBinding(MyInvateActivity target) {
    // Searches from the window's decor view, so this constructor needs the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvateActivity_ViewBinding(final MyInvateActivity target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.cet_username, "field 'mEtUserName'", ClearEditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
    // Only the click is bound for tv_search, and a missing id throws with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    viewTvSearch = view;
    // Debounced so that quick repeated taps on search do not start several queries together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvateActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
