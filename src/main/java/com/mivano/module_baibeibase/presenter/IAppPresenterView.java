package com.mivano.module_baibeibase.presenter;

import android.content.Context;

/**
 * A screen driven by a presenter.
 */
public interface IAppPresenterView {

    Context getContext();
}
