/*
 * Drives the paged auto-buy record list through a page observable built in the constructor. Both
 * start and getAutoBuyRecodeList begin loading, and loadMore asks for the next page.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ResAutoBuyRecodeModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class AutoBuyRecodePresenterImpl extends BasePresenter<AutoBuyRecodeContract.View> implements AutoBuyRecodeContract.Presenter {
    protected ITradeApi mTradeApi = BaibeiApi.getInstance().getTradeApi();
    protected BaibeiPageDataObservable<ResAutoBuyRecodeModel> mPageObservable;
    public AutoBuyRecodePresenterImpl(AutoBuyRecodeContract.View view) {
        super(view);
        mPageObservable = new BaibeiPageDataObservable<ResAutoBuyRecodeModel>(view) {
            @Override
            protected Observable<List<ResAutoBuyRecodeModel>> onCreateObserver(int pageIndex) {
                // Each page requests 20 records and sends the page index passed in by the page
                // observable as a string.
                return mTradeApi.getAutoBuyRecodeList("20", ""+pageIndex);
            }

            @Override
            protected void onLoadDataComplete(List<ResAutoBuyRecodeModel> list) {
                // Only calls the parent, so list handling is the same as in the page observable.
                super.onLoadDataComplete(list);
            }
        };
    }

    @Override
    public void start() {
        getAutoBuyRecodeList();
    }

    @Override
    public void loadMore(){
        mPageObservable.loadMore();
    }

    @Override
    public void getAutoBuyRecodeList() {
        mPageObservable.start();
    }
}
