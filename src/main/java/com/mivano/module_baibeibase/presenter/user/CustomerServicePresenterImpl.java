/*
 * Fetches customer service info and reports it to the view. start() makes the single request; on
 * success the model goes to onSuccessGetCustomerServiceInfo, and on failure the error text goes to
 * onFaildGetCustomerServiceInfo.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class CustomerServicePresenterImpl extends BasePresenter<CustomerServiceContract.View> implements CustomerServiceContract.Presenter {

    /**
     * Taken from the BaibeiApi singleton when the presenter is built, and assigned right after
     * super(view) returns.
     */
    IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();

    public CustomerServicePresenterImpl(CustomerServiceContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getCustomerServiceInfo();
    }

    @Override
    public void getCustomerServiceInfo() {
        // Each call subscribes a new observer bound to mView, so repeated calls each send their
        // own request and each produce their own success or failure callback.
        createObservable(mUserApi.getCustomerServiceInfo())
                .subscribe(new BaibeiApiDefaultObserver<ResCustomerServiceInfo, CustomerServiceContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull CustomerServiceContract.View view, String errorMsg) {
                        view.onFaildGetCustomerServiceInfo(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull CustomerServiceContract.View view, ResCustomerServiceInfo model) {
                        view.onSuccessGetCustomerServiceInfo(model);
                    }
                });
    }
}
