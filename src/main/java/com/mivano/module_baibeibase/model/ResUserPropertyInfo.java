/*
 * Holds the user's withdrawable cash amount, kept as a string.
 */
package com.mivano.module_baibeibase.model;

public class ResUserPropertyInfo {
    public String withdrawableCash;//可提现金额
}
