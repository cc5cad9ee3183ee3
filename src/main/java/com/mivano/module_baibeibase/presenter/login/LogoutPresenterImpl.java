/*
 * Logs the user out through the user API. Local login state is cleared with LoginUtils only after
 * the server call succeeds. A failure leaves local state as it was and passes the message to the
 * view.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class LogoutPresenterImpl extends BasePresenter<LogoutContract.View> implements LogoutContract.Presenter {

    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public LogoutPresenterImpl(LogoutContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        createObservable(mUserApi.logout())
                .subscribe(new BaibeiApiDefaultObserver<Empty, LogoutContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull LogoutContract.View view, String msg) {
                        view.onLogoutFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull LogoutContract.View view, Empty data) {
                        // Local state is cleared before the view's callback, so the view reacts to
                        // a logged-out state.
                        LoginUtils.logout();
                        view.onLogoutSuccess();
                    }
                });
    }
}
