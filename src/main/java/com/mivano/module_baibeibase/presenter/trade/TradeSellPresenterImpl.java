/*
 * Loads the product details for one holding when started. getProductByHoldId reads the hold id
 * from the view, requests the matching product from the trade API and passes either the model or
 * the error message to the view's callbacks.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResProductByHoldId;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class TradeSellPresenterImpl extends BasePresenter<TradeSellContract.View> implements TradeSellContract.Presenter {
    protected ITradeApi mTradeApi;

    public TradeSellPresenterImpl(TradeSellContract.View view) {
        super(view);

        mTradeApi = getApiProvider().getTradeApi();
    }

    @Override
    public void start() {
        getProductByHoldId();
    }

    @Override
    public void getProductByHoldId() {
        // The hold id is read at call time and not checked here, so the view must have it set
        // before start or any later reload.
        createObservable(mTradeApi.getProductByHoldId(mView.getReqHoldId()))
                .subscribe(new BaibeiApiDefaultObserver<ResProductByHoldId, TradeSellContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull TradeSellContract.View view, String e) {
                        view.onGetProductByHoldIdFiled(e);
                    }

                    @Override
                    protected void accept(@NonNull TradeSellContract.View view, ResProductByHoldId model) {
                        view.onGetProductByHoldIdSuccess(model);
                    }
                });

    }
}
