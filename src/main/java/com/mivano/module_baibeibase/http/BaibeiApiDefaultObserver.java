package com.mivano.module_baibeibase.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.baibei.sdk.ApiException;
import com.mivano.module_baibeibase.biz.LoginUtils;
import com.mivano.module_baibeibase.presenter.IAppPresenterView;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;
import com.rae.swift.session.SessionManager;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer for one API call of a presenter: result to accept, failures to onError; -994 opens the login screen. */
public abstract class BaibeiApiDefaultObserver<T, V extends IAppPresenterView> implements Observer<T> {

    private static long sLastLoginExpiredTime;

    private final V mObserverView;

    public BaibeiApiDefaultObserver(V view) {
        mObserverView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (mObserverView != null) {
            accept(mObserverView, t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            if (ApiStateCode.TOKEN_EXPIRED.equals(exception.getCode())) {
                onLoginExpired();
            }
            onError(exception);
            return;
        }
        onError(getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    /** A code the server sent. By default its message goes to onError(view, message). */
    public void onError(ApiException exception) {
        onError(exception.getMessage());
    }

    protected void onError(String message) {
        if (mObserverView != null) {
            onError(mObserverView, message);
        }
    }

    protected abstract void onError(@NonNull V view, String message);

    protected abstract void accept(@NonNull V view, T data);

    /** Clears the session and opens the login screen (once when several calls fail together). */
    public static void onLoginExpired() {
        boolean hadSession = SessionManager.getDefault().getUserToken() != null;
        LoginUtils.logout();
        long now = System.currentTimeMillis();
        if (!hadSession && now - sLastLoginExpiredTime < 1000) {
            return;
        }
        sLastLoginExpiredTime = now;
        Context context = BaibeiBaseApplication.sInstance.getApplicationContext();
        AppRouter.routeToLogin(context);
    }

    /** A message a user can read for a failure that did not come from the server's envelope. */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败，请稍后重试";
    }
}
