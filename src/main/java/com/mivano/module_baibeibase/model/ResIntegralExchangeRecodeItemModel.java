/*
 * One points-exchange order with its sub-item list, logistics data and status. The status helpers
 * compare orderStatus with fixed codes, and setStatusToReceived changes the code and remark
 * together.
 */
package com.mivano.module_baibeibase.model;

import java.util.List;

/**
 * 积分兑换记录item
 */
public class ResIntegralExchangeRecodeItemModel {
    public String createTime;    //	创建时间
    public List<ResIntegralExchangeRecodeSubItemModel> list;
    public String logisticsCompany;    //物流公司
    public String logisticsNo;    //	物流编号
    public String orderNum;    //	订单编号
    public String orderStatus;    //	订单状态 received：已完成 delivered：待收货 pending_deliver：待发货
    public String statusRemark;
    public String sumPoint;    //	兑换积分

    public boolean isReceived() {
        return "received".equals(orderStatus);
    }

    /**
     * True only for "delivered", the awaiting-receipt state.
     */
    public boolean isWaitReceve(){
        return "delivered".equals(orderStatus);
    }

    public void setStatusToReceived() {
        // Updates both fields locally, so isReceived turns true and the remark matches without a
        // reload.
        orderStatus = "received";
        statusRemark = "已收货";
    }
}
