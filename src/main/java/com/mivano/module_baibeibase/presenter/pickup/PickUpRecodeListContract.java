/*
 * Contract for a paged list of pick-up records. Through IPageView the view receives
 * ResPickUpRecodeModel pages. It also supplies the date filter as a ReqTransactionHistoryModel and
 * the delivery number to confirm. The presenter offers first load, next page and confirm-receipt
 * actions.
 */
package com.mivano.module_baibeibase.presenter.pickup;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqTransactionHistoryModel;
import com.mivano.module_baibeibase.model.ResPickUpRecodeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface PickUpRecodeListContract {
    public interface View extends IAppPresenterView, IPageView<ResPickUpRecodeModel> {
        ReqTransactionHistoryModel getCondition();

        String getDeliveryNo();

        void onConfirmReceiveSuccess();

        void onConfirmReceiveFailed(String msg);
    }

    public interface Presenter extends IAppPresenter{
        void getPickUpRecodeList();

        void loadMore();

        void confirmReceive();
    }
}
