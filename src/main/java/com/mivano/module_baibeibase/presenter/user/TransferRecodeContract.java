/*
 * Contract for a paged list of transfer records. The view supplies the date filter through
 * getCondition and, as an IPageView of ResPropertyTransferModel, is what the presenter's page
 * loader is bound to.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResPropertyTransferModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface TransferRecodeContract {
    interface Presenter extends IAppPresenter {
        void loadMore();

        void getTransferRecodeList();
    }

    interface View extends IAppPresenterView, IPageView<ResPropertyTransferModel> {
        ReqTransactionHistoryModel getCondition();
    }
}
