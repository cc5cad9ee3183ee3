package com.mivano.module_baibeibase.model;

/**
 * id, productTradeNo and spuNo are three separate string fields.
 */
public class ResProductModel {
    public String id    ;//商品编号
    public String imgUrl    ;//商品主图地址
    public String issuePrice    ;//商品发行价
    public String productTradeName    ;//商品名称
    public String productTradeNo    ;//商品编号
    public String spuNo    ;//商品编号
}
