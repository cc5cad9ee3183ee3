/*
 * Pairs a presenter and view for moving funds out to a receiving account in two steps:
 * prePropertyTransferOut validates and asks the view to confirm, then propertyTransferOut sends
 * the request and reports success or a typed failure.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ReqPropertyTransferOutModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface PropertyTransferOutContract {
    interface Presenter extends IAppPresenter {
        void prePropertyTransferOut();

        void propertyTransferOut();
    }

    interface View extends IAppPresenterView {
        ReqPropertyTransferOutModel getTransferOutInfo();

        void onShowTransferOutConfirmDialog(String orderAmt, String fee, String receiveAmount);

        void onPropertyTransferOutSuccess(String code);

        void onPropertyTransferOutFailed(int type, String msg);
    }
}
