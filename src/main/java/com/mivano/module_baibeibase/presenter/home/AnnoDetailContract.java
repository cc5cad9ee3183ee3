/*
 * Pairs a presenter that loads one announcement or article detail with a view that supplies the id
 * and a source tag and receives either the model or an error message.
 */
package com.mivano.module_baibeibase.presenter.home;

import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface AnnoDetailContract {
    interface Presenter extends IAppPresenter {

        void getAnnoDetail();
    }

    interface View extends IAppPresenterView {
        void onGetAnnoDetailSuccess(ResAnnoItemModel data);

        void onGetAnnoDetailFailed(String msg);


        String getId();

        /**
         * The presenter compares this value with "type_anno" to choose which API to call.
         */
        String getFrom();
    }
}
