/*
 * Shows a paged list of ResAutoBuyRecodeModel rows with pull-to-refresh and a load-more footer,
 * driven by an AutoBuyRecodeContract presenter. A swipe calls the presenter's start, and reaching
 * the footer calls its loadMore. The presenter answers through onLoadData, onEmptyData or
 * onNoMoreData, which switch between the list and the empty view and stop the refresh spinner.
 * AutoBuyRecodeAdapter holds the rows, and LoadMoreAdapter wraps it to add the footer.
 */
package com.mivano.module_biz_trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResAutoBuyRecodeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.AutoBuyRecodeContract;
import com.mivano.module_baibeibase.presenter.trade.AutoBuyRecodePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能购销记录
 */
@Route(path = "/trade/trade_auto_buy_recode")
public class TradeAutoBuyRecodeActivity extends BaibeiBaseActivity implements AutoBuyRecodeContract.View, LoadMoreAdapter.OnLoadListener {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;

    AutoBuyRecodeContract.Presenter mPresenter;
    AutoBuyRecodeAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * Handed to AutoBuyRecodeAdapter in initView as its starting list.
     */
    List<ResAutoBuyRecodeModel> mListData = new ArrayList<>();

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Created lazily, so the base class and this class share one instance. onLoadMore reads
        // mPresenter directly, so this method must have run before the footer is first bound.
        if (mPresenter == null) {
            mPresenter = new AutoBuyRecodePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_trade_auto_buy_recode;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // The swipe asks the presenter to start again, and whichever callback answers turns the
        // spinner off through hideRefreshLayout.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            getAppPresenter().start();
        });
        mAdapter = new AutoBuyRecodeAdapter(mListData);
        // The RecyclerView gets the wrapper rather than mAdapter, so the footer row appears after
        // the data rows.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    /**
     * Nothing is fetched here; rows arrive only through the presenter callbacks below.
     */
    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLoadData(List<ResAutoBuyRecodeModel> data) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(data);
        hideRefreshLayout();
        // Re-shows the footer and clears its loading flag, so the next time the footer is bound it
        // asks for another page.
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onEmptyData(String message) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // Footer state is left unchanged; only the list is hidden.
        hideRefreshLayout();
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        // Removes the footer, so no more loadMore requests are made until showLoadMore runs again.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onLoginExpired() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    /**
     * Only turns the spinner off when one is running.
     */
    private void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
