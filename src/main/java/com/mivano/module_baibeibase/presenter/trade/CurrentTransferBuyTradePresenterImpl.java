/*
 * Reuses the whole delist trade flow and changes only the list source, fetching from the by-user
 * listing endpoint with the view's product trade number and list type, 20 per page.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.model.ResProductDelistModel;

import io.reactivex.Observable;

import java.util.List;

public class CurrentTransferBuyTradePresenterImpl extends DelistTradePresenterImpl {

    public CurrentTransferBuyTradePresenterImpl(DelistTradeContract.View view) {
        super(view);
    }

    @Override
    protected Observable<List<ResProductDelistModel>> getListingTradeList(DelistTradeContract.View view, int pageIndex) {
        return mTradeApi.getListingTradeListByUser(view.getReqProductTradeNo(), view.getReqDelistListType(), "20", "" + pageIndex);
    }

}
