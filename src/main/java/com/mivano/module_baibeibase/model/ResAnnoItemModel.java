/*
 * Announcement or article item. Gson reads content, link and title either under those names or
 * under articleContent, articleUrl and articleTitle.
 */
package com.mivano.module_baibeibase.model;

import com.google.gson.annotations.SerializedName;

public class ResAnnoItemModel {
    @SerializedName(value = "content", alternate = "articleContent")
    public String content;
    public String createTime;
    public String hidden;//是否隐藏
    public String id;
    public String image;
    @SerializedName(value = "link", alternate = "articleUrl")
    public String link;
    @SerializedName(value = "title", alternate = "articleTitle")
    public String title;
}
