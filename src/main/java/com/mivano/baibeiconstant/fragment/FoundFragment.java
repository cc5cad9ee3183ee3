/*
 * Shows a discovery screen made of an ad banner over a horizontally scrolling row of tab labels
 * and a ViewPager with one FoundListFragment per navigation entry. The presenter, created lazily,
 * is started on first data load and again on each pull-to-refresh, and its results come back
 * through the FoundContract.View callbacks. When navigation data arrives, the tab labels are built
 * first and the pager second, because the pager's listener indexes the label list.
 * Swipe-to-refresh is allowed only while the pager is idle and the app bar is fully expanded, with
 * isRefreshEnableByVp shared by the pager and app bar listeners.
 */
package com.mivano.baibeiconstant.fragment;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.rae.swift.Rx;
import com.mivano.baibeiconstant.R;
import com.mivano.module_baibeibase.glide.AppGlideModule;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResFoundNavigationModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.found.FoundContract;
import com.mivano.module_baibeibase.presenter.found.FoundPresenterImpl;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.AbsFragmentAdapter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_base.utils.Logger;
import com.mivano.module_base.utils.ViewUtils;
import com.mivano.module_biz_found.FoundListFragment;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaibeiBaseFragment implements FoundContract.View {

    @BindView(R.id.srl) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.app_bar) AppBarLayout mAppBarLayout;
    @BindView(R.id.banner) BGABanner mBannerView;
    @BindView(R.id.cl_found_info_tab_main) ConstraintLayout mClTabMain;
    @BindView(R.id.ll_head) LinearLayout mLlProductListHead;
    @BindView(R.id.hsv) HorizontalScrollView mHsvProductListHead;
    @BindView(R.id.view_indicator) View mViewIndicator;
    @BindView(R.id.vp) ViewPager mViewPager;

    /**
     * Created on the first getAppPresenter call, so use getAppPresenter rather than this field.
     */
    FoundContract.Presenter mPresenter;
    /**
     * Tab labels in the same order as the pages, rebuilt by initHeadView; indexes here must match
     * pager positions.
     */
    List<TextView> mListViewsProductTabs = new ArrayList<>();
    List<Fragment> mListFragProduct = new ArrayList<>();
    /**
     * Cleared while the pager is being dragged or settling so the app bar listener cannot turn
     * refresh back on mid-swipe.
     */
    boolean isRefreshEnableByVp = true;

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new FoundPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Re-runs the same presenter start as the first load; the spinner is turned off by
                // hideRefreshing in each navigation callback.
                getAppPresenter().start();
            }
        });
        //listen appBarLayout verticalOffset change
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            Logger.d("view", "verticalOffset = " + verticalOffset);
            // Refresh is enabled only when the pager is idle and the bar is fully expanded (offset
            // 0); a collapsed bar has a negative offset, and a moving pager forces false.
            boolean refreshEnable = isRefreshEnableByVp ? verticalOffset >= 0 : isRefreshEnableByVp;
            mSwipeRefreshLayout.setEnabled(refreshEnable);
        });
    }

    @Override
    protected void initSubData() {
        getAppPresenter().start();
        // Shows the banner's empty state until onBannerSuccess supplies ads.
        loadBanner(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopAutoPlay in onStop so the banner only cycles while the fragment is
        // visible.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBannerView.stopAutoPlay();
    }


    //********************************banner data and click process***********************************************//
    @Override
    public void onBannerFailed(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBannerSuccess(List<ResAdModel> data) {
        loadBanner(data);
    }

    //*************************navigation*****************************************//
    @Override
    public void onGetNavigationSuccess(List<ResFoundNavigationModel> data) {
        hideRefreshing();
        setViewByInfoList(true, data);
    }

    @Override
    public void onGetNavigationFailed(String msg) {
        hideRefreshing();
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetNavigationEmpty() {
        hideRefreshing();
        setViewByInfoList(false, null);
    }

    //***********************private fun*****************************************************************************//

    private void loadBanner(List<ResAdModel> data) {
        // Rx.getCount takes the place of data.size() here, since initSubData passes null.
        if (Rx.getCount(data) <= 0) {
            mBannerView.setVisibility(View.GONE);
        } else {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ResAdModel>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                    AppGlideModule.displayImg(model.getUrl(), itemView);
                }
            });
            mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ResAdModel>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, ResAdModel model, int position) {
                    // Ads with an empty link URL do nothing when tapped.
                    if (!TextUtils.isEmpty(model.getLinkUrl())) {
                        AppRouter.route(getContext(), model.getLinkUrl());
                    }
                }
            });
            // A single ad is shown still; auto-play starts only with two or more.
            mBannerView.setAutoPlayAble(data.size() > 1);
            mBannerView.setData(data, null);
        }
    }

    /**
     * haveData false hides both the tab row and the pager, and the list argument is not read.
     */
    private void setViewByInfoList(boolean haveData, List<ResFoundNavigationModel> navigationModels) {
        if (!haveData) {
            mClTabMain.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        } else {
            mClTabMain.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            // Must run before initViewPager, which selects mListViewsProductTabs.get(0) and whose
            // scroll listener reads the labels by position.
            initHeadView(navigationModels);
            initViewPager(navigationModels);
        }
    }

    private void initViewPager(List<ResFoundNavigationModel> navigationModels) {
        mListFragProduct.clear();
        for (int i = 0; i < navigationModels.size(); i++) {
            ResFoundNavigationModel navigationModel = navigationModels.get(i);
            mListFragProduct.add(FoundListFragment.newInstance(navigationModel.id));
        }
        XAdapter adapter = new XAdapter(getChildFragmentManager(), mListFragProduct);
        // Keeps up to three pages on each side alive, or fewer when there are fewer entries; with
        // two entries the limit is 2.
        mViewPager.setOffscreenPageLimit(Math.min(3, navigationModels.size()));
        mViewPager.setAdapter(adapter);
        // Each refresh builds the pages again, so the previous refresh's listener goes first.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int indicatorWidth = ViewUtils.dip2px(mViewPager.getContext(), 20f);
                //x of the indicator: widths of the preceding tabs, centered in the current tab
                int leftStartX = 0;
                for (int i = 0; i < position; i++) {
                    leftStartX += mListViewsProductTabs.get(i).getMeasuredWidth();
                }
                // Example with tab widths 100, 120 and 80 px and a 40 px indicator at position 1:
                // 100 from the first tab plus (120 - 40) / 2 = 140.
                leftStartX += (mListViewsProductTabs.get(position).getMeasuredWidth() - indicatorWidth) / 2;
                int nextIndex = position + 1;
                if (nextIndex < mListViewsProductTabs.size()) {
                    int offsetX = (mListViewsProductTabs.get(position).getMeasuredWidth() + mListViewsProductTabs.get(nextIndex).getMeasuredWidth()) / 2;
                    // Moves toward the next tab's center in proportion to the swipe; with widths
                    // 120 and 80 the step is 100, so offset 0.5 adds 50, giving 190, and the float
                    // result is truncated back to int by the compound assignment.
                    leftStartX += offsetX * positionOffset;
                }
                // Scrolls the label row so the indicator's center sits at the screen center; with
                // a 1080 px screen, 190 - 540 + 20 = -330, which HorizontalScrollView clamps to 0.
                int halfScrollView = (leftStartX - mActivity.mScreenWidth / 2 + indicatorWidth / 2);
                mHsvProductListHead.scrollTo(halfScrollView, 0);
                setIndicator(leftStartX);
            }

            @Override
            public void onPageSelected(int position) {
                setSelHeadTv(mListViewsProductTabs.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //viewpager 左右滚动的过程，对list的swipe causing refresh 产生影响，
                // 所以通过监听viewpager的scrollState实现
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isRefreshEnableByVp = true;
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    isRefreshEnableByVp = false;
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        mViewPager.setCurrentItem(0);
        // onPageSelected is not relied on for the first page, so the first label is highlighted
        // here directly.
        setSelHeadTv(mListViewsProductTabs.get(0));
    }

    private void setIndicator(int leftStartX) {
        // The cast requires the indicator's parent in fm_found to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mViewIndicator.getLayoutParams();
        // The indicator is positioned only by its left margin, measured in the label row's
        // coordinates.
        lp.leftMargin = leftStartX;
        mViewIndicator.setLayoutParams(lp);
    }

    private void initHeadView(List<ResFoundNavigationModel> navigationModels) {
        mLlProductListHead.removeAllViews();
        mListViewsProductTabs.clear();
        // Each label is added both to the row and to the list, keeping their orders identical.
        for (int i = 0; i < navigationModels.size(); i++) {
            TextView textView = getHeadItem(i, navigationModels.get(i));
            mLlProductListHead.addView(textView);
            mListViewsProductTabs.add(textView);
        }
    }

    private TextView getHeadItem(int index, ResFoundNavigationModel model) {
        TextView headTv = new TextView(mLlProductListHead.getContext());
        headTv.setText(model.navigationName);
        headTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int paddingSize = ViewUtils.dip2px(mLlProductListHead.getContext(), 15f);
        headTv.setPadding(paddingSize, ViewUtils.dip2px(mLlProductListHead.getContext(), 5f), paddingSize, 0);
        headTv.setLayoutParams(lp);
        // The index is captured per label, so a tap jumps the pager to the matching page, which
        // then runs onPageSelected.
        headTv.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return headTv;
    }

    private void setSelHeadTv(View headTv) {
        TextView headTextView = (TextView) headTv;
        // Every label is reset to grey before the chosen one is darkened; all stay at 14sp, so
        // only the color marks the selection.
        for (int i = 0; i < mListViewsProductTabs.size(); i++) {
            mListViewsProductTabs.get(i).setTextColor(Color.parseColor("#7b7b7b"));
            mListViewsProductTabs.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        headTextView.setTextColor(Color.parseColor("#333333"));
        headTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    private void setSelHead(View head) {
        setSelHeadTv(head);
        scrollTo(head);
    }

    private void scrollTo(View view) {
        int scrollX = mHsvProductListHead.getScrollX();
        int left = view.getLeft();
        int measuredWidth = view.getWidth();
        // Relative distance that brings the view's center to the screen center; with left 300,
        // width 100, scroll 0 and a 1080 px screen: 300 - 0 - 540 + 50 = -190.
        int toScrollX = left - scrollX - mActivity.mScreenWidth / 2 + measuredWidth / 2;
        mHsvProductListHead.smoothScrollBy(toScrollX, 0);
        Logger.d("view", "toScrollX" + toScrollX + ";hsv.getScrollX() = " + mHsvProductListHead.getScrollX());
    }

    private void hideRefreshing() {
        // Each navigation outcome calls this, whether or not a pull-to-refresh started the
        // request.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_found;
    }

    @Override
    public boolean onHandleBack(String from) {
        // Returning false leaves back handling to the caller.
        return false;
    }


    /**
     * Pages are held by the child fragment manager passed in initViewPager, tying their lifecycle
     * to this fragment.
     */
    public class XAdapter extends AbsFragmentAdapter {

        public XAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm, data);
        }
    }

}
