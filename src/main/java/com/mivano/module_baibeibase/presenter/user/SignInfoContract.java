/*
 * Lets a view ask whether this is the user's first signing and get one of three callbacks: first,
 * not first, or failure with a message.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface SignInfoContract {
    interface Presenter extends IAppPresenter {
        void isSignFirst();
    }

    interface View extends IAppPresenterView {
        void onIsSignFirst();

        void onIsNotSignFirst();

        void onIsSignFirstFailed(String errorMsg);
    }
}
