package com.mivano.module_baibeibase.model;

public class ResPropertyRecodeItemModel {
    public String changeAmount;//	可用金额调整						"2000"	String
    public String createTime;//	创建时间						"2019-07-09 20:14:28"	String
    /**
     * tradeType is a free string code such as WITHDRAW; no enum limits its values here.
     */
    public String tradeType;//"WITHDRAW"	String	交易类型						"WITHDRAW" 交易类型 APPLY_PURCHASE 认购 DELIVERY_CHARG 自主申购提货 DELIVERYFEE 物品交割费 INTEGRAL_EXCHANGE 积分兑换消费 LIQUIDATION_ADD 注销所得 LIQUIDATION_SUB 注销消费 WITHDRAW 钱包提现
}
