package com.mivano.module_baibeibase.model;

/**
 * 发现子项
 */
public class ResFoundNavItemModel {
    public String createTime    ;//创建时间
    public String image    ;//图标url
    public String sort    ;//排序
    public String title    ;//标题
    public String type    ;//类型 article: 文章类型 shortVideo：短视频类型
    public String typeId    ;//tyep类型对应的id（比如文章ID或者短视频ID）

    /**
     * True only for the exact string "article"; "shortVideo" and null give false.
     */
    public boolean isArticle() {
        return "article".equals(type);
    }
}
