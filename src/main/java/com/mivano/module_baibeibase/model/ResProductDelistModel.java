/*
 * A delist entry as returned, with entrust count and minimum trade as ints and the other values as
 * strings. toString prints all ten fields, with the ints unquoted.
 */
package com.mivano.module_baibeibase.model;

public class ResProductDelistModel {
    //委托编号
    public String entrustNo;
    //最低成交数量
    public int minTrade;
    //委托数量
    public int entrustCount;
    //商品编号
    public String productTradeNo;
    //价格
    public String price;
    //商品名称
    public String productName;
    //操作类型:buy买入 Sell卖出
    public String direction;
    //entrustId
    public String entrustId;
    public String customerName;
    public String customerNo;

    @Override
    public String toString() {
        // Prints numbers unquoted and strings in single quotes; a null string shows as 'null'.
        return "ResProductDelistModel{" +
                "entrustId='" + entrustId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerNo='" + customerNo + '\'' +
                ", direction='" + direction + '\'' +
                ", entrustCount=" + entrustCount +
                ", entrustNo='" + entrustNo + '\'' +
                ", minTrade=" + minTrade +
                ", price='" + price + '\'' +
                ", productName='" + productName + '\'' +
                ", productTradeNo='" + productTradeNo + '\'' +
                '}';
    }
}
