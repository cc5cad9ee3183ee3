/*
 * Implements IApiProvider by handing each API interface class to the inherited create method. On
 * construction it sets up the SessionManager with the application context and the token and user
 * model classes.
 */
package com.mivano.module_baibeibase.http;

import com.jingbei.guess.sdk.AbsRetofitFactory;
import com.jingbei.guess.sdk.ApiProviderFactory;
import com.rae.swift.session.SessionManager;
import com.mivano.module_baibeibase.http.api.IFoundApi;
import com.mivano.module_baibeibase.http.api.IHomeApi;
import com.mivano.module_baibeibase.http.api.IOtherApi;
import com.mivano.module_baibeibase.http.api.ISMSApi;
import com.mivano.module_baibeibase.http.api.ITradeApi;
import com.mivano.module_baibeibase.http.api.IUserApi;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;
import com.mivano.module_base.base.BaseApplication;

public class BaibeiApiProviderFactory extends ApiProviderFactory implements IApiProvider {

    /**
     * BaseApplication.sInstance must already be set, since its context is read here.
     * createTokenClass and createUserClass can be overridden and are called from this constructor,
     * so a subclass override runs before that subclass's own fields are initialized.
     */
    public BaibeiApiProviderFactory(AbsRetofitFactory absRetofitFactory) {
        super(absRetofitFactory);
        SessionManager.initWithConfig(new SessionManager.ConfigBuilder()
                .context(BaseApplication.sInstance.getApplicationContext())
                .tokenClass(createTokenClass())
                .userClass(createUserClass())
                .build());
    }

    @Override
    public ISMSApi getSMSApi() {
        return create(ISMSApi.class);
    }

    @Override
    public IUserApi getUserApi() {
        return create(IUserApi.class);
    }

    @Override
    public ITradeApi getTradeApi() {
        return create(ITradeApi.class);
    }

    @Override
    public IHomeApi getHomeApi() {
        return create(IHomeApi.class);
    }

    @Override
    public IOtherApi getOtherApi() {
        return create(IOtherApi.class);
    }

    @Override
    public IFoundApi getFoundApi() {
        return create(IFoundApi.class);
    }

    /**
     * Returns the class SessionManager uses as the user type; override it to change that type.
     */
    protected Class<?> createUserClass() {
        return UserInfo.class;
    }

    protected Class<?> createTokenClass() {
        return TokenInfo.class;
    }
}
