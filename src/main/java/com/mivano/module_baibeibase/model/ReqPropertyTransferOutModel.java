package com.mivano.module_baibeibase.model;

import java.math.BigDecimal;

/**
 * Transfer-out request. balance is the withdrawable amount shown, fee the computed fee; the other
 * fields are sent.
 */
public class ReqPropertyTransferOutModel {
    public String orderAmt;//转出金额
    public String receiveAccount;//收款账号
    public String bankName;//银行名称
    public String accountName;//账户名称
    public String password;//资金密码
    public String balance;//可转出余额
    public BigDecimal fee = BigDecimal.ZERO;//手续费
}
