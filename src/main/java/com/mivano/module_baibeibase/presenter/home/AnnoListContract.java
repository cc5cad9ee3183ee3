/*
 * Pairs a paged announcement-list presenter, which has a first-load call and a load-more call,
 * with a view that receives pages of announcement items.
 */
package com.mivano.module_baibeibase.presenter.home;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface AnnoListContract {
    interface Presenter extends IAppPresenter {
        void getAnnoList();
        void loadMore();
    }

    interface View extends IAppPresenterView,IPageView<ResAnnoItemModel>{
    }
}
