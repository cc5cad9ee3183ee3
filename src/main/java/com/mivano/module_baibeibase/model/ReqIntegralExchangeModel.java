/*
 * Builds the request from a ResIntegralExchangeModel by copying its sell price, spu number and
 * quantity; data must be non-null.
 */
package com.mivano.module_baibeibase.model;

public class ReqIntegralExchangeModel {
    public String sellPrice;
    public String num;
    public String spuNo;

    public ReqIntegralExchangeModel(ResIntegralExchangeModel data) {
        sellPrice = data.sellPrice;
        spuNo = data.spuNo;
        num = data.num;
    }
}
