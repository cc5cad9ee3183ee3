/*
 * Holds the id plus the automatic buy and sell prices and counts as text.
 */
package com.mivano.module_baibeibase.model;

public class ReqAutoBuyInfoModel {
    public String id;
    public String autoBuyPrice;
    public String autoBuyCount;
    public String autoSellPrice;
    public String autoSellCount;
}
