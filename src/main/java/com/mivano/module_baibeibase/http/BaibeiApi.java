/*
 * Holds one process-wide BaibeiApi whose interfaces are fetched lazily from the static provider
 * and cached per instance. init swaps the provider and drops the instance, while reset drops only
 * the instance. In both cases the next getInstance starts with empty caches and fetches each
 * interface again from the current provider. Callers still holding an earlier BaibeiApi keep its
 * cached interfaces.
 */
package com.mivano.module_baibeibase.http;

import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.http.api.IUserApi;

/** One instance of each API interface, built by the provider passed to init; reset rebuilds them. */
public class BaibeiApi implements IApiProvider {

    /**
     * Both statics are read and written only inside methods synchronized on the class.
     */
    private static IApiProvider sProvider;
    private static BaibeiApi sInstance;

    private ISMSApi mSMSApi;
    private IUserApi mUserApi;
    private ITradeApi mTradeApi;
    private IHomeApi mHomeApi;
    private IOtherApi mOtherApi;
    private IFoundApi mFoundApi;

    private BaibeiApi() {
    }

    /**
     * Clearing sInstance stops later getInstance callers from reusing interfaces built by the old
     * provider.
     */
    public static synchronized void init(IApiProvider provider) {
        sProvider = provider;
        sInstance = null;
    }

    public static synchronized BaibeiApi getInstance() {
        if (sInstance == null) {
            sInstance = new BaibeiApi();
        }
        return sInstance;
    }

    public static synchronized void reset() {
        sInstance = null;
    }

    /**
     * init must run first; with no provider this returns null and the first getter call throws
     * NullPointerException.
     */
    private static synchronized IApiProvider getProvider() {
        return sProvider;
    }

    /**
     * Each getter locks its own instance and asks the provider only while its field is still null.
     */
    @Override
    public synchronized ISMSApi getSMSApi() {
        if (mSMSApi == null) {
            mSMSApi = getProvider().getSMSApi();
        }
        return mSMSApi;
    }

    @Override
    public synchronized IUserApi getUserApi() {
        if (mUserApi == null) {
            mUserApi = getProvider().getUserApi();
        }
        return mUserApi;
    }

    @Override
    public synchronized ITradeApi getTradeApi() {
        if (mTradeApi == null) {
            mTradeApi = getProvider().getTradeApi();
        }
        return mTradeApi;
    }

    @Override
    public synchronized IHomeApi getHomeApi() {
        if (mHomeApi == null) {
            mHomeApi = getProvider().getHomeApi();
        }
        return mHomeApi;
    }

    @Override
    public synchronized IOtherApi getOtherApi() {
        if (mOtherApi == null) {
            mOtherApi = getProvider().getOtherApi();
        }
        return mOtherApi;
    }

    @Override
    public synchronized IFoundApi getFoundApi() {
        if (mFoundApi == null) {
            mFoundApi = getProvider().getFoundApi();
        }
        return mFoundApi;
    }
}
