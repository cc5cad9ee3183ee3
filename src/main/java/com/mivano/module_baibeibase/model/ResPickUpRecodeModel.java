package com.mivano.module_baibeibase.model;

public class ResPickUpRecodeModel {
    public String deliveryCount    ;//拿货张数
    public String deliveryNo    ;//拿货编号
    public String deliveryStatus    ;//是														订单状态 never审核通过 20已审核待发货 30已发货待收货 40已收货
    public String deliveryStatusStr    ;//是		提货成功								 已收货 待发货 已发货待收货  审核中
    public String deliveryTime    ;//是														发货时间
    public String imgUrl    ;//是														商品主图
    public String issuePrice    ;//是															商品发行价格
    public String logisticsCompany    ;//是															物流公司名称
    public String logisticsNo    ;//否														物流编号
    public String productTradeName    ;//是															商品名称
    public String productTradeNo    ;//否														商品编号
    public String source    ;//是															来源，deliveryTicket 为提货券提货

    /**
     * True only while deliveryStatus is "30", the shipped and awaiting-receipt code listed on the
     * field.
     */
    public boolean hasConfirmReceive() {
        return "30".equals(deliveryStatus);
    }

    /**
     * Sets code "40" and its label together so the two cannot disagree locally.
     */
    public void setDeliveryStatusToConpleted() {
        deliveryStatus = "40";
        deliveryStatusStr = "已收货";
    }

    /**
     * Exact match on "deliveryTicket"; null or any other source gives false.
     */
    public boolean isTicketPickUpType() {
        return "deliveryTicket".equals(source);
    }
}
