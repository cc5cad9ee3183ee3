/*
 * Contract for placing a listing order. The presenter offers three steps: preListingTradeProduct,
 * preListingTradeProduct2 and listingTradeProduct. The view supplies the order data, hold id,
 * count-check flag and trade type, and shows success, failure, the protocol dialog or
 * server-driven reminder dialogs.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface ListingTradeContract {
    interface Presenter extends IAppPresenter {
        void preListingTradeProduct();
        void preListingTradeProduct2();
        void listingTradeProduct();
    }

    interface View extends IAppPresenterView {
        void onBuyProductSuccess();

        void onBuyProductFailed(String msg);

        ResProductByNoModel getReqBuyTradeModel();
        String getHoldId();
        String getTradeCountCheckFlag();
        String getReqTradeType();
        void showBuyCountOutRemindDialog(String msg);
        void showTradeProtocolDialog();
        void showSellInvalidDialog(String msg);
        void showSellInvalidOutCountDialog(String msg);
    }
}
