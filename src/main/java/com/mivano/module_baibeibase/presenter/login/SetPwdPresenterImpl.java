/*
 * Sets a property password without asking for an old one. setPwd reads the two entries from the
 * view and checks the first with checkPwdIsValidNumber. It requires both entries to match ignoring
 * case, then sends them and forwards success or failure to the view.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.baibei.sdk.Empty;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

import io.reactivex.Observable;

public class SetPwdPresenterImpl extends BasePresenter<SetPwdContract.View> implements SetPwdContract.Presenter {

    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public SetPwdPresenterImpl(SetPwdContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void setPwd() {
        String pwdNew = mView.getPwdNew();
        String pwdSecond = mView.getPwdSecond();

        // Only pwdNew is validated; pwdSecond only has to match it.
        if (!UserCheckerUtils.checkPwdIsValidNumber(pwdNew)) {
            return;
        }

        // equalsIgnoreCase lets entries that differ only by letter case through, so "ab12" and
        // "AB12" are accepted as a match.
        if (!pwdNew.equalsIgnoreCase(pwdSecond)) {
            Toast.makeText(mContext, "两次密码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        createObservable(createObservableByType(pwdNew, pwdSecond))
                .subscribe(new BaibeiApiDefaultObserver<Empty, SetPwdContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull SetPwdContract.View view, String msg) {
                        view.onSetPwdFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull SetPwdContract.View view, Empty empty) {
                        view.onSetPwdSuccess();
                    }
                });
    }

    /**
     * The view's getType() is never consulted; every call goes to setPwdProperty.
     */
    public Observable<Empty> createObservableByType(String pwdNew, String pwdSecond) {
        return mUserApi.setPwdProperty(pwdNew, pwdSecond);
    }
}
