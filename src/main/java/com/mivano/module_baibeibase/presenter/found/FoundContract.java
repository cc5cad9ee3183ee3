/*
 * Declares the contract for a screen with a banner and a navigation list, each loaded and reported
 * through its own callbacks. Only the navigation part reports an empty result separately from
 * success.
 */
package com.mivano.module_baibeibase.presenter.found;

import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResFoundNavigationModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface FoundContract {

    interface View extends IAppPresenterView{

        void onBannerSuccess(List<ResAdModel> data);
        void onBannerFailed(String errMsg);

        void onGetNavigationSuccess(List<ResFoundNavigationModel> data);
        void onGetNavigationEmpty();
        void onGetNavigationFailed(String errMsg);


    }

    interface Presenter extends IAppPresenter {

        void getBanner();

        void getNavigation();

    }

}
