/*
 * Binds HomeFragment's eight view fields from the inflated root by id. It attaches click listeners
 * that forward to onClickAutoBuy and onClickAnnoAll, and keeps those two views so unbind can
 * detach the listeners. unbind nulls every bound field and can run only once.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.baibeiconstant.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0800f2;

  private View view7f0801ee;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BGABanner.class);
    target.mClMainAnno = Utils.findRequiredViewAsType(source, R.id.cl_main_anno, "field 'mClMainAnno'", ConstraintLayout.class);
    target.mTvAnnoTop = Utils.findRequiredViewAsType(source, R.id.tv_anno_top, "field 'mTvAnnoTop'", TextView.class);
    target.mTvAnnoBottom = Utils.findRequiredViewAsType(source, R.id.tv_anno_bottom, "field 'mTvAnnoBottom'", TextView.class);
    // One lookup serves both the mIvAutoBuy field and the onClickAutoBuy listener; the description
    // string names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_auto_buy, "field 'mIvAutoBuy' and method 'onClickAutoBuy'");
    target.mIvAutoBuy = Utils.castView(view, R.id.iv_auto_buy, "field 'mIvAutoBuy'", ImageView.class);
    view7f0800f2 = view;
    // The debouncing listener drops rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoBuy();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_anno_all, "method 'onClickAnnoAll'");
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnnoAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mBannerView = null;
    target.mClMainAnno = null;
    target.mTvAnnoTop = null;
    target.mTvAnnoBottom = null;
    target.mIvAutoBuy = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from keeping a path back to the fragment after it
    // is unbound.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
  }
}
