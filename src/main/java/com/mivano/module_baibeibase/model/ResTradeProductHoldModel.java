/*
 * Describes one holding or pending order of a trade product and turns its raw code fields into
 * display labels and a remaining amount. The codes result, holdType and direction are compared
 * with equals called on the literal, so null fields fall through to default labels instead of
 * throwing.
 */
package com.mivano.module_baibeibase.model;

import com.mivano.module_baibeibase.utils.FormatUtils;

/**
 * 交易持仓数据
 */
public class ResTradeProductHoldModel {


    public String id;
    public String productTradeNo;
    public String totalCount;
    public String productName;
    public String productImg;
    public String direction;  //buy、sell
    public String customerNo;
    public String holdType;  // 持仓类型  match=配售；exchange=兑换；main=主账单
    public String createTime;
    public String entrustNo;// 委单编号
    public String entrustTime;// 委单日期
    public float price;// 委托价格
    public float newPrice;// 现价
    public String result; //wait_deal(状态：待成交)，all_deal(状态：全部成交)   some_deal(状态：部分成交)，revoke（撤单）
    public String entrustId;// 委单id

    public int dealCount;
    public int entrustCount;
    public int canSellCount;

    public int deliveryNum;
    public boolean deliveryFlag;//是否可以自提


    public boolean isAllowDelivery(){
        return deliveryFlag;
    }

    /**
     * Any unrecognised or null result code gives the unknown-status label.
     */
    public String getTicketStatus(){
        String status = "未知状态";
        if("wait_deal".equals(result)){
            status = "待成交";
        }else if("all_deal".equals(result)){
            status = "全部成交";
        }else if("some_deal".equals(result)){
            status = "部分成交";
        }else if("revoke".equals(result)){
            status = "撤单";
        }
        return status;
    }

    /**
     * Values the unfilled part of the order. For example, price 2.5 with entrustCount 10 and
     * dealCount 4 gives 2.5 * 6 = 15.0. That value is passed on as the string "15.0".
     */
    public String getAmount(){
        return FormatUtils.formatAmount(""+(price*(entrustCount-dealCount)));
    }

    public boolean isMainType(){
        return "main".equals(holdType);
    }

    public boolean isSellType(){
        return "sell".equals(direction);
    }

    /**
     * Only "buy" gives the buy label. Every other direction, null included, is treated as a sell,
     * labelled retail when holdType is main and discount otherwise.
     */
    public String getSellTypeStr() {
        if("buy".equals(direction)){
            return "零售商品买入";
        }else{
            if(isMainType()){
                return "零售商品卖出";
            }else{
                return "折扣商品卖出";
            }
        }
    }

    /**
     * Gives the purchase label for main, null or any other holdType that is not match or exchange.
     */
    public String getTypeStr() {

        String str = "购入";

        if("match".equals(holdType)){
            str = "配售";
        }else if("exchange".equals(holdType)){
            str = "兑换";
        }

        return str;
    }
}
