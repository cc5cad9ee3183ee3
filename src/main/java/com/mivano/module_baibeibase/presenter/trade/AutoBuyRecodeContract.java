/*
 * Contract for the paged auto-buy record list: the view receives pages of record models through
 * IPageView, and the presenter starts the list and loads more.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResAutoBuyRecodeModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface AutoBuyRecodeContract {
    interface View extends IAppPresenterView, IPageView<ResAutoBuyRecodeModel>{}

    interface Presenter extends IAppPresenter{
        void getAutoBuyRecodeList();
        void loadMore();
    }
}
