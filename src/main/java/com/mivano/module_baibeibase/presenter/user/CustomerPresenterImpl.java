/*
 * Pages through the customers of the username that the view reports. The constructor wires a page
 * observable whose onCreateObserver builds each page request. start() and getMyCustomer() both
 * call the observable's start, and loadMore() calls its loadMore.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class CustomerPresenterImpl extends BasePresenter<CustomerContract.View> implements CustomerContract.Presenter {

    IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();
    protected BaibeiPageDataObservable<ResCustomModel> mPageObservable;

    public CustomerPresenterImpl(CustomerContract.View view) {
        super(view);
        // mUserApi is already set here because field initializers run right after super(view); the
        // anonymous observable reads it only when a page is requested.
        mPageObservable = new BaibeiPageDataObservable<ResCustomModel>(view) {

            @Override
            protected Observable<List<ResCustomModel>> onCreateObserver(int page) {
                // The username is read from the view for every page, and the page size is fixed at
                // 20; page 2 is sent as the string "2".
                return mUserApi.getMyCustomer(view.getUsername(), "20", "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResCustomModel> list) {
                super.onLoadDataComplete(list);
            }
        };
    }

    @Override
    public void start() {
        getMyCustomer();
    }

    @Override
    public void getMyCustomer() {
        mPageObservable.start();
    }


    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

}
