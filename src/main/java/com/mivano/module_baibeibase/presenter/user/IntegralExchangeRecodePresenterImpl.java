/*
 * Pages through the user's points exchange records, filtered by the start and end time from the
 * view, and confirms receipt of a single order. For each page the page observable calls
 * createObservableForGetProductList with a condition read fresh from the view. confirmReceipt
 * checks the order number, shows a loading indicator while the request runs, and hides it on both
 * success and error before notifying the view.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResIntegralExchangeRecodeItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.LoadingUtils;

import io.reactivex.Observable;

import java.util.List;

public class IntegralExchangeRecodePresenterImpl extends BasePresenter<IntegralExchangeRecodeContract.View> implements IntegralExchangeRecodeContract.Presenter {
    protected IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();
    protected BaibeiPageDataObservable<ResIntegralExchangeRecodeItemModel> mPageObservable;


    public IntegralExchangeRecodePresenterImpl(IntegralExchangeRecodeContract.View view) {
        super(view);
        mPageObservable = new BaibeiPageDataObservable<ResIntegralExchangeRecodeItemModel>(view) {

            @Override
            protected Observable<List<ResIntegralExchangeRecodeItemModel>> onCreateObserver(int page) {
                // The condition is read from the view for every page, so a changed time range
                // applies from the next page request.
                return createObservableForGetProductList(view.getCondition(), "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResIntegralExchangeRecodeItemModel> list) {
                super.onLoadDataComplete(list);
            }
        };
    }

    /**
     * Builds one page request with a page size of 20; because it is protected, a subclass can
     * override how the request is made.
     */
    protected Observable<List<ResIntegralExchangeRecodeItemModel>> createObservableForGetProductList(ReqTransactionHistoryModel condition, String currentPage) {
        // A null condition is replaced by a new ReqTransactionHistoryModel, so that model's
        // default startTime and endTime are sent and no null dereference occurs.
        if (condition == null) {
            condition = new ReqTransactionHistoryModel();
        }

        return mUserApi.getIntegralExchangeRecodeList("20", "" + currentPage, condition.startTime, condition.endTime);
    }

    @Override
    public void start() {
        getIntegralExchangeRecodeList();
    }

    @Override
    public void getIntegralExchangeRecodeList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void confirmReceipt() {
        String confirmReceiptOrderNo = mView.getConfirmReceiptOrderNo();
        // A null or empty order number fails at once, with no request sent and no loading
        // indicator shown.
        if (TextUtils.isEmpty(confirmReceiptOrderNo)) {
            mView.onConfirmReceiptFaild("订单号为空!");
            return;
        }
        // Loading is shown when the subscription starts, and each callback hides it before
        // notifying the view.
        createObservable(mUserApi.integralConfirmReceipt(confirmReceiptOrderNo))
                .doOnSubscribe(disposable -> LoadingUtils.form(mContext).showLoading())
                .subscribe(new BaibeiApiDefaultObserver<Empty, IntegralExchangeRecodeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull IntegralExchangeRecodeContract.View view, String errorMsg) {
                        LoadingUtils.form(mContext).hideLoading();
                        view.onConfirmReceiptFaild(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull IntegralExchangeRecodeContract.View view, Empty model) {
                        LoadingUtils.form(mContext).hideLoading();
                        view.onConfirmReceiptSuccess();
                    }
                });
    }
}
