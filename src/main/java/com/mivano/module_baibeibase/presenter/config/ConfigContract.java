/*
 * Pairs a presenter that fetches the app configuration with a view that is told of success or
 * given a failure message.
 */
package com.mivano.module_baibeibase.presenter.config;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

/**
 * Loads the app configuration into AppConfig.
 */
public interface ConfigContract {

    interface Presenter extends IAppPresenter {
        void getAppConfig();
    }

    interface View extends IAppPresenterView {
        void onConfigSuccess();

        void onConfigFailed(String msg);
    }
}
