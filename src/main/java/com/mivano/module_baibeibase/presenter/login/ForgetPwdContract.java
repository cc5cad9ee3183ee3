/*
 * Pairs the forgot-password presenter (send code, reset, cancel code) with a view that supplies
 * the phone, the code, the password typed twice and a type value, and receives SMS and reset
 * results.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.baibei.basic.ISendSmsView;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ForgetPwdContract {
    interface Presenter extends IAppPresenter {
        void sendSMSCode();

        void forgetPwd();

        void cancelSmsCode();
    }

    interface View extends IAppPresenterView, ISendSmsView {

        String getPhone();

        String getSMSCode();

        String getPwd();

        String getPwdSecond();

        void onResetPwdSuccess();

        void onResetPwdFailed(String msg);


        int getType();
    }
}
