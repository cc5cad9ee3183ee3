/*
 * Share-screen presenter that takes the user API from the base class's api provider. On start it
 * runs getShareInfo followed by getShareDec, and destroy only defers to the base class.
 */
package com.mivano.module_baibeibase.presenter.user;

import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class SharePresenterImpl extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {
    protected IUserApi mUserApi;

    public SharePresenterImpl(ShareContract.View mView) {
        super(mView);
        mUserApi = getApiProvider().getUserApi();
    }

    @Override
    public void start() {
        getShareInfo();
        getShareDec();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void getShareInfo() {
    }

    @Override
    public void getShareDec() {
    }
}
