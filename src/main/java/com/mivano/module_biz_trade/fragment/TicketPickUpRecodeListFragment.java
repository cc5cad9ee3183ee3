/*
 * Shows a pageable list of exchange product records, filtered by a type passed in when the
 * fragment is made. newInstance stores that type under "type", initSubData reads it and starts the
 * presenter, and the presenter reads getType and getSubType for its query. The presenter reports
 * back through onLoadData, onEmptyData and onNoMoreData, which swap between the list and the empty
 * view and stop the refresh spinner. A pull to refresh restarts the presenter, and the load-more
 * wrapper around the list adapter calls onLoadMore for the next page.
 */
package com.mivano.module_biz_trade.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductRecodeContract;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductRecodePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_biz_trade.R2;
import com.mivano.module_biz_trade.TicketPickUpRecodeListAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketPickUpRecodeListFragment extends BaibeiBaseFragment implements ExchangeProductRecodeContract.View, LoadMoreAdapter.OnLoadListener {

    /**
     * Accepted values for the "type" argument; getSubType turns them into the query value.
     */
    public static final String TYPE_EXPENDITURE = "type_expenditure";
    public static final String TYPE_COME_IN = "type_come_in";
    public static final String TYPE_ALL = "type_all";

    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created lazily by getAppPresenter; onLoadMore reads this field directly, so getAppPresenter
     * must already have run, as it does in initSubData.
     */
    ExchangeProductRecodeContract.Presenter mPresenter;

    TicketPickUpRecodeListAdapter mAdapter;
    /**
     * Passed to the list adapter when initView builds it.
     */
    List<ResTradeExchangeProductRecodeItemModel> mListData = new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter;
    private String mType;

    public static TicketPickUpRecodeListFragment newInstance(String type) {
        TicketPickUpRecodeListFragment fragment = new TicketPickUpRecodeListFragment();
        Bundle arg = new Bundle();
        arg.putString("type", type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // The first call builds the presenter with this fragment as its view, and later calls
        // return the same one.
        if (mPresenter == null) {
            mPresenter = new ExchangeProductRecodePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.mivano.module_biz_trade.R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting the presenter reruns the query; a later callback turns the spinner
                // off again.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        mAdapter = new TicketPickUpRecodeListAdapter(mListData);
        // The RecyclerView gets this wrapper, not the plain adapter, and the listener set below
        // lets it ask for more pages.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initSubData() {
        // Needs the arguments set by newInstance, which hold the type that getSubType reads.
        mType = getArguments().getString("type");
        getAppPresenter().start();
    }

    @Override
    protected int getContextView() {
        return com.mivano.module_biz_trade.R.layout.fm_ticket_pick_up_recode_list;
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public String getSubType() {
        // For example, TYPE_COME_IN gives "2" and TYPE_EXPENDITURE gives "1"; TYPE_ALL, any other
        // value or a null type gives "". Calling equals on the constant keeps a null type from
        // throwing.
        if (TYPE_COME_IN.equals(mType)) {
            return "2";
        } else if (TYPE_EXPENDITURE.equals(mType)) {
            return "1";
        } else {
            return "";
        }
    }

    @Override
    public void onNoMoreData() {
        // Stops the spinner and hides the load-more row when the presenter has no further pages.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String message) {
        // Shows the empty view in place of the list; the message is not shown.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResTradeExchangeProductRecodeItemModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Hands the page list to the adapter and then turns the load-more row back on, in case an
        // earlier call hid it.
        mAdapter.setDatas(list);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        // Only turns the spinner off if it is running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public String getType() {
        // Fixed query type, whatever the "type" argument holds.
        return "deliveryTicket";
    }

    @Override
    public boolean onHandleBack(String message) {
        // Returning false leaves the back event unhandled by this fragment.
        return false;
    }
}
