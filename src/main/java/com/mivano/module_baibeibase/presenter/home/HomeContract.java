/*
 * Pairs the home-screen presenter, which loads banners, products and the latest announcements,
 * with a view. The view gets a success and a failure callback for each of the three, plus a
 * separate empty callback for announcements.
 */
package com.mivano.module_baibeibase.presenter.home;

import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.model.ResProductModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface HomeContract {
    interface Presenter extends IAppPresenter {
        void getBanner();

        void getHomeMall();

        void getAnnoList();
    }

    interface View extends IAppPresenterView {
        void onBannerSuccess(List<ResAdModel> data);

        void onBannerFailed(String msg);

        void onGetHomeListSuccess(List<ResProductModel> data);

        void onGetHomeListFailed(String msg);

        void onGetAnnoListSuccess(List<ResAnnoItemModel> data);

        void onGetAnnoListEmpty();

        void onGetAnnoListFailed(String msg);
    }
}
