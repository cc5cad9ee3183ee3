package com.mivano.module_baibeibase.model;

/**
 * 积分兑换记录item
 */
public class ResIntegralExchangeRecodeSubItemModel {
    /**
     * Count and unit price arrive as strings and must be parsed before computing totals.
     */
    public String count	;//	数量
    public String imageUrl	;//		图片
    public String productName	;//		商品名称
    public String sellPrice	;// 			单价
    public String spuNo	;//			商品编码
}
