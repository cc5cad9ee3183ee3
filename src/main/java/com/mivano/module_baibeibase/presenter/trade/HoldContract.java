/*
 * Contract for the holdings list: a paged view of holding items that also supplies the query
 * condition the presenter reads for each page request.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.baibei.basic.IPageView;
import com.mivano.module_baibeibase.model.ReqHoldConditionModel;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;

public interface HoldContract {
    interface Presenter extends IAppPresenter {

        void getHoldList();
        void loadMore();
    }

    interface View extends IAppPresenterView, IPageView<ResTradeProductHoldModel> {
        ReqHoldConditionModel getCondition();
    }
}
