/*
 * Contract for loading invite info, which arrives as a plain string; the view gets either that
 * string or an error message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface InviteInfoContract {
    interface Presenter extends IAppPresenter {
        void getInvateInfo();
    }

    interface View extends IAppPresenterView {
        void onGetInviteInfoSuccess(String model);

        void onGetInviteInfoFailed(String msg);
    }
}
