/*
 * Contract between a set-password screen and its presenter: the view supplies the new and repeated
 * password and a type, and receives success or failure; the presenter exposes one setPwd action.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface SetPwdContract {
    public interface View extends IAppPresenterView {
        String getPwdNew();

        String getPwdSecond();

        void onSetPwdFailed(String msg);

        void onSetPwdSuccess();

        int getType();
    }

    public interface Presenter extends IAppPresenter {
        void setPwd();
    }
}
