/*
 * Contract for the balance screen: the presenter fetches the user's property info, and the view
 * receives either the loaded info or an error message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResUserPropertyInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * 获取余额详情
 */

public interface BalanceContract {
    interface Presenter extends IAppPresenter {
        void getPropertyInfo();
    }

    interface View extends IAppPresenterView {
        void onGetPropertyInfoSuccess(ResUserPropertyInfo info);

        void onGetPropertyInfoFailed(String msg);
    }
}
