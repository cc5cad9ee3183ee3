/*
 * Declares one getter per API group; BaibeiApiProviderFactory implements each by creating the
 * matching interface through its inherited create method.
 */
package com.mivano.module_baibeibase.http;

import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.http.api.IUserApi;

public interface IApiProvider {

    ISMSApi getSMSApi();

    IUserApi getUserApi();

    ITradeApi getTradeApi();

    IHomeApi getHomeApi();

    IOtherApi getOtherApi();

    IFoundApi getFoundApi();
}
