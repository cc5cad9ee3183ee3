/*
 * Pages through points records of the type that the view reports. start() and
 * getIntegralRecodeList() both call the page observable's start, and loadMore() calls its
 * loadMore.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class IntegralRecodePresenterImpl extends BasePresenter<IntegralRecodeContract.View> implements IntegralRecodeContract.Presenter {

    IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();
    private BaibeiPageDataObservable<ResPropertyRecodeItemModel> mPageObservable;


    public IntegralRecodePresenterImpl(IntegralRecodeContract.View view) {
        super(view);
        // Built in the constructor after field initializers have set mUserApi; it captures the
        // view passed in rather than reading mView.
        mPageObservable = new BaibeiPageDataObservable<ResPropertyRecodeItemModel>(view) {

            @Override
            protected Observable<List<ResPropertyRecodeItemModel>> onCreateObserver(int page) {
                // The type is read from the view for each page; with a page size of 20 and page 3,
                // the request gets "20", "3" and the current type.
                return mUserApi.getIntegralRecodeList("20", "" + page, view.getType());
            }

            @Override
            protected void onLoadDataComplete(List<ResPropertyRecodeItemModel> list) {
                super.onLoadDataComplete(list);
            }
        };
    }

    @Override
    public void start() {
        getIntegralRecodeList();
    }

    @Override
    public void getIntegralRecodeList() {
        mPageObservable.start();
    }


    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }


}
