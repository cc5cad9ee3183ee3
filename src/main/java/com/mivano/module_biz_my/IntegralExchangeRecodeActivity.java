/*
 * Lists past exchanges filtered by a start and end date, with paging and a confirm-receipt action
 * on each row. The presenter loads through start and loadMore, reads its inputs from getCondition
 * and getConfirmReceiptOrderNo, and answers through the View callbacks. Tapping a date opens a
 * dialog whose listener checks the range; only when the check passes does it write the chosen time
 * into mReqSearchTime and the label. The search itself runs only on confirm or on pull-to-refresh.
 * A row click records the row's order number and position before asking the presenter to confirm,
 * and the success callback uses that position to mark the row received.
 */
package com.mivano.module_biz_my;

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
import com.mivano.module_baibeibase.model.ResIntegralExchangeRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.IntegralExchangeRecodeContract;
import com.mivano.module_baibeibase.presenter.user.IntegralExchangeRecodePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.utils.DateDialogUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_biz_my.adapter.IntegralExchangeRecodeAdapter;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换历史
 */
@Route(path = "/my/integral_exchange_recode_list")
public class IntegralExchangeRecodeActivity extends BaibeiBaseActivity
        implements IntegralExchangeRecodeContract.View, LoadMoreAdapter.OnLoadListener {

    IntegralExchangeRecodeContract.Presenter mPresenter;
    private LoadMoreAdapter mLoadMoreAdapter;
    IntegralExchangeRecodeAdapter mAdapter;
    List<ResIntegralExchangeRecodeItemModel> mListData = new ArrayList<>();
    /**
     * Created empty in initView and given only dates that passed the range check; each value is
     * the string form of FormatUtils.formatStrToTime.
     */
    ReqTransactionHistoryModel mReqSearchTime;//搜索时间
    /**
     * Set together with mPositionRefresh by the row click before confirmReceipt runs;
     * onConfirmReceiptSuccess looks up the row through mPositionRefresh.
     */
    String mConfirmReceiptOrderNo;
    int mPositionRefresh;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if (mPresenter == null) {
            mPresenter = new IntegralExchangeRecodePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_integral_exchange_recode;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();
            }
        });

        // "--" is the text the date dialogs and the range check receive until the user picks a
        // date.
        mTvDate1.setText("--");
        mTvDate2.setText("--");

        mReqSearchTime = new ReqTransactionHistoryModel();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        // The adapter shares mListData with the activity, and onConfirmReceiptSuccess indexes into
        // that list directly.
        mAdapter = new IntegralExchangeRecodeAdapter(mListData);
        mAdapter.setItemClickListener((position, itemData) -> {
            // Both fields must be set before confirmReceipt, because getConfirmReceiptOrderNo and
            // the success callback read them back.
            mConfirmReceiptOrderNo = itemData;
            mPositionRefresh = position;
            mPresenter.confirmReceipt();
        });
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(), mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @OnClick(R2.id.tv_date_1)
    public void onClickDateOne() {
        // Passes the start label as the current value and the end label in the last date slot;
        // onClickDateTwo instead puts the start label in the slot before it, and null fills the
        // unused slot in each case.
        DateDialogUtils.showDateDialog(this, mTvDate1.getText().toString(), null, mTvDate2.getText().toString(), getDateSetListener(true));
    }

    @OnClick(R2.id.tv_date_2)
    public void onClickDateTwo() {
        DateDialogUtils.showDateDialog(this, mTvDate2.getText().toString(), mTvDate1.getText().toString(), null, getDateSetListener(false));
    }

    @OnClick(R2.id.tv_confirm)
    public void onClickConfirm() {
        // Runs the search with whatever mReqSearchTime holds now; picking a date does not reload
        // the list by itself.
        getAppPresenter().start();
    }

    @Override
    public ReqTransactionHistoryModel getCondition() {
        return mReqSearchTime;
    }

    @Override
    public String getConfirmReceiptOrderNo() {
        return mConfirmReceiptOrderNo;
    }

    @Override
    public void onConfirmReceiptSuccess() {
        // Depends on mListData still holding the row at the recorded position when the reply
        // arrives.
        ResIntegralExchangeRecodeItemModel itemData = mListData.get(mPositionRefresh);
        if (null == itemData) return;
        itemData.setStatusToReceived();
        // Notifies through the wrapping LoadMoreAdapter, since that is the adapter the
        // RecyclerView holds.
        mLoadMoreAdapter.notifyItemChanged(mPositionRefresh);
    }

    @Override
    public void onConfirmReceiptFaild(String tipMsg) {
        Toast.makeText(this, tipMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoMoreData() {
        hideRefreshLayout();
        // Hides the footer; onLoadData shows it again after the next successful load.
        mLoadMoreAdapter.hideLoadMoreView();
    }

    @Override
    public void onEmptyData(String tipMsg) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResIntegralExchangeRecodeItemModel> list) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setDatas(list);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }

    @Override
    public void onLoginExpired() {
    }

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
        mPresenter.loadMore();
    }


    @BindView(R2.id.tv_date_1)
    TextView mTvDate1;
    @BindView(R2.id.tv_date_2)
    TextView mTvDate2;
    @BindView(R2.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.fl_empty_all)
    FrameLayout mFlEmpty;

    private DateDialogUtils.IOnDateSetListener getDateSetListener(boolean isOneDate) {
        // tvResult and tipMsg are fixed for each listener, so each dialog writes only to its own
        // label and shows its own message.
        TextView tvResult = isOneDate ? mTvDate1 : mTvDate2;
        String tipMsg = isOneDate ? "开始日期不能在结束日期之后" : "结束日期不能在开始日期之前";
        return new DateDialogUtils.IOnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateSet(view, year, month, dayOfMonth);
            }

            @Override
            public void onDateSet(DatePicker view, String date) {
                // Both branches end up calling isCompile with the start date first and the end
                // date second. The start picker passes the new date and then the end label; the
                // end picker passes the start label and then the new date.
                String dateStart = date;
                String dateEnd = date;
                if (isOneDate) {
                    dateStart = mTvDate2.getText().toString();
                } else {
                    dateEnd = mTvDate1.getText().toString();
                }
                // A true result shows the tip and returns, so the label also keeps its previous
                // text.
                if (DateDialogUtils.isCompile(dateEnd, dateStart)) {
                    Toast.makeText(IntegralExchangeRecodeActivity.this, tipMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // only an accepted date goes into the search condition
                if (isOneDate) {
                    mReqSearchTime.startTime = FormatUtils.formatStrToTime(date) + "";
                } else {
                    mReqSearchTime.endTime = FormatUtils.formatStrToTime(date) + "";
                }
                // The label is updated last, so the text the next dialog and range check read
                // matches a value already stored.
                tvResult.setText(date);
            }
        };
    }

}
