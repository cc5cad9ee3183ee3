/*
 * Contract for exchanging one product: the view supplies the item through getChangeInfo, whose
 * count holds the amount entered, and gets back either success or the error message from the
 * presenter's exchange call.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ExchangeProductOptionContract {
    interface Presenter extends IAppPresenter {

        void exchange();

    }

    interface View extends IAppPresenterView {

        void onExchangeSuccess();
        void onExchangeFailed(String error);
        ResTradeExchangeProductListItemModel getChangeInfo();
    }
}
