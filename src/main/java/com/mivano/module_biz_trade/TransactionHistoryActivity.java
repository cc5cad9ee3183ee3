/*
 * Shows transaction history records for a chosen date range, with pull-to-refresh and paging. It
 * acts as the view of a presenter contract: the presenter is created lazily in getAppPresenter,
 * reads the range through getCondition, and reports back through onLoadData, onEmptyData or
 * onNoMoreData. Two date labels open pickers, and an accepted date updates both the label and the
 * start or end time of the shared request model. The confirm button or a pull-down asks the
 * presenter to start a new query, and reaching the end of the list calls onLoadMore to fetch the
 * next page.
 */
package com.mivano.module_biz_trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResTransactionHistoryModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.trade.TransactionHistoryContract;
import com.mivano.module_baibeibase.presenter.trade.TransactionHistoryPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.adapter.TransactionHistoryAdapter;
import com.mivano.module_baibeibase.utils.DateDialogUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/trade/transaction_history")
public class TransactionHistoryActivity extends BaibeiBaseActivity implements TransactionHistoryContract.View,
        LoadMoreAdapter.OnLoadListener {
    TransactionHistoryContract.Presenter mPresenter;
    /**
     * This request model is shared: the date pickers write startTime and endTime into it and the
     * presenter reads it through getCondition. It is created in initView, so it is null before
     * then.
     */
    ReqTransactionHistoryModel mReqSearchTime;
    List<ResTransactionHistoryModel> mListData = new ArrayList<>();
    @BindView(R2.id.swipe_refresh_layout)  SwipeRefreshLayout mSwipeRefreshLayout;
    TransactionHistoryAdapter mAdapter;
    private LoadMoreAdapter mLoadMoreAdapter;

    @BindView(R2.id.tv_date1)   TextView mTvDate1;
    @BindView(R2.id.tv_date2)   TextView mTvDate2;

    @BindView(R2.id.rv)         RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)     FrameLayout  mFlEmpty;

    @Override
    @Nullable
    public IAppPresenter getAppPresenter() {
        // Created on first request, so that refresh and confirm use the same presenter instance.
        if (mPresenter == null) {
            mPresenter = new TransactionHistoryPresenterImpl(this);
        }
        return mPresenter;
    }


    @Override
    protected int getContextView() { return R.layout.activity_transaction_history; }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 更新数据源
                mSwipeRefreshLayout.setRefreshing(true);
                // Each pull restarts the query with whatever range mReqSearchTime holds at that
                // moment.
                getAppPresenter().start();
            }
        });

        // "--" is the placeholder until a date is picked, and it is also the text the pickers
        // receive as current and bounding values before any choice is made.
        mTvDate1.setText("--");
        mTvDate2.setText("--");

        mReqSearchTime = new ReqTransactionHistoryModel();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mAdapter = new TransactionHistoryAdapter(mListData);
        mAdapter.setType(0);
        // The load-more wrapper goes around mAdapter; the RecyclerView gets the wrapper, while new
        // data is pushed into mAdapter.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);

    }

    @OnClick(R2.id.tv_date1)
    public void onClickDateOne() {
        // Passes the start label's text, then null, then the end label's text; the end picker
        // below puts the start label's text in the middle slot instead.
        DateDialogUtils.showDateDialog(this, mTvDate1.getText().toString(), null, mTvDate2.getText().toString(),
                getDateSetListener(true));
    }
    @OnClick(R2.id.tv_date2)
    public void onClickDateTwo() {
        DateDialogUtils.showDateDialog(this, mTvDate2.getText().toString(), mTvDate1.getText().toString(), null,
                getDateSetListener(false));
    }
    @OnClick(R2.id.tv_confirm)
    public void onClickConfirm() { getAppPresenter().start(); }

    @Override
    public ReqTransactionHistoryModel getCondition() { return mReqSearchTime; }
    /**
     * @desc 没有更多数据
     **/
    @Override
    public void onNoMoreData() {
        // Stops the spinner and hides the load-more footer once the presenter reports that no more
        // pages exist.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }

    /**
     * @desc 空数据
     *
     **/
    @Override
    public void onEmptyData(String info) {
        // Replaces the list with the empty placeholder and stops any refresh spinner.
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    /**
     * @desc 请求到数据
     *
     **/
    @Override
    public void onLoadData(List<ResTransactionHistoryModel> datas) {
        // Clears any earlier empty state, replaces the adapter's data and shows the load-more
        // footer again so the next page can be requested.
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(datas);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onRetry() { }

    @Override
    public void onLoginExpired() { }

    public void hideRefreshLayout() {
        // The check makes the call do nothing when no refresh is showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * @desc 加载更多
    **/
    @Override
    public void onLoadMore() { mPresenter.loadMore(); }



    /**
     * Builds the picker callback for one side, where isOneDate true means the start label. The
     * chosen date is checked against the other label's current text, and only a date that passes
     * reaches both the label and the request model.
     */
    private DateDialogUtils.IOnDateSetListener getDateSetListener(boolean isOneDate) {
        TextView textView = isOneDate ? mTvDate1 : mTvDate2;
        // One message for each side, shown when the order check rejects a date.
        final String hint = isOneDate ? "\u5f00\u59cb\u65e5\u671f\u4e0d\u80fd\u5728\u7ed3\u675f\u65e5\u671f\u4e4b\u540e" : "\u7ed3\u675f\u65e5\u671f\u4e0d\u80fd\u5728\u5f00\u59cb\u65e5\u671f\u4e4b\u524d";

        return new DateDialogUtils.IOnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The int-based callback just defers to the default; the handling is done in the
                // string form below.
                super.onDateSet(view, year, month, dayOfMonth);
            }
            @Override
            public void onDateSet(DatePicker view, String date) {
                // Puts the pair in (start, end) order whichever side was picked: for the end
                // picker the new date becomes date2 and the start label supplies date1.
                String date1 = date;
                String date2 = mTvDate2.getText().toString();
                if (!isOneDate) {
                    date2 = date;
                    date1 = mTvDate1.getText().toString();
                }
                // 结束日期在开始日期之前
                if (DateDialogUtils.isCompile(date1, date2)) {
                    // When isCompile returns true the pick is rejected: a toast is shown and
                    // neither the label nor the request changes.
                    Toast.makeText(TransactionHistoryActivity.this, hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isOneDate) {
                    // The "" prefix turns whatever formatStrToTime returns into a string for the
                    // request field.
                    mReqSearchTime.startTime = "" + (FormatUtils.formatStrToTime(date));
                } else {
                    mReqSearchTime.endTime = "" + (FormatUtils.formatStrToTime(date));
                }
                // The label is updated last, so a rejected date leaves the old text for later
                // picks to compare against.
                textView.setText(date);
            }
        };
    }
}
