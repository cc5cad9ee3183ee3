/*
 * Shows a paged list of records from a property-record presenter, filtered by a type string from
 * the arguments, with pull-to-refresh, a load-more footer and an empty placeholder. initView wires
 * the swipe layout and a PropertyRecodeListAdapter wrapped in a LoadMoreAdapter; initSubData reads
 * the type and starts the presenter. A pull-down restarts the presenter and the footer requests
 * further pages through loadMore. Presenter callbacks choose between the list and the empty frame,
 * show or hide the footer and end the refresh spinner.
 */
package com.mivano.module_biz_my.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.mivano.module_biz_my.R;
import com.mivano.module_biz_my.R2;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodeContract;
import com.mivano.module_baibeibase.presenter.user.PropertyRecodePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_biz_my.adapter.PropertyRecodeListAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PropertyRecodeListFragment extends BaibeiBaseFragment implements
        PropertyRecodeContract.View, LoadMoreAdapter.OnLoadListener {


    /**
     * Accepted by newInstance and translated by getType into the code the contract exposes.
     */
    public static final String TYPE_COME_IN = "type_come_in";
    public static final String TYPE_EXPENDITURE = "type_expenditure";
    public static final String TYPE_ALL = "type_all";

    PropertyRecodeContract.Presenter mPresenter;

    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;

    private String mType;
    /**
     * Given to the adapter once; rows later come in through setDatas, not through this list
     * directly.
     */
    List<ResPropertyRecodeItemModel> mListData = new ArrayList<>();
    PropertyRecodeListAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;

    public static PropertyRecodeListFragment newInstance(String type) {
        PropertyRecodeListFragment fragment = new PropertyRecodeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new PropertyRecodePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh as running; one of the load callbacks stops it through
                // hideRefreshLayout.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });

        // No type is set on this adapter, so rows use its default mode rather than the integral
        // one.
        mAdapter = new PropertyRecodeListAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);

        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initSubData() {
        mType = getArguments().getString("type");
        getAppPresenter().start();
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_property_recode_list;
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public String getType() {
        // Come-in maps to "2" and expenditure to "1"; TYPE_ALL, null or anything else yields the
        // empty string.
        if (TYPE_COME_IN.equals(mType)) {
            return "2";
        } else if (TYPE_EXPENDITURE.equals(mType)) {
            return "1";

        }
        return "";
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String msg) {
        // Hides the list behind the empty frame; onLoadData undoes this when a later load returns
        // rows.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResPropertyRecodeItemModel> integralList) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Each load hands its page to setDatas and turns the footer on again, which onNoMoreData
        // hides when no pages remain.
        mAdapter.setDatas(integralList);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        // Only stops a running spinner, so callbacks may call it regardless of what started the
        // load.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Triggered by the footer's load listener; mPresenter was already created in initSubData.
        mPresenter.loadMore();
    }

    @Override
    public boolean onHandleBack(String backType) {
        return false;
    }

}
