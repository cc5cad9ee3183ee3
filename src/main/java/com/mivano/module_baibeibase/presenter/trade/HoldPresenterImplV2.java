/*
 * Loads holdings one page at a time, through getHoldListV2 filtered by the condition's type. Each
 * page the page observable asks for reads the view's condition and goes through
 * createObservableForGetProductList. start and getHoldList call the observable's start, and
 * loadMore calls its loadMore.
 */
package com.mivano.module_baibeibase.presenter.trade;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.model.ReqHoldConditionModel;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class HoldPresenterImplV2 extends BasePresenter<HoldContract.View> implements HoldContract.Presenter {
    protected ITradeApi mTradeApi;

    public HoldPresenterImplV2(HoldContract.View view) {
        super(view);
        mTradeApi = BaibeiApi.getInstance().getTradeApi();
        mPageObservable = new BaibeiPageDataObservable<ResTradeProductHoldModel>(view) {
            @Override
            protected Observable<List<ResTradeProductHoldModel>> onCreateObserver(int pageNum) {
                // The condition is read again at every page request, so changing it in the view
                // affects the next page or restart.
                return createObservableForGetProductList(view.getCondition(),pageNum+"");
            }

            @Override
            protected void onLoadDataComplete(List<ResTradeProductHoldModel> list) {
                super.onLoadDataComplete(list);
            }
        };


    }

    protected Observable<List<ResTradeProductHoldModel>> createObservableForGetProductList(ReqHoldConditionModel req,
                                                                                             String currentPage){

        // A null condition is replaced with a new ReqHoldConditionModel so that reading type
        // cannot throw. The request then carries whatever type that new model holds.
        if(null == req){
            req = new ReqHoldConditionModel();
        }
        // Only the type field is taken from the condition. The page size is fixed at "20" and the
        // page number arrives already as a string.
        return  mTradeApi.getHoldListV2("20",currentPage,req.type);

    }


    protected BaibeiPageDataObservable<ResTradeProductHoldModel> mPageObservable;

    @Override
    public void start() {
        getHoldList();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

    @Override
    public void getHoldList() {
        mPageObservable.start();
    }
}
