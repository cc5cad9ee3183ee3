/*
 * Loads the transaction history page by page, filtered by the condition the view supplies. A
 * BaibeiPageDataObservable built in the constructor does the paging. For each page it reads the
 * current condition and gets the request from createObservableForGetProductList. start,
 * getTransactionList and loadMore only drive that observable.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResTransactionHistoryModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class TransactionHistoryPresenterImpl extends BasePresenter<TransactionHistoryContract.View> implements TransactionHistoryContract.Presenter {
    protected ITradeApi mTradeApi;
    protected BaibeiPageDataObservable<ResTransactionHistoryModel> mPageObservable;

    public TransactionHistoryPresenterImpl(TransactionHistoryContract.View view) {
        super(view);

        mTradeApi = BaibeiApi.getInstance().getTradeApi();

        mPageObservable = new BaibeiPageDataObservable<ResTransactionHistoryModel>(view) {
            @Override
            protected Observable<List<ResTransactionHistoryModel>> onCreateObserver(int page) {
                // The condition is read again for every page, so a changed filter takes effect
                // from the next page fetched.
                return createObservableForGetProductList(view.getCondition(), "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResTransactionHistoryModel> data) {
                super.onLoadDataComplete(data);
            }
        };

    }

    protected Observable<List<ResTransactionHistoryModel>> createObservableForGetProductList(ReqTransactionHistoryModel requestModel, String page) {
        // A null condition is replaced by a default model, so the request still goes out, using
        // that model's start and end times.
        if (requestModel == null) {
            requestModel = new ReqTransactionHistoryModel();
        }
        // Page size is fixed at 20, and the page number is sent as a string, so page 2 goes out as
        // "2".
        return mTradeApi.getTransactionHistroyList("20", "" + page, requestModel.startTime, requestModel.endTime);
    }

    @Override
    public void start() {
        getTransactionList();
    }

    @Override
    public void getTransactionList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }
}
