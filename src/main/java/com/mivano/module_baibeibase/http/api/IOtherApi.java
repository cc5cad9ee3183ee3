/*
 * Fetches the app's global configuration with a single field-less POST that emits a
 * ResAppConfigModel.
 */
package com.mivano.module_baibeibase.http.api;

import com.mivano.module_baibeibase.model.ResAppConfigModel;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface IOtherApi {

    /**
     * 获取 平台需要用到的配置信息
     */
    @POST("api/global/config")
    Observable<ResAppConfigModel> getAppConfig();
}
