package com.jingbei.guess.sdk;

/**
 * Creates API interfaces. Every call builds its Retrofit through the factory, so a changed base URL
 * applies to interfaces created afterwards.
 */
public class ApiProviderFactory {

    private final AbsRetofitFactory mRetofitFactory;

    public ApiProviderFactory(AbsRetofitFactory retofitFactory) {
        mRetofitFactory = retofitFactory;
    }

    public <T> T create(Class<T> cls) {
        return mRetofitFactory.create().create(cls);
    }
}
