/*
 * Declares a presenter with two share requests and a view that has no callbacks of its own beyond
 * getContext.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ShareContract {

    interface Presenter extends IAppPresenter {
        void getShareInfo();

        void getShareDec();
    }

    interface View extends IAppPresenterView {
    }
}
