/*
 * Contract between the exchangeable product list screen and its presenter: the presenter loads the
 * first page and later pages into a paged view of ResTradeExchangeProductListItemModel items.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ExchangeProductListContract {
    interface Presenter extends IAppPresenter {

        void getExchangeProductList();
        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResTradeExchangeProductListItemModel> {

    }
}
