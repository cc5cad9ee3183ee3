package com.mivano.module_baibeibase.model;

/**
 * The counts and newPrice are numeric, while pickUpCount and holdType are strings.
 */
public class ResPickUpInfoModel {
    //目前支持提货（张），营业中可提货，非营业中提货状态显示为提货中
    public int deliveryNum; //deliveryNum	否	6	int

    //持仓分类	是	0
    public String holdType; //holdType 是	0	String

    //客户号
    public String customerNo;

    //可提货（张）	是	1用户持仓当中主账户对应产品的可提货数量
    public int canDeliveryCount;

    //可卖出
    public int canSellCount; //canSellCount	否	16	int

    //冻结数量	否	0
    public int  frozenCount; //frozenCount	否	0	int

    //提货费用	是	1
    public String pickUpCount; //pickUpCount	是	1	String

    //商品名称
    public String productName;

    //商品编号
    public String productTradeNo;

    //商品图片
    public String productImg;

    //最新成交价
    public float newPrice;

    //总持仓
    public int totalCount;
}
