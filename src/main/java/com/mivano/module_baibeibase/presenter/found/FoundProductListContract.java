/*
 * Declares the contract for a paged item list within a group. The view supplies the group id and
 * receives pages through IPageView, while the presenter starts and extends loading.
 */
package com.mivano.module_baibeibase.presenter.found;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResFoundNavItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface FoundProductListContract {

    interface View extends IAppPresenterView, IPageView<ResFoundNavItemModel>{
        String getGroupId();
    }

    interface Presenter extends IAppPresenter {

        void getHomeMallList();

        void loadMore();

    }

}
