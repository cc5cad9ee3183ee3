/*
 * Requests the invite info on start() and forwards the returned string to onGetInviteInfoSuccess,
 * or the error text to onGetInviteInfoFailed.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class InviteInfoPresenterImpl extends BasePresenter<InviteInfoContract.View> implements InviteInfoContract.Presenter {


    /**
     * Obtained through the base presenter's API provider, unlike the presenters that call
     * BaibeiApi.getInstance(), and assigned right after super(view) returns.
     */
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public InviteInfoPresenterImpl(InviteInfoContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        getInvateInfo();
    }

    @Override
    public void getInvateInfo() {
        // The observer is typed on String, so the view receives the response as a string rather
        // than as a model object.
        createObservable(mUserApi.getInvateInfo())
                .subscribe(new BaibeiApiDefaultObserver<String, InviteInfoContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull InviteInfoContract.View view, String errorMsg) {
                        view.onGetInviteInfoFailed(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull InviteInfoContract.View view, String req) {
                        view.onGetInviteInfoSuccess(req);
                    }
                });
    }
}
