package com.jingbei.guess.sdk;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Default parts: OkHttp with timeouts, Gson for bodies and RxJava 2 observables for calls.
 */
public abstract class AbsBaseRetrofitFactory extends AbsRetofitFactory {

    private static final int TIMEOUT_SECONDS = 30;

    @Override
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public OkHttpClient getOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        // The call adapter runs each call synchronously on the subscribing thread.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
