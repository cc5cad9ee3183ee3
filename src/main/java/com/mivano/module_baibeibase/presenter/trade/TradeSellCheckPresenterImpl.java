/*
 * Runs a server-side check before selling and turns the outcome into navigation or view callbacks.
 * sellCheck first requires a logged-in user and then calls the trade API. Success reaches
 * onSellCheckSuccess. Error codes are matched one by one and lead to the signing screen, the
 * pick-up address list, the auto-buy screen or onSellCheckFailed.
 */
package com.mivano.module_baibeibase.presenter.trade;

import android.support.annotation.NonNull;

import com.baibei.sdk.ApiException;
import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.ApiStateCode;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;

public class TradeSellCheckPresenterImpl extends BasePresenter<TradeSellCheckContract.View> implements TradeSellCheckContract.Presenter {

    protected ITradeApi mTradeApi;

    public TradeSellCheckPresenterImpl(TradeSellCheckContract.View view) {
        super(view);

        mTradeApi = BaibeiApi.getInstance().getTradeApi();
    }

    @Override
    public void sellCheck() {
        // checkLogin handles the not-logged-in case by itself, and this method simply stops.
        if (!AppRouter.checkLogin(mView.getContext())) {
            return;
        }
        createObservable(mTradeApi.sellCheck())
                .subscribe(new BaibeiApiDefaultObserver<Empty, TradeSellCheckContract.View>(mView) {
                    @Override
                    public void onError(ApiException e) {
                        // Codes are matched as strings with the constant first, and every branch
                        // also needs a non-null view. Only "-410" reaches the view as a failure
                        // carrying its own code; the other special codes navigate instead.
                        if ("-407".equals(e.getCode())
                                && TradeSellCheckPresenterImpl.this.mView != null) {
                            AppRouter.routeToMySigned(TradeSellCheckPresenterImpl.this.mView.getContext());
                        } else if (ApiStateCode.NO_ADDRESS.equals(e.getCode())
                                && TradeSellCheckPresenterImpl.this.mView != null) {
                            AppRouter.routeToMyPickUpAddressList(TradeSellCheckPresenterImpl.this.mContext);
                        } else if ("-410".equals(e.getCode())
                                && TradeSellCheckPresenterImpl.this.mView != null) {
                            TradeSellCheckPresenterImpl.this.mView.onSellCheckFailed(-410, e.getMessage());
                        } else if ("-411".equals(e.getCode())
                                && TradeSellCheckPresenterImpl.this.mView != null) {
                            AppRouter.routeToTradeAutoBuy(TradeSellCheckPresenterImpl.this.mView.getContext());
                        } else {
                            // Unmatched codes, and any code once the view is gone, take the
                            // message-based path. Failures reported through onError(view, e) carry
                            // -1, which sets them apart from the -410 case.
                            onError(e.getMessage());
                        }
                    }

                    @Override
                    protected void onError(@NonNull TradeSellCheckContract.View view, String e) {
                        view.onSellCheckFailed(-1, e);
                    }

                    @Override
                    protected void accept(@NonNull TradeSellCheckContract.View view, Empty bizBoolean) {
                        view.onSellCheckSuccess();
                    }
                });

    }
}
