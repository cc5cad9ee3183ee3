/*
 * Fetches the user's profile from the server on start and whenever getUserInfo is called. It
 * stores the profile as the session user, announces the update on the default EventBus, then hands
 * the profile to the view.
 */
package com.mivano.module_baibeibase.presenter.user;

import android.support.annotation.NonNull;

import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.event.UserInfoUpdateEvent;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_baibeibase.presenter.BasePresenter;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class UserInfoPresenterImpl extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    protected IUserApi mUserApi;

    public UserInfoPresenterImpl(UserInfoContract.View mView) {
        super(mView);
        mUserApi = getApiProvider().getUserApi();
    }

    @Override
    public void start() {
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        Observable<UserInfo> observable = mUserApi.getUserInfo();
        createObservable(observable).subscribe(new BaibeiApiDefaultObserver<UserInfo, UserInfoContract.View>(mView) {
            @Override
            protected void onError(@NonNull UserInfoContract.View view, String msg) {
                // On failure the session user is left as it was and only the view is told.
                view.onGetUserInfoFailed(msg);
            }

            @Override
            protected void accept(@NonNull UserInfoContract.View view, UserInfo model) {
                // The profile is stored before the event is posted, so any subscriber that reads
                // the session sees the new profile.
                SessionManager.getDefault().setUser(model);
                EventBus.getDefault().post(new UserInfoUpdateEvent());
                view.onGetUserInfoSuccess(model);
            }
        });
    }
}
