/*
 * Defines the contract between the ticket list screen and its presenter: paging the ticket list
 * and revoking one entry by the entrust number the view supplies, with success or failure reported
 * back to the view.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface TicketContract {
    interface View extends IAppPresenterView, IPageView<ResTradeProductHoldModel> {
        String getReqEntrustNo();

        void onRevokeSuccess();

        void onRevokeFiled(String e);

    }

    interface Presenter extends IAppPresenter {
        void getTicketList();

        void revoke();

        void loadMore();
    }
}
