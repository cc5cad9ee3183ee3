/*
 * Loads the three home-screen sections as separate requests through the home API: banners, latest
 * announcements and a product list. Each request goes through createObservable and a default
 * observer that forwards the data or the error message to the matching view callback. Because each
 * request has its own subscription, one failing section does not stop the others.
 */
package com.mivano.module_baibeibase.presenter.home;

import android.support.annotation.NonNull;

import com.rae.swift.Rx;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.model.ResProductModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

public class HomePresenterImpl extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    protected IHomeApi mMallApi = BaibeiApi.getInstance().getHomeApi();

    public HomePresenterImpl(HomeContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        // start fires all three requests without waiting on any of them, so their callbacks can
        // reach the view in any order.
        getBanner();
        getAnnoList();
        getHomeMall();
    }

    @Override
    public void getBanner() {
        // Banners are requested with the fixed argument "001".
        createObservable(mMallApi.getBanner("001"))
                .subscribe(new BaibeiApiDefaultObserver<List<ResAdModel>, HomeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull HomeContract.View view, String msg) {
                        view.onBannerFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull HomeContract.View view, List<ResAdModel> data) {
                        view.onBannerSuccess(data);
                    }
                });
    }

    @Override
    public void getHomeMall() {
        // Only page "1" with size "20" is requested, and there is no load-more for this list.
        createObservable(mMallApi.getHomeMall("20", "1"))
                .subscribe(new BaibeiApiDefaultObserver<List<ResProductModel>, HomeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull HomeContract.View view, String msg) {
                        view.onGetHomeListFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull HomeContract.View view, List<ResProductModel> data) {
                        view.onGetHomeListSuccess(data);
                    }
                });
    }

    @Override
    public void getAnnoList() {
        createObservable(mMallApi.getAnnoListLatest())
                .subscribe(new BaibeiApiDefaultObserver<List<ResAnnoItemModel>, HomeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull HomeContract.View view, String msg) {
                        mView.onGetAnnoListFailed(msg);
                    }

                    @Override
                    protected void accept(@NonNull HomeContract.View view, List<ResAnnoItemModel> data) {
                        // A list that Rx.isEmpty reports as empty goes to the empty callback
                        // instead of the success callback.
                        if (Rx.isEmpty(data)) {
                            mView.onGetAnnoListEmpty();
                        } else {
                            mView.onGetAnnoListSuccess(data);
                        }

                    }
                });
    }
}
