/*
 * Declares the contract for a detail screen. The view supplies the item id, and the presenter
 * loads the detail and reports either the model or a failure message.
 */
package com.mivano.module_baibeibase.presenter.found;

import com.mivano.module_baibeibase.model.ResFoundVideoDetailModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface FoundItemDetailContract {

    interface View extends IAppPresenterView{

        String getId();
        void onGetArticleDetailSuccess(ResFoundVideoDetailModel data);
        void onGetArticleDetailFailed(String errorMsg);

    }

    interface Presenter extends IAppPresenter {

        void getArticleDetail();

    }

}
