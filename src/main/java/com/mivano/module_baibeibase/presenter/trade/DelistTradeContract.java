/*
 * Contract for a paged delist trade list with a trade action. The view supplies the product trade
 * number, list type and trade request model, and it shows results and dialogs. The presenter lists
 * and pages the entries and offers two pre steps plus delistTradeProduct.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqDelistTradeModel;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface DelistTradeContract {
    interface View extends IAppPresenterView, IPageView<ResProductDelistModel> {
        String getReqProductTradeNo();
        /**
         * CurrentTransferBuyTradePresenterImpl also passes this value to its by-user listing
         * request.
         */
        String getReqDelistListType();
        ReqDelistTradeModel getReqDelistTradeModel();
        void onTradeProductFailed(String msg);
        void onTradeProductSuccess();

        void showTradeProtocolDialog();
        void showBuyCountOutRemindDialog(String msg);
        void showSellInvalid(String msg);
        void showSellInvalidOutCount(String msg);
    }

    interface Presenter extends IAppPresenter {
        void getDelistTradeList();
        void loadMore();
        void preDelistTradeProduct();
        void preDelistTradeProduct2();
        void delistTradeProduct();
    }
}
