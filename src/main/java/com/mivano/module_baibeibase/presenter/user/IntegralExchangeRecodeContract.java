/*
 * Contract for the paged history of points exchanges. The view supplies a start and end time
 * condition, plus the order number for a confirm-receipt action.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResIntegralExchangeRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface IntegralExchangeRecodeContract {
    interface Presenter extends IAppPresenter {
        void getIntegralExchangeRecodeList();

        void loadMore();

        void confirmReceipt();
    }

    interface View extends IAppPresenterView, IPageView<ResIntegralExchangeRecodeItemModel> {
        /**
         * This may return null; the presenter then uses a default condition.
         */
        ReqTransactionHistoryModel getCondition();

        String getConfirmReceiptOrderNo();

        void onConfirmReceiptSuccess();

        void onConfirmReceiptFaild(String msg);
    }
}
