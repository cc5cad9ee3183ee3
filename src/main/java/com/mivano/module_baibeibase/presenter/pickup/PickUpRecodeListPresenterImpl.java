/*
 * Pages pick-up records into the view and confirms receipt of a delivery. Paging is delegated to a
 * BaibeiPageDataObservable, which calls onCreateObserver with a page number for each load started
 * by start or loadMore. The view's current filter is read each time a request is built.
 * confirmReceive is a separate one-shot request.
 */
package com.mivano.module_baibeibase.presenter.pickup;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResPickUpRecodeModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class PickUpRecodeListPresenterImpl extends BasePresenter<PickUpRecodeListContract.View> implements PickUpRecodeListContract.Presenter {

    /**
     * Built in the constructor and shared by start, getPickUpRecodeList and loadMore.
     */
    protected BaibeiPageDataObservable<ResPickUpRecodeModel> mPageObservable;
    protected ITradeApi mTradeApi = BaibeiApi.getInstance().getTradeApi();

    public PickUpRecodeListPresenterImpl(PickUpRecodeListContract.View view) {
        super(view);

        mPageObservable = new BaibeiPageDataObservable<ResPickUpRecodeModel>(view) {
            @Override
            protected Observable<List<ResPickUpRecodeModel>> onCreateObserver(int page) {
                // Uses the constructor's view parameter rather than mView, and turns the page
                // number into a string for the API.
                return createObservableForGetRecode(view.getCondition(), page + "");
            }

            @Override
            protected void onLoadDataComplete(List<ResPickUpRecodeModel> list) {
                // Only defers to the base behaviour.
                super.onLoadDataComplete(list);
            }
        };
    }

    protected Observable<List<ResPickUpRecodeModel>> createObservableForGetRecode(ReqTransactionHistoryModel condition, String page){
        // A null filter is replaced by an empty ReqTransactionHistoryModel so startTime and
        // endTime can be read; their defaults decide the range sent.
        if(condition == null){
            condition = new ReqTransactionHistoryModel();
        }

        // Page size is fixed at "20". page is already a String, so the extra concatenation leaves
        // it unchanged.
        return mTradeApi.getPickUpRecodeList("20", page + "", condition.startTime, condition.endTime);
    }

    @Override
    public void start() {
        getPickUpRecodeList();
    }

    @Override
    public void getPickUpRecodeList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void confirmReceive() {
        String deliveryNo = mView.getDeliveryNo();
        // TextUtils.isEmpty rejects both null and "" before any request is made.
        if(TextUtils.isEmpty(deliveryNo)){
            Toast.makeText(mContext, "收货ID不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        createObservable(mTradeApi.confirmReceive(deliveryNo))
                .subscribe(new BaibeiApiDefaultObserver<Empty, PickUpRecodeListContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull PickUpRecodeListContract.View view, String msg) {
                        view.onConfirmReceiveFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull PickUpRecodeListContract.View view, Empty empty) {
                        view.onConfirmReceiveSuccess();
                    }
                });

    }
}
