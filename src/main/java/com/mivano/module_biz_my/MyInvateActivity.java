/*
 * Lists customers returned by CustomerPresenterImpl in a vertical RecyclerView, filtered by the
 * username typed into the search box. Searching and pull-to-refresh both call the presenter's
 * start, which reads getUsername, and load-more events from the wrapping LoadMoreAdapter call
 * loadMore. The presenter answers through onLoadData, onEmptyData or onNoMoreData. These switch
 * between the list and the empty view, stop the refresh spinner, and show or hide the load-more
 * footer.
 */
package com.mivano.module_biz_my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.CustomerContract;
import com.mivano.module_baibeibase.presenter.user.CustomerPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_biz_my.adapter.MyInvateAdapter;
import com.mivano.module_widget.et.ClearEditText;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/my_invate")
public class MyInvateActivity extends BaibeiBaseActivity implements CustomerContract.View,LoadMoreAdapter.OnLoadListener{

    @BindView(R2.id.cet_username)
    ClearEditText mEtUserName;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;

    CustomerContract.Presenter mPresenter;
    MyInvateAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * The starting list handed to MyInvateAdapter; it is empty until setDatas supplies items.
     */
    List<ResCustomModel> mListData = new ArrayList<>();

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new CustomerPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_my_invate;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner visible until a presenter callback calls hideRefreshLayout.
                mSwipeRefreshLayout.setRefreshing(true);
                // Goes through getAppPresenter so the presenter exists even if nothing has created
                // it yet.
                getAppPresenter().start();
            }
        });
        // adapter
        mAdapter = new MyInvateAdapter(mListData);
        // LoadMoreAdapter wraps MyInvateAdapter to add the load-more footer, and the RecyclerView
        // gets the wrapper rather than the inner adapter.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(),mAdapter);
        // rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        // add listener
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.tv_search)
    public void onClickSearch() {
        // Restarts the query, which picks up the current search text through getUsername.
        getAppPresenter().start();
    }

    @Override
    public String getUsername() {
        // The presenter reads the search term here, so the text at the moment start runs decides
        // the filter.
        return mEtUserName.getText().toString();
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    /**
     * Swaps the list for the empty view and stops the spinner.
     */
    @Override
    public void onEmptyData(String msg) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResCustomModel> listData) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Replaces the adapter's items with the list passed in, then shows the footer again so
        // another page can be requested.
        mAdapter.setDatas(listData);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    /**
     * Checks isRefreshing first, so callbacks that arrive without a pull in progress leave the
     * layout unchanged.
     */
    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadMore() {
        // Asks for the next page. Results come back through onLoadData or onNoMoreData.
        mPresenter.loadMore();
    }

    @Override
    public void onLoginExpired() {

    }
}
