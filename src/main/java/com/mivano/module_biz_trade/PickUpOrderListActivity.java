/*
 * Shows a date-filtered, paged list of pick-up records and lets the user confirm receipt of one.
 * Each date label opens a date dialog whose listener checks the range and then writes a parsed
 * time into mReqSearchTime. The presenter reads that query back through getCondition when the
 * confirm button asks for the list. Results return through the View callbacks: onLoadData or
 * onEmptyData switch between the list and the empty frame, and onNoMoreData hides the load-more
 * footer. Confirming receipt stores the tapped record in mPickUpRecodeModel before calling the
 * presenter, and onConfirmReceiveSuccess later marks that same record completed and clears it.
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
import com.mivano.module_baibeibase.model.ResPickUpRecodeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.pickup.PickUpRecodeListContract;
import com.mivano.module_baibeibase.presenter.pickup.PickUpRecodeListPresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.adapter.PickUpRecodeListAdapter;
import com.mivano.module_baibeibase.ui.widget.dialog.CommonDailog1;
import com.mivano.module_baibeibase.ui.widget.dialog.IDialogBtnClickListener;
import com.mivano.module_baibeibase.utils.DateDialogUtils;
import com.mivano.module_baibeibase.utils.DialogShowUtils;
import com.mivano.module_baibeibase.utils.FormatUtils;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货记录列表页面
 */

@Route(path = "/trade/pick_up_recode_list")
public class PickUpOrderListActivity extends BaibeiBaseActivity implements PickUpRecodeListContract.View,LoadMoreAdapter.OnLoadListener {

