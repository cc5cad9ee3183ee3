/*
 * Callback contract that hands over trade data as one string.
 */
package com.mivano.module_biz_trade.fragment;

public interface ITradeDataTransactionListener {
    void setTradeData(String data);
}
