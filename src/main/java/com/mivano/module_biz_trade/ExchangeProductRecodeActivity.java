/*
 * Shows a paged list of exchange records with pull-to-refresh and a load-more footer. The list is
 * fed by a lazily created presenter through onLoadData, onEmptyData and onNoMoreData. Rows have no
 * click handling and the screen subscribes to no events. The list therefore changes only through
 * refresh, load-more and the presenter's own callbacks.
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
import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductRecodeContract;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductRecodePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/trade/trade_exchange_product_recode")
public class ExchangeProductRecodeActivity extends BaibeiBaseActivity implements ExchangeProductRecodeContract.View, LoadMoreAdapter.OnLoadListener {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;


    private LoadMoreAdapter mLoadMoreAdapter;
    TradeExchangeProductRecodeAdapter mAdapter;
    List<ResTradeExchangeProductRecodeItemModel> mListData = new ArrayList<>();

    ExchangeProductRecodeContract.Presenter mPresenter;


    /**
     * getSubType and getType return fixed values to the base class, and getType's value is
     * "vouchers".
     */
    @Override
    public String getSubType() {
        return "";
    }

    @Override
    public String getType() {
        return "vouchers";
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_exchange_product_recode;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Creates one presenter per activity on first use, and refresh and load-more both use it.
        if (mPresenter == null) {
            mPresenter = new ExchangeProductRecodePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays visible until a presenter callback reaches hideRefreshLayout.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new TradeExchangeProductRecodeAdapter(mListData);
        // The RecyclerView receives the LoadMoreAdapter wrapper. The wrapper adds the footer
        // around mAdapter and calls onLoadMore.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    /**
     * Left empty: this screen registers for no events.
     */
    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLoginExpired() {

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
    public void onEmptyData(String message) {
        // The message is not displayed; only the empty frame takes the list's place.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResTradeExchangeProductRecodeItemModel> listData) {
        // Undoes the swap from onEmptyData, and the showLoadMore call below re-enables load-more
        // after every page.
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(listData);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Uses the field directly, so getAppPresenter must have created the presenter before the
        // first load-more.
        mPresenter.loadMore();
    }
}
