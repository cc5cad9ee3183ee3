/*
 * Rewrites each outgoing request with clientId and channel headers from SdkConfig, using the
 * ApiConstant defaults when a value is null or empty. The session is read on every request, so a
 * login or logout takes effect from the next call.
 */
package com.mivano.module_baibeibase.http.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.baibei.sdk.SdkConfig;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.rae.swift.session.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the client headers to every request, and the session token as a bearer token when logged in. */
public class BaibeiRequestInterceptorV2 implements Interceptor {

    private final SdkConfig mSdkConfig;

    /**
     * context is not kept.
     */
    public BaibeiRequestInterceptorV2(Context context, SdkConfig sdkConfig) {
        mSdkConfig = sdkConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String clientId = mSdkConfig.getClientId();
        String channel = mSdkConfig.getChannel();
        // header() replaces any header of the same name already on the request rather than adding
        // a second one.
        Request.Builder builder = chain.request().newBuilder()
                .header("clientId", TextUtils.isEmpty(clientId) ? ApiConstant.API_CLIENT_ID : clientId)
                .header("channel", TextUtils.isEmpty(channel) ? ApiConstant.CHANNEL : channel);

        Object token = SessionManager.getDefault().getUserToken();
        // For example, access token abc gives the header "Authorization: Bearer abc". A null
        // session, another token type or an empty token sends no Authorization header.
        if (token instanceof TokenInfo && !TextUtils.isEmpty(((TokenInfo) token).getAccessToken())) {
            builder.header("Authorization", "Bearer " + ((TokenInfo) token).getAccessToken());
        }
        return chain.proceed(builder.build());
    }
}
