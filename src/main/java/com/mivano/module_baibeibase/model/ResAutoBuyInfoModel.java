/*
 * Automatic buy and sell settings for one product, with prices, counts, closing time and notes
 * kept as strings. status is the on/off switch, read through isOpen and written through
 * setStatus(boolean).
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

public class ResAutoBuyInfoModel {
    public String autoBuyCount;    //	预设买入数量（股）
    public String autoBuyPrice;    //预设买入价格（截至时间全天）
    public List<String> noticeList;    //	备注列
    public String productTradeNo;    //商品编号
    public String autoSellCount;    //	预设卖出数量（股）（只高于截至时间前半小时生效）
    public String currentDate;    //当前日期
    public String autoSellPrice;    //预设卖出价格（截至时间全天）
    public String id;
    public String closingTime;    //系统截至时间
    public String userName;    //	用户姓名
    public String status;    //开关状态 on off
    public String productTradeName;    //商品名称

    public boolean isOpen() {
        // Only the exact text "on" reads as open; "off", null or any other value gives false.
        return "on".equals(status);
    }

    public void setStatus(boolean checked) {
        // Maps the switch state back to the "on"/"off" text that isOpen compares.
        status = checked ? "on" : "off";
    }
}
