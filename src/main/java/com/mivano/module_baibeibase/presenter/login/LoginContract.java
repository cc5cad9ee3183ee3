package com.mivano.module_baibeibase.presenter.login;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * Contract for logging in with a mobile number or user name and a password.
 */
public interface LoginContract {

    interface Presenter extends IAppPresenter {
        void login();
    }

    interface View extends IAppPresenterView {
        String getPhone();

        String getPwd();

        void onLoginSuccess();

        void onLoginFailed(String msg);
    }
}
