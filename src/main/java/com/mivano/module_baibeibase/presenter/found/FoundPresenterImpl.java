/*
 * Loads a screen's two sections, a banner and a navigation list. start fires both requests, and
 * each goes through createObservable and a BaibeiApiDefaultObserver that forwards errors as text.
 * The two are independent: a failure in one does not stop the other, and each reply updates only
 * its own part of the view.
 */
package com.mivano.module_baibeibase.presenter.found;

import android.support.annotation.NonNull;

import com.rae.swift.Rx;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResFoundNavigationModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import java.util.List;

public class FoundPresenterImpl extends BasePresenter<FoundContract.View> implements FoundContract.Presenter {

    protected IFoundApi mFoundApi;

    public FoundPresenterImpl(FoundContract.View view) {
        super(view);
        // Obtained once and shared by both requests.
        mFoundApi = BaibeiApi.getInstance().getFoundApi();
    }

    @Override
    public void start() {
        getBanner();
        getNavigation();
    }


    @Override
    public void getBanner() {
        // The banner list is passed on as received, with no empty check, unlike the navigation
        // list.
        createObservable(mFoundApi.getBanner())
                .subscribe(new BaibeiApiDefaultObserver<List<ResAdModel>, FoundContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull FoundContract.View view, String error) {
                        mView.onBannerFailed(error);
                    }

                    @Override
                    protected void accept(@NonNull FoundContract.View view, List<ResAdModel> resFoundListModel) {
                        mView.onBannerSuccess(resFoundListModel);
                    }
                });
    }

    @Override
    public void getNavigation() {
        createObservable(mFoundApi.getNavigation())
                .subscribe(new BaibeiApiDefaultObserver<List<ResFoundNavigationModel>, FoundContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull FoundContract.View view, String error) {
                        mView.onGetNavigationFailed(error);
                    }

                    @Override
                    protected void accept(@NonNull FoundContract.View view, List<ResFoundNavigationModel> resFoundListModels) {
                        // Rx.isEmpty decides the empty case; only a list that passes it goes to
                        // onGetNavigationSuccess.
                        if(Rx.isEmpty(resFoundListModels)){
                            mView.onGetNavigationEmpty();
                            return;
                        }
                        mView.onGetNavigationSuccess(resFoundListModels);
                    }
                });
    }


}
