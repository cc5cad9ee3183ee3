/*
 * Loads exchange records one page at a time through a page observable built in the constructor.
 * start and getExchangeProductRecodeList both call the observable's start, and loadMore calls its
 * loadMore.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class ExchangeProductRecodePresenterImpl extends BasePresenter<ExchangeProductRecodeContract.View> implements ExchangeProductRecodeContract.Presenter {
    protected ITradeApi mTradeApi;

    public ExchangeProductRecodePresenterImpl(ExchangeProductRecodeContract.View view) {
        super(view);
        mTradeApi = BaibeiApi.getInstance().getTradeApi();
        mPageObservable = new BaibeiPageDataObservable<ResTradeExchangeProductRecodeItemModel>(view) {
            @Override
            protected Observable<List<ResTradeExchangeProductRecodeItemModel>> onCreateObserver(int pageNum) {
                // The sub-type and type are read from the view at every page request, so a filter
                // change takes effect on the next page or restart. Arguments go in the order size,
                // page, sub-type, type, with the size fixed at "20" and the page number sent as a
                // string.
                return mTradeApi.getExchangeProductRecodeList( "20", pageNum + "",view.getSubType(),view.getType());
            }

            @Override
            protected void onLoadDataComplete(List<ResTradeExchangeProductRecodeItemModel> list) {
                super.onLoadDataComplete(list);
            }
        };


    }




    /**
     * This is assigned in the constructor, and every paging call from this presenter goes through
     * it.
     */
    protected BaibeiPageDataObservable<ResTradeExchangeProductRecodeItemModel> mPageObservable;

    @Override
    public void start() {
        getExchangeProductRecodeList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getExchangeProductRecodeList() {
        mPageObservable.start();
    }
}
