/*
 * Supplies the Retrofit setup: getBaseUrl picks the local or production URL from
 * ApiConstant.sIsApiUrlLocalDebug, and getOkHttpClientBuilder adds the request and response
 * interceptors to the parent's builder. The other two overrides only delegate.
 */
package com.mivano.module_baibeibase.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.baibei.sdk.SdkConfig;
import com.jingbei.guess.sdk.AbsBaseRetrofitFactory;
import com.rae.swift.RaeSharedPreferences;
import com.mivano.module_baibeibase.http.interceptor.BaibeiRequestInterceptorV2;
import com.mivano.module_baibeibase.http.interceptor.BaibeiResponseInterceptorV2;
import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class DefaultRefrofitFactory extends AbsBaseRetrofitFactory {

    @NonNull
    @Override
    protected String getBaseUrl() {
        return ApiConstant.sIsApiUrlLocalDebug ? ApiConstant.API_BASE_URL_LOCAL : ApiConstant.API_BASE_URL;
    }

    @NonNull
    @Override
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        // Each call builds a new preferences wrapper and SdkConfig from
        // BaibeiBaseApplication.sInstance, which must be set first. The request interceptor is
        // added before the response one, and OkHttp runs application interceptors in that order.
        RaeSharedPreferences raeSharedPreferences = new RaeSharedPreferences(BaibeiBaseApplication.sInstance.getApplicationContext());
        SdkConfig sdkConfig = raeSharedPreferences.create(SdkConfig.class);
        Context context = BaibeiBaseApplication.sInstance.getApplicationContext();
        return super.getOkHttpClientBuilder()
                .addInterceptor(new BaibeiRequestInterceptorV2(context, sdkConfig))
                .addInterceptor(new BaibeiResponseInterceptorV2());
    }

    @NonNull
    @Override
    public OkHttpClient getOkHttpClient(OkHttpClient.Builder builder) {
        return super.getOkHttpClient(builder);
    }

    @NonNull
    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return super.getRetrofitBuilder();
    }

}
