package com.mivano.module_baibeibase.model;

public class ResCardBagRecodeItemModel {
    public String ordernum;//订单号
    public float money;//变动金额
    public String createdate;//时间
    public String balance;//余额
}
