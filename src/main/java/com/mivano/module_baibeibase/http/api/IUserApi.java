/*
 * Declares the Retrofit calls for the user account: login and registration returning a TokenInfo,
 * logout, password changes and resets, profile and asset info, bank signing and withdrawals,
 * invitation data and invited customers, the points shop and its records, delivery addresses, and
 * customer-service info. Each returns an RxJava Observable, and a call is form-encoded only when
 * it declares @Field arguments. register and the password calls carry both a password or
 * newPassword field and a repeatPassword field, which the caller fills separately.
 */
package com.mivano.module_baibeibase.http.api;

import com.baibei.sdk.Empty;
import com.baibei.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResAddrssModel;
import com.mivano.module_baibeibase.model.ResCustomModel;
import com.mivano.module_baibeibase.model.ResCustomerServiceInfo;
import com.mivano.module_baibeibase.model.ResIntegralExchangeModel;
import com.mivano.module_baibeibase.model.ResIntegralExchangeRecodeItemModel;
import com.mivano.module_baibeibase.model.ResIntegralInfoModel;
import com.mivano.module_baibeibase.model.ResPropertyRecodeItemModel;
import com.mivano.module_baibeibase.model.ResPropertyTransferBankInfoModel;
import com.mivano.module_baibeibase.model.ResPropertyTransferModel;
import com.mivano.module_baibeibase.model.ResUserPropertyInfo;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_baibeibase.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserApi {

    /**
     * 登录
     * /api/customer/login
     */
    @FormUrlEncoded
    @POST("api/customer/login")
    Observable<TokenInfo> login(@Field("username") String username, @Field("password") String password);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/customer/register")
    Observable<TokenInfo> register(@Field("mobile") String mobile,
                                   @Field("mobileVerificationCode") String code,
                                   @Field("invitationCode") String invationCode,
                                   @Field("password") String password,
                                   @Field("username") String username,
                                   @Field("repeatPassword") String repeatPassword);

    /**
     * 退出登录
     */
    @POST("auth/api/customer/exitLogin")
    Observable<Empty> logout();

    /**
     * 检测手机号是否存在
     */
    @FormUrlEncoded
    @POST("user/login/validPhone")
    Observable<Boolean> validatePhone(@Field("mobile") String mobile);

    /**
     *修改登录密码
     */
    @FormUrlEncoded
    @POST("auth/api/customer/updatePassword")
    Observable<Empty> resetPwdLogin(@Field("oldPassword") String oldPassword,
                                    @Field("newPassword") String newPassword,
                                    @Field("repeatPassword") String repeatPassword);
    /**
     *忘记密码 - 修改登录密码
     */
    @FormUrlEncoded
    @POST("api/customer/forgetPassword")
    Observable<Empty> forgetPwdLogin(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("repeatPassword") String repeatPassword,
                                     @Field("mobileVerificationCode") String mobileVerificationCode);

    /**
     *忘记密码 - 修改资产密码
     */
    @FormUrlEncoded
    @POST("auth/api/account/forgetPassword")
    Observable<Empty> forgetPwdProperty(@Field("mobile") String mobile,
                                        @Field("password") String password,
                                        @Field("repeatPassword") String repeatPassword,
                                        @Field("mobileVerificationCode") String mobileVerificationCode);

    /**
     * 获取用户信息
     */
    @POST("auth/api/customer/getCustomer")
    Observable<UserInfo> getUserInfo();

    /**
     *获取资产信息
     */
    @POST("auth/api/account/fundInformation")
    Observable<ResUserPropertyInfo> getPropertyInfo();

    /**
     *修改资产密码
     */
    @FormUrlEncoded
    @POST("auth/api/account/updatePassword")
    Observable<Empty> resetPwdProperty(@Field("oldPassword") String oldPassword,
                                       @Field("newPassword") String newPassword,
                                       @Field("repeatPassword") String repeatPassword);
    /**
     *首次设置资金密码
     */
    @FormUrlEncoded
    @POST("auth/api/account/insertFundPassword")
    Observable<Empty> setPwdProperty(@Field("password") String password,
                                     @Field("repeatPassword") String repeatPassword);

    /**
     * 获取资产站内记录
     * 3. 获取积分账户或者资金账户的站内日志
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/recordMoney/getAll")
    Observable<List<ResPropertyRecodeItemModel>> getPropertyRecodeList(@Field("pageSize") String pageSize,
                                                                       @Field("page") String page,
                                                                       @Field("retype") String retype);

    /**
     * 签约用户银行信息
     */
    @FormUrlEncoded
    @POST("auth/api/account/signingData")
    Observable<Empty> sign(@Field("realName") String realName,
                           @Field("certificateNo") String certificateNo,
                           @Field("mobile") String mobile,
                           @Field("bankCardNo") String bankCardNo,
                           @Field("password") String password,
                           @Field("contactName") String contactName,
                           @Field("identity") String identity);

    /**
     * 转账银行信息
     */
    @POST("auth/api/OrderWithdraw/withdrawInfo")
    Observable<ResPropertyTransferBankInfoModel> getPropertyTransferInBankInfo();

    /**
     * 资产转出
     */
    @FormUrlEncoded
    @POST("auth/api/OrderWithdraw/withdrawApplication")
    Observable<String> propertyTansferOut(@Field("orderAmt") String orderAmt,
                                          @Field("receiveAccount") String receiveAccount,
                                          @Field("bankName") String bankName,
                                          @Field("accountName") String accountName,
                                          @Field("password") String password);
    /**
     * 获取我的二维码信息
     */
    @POST("auth/api/customer/createQrCode")
    Observable<String> getInvateInfo();

    /**
     * 获取我的客户
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/customer/findByInviteCode")
    Observable<List<ResCustomModel>> getMyCustomer(@Field("username") String username, @Field("pageSize") String pageSize, @Field("page") String page);


    /**
     * 是否首次签约
     */
    @POST("auth/api/OrderWithdraw/isSingingFirst")
    Observable<String> isSignFirst();

    /**
     * 兑换商品首页 3. 获取商品列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/shop/home")
    Observable<List<ResIntegralExchangeModel>> getIntegralExchangeList(@Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * 查询积分用户信息
     */
    @POST("auth/api/shop/userInfo")
    Observable<ResIntegralInfoModel> getIntegralInfo();

    /**
     * 积分兑换
     */
    @FormUrlEncoded
    @POST("auth/api/shop/exchange")
    Observable<Empty> exchangeIntegral(@Field("sumPoint") String sumPoint,
                                       @Field("orderDetailsDTOList") String orderDetailsDTOList);

    /**
     * 积分兑换记录
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/shop/exchangeList")
    Observable<List<ResIntegralExchangeRecodeItemModel>> getIntegralExchangeRecodeList(@Field("pageSize") String pageSize, @Field("page") String page,@Field("startTime") String startTime,@Field("endTime") String endTime);

    /**
     * 获取积分记录
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/recordIntegral/getAll")
    Observable<List<ResPropertyRecodeItemModel>> getIntegralRecodeList(@Field("pageSize") String pageSize,
                                                                       @Field("page") String page,
                                                                       @Field("retype") String retype);

    /**
     * 收货地址列表
     */
    @POST("auth/api/customerAddress/getAllAddress")
    Observable<List<ResAddrssModel>> getAddress();

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("auth/api/customerAddress/insertAddress")
    Observable<Empty> addAddress(@Field("receivingName") String receivingName,
                                 @Field("receivingMobile") String receivingMobile,
                                 @Field("province") String province,
                                 @Field("city") String city,
                                 @Field("area") String area,
                                 @Field("receivingAddress") String receivingAddress);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("auth/api/customerAddress/updateAddress")
    Observable<Empty> updateAddress(@Field("id") String id,
                                    @Field("receivingName") String receivingName,
                                    @Field("receivingMobile") String receivingMobile,
                                    @Field("province") String province,
                                    @Field("city") String city,
                                    @Field("area") String area,
                                    @Field("receivingAddress") String receivingAddress);

    /**
     * /auth/kefu/kefuInfo.do
     */
    @GET("auth/kefu/kefuInfo.do")
    Observable<ResCustomerServiceInfo> getCustomerServiceInfo();

    /**
     * 积分确认收货
     */
    @FormUrlEncoded
    @POST("/auth/api/shop/confirmReceipt")
    Observable<Empty> integralConfirmReceipt(@Field("orderNum") String orderNum);



    /**
     * 获取 转账记录
     */
    @GsonPath(dataFiled = "reList", object2List = true)
    @GET("shop/product/list.do") Observable<List<ResPropertyTransferModel>> getTransacferRecodeList(@Query("pageSize") String pageSize,
                                                                                                            @Query("page") String page,
                                                                                                            @Query("searchKey") String searchKey,
                                                                                                            @Query("classify") String classify);

}
