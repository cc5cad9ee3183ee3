/*
 * Pages through property records of the type that the view reports. It is built the same way as
 * the points record presenter but calls getPropertyRecodeList on the user API.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class PropertyRecodePresenterImpl extends BasePresenter<PropertyRecodeContract.View> implements PropertyRecodeContract.Presenter {

    IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();
    private BaibeiPageDataObservable<ResPropertyRecodeItemModel> mPageObservable;


    public PropertyRecodePresenterImpl(PropertyRecodeContract.View view) {
        super(view);
        mPageObservable = new BaibeiPageDataObservable<ResPropertyRecodeItemModel>(view) {

            @Override
            protected Observable<List<ResPropertyRecodeItemModel>> onCreateObserver(int page) {
                // The page size is fixed at 20 and the page number is sent as text, so page 4
                // becomes "4"; the type is fetched from the view each time.
                return mUserApi.getPropertyRecodeList("20", "" + page, view.getType());
            }

            @Override
            protected void onLoadDataComplete(List<ResPropertyRecodeItemModel> list) {
                super.onLoadDataComplete(list);
            }
        };
    }

    @Override
    public void start() {
        getPropertyRecodeList();
    }

    @Override
    public void getPropertyRecodeList() {
        // start() and getPropertyRecodeList() share this path, so both hand control to the
        // observable's start.
        mPageObservable.start();
    }


    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }


}
