/*
 * Defines the contract for the pre-sell check: the presenter runs one check, and the view hears of
 * success or of failure with a numeric code and a message.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * 卖出基础配置检查
 */

public interface TradeSellCheckContract {

    interface View extends IAppPresenterView  {
        void onSellCheckSuccess();
        void onSellCheckFailed(int code, String msg);
    }

    interface Presenter extends IAppPresenter {
        void sellCheck();
    }
}
