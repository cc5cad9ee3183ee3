/*
 * Contract for a single server check before auto-buying: the view receives either success or a
 * failure with a code and message.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface AutoBuyCheckContract {
    interface View extends IAppPresenterView{
        void onAutoBuyCheckSuccess();
        void onAutoBuyCheckFailed(int code, String msg);
    }

    interface Presenter extends IAppPresenter{
        void autoBuyCheck();
    }
}
