/*
 * Fetches the app configuration when started and stores it globally through AppConfig.init, then
 * tells the view it succeeded. On error only onConfigFailed is called and AppConfig.init is not
 * reached. The API client comes from getApiProvider rather than from BaibeiApi directly.
 */
package com.mivano.module_baibeibase.presenter.config;

import android.support.annotation.NonNull;

import com.mivano.module_baibeibase.config.AppConfig;
import com.mivano.module_baibeibase.http.BaibeiApiDefaultObserver;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.model.ResAppConfigModel;
import com.mivano.module_baibeibase.presenter.BasePresenter;

public class ConfigPresenterImpl extends BasePresenter<ConfigContract.View> implements ConfigContract.Presenter {

    protected IOtherApi mOtherApi;

    public ConfigPresenterImpl(ConfigContract.View view) {
        super(view);
        mOtherApi = getApiProvider().getOtherApi();
    }

    @Override
    public void start() {
        getAppConfig();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void getAppConfig() {
        createObservable(mOtherApi.getAppConfig())
                .subscribe(new BaibeiApiDefaultObserver<ResAppConfigModel, ConfigContract.View>(mView) {
                    @Override
                    protected void onError(@NonNull ConfigContract.View view, String error) {
                        view.onConfigFailed(error);
                    }

                    @Override
                    protected void accept(@NonNull ConfigContract.View view, ResAppConfigModel resInitModel) {
                        // init runs before onConfigSuccess, so the view can read the new
                        // configuration as soon as it is notified.
                        AppConfig.init(resInitModel);
                        view.onConfigSuccess();
                    }
                });
    }
}
