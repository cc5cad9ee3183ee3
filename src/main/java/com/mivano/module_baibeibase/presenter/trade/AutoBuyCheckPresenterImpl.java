/*
 * Runs the auto-buy check against the trade API for the view and turns the result into view
 * callbacks or navigation. Logged-out users cause no request, and two server error codes send the
 * user to another screen instead of reporting a failure.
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

public class AutoBuyCheckPresenterImpl extends BasePresenter<AutoBuyCheckContract.View> implements AutoBuyCheckContract.Presenter {
    protected ITradeApi mTradeApi = BaibeiApi.getInstance().getTradeApi();
    public AutoBuyCheckPresenterImpl(AutoBuyCheckContract.View view) {
        super(view);
    }

    @Override
    public void autoBuyCheck() {
        // 未登录则直接返回
        if(!AppRouter.checkLogin(mView.getContext())){
            return;
        }
        // Only reached when logged in; the response carries no data, so any successful response
        // counts as passing the check.
        createObservable(mTradeApi.autoBuyCheck())
                .subscribe(new BaibeiApiDefaultObserver<Empty, AutoBuyCheckContract.View>(mView) {
                    @Override
                    public void onError(ApiException exception) {
                        // Code -407 opens the signing screen and NO_ADDRESS opens the pick-up
                        // address list, and in both cases onAutoBuyCheckFailed is not called. If
                        // mView is null neither branch matches, so those codes fall through to the
                        // message path below.
                        if("-407".equals(exception.getCode()) && AutoBuyCheckPresenterImpl.this.mView != null){
                            // 未签约
                            AppRouter.routeToMySigned(AutoBuyCheckPresenterImpl.this.mView.getContext());
                        }else if(ApiStateCode.NO_ADDRESS.equals(exception.getCode()) && AutoBuyCheckPresenterImpl.this.mView != null){
                            // 跳转提货地址列表
                            AppRouter.routeToMyPickUpAddressList(AutoBuyCheckPresenterImpl.this.mContext);
                        }else{
                            onError(exception.getMessage());
                        }
                    }

                    @Override
                    protected void onError(@NonNull AutoBuyCheckContract.View view, String msg) {
                        // Failures reported here always carry code -1, whatever the server code
                        // was.
                        view.onAutoBuyCheckFailed(-1, msg);
                    }

                    @Override
                    protected void accept(@NonNull AutoBuyCheckContract.View view, Empty bool) {
                        view.onAutoBuyCheckSuccess();
                    }
                });
    }
}
