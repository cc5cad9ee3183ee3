/*
 * Declares the Retrofit calls for trading: pending and held orders, listing and delisting,
 * revoking orders, pre-trade checks, pick-up requests and records, auto-trade settings and logs,
 * transaction history, and coupon exchange. Each method returns an RxJava Observable that performs
 * its POST when subscribed. Every argument travels as a string form field, including numbers such
 * as page, count and price. The direction field is given in the comments as 1 for buy and -1 for
 * sell. All literal paths start with auth/ except getTradeInLineList's, and getAutoBuyRecodeList
 * takes its path from ApiConstant.
 */
package com.mivano.module_baibeibase.http.api;

import com.baibei.sdk.Empty;
import com.baibei.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResAutoBuyInfoModel;
import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.model.ResAutoBuyRecodeModel;
import com.mivano.module_baibeibase.model.ResPickUpInfoModel;
import com.mivano.module_baibeibase.model.ResPickUpRecodeModel;
import com.mivano.module_baibeibase.model.ResProductByHoldId;
import com.mivano.module_baibeibase.model.ResProductByNoModel;
import com.mivano.module_baibeibase.model.ResProductDelistModel;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductListItemModel;
import com.mivano.module_baibeibase.model.ResTradeExchangeProductRecodeItemModel;
import com.mivano.module_baibeibase.model.ResTradeProductHoldModel;
import com.mivano.module_baibeibase.model.ResTransactionHistoryModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ITradeApi {

    /**
     * 获取当前用户的挂单中的List
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/entrust/myList")
    Observable<List<ResTradeProductHoldModel>> getTicketList(@Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * 获取当前用户持有的商品列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/entrust/myHoldList")
    Observable<List<ResTradeProductHoldModel>> getHoldList(@Field("pageSize") String pageSize,
                                                           @Field("page") String page,
                                                           @Field("productTradeNo") String productTradeNo);
    /**
     * 获取当前用户持有的商品列表
     * type  0 获取持有中的  1 挂卖中的
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/entrust/myHoldListForNew")
    Observable<List<ResTradeProductHoldModel>> getHoldListV2(@Field("pageSize") String pageSize,
                                                             @Field("page") String page,
                                                             @Field("type") String type);

    /**
     * 获取指定持有需要用到的 全市场商品信息
     */
    @FormUrlEncoded
    @POST("auth/api/productMarket/findByProductTradeNoForSell")
    Observable<ResProductByHoldId> getProductByHoldId(@Field("id") String id);

    /**
     * 商品交易提货操作
     */
    @FormUrlEncoded
    @POST("auth/api/delivery/application")
    Observable<Empty> pickUp(@Field("productTradeNo") String productTradeNo,
                             @Field("holdType") String holdType,
                             @Field("deliveryCount") String deliveryCount,
                             @Field("addressId") String addressId,
                             @Field("productId") String productId);
    /**
     * 获取提货信息
     */
    @FormUrlEncoded
    @POST("auth/api/entrust/myDeliveryHold")
    Observable<ResPickUpInfoModel> getPickUpInfo(@Field("productTradeNo") String productTradeNo,
                                                 @Field("holdType") String holdType);
    /**
     * 获取可以操作的自动交易信息
     */
    @POST("auth/api/autoTrade/pageInfo")
    Observable<ResAutoBuyInfoModel> getAutoBuyInfo();

    /**
     * 切换自动交易开关
     */
    @FormUrlEncoded
    @POST("auth/api/autoTrade/operate")
    Observable<Empty> changeAutoBuySwitch(@Field("status") String status);

    /**
     * 自动交易校验
     */
    @POST("auth/api/autoTrade/validate")
    Observable<Empty> autoBuyCheck();

    /**
     * 自动交易记录
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST(ApiConstant.PATH_TRADE_AUTO_BUY_RECODE_LIST)
    Observable<List<ResAutoBuyRecodeModel>> getAutoBuyRecodeList(@Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * 保存用户自动交易设置信息
     */
    @FormUrlEncoded
    @POST("auth/api/autoTrade/saveConfig")
    Observable<Empty> saveAutoBuyInfo(@Field("autoBuyCount") String autoBuyCount,
                                      @Field("autoBuyPrice") String autoBuyPrice,
                                      @Field("autoSellCount") String autoSellCount,
                                      @Field("autoSellPrice") String autoSellPrice,
                                      @Field("productTradeNo") String productTradeNo);

    /**
     * 获取交易中产品列表
     */
    @POST("api/productMarket/getAllProductTradeNo")
    Observable<List<String>> getTradeInLineList();

    /**
     * 通过 productTradeNo 获取 商品对象
     *
     * @param direction int, 1 买入，-1 卖出
     */
    @FormUrlEncoded
    @POST("auth/api/productMarket/findByProductTradeNo")
    Observable<ResProductByNoModel> getProductByNo(@Field("productTradeNo") String productTradeNo, @Field("direction") String direction);

    /**
     * 商品挂卖操作
     */
    @FormUrlEncoded
    @POST("auth/api/trade/list")
    Observable<Empty> listingTradeProduct(@Field("productTradeNo") String productTradeNo,
                                          @Field("price") String price,
                                          @Field("count") String count,
                                          @Field("direction") String direction,
                                          @Field("oneHundred") String oneHundred,
                                          @Field("id") String tradeExtId);

    /**
     * 商品摘牌操作
     */
    @FormUrlEncoded
    @POST("auth/api/trade/delist")
    Observable<Empty> delistTradeProduct(@Field("entrustNo") String entrustNo,
                                         @Field("count") String count,
                                         @Field("direction") String direction,
                                         @Field("oneHundred") String oneHundred,
                                         @Field("id") String tradeExtId);

    /**
     * 撤销挂单
     */
    @FormUrlEncoded
    @POST("auth/api/entrust/revoke")
    Observable<Empty> revoke(@Field("entrustNo") String entrustNo);

    /**
     * 买入前验证
     */
    @FormUrlEncoded
    @POST("auth/api/trade/buyValidate")
    Observable<String> tradeBuyCheckCount(@Field("entrustNo") String entrustNo,
                                         @Field("count") String count);

    /**
     * 交易历史记录分页（整合购买日志+卖出日志）
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/dealOrder/findByCustomerNo")
    Observable<List<ResTransactionHistoryModel>> getTransactionHistroyList(@Field("pageSize") String pageSize,
                                                                           @Field("page") String page,
                                                                           @Field("startTime") String startTime,
                                                                           @Field("endTime") String endTime);

    /**
     * 卖出前验证
     */
    @POST("auth/api/trade/sellValidate")
    Observable<Empty> sellCheck();


    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("auth/api/delivery/receipt")
    Observable<Empty> confirmReceive(@Field("deliveryNo") String deliveryNo);

    /**
     * 获取提货列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/delivery/deliveryList")
    Observable<List<ResPickUpRecodeModel>> getPickUpRecodeList(@Field("pageSize") String pageSize,
                                                               @Field("page") String page,
                                                               @Field("startTime") String startTime,
                                                               @Field("endTime") String endTime);


    /**
     * 获取 全市场商品列表
     *
     * @param direction 1=>买入 -1=>卖出
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/entrust/allList")
    Observable<List<ResProductDelistModel>> getListingTradeList(@Field("productTradeNo") String productTradeNo,
                                                                @Field("direction") String direction,
                                                                @Field("pageSize") String pageSize,
                                                                @Field("page") String page);

    /**
     * 获取 全市场商品列表 ,挂单时候用
     *
     * @param direction 1=>买入 -1=>卖出
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/entrust/allListForTransfer")
    Observable<List<ResProductDelistModel>> getListingTradeListByUser(@Field("productTradeNo") String productTradeNo,
                                                                      @Field("direction") String direction,
                                                                      @Field("pageSize") String pageSize,
                                                                      @Field("page") String page);


    /**
     * 获取摘单时候可以操作的数量
     */
    @FormUrlEncoded
    @POST("auth/api/entrust/calculation")
    Observable<Integer> getDelistTradeCountValid(@Field("productTradeNo") String productTradeNo, @Field("direction") String direction);

    /**
     * 3. 获取当前用户积分兑换到的 优惠券账户列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/account/couponAccountList")
    Observable<List<ResTradeExchangeProductListItemModel>> getExchangeProductList(@Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * 4. 获取兑换日志 列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("auth/api/recordCoupon/getAll")
    Observable<List<ResTradeExchangeProductRecodeItemModel>> getExchangeProductRecodeList(@Field("pageSize") String pageSize,
                                                                                          @Field("page") String page,
                                                                                          @Field("retype") String retype,
                                                                                          @Field("couponType") String couponType);

    /**
     * 6. 优惠券兑换
     */
    @FormUrlEncoded
    @POST("auth/api/exchange/exchange")
    Observable<Empty> exchangeProduct(@Field("couponAccountId") String couponAccountId, @Field("exchangeNum") String exchangeNum);



}
