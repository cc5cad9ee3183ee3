/*
 * Pairs a password-change presenter with a view that supplies the old password, the new password
 * typed twice and a type value, and receives a success callback or a failure message.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ResetPwdContract {
    interface Presenter extends IAppPresenter {
        void resetPwd();

    }

    interface View extends IAppPresenterView {

        String getPwdOld();

        String getPwdNew();

        String getPwdSecond();

        void onResetPwdSuccess();

        void onResetPwdFailed(String msg);

        int getType();
    }
}
