/*
 * Lists the user's entrusted orders, with pull-to-refresh, paged loading and order revocation.
 * initSubData and every pull call the ticket presenter's start, which answers through onLoadData,
 * onEmptyData or onNoMoreData; each of these stops the refresh spinner. onLoadMore, the
 * LoadMoreAdapter callback, asks the presenter for the next page. Revoking is a two-step exchange:
 * the row click stores the order's entrust number, and the confirm dialog calls revoke. The
 * presenter reads the number back through getReqEntrustNo, and onRevokeSuccess reloads the list.
 */
package com.mivano.module_biz_trade.fragment;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.TicketContract;
import com.mivano.module_baibeibase.presenter.trade.TicketPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseFragment;
import com.mivano.module_baibeibase.ui.adapter.HoldAdapter;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_biz_trade.R;
import com.mivano.module_biz_trade.R2;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：委托
 */

public class TradeTicketFragment extends BaibeiBaseFragment implements TicketContract.View, LoadMoreAdapter.OnLoadListener {

    /**
     * Created on the first getAppPresenter call. onLoadMore and the revoke dialog use this field
     * directly, relying on initSubData having created it first.
     */
    TicketContract.Presenter mPresenter;
    @BindView(R2.id.srl)//下拉刷新
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)//数据为空的展示
    FrameLayout mFlEmpty;
    /**
     * Inner adapter that holds the rows. It is wrapped by mLoadMoreAdapter, which is what the
     * RecyclerView actually sees.
     */
    HoldAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;
    /**
     * Initial list handed to the adapter; later results arrive through setDatas.
     */
    List<ResTradeProductHoldModel> mListData = new ArrayList<>();
    /**
     * Entrust number of the row whose revoke button was pressed most recently. It stays set until
     * another row is chosen.
     */
    private String mSelEntrustNo;

    public static TradeTicketFragment newInstance() {
        TradeTicketFragment fragment = new TradeTicketFragment();
        return fragment;
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new TicketPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //触发SwipeRefreshLayout。setRefreshing（true）时不调用该方法，
                mSwipeRefreshLayout.setRefreshing(true);
                // Restarting reloads the list. The spinner is cleared by hideRefreshLayout in
                // whichever result callback runs.
                getAppPresenter().start();
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new HoldAdapter(mListData);
        mAdapter.setType(1);
        mAdapter.setOnRevokeClickListener(new HoldAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(int position, ResTradeProductHoldModel data) {
                //用户点击撤单按钮
                mSelEntrustNo = data.entrustNo;
                onShowRevokeDialog();
            }
        });
        // The row adapter is wrapped before setAdapter, so the list shows the load-more footer
        // together with the rows.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Override
    protected void initSubData() {
        getAppPresenter().start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContextView() {
        return R.layout.fm_trade_ticket;
    }

    @Override
    public void onNoMoreData() {
        // Hides the footer once no more pages exist; onLoadData shows it again on the next
        // successful load.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String message) {
        // Swaps the list for the empty placeholder; onLoadData swaps them back.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResTradeProductHoldModel> holdList) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(holdList);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
    }

    @Override
    public void onRetry() {
    }

    public void hideRefreshLayout() {
        // Guarded so that callbacks arriving while no pull is in progress leave the layout alone.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public String getReqEntrustNo() {
        return mSelEntrustNo;
    }

    @Override
    public void onRevokeSuccess() {
        // Reloading after a revoke shows the list as it stands after the cancellation.
        getAppPresenter().start();
    }

    @Override
    public void onRevokeFiled(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * Only one listener is passed, and confirming calls revoke. The presenter then reads
     * mSelEntrustNo through getReqEntrustNo.
     */
    private void onShowRevokeDialog() {
        CommonDailog1.Common1DialogModel model = new CommonDailog1.Common1DialogModel();
        model.txtTitle = "确认撤单？";
        model.txtBottomLeft = "取消";
        model.txtBottomRight = "确定";
        DialogShowUtils.showDialogTwoBtn(mActivity, model, new IDialogBtnClickListener() {
            @Override
            public void onClickListener(View v) {
                mPresenter.revoke();
            }
        });
    }

    @Override
    public boolean onHandleBack(String data) {
        return false;
    }
}
