/*
 * Bounds the history query with start and end times held as strings.
 */
package com.mivano.module_baibeibase.model;

/**
 * 交易挂单历史
 */
public class ReqTransactionHistoryModel {
    public String startTime;
    public String endTime;
}
