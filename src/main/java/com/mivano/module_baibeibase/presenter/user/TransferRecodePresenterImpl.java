/*
 * Loads transfer records page by page. A BaibeiPageDataObservable bound to the view asks
 * onCreateObserver for each page number, which builds the request from the view's current date
 * filter. start, getTransferRecodeList and loadMore all delegate to that loader.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResPropertyTransferModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class TransferRecodePresenterImpl extends BasePresenter<TransferRecodeContract.View> implements TransferRecodeContract.Presenter {

    protected IUserApi mUserApi;

    protected BaibeiPageDataObservable<ResPropertyTransferModel> mPageObservable;

    public TransferRecodePresenterImpl(TransferRecodeContract.View mView) {
        super(mView);
        mUserApi = BaibeiApi.getInstance().getUserApi();
        mPageObservable = new BaibeiPageDataObservable<ResPropertyTransferModel>(mView) {

            @Override
            protected Observable<List<ResPropertyTransferModel>> onCreateObserver(int page) {
                // The condition is read again for every page, so a changed date range applies to
                // the next page fetched.
                return createObservableForGetProductList(mView.getCondition(), page + "");
            }

            @Override
            protected void onLoadDataComplete(List<ResPropertyTransferModel> data) {
                super.onLoadDataComplete(data);
            }
        };
    }

    protected Observable<List<ResPropertyTransferModel>> createObservableForGetProductList(ReqTransactionHistoryModel model, String page) {
        // A null condition is replaced by a fresh model, so the request goes out with that model's
        // default start and end times instead of failing.
        if (model == null) {
            model = new ReqTransactionHistoryModel();
        }

        // The page size is fixed at 20 records and is sent as a string, like the page number.
        return mUserApi.getTransacferRecodeList("20", page + "", model.startTime, model.endTime);
    }

    @Override
    public void start() {
        getTransferRecodeList();
    }

    @Override
    public void getTransferRecodeList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }
}
