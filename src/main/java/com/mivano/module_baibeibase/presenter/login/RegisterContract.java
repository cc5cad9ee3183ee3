/*
 * Pairs the registration presenter (send code, register, cancel code, invite code) with a view.
 * The view supplies the username, phone, code, password typed twice and invite code, and receives
 * SMS and registration results plus invite-code requirement callbacks.
 */
package com.mivano.module_baibeibase.presenter.login;

import com.baibei.basic.ISendSmsView;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface RegisterContract {
    interface Presenter extends IAppPresenter {
        void sendSMSCode();

        void register();

        void cancelSmsCode();


        void getInviteCode();
    }

    interface View extends IAppPresenterView, ISendSmsView {
        String getUsername();

        String getPhone();

        String getSMSCode();

        String getPwd();

        String getPwdAgain();

        void onRegisterSuccess();

        void onRegisterFailed(String msg);

        String getCodeInvite();


        void onRequiredCodeInvite();

        void onNotRequiredCodeInvite();
    }
}
