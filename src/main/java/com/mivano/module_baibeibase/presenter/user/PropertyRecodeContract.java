/*
 * Contract for a paged property record list; the view supplies a type string sent with each page
 * request, and the items use the same model as points records.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface PropertyRecodeContract {
    interface Presenter extends IAppPresenter {
        void getPropertyRecodeList();

        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResPropertyRecodeItemModel> {
        String getType();

    }
}
