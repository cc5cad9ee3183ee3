/*
 * Shows the announcement list at /main/anno_list with pull-to-refresh and a load-more footer,
 * driven by AnnoListPresenterImpl. A swipe turns the spinner on and calls the presenter's start.
 * The presenter answers through onLoadData, onEmptyData, onNoMoreData or onLoginExpired. All four
 * stop the spinner, and the first two also switch between the list and the empty view. The
 * footer's onLoadMore forwards to the presenter's loadMore.
 */
package com.mivano.module_biz_home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.home.AnnoListContract;
import com.mivano.module_baibeibase.presenter.home.AnnoListPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/anno_list")
public class AnnoListActivity extends BaibeiBaseActivity implements AnnoListContract.View, LoadMoreAdapter.OnLoadListener{
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;

    AnnoAdapter mAdapter;
    /**
     * Wraps mAdapter to add the load-more footer; the RecyclerView holds this wrapper.
     */
    private LoadMoreAdapter mLoadMoreAdapter;

    AnnoListContract.Presenter mPresenter;

    /**
     * Backing list given to AnnoAdapter when it is built in initView.
     */
    List<ResAnnoItemModel> mListData = new ArrayList<>();

    @Override
    protected int getContextView() {
        return R.layout.activity_anno_list;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Lazy creation keeps a single presenter per activity; mPresenter stays null until this
        // method first runs.
        if (mPresenter == null) {
            mPresenter = new AnnoListPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until one of the presenter callbacks clears it through
                // hideRefreshLayout.
                mSwipeRefreshLayout.setRefreshing(true);
                // Goes through getAppPresenter, so a refresh works even when the presenter has not
                // yet been created.
                getAppPresenter().start();
            }
        });

        mAdapter = new AnnoAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLoadMore() {
        // Uses the field directly, so getAppPresenter must have run before the footer asks for
        // more.
        mPresenter.loadMore();
    }

    @Override
    public void onLoginExpired() {
        // Only stops the spinner; the list and empty view keep their current visibility.
        hideRefreshLayout();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        // Hides the footer once the presenter reports that no more pages exist.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    public void hideRefreshLayout() {
        // Only clears the spinner when it is showing, so calling this when idle changes nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onEmptyData(String message) {
        // Swaps the list for the empty view; onLoadData swaps them back.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResAnnoItemModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(list);
        hideRefreshLayout();
        // Shows the footer again after each page so that the next one can be requested.
        mLoadMoreAdapter.showLoadMore();
    }
}
