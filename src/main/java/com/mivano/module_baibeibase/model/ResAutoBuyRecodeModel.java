package com.mivano.module_baibeibase.model;

/**
 * 自动买卖提现订单列表
 */
public class ResAutoBuyRecodeModel {
    public String productTradeNo    ;//商品编号
    public String count    ;//成交数量
    public String createTime    ;//创建时间
    public String price    ;//成交价格
    public String productTradeName    ;//商品名称
    public String type    ;//buy 买入 sell 卖出
    public String imageUrl    ;//商品图片

    /**
     * Returns an empty string for null or for any type other than "buy" or "sell".
     */
    public String getTypeText() {
        if("buy".equals(type)){
            return "买入成功";
        }else if("sell".equals(type)){
            return "卖出成功";
        }
        return "";
    }
}
