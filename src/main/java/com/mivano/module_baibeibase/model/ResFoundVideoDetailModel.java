package com.mivano.module_baibeibase.model;

/**
 * Every field is a string, including videoDisplay and videoIndex.
 */
public class ResFoundVideoDetailModel {
    public String id;    //短视频编号
    public String createTime;    //		创建时间
    public String modifyTime;    //		修改  时间
    public String videoDisplay;    //		是否显示
    public String videoIndex;    //			排序
    public String videoTitle;    //		视频标题
    public String videoType;
    public String videoUrl;    //			视频地址
}
