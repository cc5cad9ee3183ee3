/*
 * Declares the Retrofit endpoints behind the discovery screen: banners, navigation categories, a
 * paged item list per category, and article and video detail lookups. Each call is a POST
 * returning an RxJava Observable. Only calls that take @Field arguments are form-encoded, because
 * Retrofit rejects a form-encoded method that has no fields.
 */
package com.mivano.module_baibeibase.http.api;

import com.baibei.sdk.GsonPath;
import com.mivano.module_baibeibase.model.ResAdModel;
import com.mivano.module_baibeibase.model.ResAnnoItemModel;
import com.mivano.module_baibeibase.model.ResFoundNavItemModel;
import com.mivano.module_baibeibase.model.ResFoundNavigationModel;
import com.mivano.module_baibeibase.model.ResFoundVideoDetailModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getFoundMainList is the only paged call here. Its category id, page and pageSize all go as form
 * strings, and its GsonPath annotation names the list key alongside the List return type. The two
 * detail lookups send a single typeId field instead.
 */
public interface IFoundApi {
    /**
     * 发现 轮播图
     */
    @POST("api/banner/index")
    Observable<List<ResAdModel>> getBanner();

    /**
     * 发现 item 资讯
     */
    @GsonPath(dataFiled = "list", object2List = true)
    @FormUrlEncoded
    @POST("api/navigation/navigationDetails")
    Observable<List<ResFoundNavItemModel>> getFoundMainList(@Field("id") String id, @Field("pageSize") String pageSize, @Field("page") String page);

    /**
     * 发现主界面 分类model
     */
    @POST("api/navigation/navigationList")
    Observable<List<ResFoundNavigationModel>> getNavigation();

    /**
     * 获取 资讯详情
     */
    @FormUrlEncoded
    @POST("api/article/details")
    Observable<ResAnnoItemModel> getArticleDetail(@Field("typeId") String typeId);

    /**
     * 获取 视频详情
     */
    @FormUrlEncoded
    @POST("api/video/details")
    Observable<ResFoundVideoDetailModel> getVideoDetail(@Field("typeId") String typeId);

}
