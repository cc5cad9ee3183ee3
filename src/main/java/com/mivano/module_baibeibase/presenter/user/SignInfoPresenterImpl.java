/*
 * Asks the server whether the user is signing for the first time and turns the string reply into
 * one of the view's three callbacks.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

public class SignInfoPresenterImpl extends BasePresenter<SignInfoContract.View> implements SignInfoContract.Presenter {
    protected IUserApi mUserApi;

    public SignInfoPresenterImpl(SignInfoContract.View mView) {
        super(mView);
        mUserApi = getApiProvider().getUserApi();
    }

    @Override
    public void isSignFirst() {
        Observable<String> observable =
                mUserApi.isSignFirst();
        createObservable(observable).subscribe(new BaibeiApiDefaultObserver<String, SignInfoContract.View>(mView) {
            @Override
            protected void onError(@NonNull SignInfoContract.View view, String msg) {
                view.onIsSignFirstFailed(msg);
            }

            @Override
            protected void accept(@NonNull SignInfoContract.View view, String s) {
                // Only the exact string "true" counts as already signed. "TRUE", "false", an empty
                // reply and null all fall through to onIsSignFirst.
                if ("true".equals(s)) {
                    view.onIsNotSignFirst();
                } else {
                    view.onIsSignFirst();
                }
            }
        });
    }
}
