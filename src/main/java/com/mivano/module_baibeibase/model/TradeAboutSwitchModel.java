package com.mivano.module_baibeibase.model;

/**
 * Trade prompts already shown; timestampTradeProtocol is when the trade protocol was last shown.
 */
public class TradeAboutSwitchModel {

    private long timestampTradeProtocol;

    public long getTimestampTradeProtocol() {
        return timestampTradeProtocol;
    }

    public void setTimestampTradeProtocol(long timestampTradeProtocol) {
        this.timestampTradeProtocol = timestampTradeProtocol;
    }
}
