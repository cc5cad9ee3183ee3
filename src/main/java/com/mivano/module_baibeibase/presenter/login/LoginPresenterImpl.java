/*
 * Logs a user in. It reads the phone and password from the view, validates both and calls the user
 * login API. On success it stores the returned token with LoginUtils, routes to the main screen
 * and then tells the view.
 */
package com.mivano.module_baibeibase.presenter.login;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.utils.UserCheckerUtils;

public class LoginPresenterImpl extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    protected IUserApi mUserApi = getApiProvider().getUserApi();

    public LoginPresenterImpl(LoginContract.View view) {
        super(view);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void login() {
        //获取账号密码
        String phone = mView.getPhone();
        String pwd = mView.getPwd();

        //检测数据的合法性
        if (!UserCheckerUtils.checkUsernameIsValid(phone)) {
            return;
        }
        if (!UserCheckerUtils.checkPwdIsValidV2(pwd)) {
            return;
        }

        createObservable(mUserApi.login(phone, pwd))
                .subscribe(new BaibeiApiDefaultObserver<TokenInfo, LoginContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull LoginContract.View view, String msg) {
                        view.onLoginFailed(msg);
                    }

                    //登录成功后会送过来一个token
                    @Override
                    protected void accept(@NonNull LoginContract.View view, TokenInfo info) {
                        //登陆认证，保存token到本业务框架
                        LoginUtils.login(info);
                        // Routing runs only after LoginUtils.login has stored the token, and the
                        // view's success callback comes last.
                        AppRouter.routeToMain(mContext,true);
                        view.onLoginSuccess();
                    }
                });

    }
}
