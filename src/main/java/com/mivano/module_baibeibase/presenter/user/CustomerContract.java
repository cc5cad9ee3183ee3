/*
 * Contract for a paged customer list: the view supplies the username used in each request and, as
 * an IPageView, receives the loaded pages.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface CustomerContract {
    interface Presenter extends IAppPresenter {
        void getMyCustomer();

        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResCustomModel> {
        String getUsername();
    }
}
