/*
 * Holds one product exchange record and derives a sign and signed display text from changeAmount.
 */
package com.mivano.module_baibeibase.model;

/**
 * 商品兑换记录
 */
public class ResTradeExchangeProductRecodeItemModel {


    public String balance;
    public String changeAmount;
    public String createTime;
    public String tradeType;

    /**
     * False for null and for any value containing a minus sign anywhere.
     */
    public boolean isPlus(){
        return changeAmount != null && !changeAmount.contains("-");
    }

    /**
     * Null is replaced in the field itself by an empty string, giving "+"; "5" gives "+5", "-5"
     * stays "-5".
     */
    public String getChangeAmountStr() {
        if(changeAmount == null){
            changeAmount = "";
        }

        return changeAmount.contains("-") ? changeAmount : "+" + changeAmount;
    }
}
