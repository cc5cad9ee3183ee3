/*
 * Holds one transaction history entry with helpers that test the trade source and side.
 */
package com.mivano.module_baibeibase.model;

public class ResTransactionHistoryModel {

    public String createTime;
    public String direction;
    public String price;
    public String productTradeName;
    public String retype;   // 买卖：sell卖，buy买
    public String resource; // auto_trade 自动成交
    public String dealNo;
    public String productTradeNo;
    public String imageUrl;
    public String totalPrice;
    public String count;

    public boolean isAutoTrade(){
        return "auto_trade".equals(resource);
    }

    /**
     * Tests retype, not direction, for the sell side.
     */
    public boolean isSellType(){
        return "sell".equals(retype);
    }

    /**
     * Returns direction unchanged, possibly null.
     */
    public String getSellTypeStr() {
        return direction;
    }
}
