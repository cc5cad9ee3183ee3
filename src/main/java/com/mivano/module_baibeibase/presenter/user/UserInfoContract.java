/*
 * The presenter's getUserInfo returns nothing directly. The view instead receives either the
 * loaded UserInfo or a failure message through its two callbacks.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * Contract for loading the logged-in user's account.
 */
public interface UserInfoContract {

    interface Presenter extends IAppPresenter {
        void getUserInfo();
    }

    interface View extends IAppPresenterView {
        void onGetUserInfoSuccess(UserInfo data);

        void onGetUserInfoFailed(String msg);
    }
}
