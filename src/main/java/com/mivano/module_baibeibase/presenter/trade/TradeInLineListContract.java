/*
 * Defines the contract for the in-line trade screen. It covers fetching a list of strings and
 * looking up one product by the trade number and type the view supplies, each with its own success
 * and failure callbacks.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface TradeInLineListContract  {
    interface View extends IAppPresenterView {
        void onGetTradeInLineListSuccess(List<String> list);
        void onGetTradeInLineListFiled(String msg);

        void onGetProductByNoSuccess(ResProductByNoModel model);
        void onGetProductByNoFiled(String msg);

        String getReqProductTradeNo();
        String getReqTypeForGetProductByTradeNo();
    }

    interface Presenter extends IAppPresenter {
        void getTradeInLineList();
        void getProductByNo();
    }
}
