/*
 * Pairs a presenter that logs the user out with a view that is told of success or given the
 * failure message.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface LogoutContract {

    interface Presenter extends IAppPresenter {
        void logout();
    }

    interface View extends IAppPresenterView {
        void onLogoutSuccess();

        void onLogoutFailed(String msg);
    }
}
