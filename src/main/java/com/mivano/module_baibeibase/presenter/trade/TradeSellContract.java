/*
 * Defines the contract for the sell screen: the presenter looks up product details for the hold id
 * the view supplies and reports the model or a failure message back to it.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.model.ResProductByHoldId;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface TradeSellContract {
    interface View extends IAppPresenterView {
        void onGetProductByHoldIdSuccess(ResProductByHoldId model);
        void onGetProductByHoldIdFiled(String msg);

        String getReqHoldId();
    }

    interface Presenter extends IAppPresenter {
        void getProductByHoldId();
    }
}
