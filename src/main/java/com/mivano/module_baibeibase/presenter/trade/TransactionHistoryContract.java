/*
 * Defines the contract for the paged transaction history: the view supplies the filter condition
 * and receives pages as an IPageView, while the presenter loads the first page or the next one.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResTransactionHistoryModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface TransactionHistoryContract {

    interface View extends IAppPresenterView, IPageView<ResTransactionHistoryModel> {
        ReqTransactionHistoryModel getCondition();
    }

    interface Presenter extends IAppPresenter {
        void getTransactionList();

        void loadMore();
    }

}
