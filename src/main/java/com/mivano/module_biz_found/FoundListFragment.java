/*
 * Shows one group's list of found items in a vertical RecyclerView with a load-more footer, driven
 * by a FoundProductListContract presenter. newInstance stores the group id in the fragment
 * arguments, and initSubData copies it into mGroupId before starting the presenter, which can read
 * it back through getGroupId. The presenter answers through onLoadData, onEmptyData or
 * onNoMoreData. These switch between the list and the empty view and stop any refresh spinner. The
 * load-more callback forwards to the presenter's loadMore.
 */
package com.mivano.module_biz_found;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResFoundNavItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.found.FoundProductListContract;
import com.mivano.module_baibeibase.presenter.found.FoundProductListPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class FoundListFragment extends BaibeiBaseFragment implements FoundProductListContract.View,LoadMoreAdapter.OnLoadListener {
    @BindView(R2.id.cl)
    ConstraintLayout mClMain;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;
    /**
     * Wraps mAdapter so the list gets a load-more footer; this wrapper, not mAdapter, is what the
     * RecyclerView holds.
     */
    private LoadMoreAdapter mLoadMoreAdapter;
    FoundListAdapter mAdapter;

    FoundProductListContract.Presenter mPresenter;

    String mGroupId;

    /**
     * Backing list handed to FoundListAdapter when it is built in initView.
     */
    List<ResFoundNavItemModel> mListData = new ArrayList<>();

    /**
     * The "groupId" key written here must match the one read in initSubData.
     */
    public static FoundListFragment newInstance(String groupId) {
        FoundListFragment fragment = new FoundListFragment();

        Bundle args = new Bundle();
        args.putString("groupId",groupId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Lazy creation keeps a single presenter per fragment, and mPresenter stays null until
        // this method first runs.
        if (mPresenter == null) {
            mPresenter = new FoundProductListPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_found_info_list;
    }

    @Override
    protected void initView() {

        // Pull-to-refresh is switched off, so a swipe never starts the spinner in this list.
        mSwipeRefreshLayout.setEnabled(false);

        mAdapter = new FoundListAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initSubData() {
        // Relies on the fragment having been built through newInstance; without arguments,
        // getArguments() returns null.
        mGroupId = getArguments().getString("groupId");
        getAppPresenter().start();
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        // Hides the footer once the presenter reports that no more pages exist.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String message) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResFoundNavItemModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Hands the received items to the inner adapter.
        mAdapter.setDatas(list);
        hideRefreshLayout();
        // Brings the footer back after a page arrives so that the next page can be asked for.
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        // Only clears the spinner when it is showing, so calling this when idle changes nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the field directly, so getAppPresenter must already have run, which initSubData
        // does through start.
        mPresenter.loadMore();
    }

    @Override
    public boolean onHandleBack(String key) {
        // Returning false leaves the back key unhandled by this fragment.
        return false;
    }
}
