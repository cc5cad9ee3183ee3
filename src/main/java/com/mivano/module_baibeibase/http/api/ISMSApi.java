/*
 * Requests a mobile verification code through a form-encoded POST that carries the mobile and type
 * strings as fields and emits an Empty value on success.
 */
package com.mivano.module_baibeibase.http.api;

import com.baibei.sdk.Empty;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ISMSApi {

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("api/customer/requestMobileVerificationCode")
    Observable<Empty> sendSMS(@Field("mobile") String mobile, @Field("type") String type);

}
