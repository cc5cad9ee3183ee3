/*
 * Contract for the delist buy screen: the view supplies the product trade number and count type,
 * and it receives either the valid count as an int or a failure message.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface DelistBuyContract {
    interface View extends IAppPresenterView, IPageView<ResProductDelistModel> {
        String getReqProductTradeNo();
        String getReqDelistCountValidType();

        void onGetDelistCountValidSuccess(int validCount);
        void onGetDelistCountValidFailed(String msg);
    }

    interface Presenter extends IAppPresenter {
        void getDelistCountValid();
    }
}
