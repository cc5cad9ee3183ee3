/*
 * Loads the bank info for transferring funds in and hands it to the view. A successful load also
 * posts a SignedSuccessEvent on the default EventBus so that other subscribers learn of it. A
 * failure posts nothing and only reports the error text.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.event.SignedSuccessEvent;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResPropertyTransferBankInfoModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class PropertyTransferInPresenterImpl extends BasePresenter<PropertyTransferInContract.View> implements PropertyTransferInContract.Presenter {

    /**
     * Taken from the BaibeiApi singleton and assigned once, right after super(view) returns.
     */
    IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();

    public PropertyTransferInPresenterImpl(PropertyTransferInContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getTransferInBankInfo();
    }

    @Override
    public void getTransferInBankInfo() {
        createObservable(mUserApi.getPropertyTransferInBankInfo())
                .subscribe(new BaibeiApiDefaultObserver<ResPropertyTransferBankInfoModel, PropertyTransferInContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull PropertyTransferInContract.View view, String errorMsg) {
                        view.onGetTransferInBankInfoFailed(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull PropertyTransferInContract.View view, ResPropertyTransferBankInfoModel model) {
                        // The event is posted before the view is told, and again on every
                        // successful load, so calling start() a second time posts it a second
                        // time.
                        EventBus.getDefault().post(new SignedSuccessEvent());
                        view.onGetTransferInBankInfoSuccess(model);
                    }
                });
    }
}
