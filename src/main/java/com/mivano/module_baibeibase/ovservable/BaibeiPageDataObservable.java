package com.mivano.module_baibeibase.ovservable;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.baibei.basic.IPageView;
import com.baibei.sdk.ApiException;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.http.ApiStateCode;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages a list into an IPageView, ApiConstant.PAGE_SIZE items per page starting at page 1.
 * start loads page 1 again, loadMore the next page. The view gets every item loaded so far in
 * onLoadData, followed by onNoMoreData when a page comes back short. An empty first page gives
 * onEmptyData. A failed first page gives onEmptyData with the message, a failed later page
 * onNoMoreData; the message is also shown as a toast.
 */
public abstract class BaibeiPageDataObservable<T> {

    private final IPageView<T> mView;
    private final List<T> mDataList = new ArrayList<>();
    private int mPage = 1;
    private boolean mHasMore = true;
    private Disposable mDisposable;

    public BaibeiPageDataObservable(IPageView<T> view) {
        mView = view;
    }

    /**
     * The request for one page; page counts from 1. Returning null loads nothing.
     */
    protected abstract Observable<List<T>> onCreateObserver(int page);

    /**
     * Called with the items of the page that just arrived.
     */
    protected void onLoadDataComplete(List<T> data) {
        if (mPage == 1) {
            mDataList.clear();
        }
        if (data == null || data.isEmpty()) {
            mHasMore = false;
            if (mPage == 1) {
                mView.onEmptyData("暂无数据");
            } else {
                mView.onNoMoreData();
            }
            return;
        }
        mDataList.addAll(data);
        mView.onLoadData(new ArrayList<>(mDataList));
        if (data.size() < ApiConstant.PAGE_SIZE) {
            mHasMore = false;
            mView.onNoMoreData();
        } else {
            mPage++;
        }
    }

    public void start() {
        dispose();
        mPage = 1;
        mHasMore = true;
        load();
    }

    public void loadMore() {
        if (isLoading()) {
            return;
        }
        if (!mHasMore) {
            mView.onNoMoreData();
            return;
        }
        load();
    }

    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private boolean isLoading() {
        return mDisposable != null && !mDisposable.isDisposed();
    }

    private void load() {
        Observable<List<T>> observable = onCreateObserver(mPage);
        if (observable == null) {
            return;
        }
        mDisposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mDisposable = null;
                    if (isViewAlive()) {
                        onLoadDataComplete(data);
                    }
                }, e -> {
                    mDisposable = null;
                    onLoadDataFailed(e);
                });
    }

    private void onLoadDataFailed(Throwable e) {
        if (e instanceof ApiException && ApiStateCode.TOKEN_EXPIRED.equals(((ApiException) e).getCode())) {
            BaibeiApiDefaultObserver.onLoginExpired();
            if (isViewAlive()) {
                mView.onLoginExpired();
            }
            return;
        }
        if (!isViewAlive()) {
            return;
        }
        String message = BaibeiApiDefaultObserver.getErrorMessage(e);
        Toast.makeText(BaibeiBaseApplication.sInstance.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        if (mPage == 1) {
            mDataList.clear();
            mView.onEmptyData(message);
        } else {
            mView.onNoMoreData();
        }
    }

    /**
     * A closed screen gets no more callbacks.
     */
    private boolean isViewAlive() {
        if (mView instanceof Activity) {
            return !((Activity) mView).isFinishing() && !((Activity) mView).isDestroyed();
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).isAdded();
        }
        return true;
    }
}
