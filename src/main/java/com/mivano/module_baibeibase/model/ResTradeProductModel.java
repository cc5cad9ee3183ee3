/*
 * Carries only a trade product code string.
 */
package com.mivano.module_baibeibase.model;

/**
 * 交易商品数据
 */
public class ResTradeProductModel {


    public String code;

}
