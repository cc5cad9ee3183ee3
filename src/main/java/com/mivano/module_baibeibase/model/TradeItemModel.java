package com.mivano.module_baibeibase.model;

public class TradeItemModel {

    /**
     * equals compares only id, so every constant must keep a distinct value.
     */
    public final static int ID_BUY = 0; // 购买
    public final static int ID_SELL = 1; // 销售
    public final static int ID_TICKET = 2; // 挂单
    public final static int ID_HOLD = 3; // 持仓
    public final static int ID_TRANSACTION_RECODE = 4; // 交易记录
    public final static int ID_PICK_UP_RECODE = 5; // 自提记录
    public final static int ID_EXCHANGE_RECODE = 6; // 兑换记录
    public final static int ID_EXCHANGE_LIST = 7; // 兑换列表
    public final static int ID_AUTO_BUY = 8; // 自动买单
    public final static int ID_TICKET_PICK_UP_RECODE = 9; // 挂单自提记录
    public final static int ID_TICKET_MANAGER = 10; // 挂单管理
    public final static int ID_CURRENT_TRANSFER = 11; // 转入

    public int id;
    public String name;
    public int res;

    public TradeItemModel(int id, String name,
                          int res){
        this.id = id;
        this.name = name;
        this.res = res;
    }


    /**
     * Equality and hashCode use only id; items with different name or res still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TradeItemModel item = (TradeItemModel) o;

        return id == item.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
