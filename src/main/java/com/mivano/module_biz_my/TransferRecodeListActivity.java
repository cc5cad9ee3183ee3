/*
 * Lists the user's transfer records for a date range chosen with two date fields, which default to
 * the last seven days. The rows come from a TransferPropertyAdapter wrapped in a LoadMoreAdapter.
 * This activity is the wrapper's load listener, so requests for more rows go to the presenter's
 * loadMore. The presenter, created lazily in getAppPresenter with this activity as its view,
 * answers through onLoadData, onEmptyData and onNoMoreData. Those callbacks switch between the
 * list and the empty view and stop the refresh spinner. Picked dates are checked against the other
 * field before they are shown.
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
import com.jingbei.guess.sdk.utils.AppFormater;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResPropertyTransferModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.user.TransferRecodeContract;
import com.mivano.module_baibeibase.presenter.user.TransferRecodePresenterImpl;
import com.mivano.module_baibeibase.ui.BaibeiBaseActivity;
import com.mivano.module_baibeibase.ui.adapter.TransferPropertyAdapter;
import com.mivano.module_baibeibase.utils.DateDialogUtils;
import com.mivano.module_widget.listview.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/my/transfer_recode_list")
public class TransferRecodeListActivity extends BaibeiBaseActivity implements TransferRecodeContract.View, LoadMoreAdapter.OnLoadListener {
    /**
     * Set only by getAppPresenter; onLoadMore assumes it has already been created.
     */
    TransferRecodeContract.Presenter mPresenter ;
    TransferPropertyAdapter mAdapter;
    /**
     * Backing list handed to the adapter when the adapter is constructed.
     */
    List<ResPropertyTransferModel> mListData = new ArrayList<>();
    private LoadMoreAdapter mLoadMoreAdapter ;

    @Override
    protected int getContextView() {
        return R.layout.activity_transfer_recode_list;
    }

    @BindView(R.id.tv_date_1)
    TextView mTvDate1;
    @BindView(R.id.tv_date_2)
    TextView mTvDate2;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @OnClick(R.id.tv_date_1)
    public void onClickDateOne(){
        // The start picker gets the end date in the fourth argument and the end picker gets the
        // start date in the third, with the other slot left null.
        DateDialogUtils.showDateDialog(this,mTvDate1.getText().toString(),null,mTvDate2.getText().toString(),getDateSetListener(true));
    }

    @OnClick(R.id.tv_date_2)
    public void onClickDateTwo(){
        DateDialogUtils.showDateDialog(this,mTvDate2.getText().toString(),mTvDate1.getText().toString(),null,getDateSetListener(false));

    }

    @BindView(R.id.fl_empty_all)
    FrameLayout mFlEmpty;

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm(){

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        //默认查询最近7天
        mTvDate1.setText(AppFormater.formatDate(System.currentTimeMillis() - 3600 * 24 * 7 * 1000));
        mTvDate2.setText(AppFormater.formatDate(System.currentTimeMillis()));
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        mAdapter = new TransferPropertyAdapter(mListData);
        // The RecyclerView shows this wrapper, so load-more state is driven through
        // mLoadMoreAdapter while the record rows come from mAdapter.
        mLoadMoreAdapter = new LoadMoreAdapter(getContext(),mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLoadMoreAdapter);
        // Registering this activity routes the wrapper's load requests to onLoadMore.
        mLoadMoreAdapter.setOnLoadListener(this);
    }

    @Nullable
    @Override
    public IAppPresenter getAppPresenter() {
        if(mPresenter == null){
            mPresenter = new TransferRecodePresenterImpl(this);
        }
        return mPresenter;
    }

    @Override
    public ReqTransactionHistoryModel getCondition() {
        return new ReqTransactionHistoryModel();
    }

    @Override
    public void onNoMoreData() {
        // Hides the load-more view once the presenter reports no more rows, and stops any
        // pull-to-refresh spinner.
        hideRefreshLayout();
        mLoadMoreAdapter.hideLoadMoreView();
    }


    @Override
    public void onEmptyData(String errMesage) {
        mFlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideRefreshLayout();
    }

    @Override
    public void onLoadData(List<ResPropertyTransferModel> listRecodes) {
        mFlEmpty.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // setDatas hands the new records to the adapter, and showLoadMore brings back the view
        // that onNoMoreData hid.
        mAdapter.setDatas(listRecodes);
        hideRefreshLayout();
        mLoadMoreAdapter.showLoadMore();
    }
    
    public void hideRefreshLayout(){
        // Only clears the spinner when one is running, so every result callback can call this
        // method.
        if(mSwipeRefreshLayout.isRefreshing()){
           mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @Override
    public void onLoginExpired() {

    }

    @Override
    public void onRetry() {

    }

    //选中日期后校验开始日期不晚于结束日期，通过才更新对应的日期控件
    private DateDialogUtils.IOnDateSetListener getDateSetListener(boolean isOneDate){
        String hint ;
        TextView targetTxtDate ;
        // Picks the field to update and the message once, when the listener is created; the
        // returned listener captures both.
        if(isOneDate){
            targetTxtDate = mTvDate1;
            hint = "开始日期不能在结束日期之后";
        }else{
            targetTxtDate = mTvDate2;
            hint = "结束日期不能在开始日期之前";
        }
        TextView tv = targetTxtDate;

        return new DateDialogUtils.IOnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // This numeric overload only forwards to the default; the date-string overload
                // below does the work.
                super.onDateSet(view,year,month,dayOfMonth);
            }

            @Override
            public void onDateSet(DatePicker view, String date) {
                String targetDate1,targetDate2;
                // Pairs the new date with the other field's current text, so the check always
                // receives the start date first and the end date second.
                if(isOneDate){
                    targetDate1 = date;
                    targetDate2 = mTvDate2.getText().toString();
                }else{
                    targetDate1 = mTvDate1.getText().toString();
                    targetDate2 = date;
                }
                // A true result from isCompile shows the hint and leaves the field unchanged;
                // otherwise the picked date replaces the field's text.
                if(DateDialogUtils.isCompile(targetDate1,targetDate2)){
                    Toast.makeText(TransferRecodeListActivity.this,hint,Toast.LENGTH_SHORT).show();
                }else{
                    tv.setText(date);
                }
            }
        };
    }



}
