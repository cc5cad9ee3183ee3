/*
 * Contract for the points exchange screen, which combines three flows: loading point info, paging
 * through exchangeable items, and submitting an exchange built from the view's current selection.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralInfoModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

import java.util.List;

public interface IntegralExchangeContract {
    interface Presenter extends IAppPresenter {
        void getIntegralInfo();

        void exchangeIntegral();

        void getIntegralExchangeList();

        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResIntegralExchangeModel> {
        void onGetIntegralInfoSuccess(ResIntegralInfoModel resIntegralInfoModel);

        void onGetIntegralInfoFaild(String msg);

        void onExchangeIntegralSuccess();

        void onExchangeIntegralFaild(String msg);

        /**
         * The presenter reads this as the exchange total; a value of zero or less makes the
         * exchange fail before any request is sent.
         */
        float getTotalAmount();

        List<ReqIntegralExchangeModel> getExchangeIntegralList();
    }
}
