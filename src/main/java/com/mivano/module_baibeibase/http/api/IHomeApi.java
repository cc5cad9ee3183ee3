/*
 * Declares the Retrofit calls for the home screen: a member-specific banner, paged and latest
 * notice lists, one notice by id, and a paged product list. Each returns an RxJava Observable.
 * Calls taking @Field arguments are form-encoded, while getAnnoListLatest has none and is a plain
 * POST.
 */
package com.mivano.module_baibeibase.http.api;

import com.baibei.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.model.ResProductModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each list call pairs a GsonPath annotation with a List return type; the banner call names the
 * images key and the others name list. Paging values are passed as strings, so callers convert
 * page numbers themselves.
 */
public interface IHomeApi {

    /**
     * 获取首页轮播信息
     */
    @GsonPath(dataFiled = "images", object2List = true)
    @FormUrlEncoded
    @POST("api/banner/memberBanner")
    Observable<List<ResAdModel>> getBanner(@Field("memberNo") String memberNo);

    /**
     * 获取 公告列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("api/public/notice/pageList")
    Observable<List<ResAnnoItemModel>> getAnnoList(@Field("pageSize") String pageSize, @Field("page") String page);
    /**
     * 获取 公告列表
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @POST("api/public/notice/getLastByPublicNotice")
    Observable<List<ResAnnoItemModel>> getAnnoListLatest();
    /**
     * 获取 公告详情
     */
    @FormUrlEncoded
    @POST("api/public/notice/getById")
    Observable<ResAnnoItemModel> getAnnoDetail(@Field("id") String id);
    /**
     * 获取 首页商城列表
     */
    @GsonPath(dataFiled = "list",object2List = true)
    @FormUrlEncoded
    @POST("api/tradeIndex/productList")
    Observable<List<ResProductModel>> getHomeMall(@Field("pageSize") String pageSize,@Field("page") String page);

}
