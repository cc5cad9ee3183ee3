/*
 * Contract for the transfer-in screen: the presenter loads the bank info used for transfers in,
 * and the view receives either that model or an error message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResPropertyTransferBankInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * 转入
 */
public interface PropertyTransferInContract {
    interface Presenter extends IAppPresenter {
        void getTransferInBankInfo();
    }

    interface View extends IAppPresenterView {
        void onGetTransferInBankInfoSuccess(ResPropertyTransferBankInfoModel model);

        void onGetTransferInBankInfoFailed(String msg);
    }
}
