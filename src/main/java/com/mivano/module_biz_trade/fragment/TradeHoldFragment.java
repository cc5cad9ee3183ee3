/*
 * Shows a paged, pull-to-refresh list of the user's holdings, filtered by the type passed in. The
 * type is sent to HoldPresenterImplV2 as a condition string. It listens on EventBus for
 * RefreshHoldListEvent and reloads the list whenever that event is posted. Tapping a row with
 * action type 1 opens the sell-by-delisting screen for that holding, but only when its sellable
 * count is positive.
 */
package com.mivano.module_biz_trade.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.mivano.module_biz_trade.R;
import com.mivano.module_biz_trade.R2;
import com.mivano.module_baibeibase.biz.TradeBizHelper;
import com.mivano.module_baibeibase.event.RefreshHoldListEvent;
import com.mivano.module_baibeibase.model.ReqHoldConditionModel;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.HoldContract;
import com.mivano.module_baibeibase.presenter.trade.HoldPresenterImplV2;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.adapter.HoldAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeHoldFragment extends BaibeiBaseFragment implements HoldContract.View,
        LoadMoreAdapter.OnLoadListener{
    /**
     * Created lazily by getAppPresenter; onLoadMore uses the field directly and relies on
     * initSubData having created it first.
     */
    HoldContract.Presenter mPresenter;

    TradeBizHelper mTradeBizHelper;

    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;


    HoldAdapter mAdapter;
    List<ResTradeProductHoldModel> mListData = new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter;

    /**
     * Values for the "type" argument, which getCondition maps to the request condition.
     */
    public static final String TYPE_SALE = "type_sale";
    public static final String TYPE_NORMAL = "type_normal";
    public static final String TYPE_EXCHANGE = "type_exchange";
    String mType;

    public static TradeHoldFragment newInstance(String type) {
        TradeHoldFragment fragment = new TradeHoldFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Creates the presenter on first use, so refresh, event and start calls all share one
        // instance.
        if (mPresenter == null)
            mPresenter = new HoldPresenterImplV2(this);
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_hold;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment
        // only while both are in effect.
        EventBus.getDefault().register(this);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // 设置下拉刷新的监听器
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });
        initRecyclerView();

    }

    private void initRecyclerView() {
        mAdapter = new HoldAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        // The adapter reports an action type with each tap; only type 1 is handled and all other
        // types are ignored.
        mAdapter.setOnClickListener(new HoldAdapter.IOnClickListener() {

            @Override
            public void onClickListener(int type, int position, ResTradeProductHoldModel model) {
                if(type==1){
                    // A holding with zero or negative sellable count shows a toast and does not
                    // open the sell screen.
                    if(model.canSellCount<=0){
                        Toast.makeText(mActivity,"可卖数量为0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Passes the holding id and its product trade number to the sell screen.
                    AppRouter.routeToTradeSellDelist(getActivity(),model.id,model.productTradeNo);
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);

    }

    @Override
    protected void initSubData() {
        Bundle arguments = getArguments();
        mType = arguments.getString("type");
        // The first load happens here, after mType is read, because getCondition depends on it.
        getAppPresenter().start();

        mTradeBizHelper = new TradeBizHelper();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so no event reaches the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();

    }

    @Override
    public void onEmptyData(String message) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResTradeProductHoldModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Each result is handed to the adapter as a whole list.
        mAdapter.setDatas(list);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    public void hideRefreshLayout() {
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // The footer's load request goes to the presenter's next page.
        mPresenter.loadMore();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean onHandleBack(String tag) {
        return false;
    }

    @Override
    public void onLoginExpired() {

    }

    /**
     * Delivered on the main thread, so the presenter restart and the view updates that follow run
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshHoldListEvent event) {
        getAppPresenter().start();

    }

    @Override
    public ReqHoldConditionModel getCondition() {

        // TYPE_NORMAL maps to "main" and TYPE_SALE to "match"; any other value, including
        // TYPE_EXCHANGE or a missing argument, gives "exchange". Calling equals on the constants
        // avoids a null check on mType.
        String conditionType= TYPE_NORMAL.equals(mType)?"main":TYPE_SALE.equals(mType)?"match":"exchange";
        return new ReqHoldConditionModel(conditionType);
    }

}
