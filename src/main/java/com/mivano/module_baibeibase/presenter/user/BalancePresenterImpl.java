/*
 * Loads the user's property info and routes the result to the balance view. start() makes the
 * single request, and the default observer calls onGetPropertyInfoSuccess with the response or
 * onGetPropertyInfoFailed with the error text.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResUserPropertyInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

/**
 * 获取余额详情
 */

public class BalancePresenterImpl extends BasePresenter<BalanceContract.View> implements BalanceContract.Presenter {
    /**
     * Set by a field initializer, so it is assigned right after super(view) returns and before any
     * request can be made.
     */
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public BalancePresenterImpl(BalanceContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getPropertyInfo();
    }

    @Override
    public void getPropertyInfo() {
        // The observer is bound to mView and is handed that view in each callback, so results
        // always go to the view this presenter was built with.
        createObservable(mUserApi.getPropertyInfo())
                .subscribe(new BaibeiApiDefaultObserver<ResUserPropertyInfo, BalanceContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull BalanceContract.View view, String errorMsg) {
                        view.onGetPropertyInfoFailed(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull BalanceContract.View view, ResUserPropertyInfo req) {
                        view.onGetPropertyInfoSuccess(req);
                    }
                });
    }
}
