/*
 * Contract for the exchange record list: a paged view of record items that also supplies the type
 * and sub-type filters the presenter sends with each page request.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ExchangeProductRecodeContract {
    interface Presenter extends IAppPresenter {
        void getExchangeProductRecodeList();
        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResTradeExchangeProductRecodeItemModel> {
        String getSubType();
        String getType();

    }
}
