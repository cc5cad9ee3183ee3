/*
 * Holds a holding type and product trade number; the one-argument constructor leaves
 * productTradeNo null.
 */
package com.mivano.module_baibeibase.model;

public class ReqHoldConditionModel {
    public String type;
    public String productTradeNo;

    public ReqHoldConditionModel() {
    }

    public ReqHoldConditionModel(String type) {
        this.type = type;
    }
}
