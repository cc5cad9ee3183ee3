/*
 * Drives a password-change screen. resetPwd reads the old, new and repeated password from the view
 * and checks them locally. It then picks the login or property endpoint from the view's type and
 * reports the server result through onResetPwdSuccess or onResetPwdFailed. Requests go through the
 * base presenter's createObservable and a BaibeiApiDefaultObserver, which hands the view to its
 * callbacks.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

import io.reactivex.Observable;

public class ResetPwdPresenterImpl extends BasePresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter {

    /**
     * Fetched once per presenter as a field initialiser, which runs after super(view) returns and
     * before the constructor body.
     */
    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public ResetPwdPresenterImpl(ResetPwdContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void resetPwd() {
        String pwdOld = mView.getPwdOld();
        String pwdNew = mView.getPwdNew();
        String pwdSecond = mView.getPwdSecond();

        // A false result stops here, so no request is sent; any message for the user is left to
        // the validator.
        if (!UserCheckerUtils.checkPwdIsValidV2(pwdNew)) {
            return;
        }

        // The comparison is case-sensitive, unlike SetPwdPresenterImpl: "Abc12" and "abc12" hit
        // the mismatch toast.
        if (!pwdNew.equals(pwdSecond)) {
            Toast.makeText(mContext, "两次密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        // pwdSecond is still passed to the API alongside pwdNew, even though they already match.
        createObservable(createObservableByType(pwdOld, pwdNew, pwdSecond))
                .subscribe(new BaibeiApiDefaultObserver<Empty, ResetPwdContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ResetPwdContract.View view, String msg) {
                        view.onResetPwdFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull ResetPwdContract.View view, Empty empty) {
                        view.onResetPwdSuccess();
                    }
                });
    }

    /**
     * getType() is read on each call, so the view must be able to answer it whenever resetPwd
     * runs.
     */
    public Observable<Empty> createObservableByType(String pwdOld, String pwdNew, String pwdSecond) {
        // type 0 resets the login password, anything else the property password
        if(mView.getType() == AppRouter.PARAMS_TYPE_CHANGE_PWD_LOGIN) {
            return mUserApi.resetPwdLogin(pwdOld, pwdNew, pwdSecond);
        }else {
            return mUserApi.resetPwdProperty(pwdOld, pwdNew, pwdSecond);

        }
    }
}
