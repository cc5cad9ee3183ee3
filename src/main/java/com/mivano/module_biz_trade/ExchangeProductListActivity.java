/*
 * Shows a paged list of exchangeable products with pull-to-refresh and a load-more footer. The
 * list is fed by a lazily created presenter through onLoadData, onEmptyData and onNoMoreData.
 * Tapping a row opens ExchangeProductDialogFrag for that product. While registered on the default
 * EventBus, the activity restarts the presenter after an exchange succeeds and finishes when the
 * jump-hold event arrives.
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
import com.mivano.module_baibeibase.event.ExchangeProductSuccessEvent;
import com.mivano.module_baibeibase.event.ExchangeProductSuccessJumpHoldEvent;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductListContract;
import com.mivano.module_baibeibase.presenter.trade.ExchangeProductListPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/trade/trade_exchange_prduct_list")
public class ExchangeProductListActivity extends BaibeiBaseActivity implements ExchangeProductListContract.View, LoadMoreAdapter.OnLoadListener {
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;


    private LoadMoreAdapter mLoadMoreAdapter;
    TradeExchangeProductListAdapter mAdapter;
    List<ResTradeExchangeProductListItemModel> mListData = new ArrayList<>();

    ExchangeProductListContract.Presenter mPresenter;

    @Override
    protected int getContextView() {
        return R.layout.activity_exchange_product_list;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // The presenter is built on the first call and reused afterward, so refresh, the success
        // event and load-more all share one presenter.
        if (mPresenter == null) {
            mPresenter = new ExchangeProductListPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until a presenter callback reaches hideRefreshLayout.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new TradeExchangeProductListAdapter(mListData);
        // Row taps go through onClickDialog, which ignores a null model.
        mAdapter.setIOnItemClickListener((ResTradeExchangeProductListItemModel model) -> {
            onClickDialog(model);
        });
        // The RecyclerView gets this wrapper rather than mAdapter. The wrapper adds the footer and
        // reports onLoadMore.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // The activity is registered from here until onDestroy, so both @Subscribe methods fire
        // only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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

    /**
     * The message is not shown. The empty frame replaces the list and any refresh spinner stops.
     */
    @Override
    public void onEmptyData(String message) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResTradeExchangeProductListItemModel> listData) {
        // Reverses the visibility swap from onEmptyData, so a later non-empty load brings the list
        // back.
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(listData);
        hideRefreshLayout();
        // Load-more is shown again after each page, which undoes a previous onNoMoreData.
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Reads the field directly, so the presenter must already have been created by
        // getAppPresenter.
        mPresenter.loadMore();
    }

    public void onClickDialog(ResTradeExchangeProductListItemModel model) {
        if (model == null) {
            return;
        }
        ExchangeProductDialogFrag dialogFrag = ExchangeProductDialogFrag.newInstance(model);
        dialogFrag.show(getSupportFragmentManager(), "ExchangeProductDialogFrag");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExchangeProductSuccessJumpHoldEvent event) {
        finish();
    }

    /**
     * Restarting the presenter reloads the list in the same way a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExchangeProductSuccessEvent event) {
        getAppPresenter().start();
    }
}
