/*
 * The view receives either the loaded ResCustomerServiceInfo or a failure message, in answer to
 * the presenter's getCustomerServiceInfo.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * Contract for loading the customer service QQ and phone number.
 */
public interface CustomerServiceContract {

    interface Presenter extends IAppPresenter {
        void getCustomerServiceInfo();
    }

    interface View extends IAppPresenterView {
        void onSuccessGetCustomerServiceInfo(ResCustomerServiceInfo model);

        /**
         * Receives the failure message when the info cannot be loaded.
         */
        void onFaildGetCustomerServiceInfo(String msg);
    }
}
