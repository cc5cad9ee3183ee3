/*
 * Fetches a list of strings from the trade API on start and, when asked, a product model for one
 * trade number. Both requests go through createObservable and a BaibeiApiDefaultObserver bound to
 * the view, which delivers the result to the matching success or failure callback. The product
 * lookup writes the requested trade number onto the returned model before handing it to the view.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

public class TradeInLineListPresenterImpl extends BasePresenter<TradeInLineListContract.View> implements TradeInLineListContract.Presenter {
    protected ITradeApi mTradeApi;

    public TradeInLineListPresenterImpl(TradeInLineListContract.View view) {
        super(view);

        // The API comes from getApiProvider here, whereas the other trade presenters shown take it
        // from the BaibeiApi singleton.
        mTradeApi = getApiProvider().getTradeApi();
    }

    @Override
    public void start() {
        getTradeInLineList();
    }

    @Override
    public void getTradeInLineList() {
        createObservable(mTradeApi.getTradeInLineList())
                .subscribe(new BaibeiApiDefaultObserver<List<String>, TradeInLineListContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull TradeInLineListContract.View view, String e) {
                        view.onGetTradeInLineListFiled(e);
                    }

                    @Override
                    protected void accept(@NonNull TradeInLineListContract.View view, List<String> list) {
                        view.onGetTradeInLineListSuccess(list);
                    }
                });

    }

    @Override
    public void getProductByNo() {
        // The trade number is captured before the request. The number written into the response is
        // therefore the one that was sent, even if the view's value changes while the call is in
        // flight.
        String tradeNo = mView.getReqProductTradeNo();
        createObservable(mTradeApi.getProductByNo(tradeNo, mView.getReqTypeForGetProductByTradeNo()))
                .subscribe(new BaibeiApiDefaultObserver<ResProductByNoModel, TradeInLineListContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull TradeInLineListContract.View view, String e) {
                        view.onGetProductByNoFiled(e);
                    }

                    @Override
                    protected void accept(@NonNull TradeInLineListContract.View view, ResProductByNoModel model) {
                        // The response model gets the trade number it was asked for.
                        // ListingTradePresenterImpl refuses a model without one.
                        model.productTradeNo = tradeNo;
                        view.onGetProductByNoSuccess(model);
                    }
                });
    }
}
