/*
 * Loads the exchangeable product list one page at a time. The constructor builds a page observable
 * whose page requests call getExchangeProductList. start and getExchangeProductList both call the
 * observable's start, and loadMore calls its loadMore, so this presenter keeps no paging state of
 * its own.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class ExchangeProductListPresenterImpl extends BasePresenter<ExchangeProductListContract.View> implements ExchangeProductListContract.Presenter {
    protected ITradeApi mTradeApi;

    public ExchangeProductListPresenterImpl(ExchangeProductListContract.View view) {
        super(view);
        mTradeApi = BaibeiApi.getInstance().getTradeApi();
        mPageObservable = new BaibeiPageDataObservable<ResTradeExchangeProductListItemModel>(view) {
            @Override
            protected Observable<List<ResTradeExchangeProductListItemModel>> onCreateObserver(int pageNum) {
                // The page size is fixed at "20" and the page number is sent as its string, so
                // page 3 becomes "3". No filter is taken from the view.
                return mTradeApi.getExchangeProductList( "20", pageNum + "");
            }

            @Override
            protected void onLoadDataComplete(List<ResTradeExchangeProductListItemModel> list) {
                super.onLoadDataComplete(list);
            }
        };


    }




    /**
     * This is assigned in the constructor and is the single source that every paging call goes
     * through.
     */
    protected BaibeiPageDataObservable<ResTradeExchangeProductListItemModel> mPageObservable;

    @Override
    public void start() {
        getExchangeProductList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getExchangeProductList() {
        mPageObservable.start();
    }
}
