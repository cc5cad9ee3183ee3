package com.jingbei.guess.sdk;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit instance from the parts a subclass supplies. Each call to create builds a new
 * one, so the base URL in effect at that moment is used.
 */
public abstract class AbsRetofitFactory {

    protected abstract String getBaseUrl();

    public abstract OkHttpClient.Builder getOkHttpClientBuilder();

    public abstract OkHttpClient getOkHttpClient(OkHttpClient.Builder builder);

    public abstract Retrofit.Builder getRetrofitBuilder();

    public Retrofit create() {
        OkHttpClient client = getOkHttpClient(getOkHttpClientBuilder());
        return getRetrofitBuilder()
                .baseUrl(getBaseUrl())
                .client(client)
                .build();
    }
}
