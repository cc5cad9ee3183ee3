/*
 * Drives the points exchange screen. start() loads the point info and starts the paged item list,
 * and exchangeIntegral() submits the view's current selection. Paging is handed to a
 * BaibeiPageDataObservable built in the constructor, and loadMore() fetches further pages through
 * it. Each request reports back through a matching pair of success and failure callbacks on the
 * view.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.baibei.sdk.Empty;
import com.google.gson.Gson;
import com.rae.swift.Rx;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.ReqIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralInfoModel;
import com.mivano.module_baibeibase.ovservable.BaibeiPageDataObservable;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class IntegralExchangePresenterImpl extends BasePresenter<IntegralExchangeContract.View> implements IntegralExchangeContract.Presenter {
    IUserApi mUserApi = BaibeiApi.getInstance().getUserApi();
    private BaibeiPageDataObservable<ResIntegralExchangeModel> mPageObservable;

    public IntegralExchangePresenterImpl(IntegralExchangeContract.View view) {
        super(view);
        mPageObservable = new BaibeiPageDataObservable<ResIntegralExchangeModel>(view) {

            @Override
            protected Observable<List<ResIntegralExchangeModel>> onCreateObserver(int page) {
                // The page size is fixed at 20 and the page number is sent as text, so page 1
                // becomes "1"; no view value is part of this request.
                return mUserApi.getIntegralExchangeList("20", "" + page);
            }

            @Override
            protected void onLoadDataComplete(List<ResIntegralExchangeModel> list) {
                super.onLoadDataComplete(list);
            }
        };
    }

    @Override
    public void start() {
        // The two requests are separate subscriptions; nothing here makes the list wait for the
        // info result.
        getIntegralInfo();
        getIntegralExchangeList();
    }

    @Override
    public void getIntegralInfo() {
        createObservable(mUserApi.getIntegralInfo())
                .subscribe(new BaibeiApiDefaultObserver<ResIntegralInfoModel, IntegralExchangeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull IntegralExchangeContract.View view, String errorMsg) {
                        view.onGetIntegralInfoFaild(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull IntegralExchangeContract.View view, ResIntegralInfoModel model) {
                        view.onGetIntegralInfoSuccess(model);
                    }
                });
    }

    @Override
    public void exchangeIntegral() {
        // Both values are read from the view at the moment of the call.
        float totalAmount = mView.getTotalAmount();
        List<ReqIntegralExchangeModel> exchangeIntegralList = mView.getExchangeIntegralList();
        // The list is serialised to JSON before the checks, so it is built even when validation
        // then rejects the request.
        String exchangeListJson = new Gson().toJson(exchangeIntegralList);
        // A total of zero or less and an empty selection both fail with the same prompt and make
        // no network call; for example, a total of 0.0 stops here even if items are listed.
        if (totalAmount <= 0) {
            mView.onExchangeIntegralFaild("请选择兑换商品");
            return;
        }
        if (Rx.isEmpty(exchangeIntegralList)) {
            mView.onExchangeIntegralFaild("请选择兑换商品");
            return;
        }

        // The float total is sent in its Java string form, so 12.5f gives "12.5" and 20f gives
        // "20.0"; the response carries no data, so success is signalled only by accept being
        // called.
        createObservable(mUserApi.exchangeIntegral("" + totalAmount, exchangeListJson))
                .subscribe(new BaibeiApiDefaultObserver<Empty, IntegralExchangeContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull IntegralExchangeContract.View view, String errorMsg) {
                        view.onExchangeIntegralFaild(errorMsg);
                    }

                    @Override
                    protected void accept(@NonNull IntegralExchangeContract.View view, Empty model) {
                        view.onExchangeIntegralSuccess();
                    }
                });

    }

    @Override
    public void getIntegralExchangeList() {
        mPageObservable.start();
    }

    @Override
    public void loadMore() {
        mPageObservable.loadMore();
    }

}
