/*
 * Connects FoundFragment's annotated view fields to views from the inflated layout and disconnects
 * them again, through ButterKnife's Unbinder contract. The constructor looks each id up in source,
 * and unbind nulls every field so the fragment no longer holds the views.
 */
package com.mivano.baibeiconstant.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mivano.baibeiconstant.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change fails here instead of later.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BGABanner.class);
    target.mClTabMain = Utils.findRequiredViewAsType(source, R.id.cl_found_info_tab_main, "field 'mClTabMain'", ConstraintLayout.class);
    target.mLlProductListHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlProductListHead'", LinearLayout.class);
    target.mHsvProductListHead = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'mHsvProductListHead'", HorizontalScrollView.class);
    // Only a View is needed for the indicator, so no type check is made beyond presence.
    target.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A second unbind call is rejected, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mBannerView = null;
    target.mClTabMain = null;
    target.mLlProductListHead = null;
    target.mHsvProductListHead = null;
    target.mViewIndicator = null;
    target.mViewPager = null;
  }
}
