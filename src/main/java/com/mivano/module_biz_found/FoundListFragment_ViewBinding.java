/*
 * Connects FoundListFragment's four view fields to views found under a given root view, and clears
 * them again on unbind.
 */
package com.mivano.module_biz_found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FoundListFragment_ViewBinding implements Unbinder {
  private FoundListFragment target;

  @UiThread
  public FoundListFragment_ViewBinding(FoundListFragment target, View source) {
    // Keeps the fragment so that unbind can null the same fields later.
    this.target = target;

    // Each lookup is for a required view, so a missing id or a view of another type makes it
    // throw, naming the field in the message.
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mClMain'", ConstraintLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty_all, "field 'mFlEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundListFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated call be detected.
    this.target = null;

    target.mClMain = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFlEmpty = null;
  }
}
