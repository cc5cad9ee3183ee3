package com.mivano.module_baibeibase.presenter;

/**
 * A presenter a screen starts once it is set up and destroys when it closes.
 */
public interface IAppPresenter {

    void start();

    void destroy();
}
