/*
 * Contract for a paged points record list; the view supplies a type string that the presenter
 * sends with every page request.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface IntegralRecodeContract {
    interface Presenter extends IAppPresenter {
        void getIntegralRecodeList();

        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResPropertyRecodeItemModel> {
        String getType();

    }
}
