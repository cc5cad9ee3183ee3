package com.mivano.module_baibeibase.presenter;

import android.content.Context;

import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.IApiProvider;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view and its context, and runs requests off the main thread
 * with results on it. destroy and cancelRequest drop the requests still running.
 */
public abstract class BasePresenter<V extends IAppPresenterView> implements IAppPresenter {

    protected V mView;
    protected Context mContext;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        mView = view;
        Context context = view == null ? null : view.getContext();
        mContext = context != null ? context : BaibeiBaseApplication.sInstance.getApplicationContext();
    }

    protected IApiProvider getApiProvider() {
        return BaibeiApi.getInstance();
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread. The subscription is kept, so
     * cancelRequest and destroy can stop it.
     */
    protected <T> Observable<T> createObservable(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mCompositeDisposable::add);
    }

    public void cancelRequest() {
        mCompositeDisposable.clear();
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        mCompositeDisposable.clear();
    }
}