    /**
     * Created lazily in getAppPresenter. The click, confirm and load-more handlers below use this
     * field directly, so they rely on getAppPresenter having run first.
     */
    PickUpRecodeListContract.Presenter mPresenter;

    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;

    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_date_1)
    TextView mTvDate1;

    @BindView(R.id.tv_date_2)
    TextView mTvDate2;

    PickUpRecodeListAdapter mAdapter;
    /**
     * Wraps mAdapter and is the adapter actually set on the RecyclerView; it adds the load-more
     * footer and the onLoadMore callback.
     */
    private LoadMoreAdapter mLoadMoreAdapter;
    List<ResPickUpRecodeModel> mListData = new ArrayList<>();

    /**
     * Query built from the date dialogs; startTime and endTime stay unset until a date passes the
     * range check for that side.
     */
    ReqTransactionHistoryModel mReqSearchTime;
    /**
     * Record whose receipt is being confirmed. It is set just before confirmReceive and cleared
     * after a success callback, so getDeliveryNo returns its number only during that window.
     */
    ResPickUpRecodeModel mPickUpRecodeModel;

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        // Builds the presenter on the first call and returns the same instance afterwards.
        if(mPresenter == null){
            mPresenter = new PickUpRecodeListPresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    protected int getContextView() {
        return R.layout.activity_pick_up_order_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh restarts loading through getAppPresenter, which also creates the
                // presenter if it does not exist yet.
                mSwipeRefreshLayout.setRefreshing(true);
                getAppPresenter().start();

            }
        });
        // Both labels start as "--", and these strings are what the date dialogs and the range
        // check receive until a date is chosen.
        mTvDate1.setText("--");
        mTvDate2.setText("--");
        mReqSearchTime = new ReqTransactionHistoryModel();
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {


        mAdapter = new PickUpRecodeListAdapter(mListData);
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(),mAdapter);
        // Captured for the nested listeners, which need the activity itself rather than the
        // anonymous listener as this.
        final PickUpOrderListActivity activity = this;
        mAdapter.setOnItemClickListener(new PickUpRecodeListAdapter.IOnItemClickListener() {
            @Override
            public void onItemClickListener(int position,final ResPickUpRecodeModel model) {

                CommonDailog1.Common1DialogModel dialogModel = new CommonDailog1.Common1DialogModel<>();
                dialogModel.txtTitle = "您是否收到该商品？";
                dialogModel.txtBottomRight = "已收货";
                DialogShowUtils.showDialogTwoBtn(activity, dialogModel, new IDialogBtnClickListener() {
                    @Override
                    public void onClickListener(View v) {

                        // The record is stored before confirmReceive so that getDeliveryNo can
                        // return its delivery number when the presenter asks for it through the
                        // contract.
                        activity.mPickUpRecodeModel = model;
                        activity.mPresenter.confirmReceive();
                    }
                });


            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);

        mLoadMoreAdapter.setOnLoadListener(this);

    }


    @OnClick(R.id.tv_date_1)
    public void onClickDateOne() {

        // Passes the current start text, then null, then the end label's text. onClickDateTwo
        // mirrors this with the start label's text in the other slot.
        DateDialogUtils.showDateDialog(this,mTvDate1.getText().toString(),null,mTvDate2.getText().toString() ,getDateSetListener(true));
    }

    @OnClick(R.id.tv_date_2)
    public void onClickDateTwo() {

        DateDialogUtils.showDateDialog(this,mTvDate2.getText().toString(),mTvDate1.getText().toString(),null,getDateSetListener(false));
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // Queries with whatever mReqSearchTime holds now; a date rejected by the range check never
        // reached it.
        mPresenter.getPickUpRecodeList();
    }

    @Override
    public ReqTransactionHistoryModel getCondition() {
        return mReqSearchTime;
    }

    @Override
    public String getDeliveryNo() {
        // Returns an empty string, not null, when no record is pending.
        return mPickUpRecodeModel != null ? mPickUpRecodeModel.deliveryNo : "";
    }

    @Override
    public void onConfirmReceiveSuccess() {

        //收货确认

        if(mPickUpRecodeModel == null) {
            return;
        }
        // indexOf compares with equals. If the record is no longer in mListData nothing is
        // redrawn, but the pending record is still cleared below.
        int position = mListData.indexOf(mPickUpRecodeModel);

        if(position != -1) {
            //将当前【待确认】改称【已完成】的圆点
            mPickUpRecodeModel.setDeliveryStatusToConpleted();
            mAdapter.setDatas(mListData);
            // Only that one row is redrawn, on the wrapping adapter the RecyclerView uses.
            mLoadMoreAdapter.notifyItemChanged(position);
        }

        mPickUpRecodeModel = null;

    }

    @Override
    public void onConfirmReceiveFailed(String msg) {

        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoMoreData() {

        hideRefreshLayout();
        // Hides the footer so that no further onLoadMore call comes until onLoadData shows it
        // again.
        mLoadMoreAdapter.hideLoadMoreView();

    }

    @Override
    public void onEmptyData(String msg) {
        //无数据

        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();

    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onLoadData(List<ResPickUpRecodeModel> list) {

        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Hands the presenter's list to the adapter, then re-enables the load-more footer for the
        // next page.
        mAdapter.setDatas(list);
        hideRefreshLayout();

        mLoadMoreAdapter.showLoadMore();

    }

    /**隐藏下拉刷新*/
    public void hideRefreshLayout() {

        // Because of this guard, callbacks that arrive without a pull, such as a load-more page or
        // a confirm-button query, leave the spinner untouched.
        if(mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadMore() {

        //加载更多
        mPresenter.loadMore();
    }

    /**
     * Chooses the label and the error text once; the returned listener keeps both and uses
     * isOneDate to decide which side of the range the picked date replaces. For example, picking a
     * start date pairs it with the current end label text, which is still "--" if no end date has
     * been accepted.
     */
    private DateDialogUtils.IOnDateSetListener getDateSetListener(final boolean isOneDate) {
        final TextView tv;
        final String hint;
        if(isOneDate) {
            tv = mTvDate1;
            hint = "开始日期不能在结束日期之后";
        }else {
            tv = mTvDate2;
            hint = "结束日期不能在开始日期之前";
        }

        return new DateDialogUtils.IOnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                super.onDateSet(view, year, month, day);
            }

            @Override
            public void onDateSet(DatePicker view, String date) {

                // The other bound is read from its label at the moment of picking, so the check
                // always compares against the last accepted date.
                String startDate;
                String endDate;
                if(isOneDate) {

                    startDate = date;
                    endDate = mTvDate2.getText().toString();

                }else {

                    startDate = mTvDate1.getText().toString();
                    endDate = date;

                }

                // When isCompile returns true, the toast shows and the label and the query keep
                // their previous values.
                if(DateDialogUtils.isCompile(startDate,endDate)) {
                    Toast.makeText(PickUpOrderListActivity.this,hint,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(isOneDate) {
                    // Stored as the string form of whatever formatStrToTime returns. The label
                    // changes only after the query field is updated.
                    mReqSearchTime.startTime = "" + FormatUtils.formatStrToTime(date);
                }else {
                    mReqSearchTime.endTime = "" + FormatUtils.formatStrToTime(date);
                }
                tv.setText(date);
            }
        };
    }
}
