/*
 * Runs paged loading for a list screen. The subclass builds the request for a page number; start
 * reloads from page 1 and loadMore asks for the next page. Each request is subscribed on the IO
 * scheduler and delivers on the main thread. Results are appended to mDataList and pushed to the
 * view, while mPage and mHasMore decide what the next call does. mDisposable marks the single
 * request in flight.
 */
package com.mivano.module_baibeibase.ovservable;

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

/** Pages a list into an IPageView, ApiConstant.PAGE_SIZE items per page from page 1. */
public abstract class BaibeiPageDataObservable<T> {

    private final IPageView<T> mView;
    private final List<T> mDataList = new ArrayList<>();
    /**
     * The page the next load asks for. It advances only after a full page arrives.
     */
    private int mPage = 1;
    private boolean mHasMore = true;
    private Disposable mDisposable;

    public BaibeiPageDataObservable(IPageView<T> view) {
        mView = view;
    }

    /** The request for one page (from 1); null loads nothing. */
    protected abstract Observable<List<T>> onCreateObserver(int page);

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
        // A page shorter than PAGE_SIZE is the last one. If PAGE_SIZE were 10, a page of 10 rows
        // moves mPage on, while a page of 7 rows ends loading with no further request.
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
        // Ignores the call while a request is still running, so the same page is not fetched
        // twice.
        if (isLoading()) {
            return;
        }
        if (!mHasMore) {
            mView.onNoMoreData();
            return;
        }
        load();
    }

    private void dispose() {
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
                    // Cleared before the result is handled so isLoading turns false and a later
                    // loadMore can run.
                    mDisposable = null;
                    onLoadDataComplete(data);
                }, e -> {
                    mDisposable = null;
                    onLoadDataFailed(e);
                });
    }

    private void onLoadDataFailed(Throwable e) {
        if (e instanceof ApiException && ApiStateCode.TOKEN_EXPIRED.equals(((ApiException) e).getCode())) {
            BaibeiApiDefaultObserver.onLoginExpired();
            mView.onLoginExpired();
            return;
        }
        String message = BaibeiApiDefaultObserver.getErrorMessage(e);
        Toast.makeText(BaibeiBaseApplication.sInstance.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        // On a first-page failure the list is emptied and the view shows the error text as its
        // empty state. On a later page the view only hears there is no more data; mPage and
        // mHasMore stay as they were, so the next loadMore asks for the same page again.
        if (mPage == 1) {
            mDataList.clear();
            mView.onEmptyData(message);
        } else {
            mView.onNoMoreData();
        }
    }
}
