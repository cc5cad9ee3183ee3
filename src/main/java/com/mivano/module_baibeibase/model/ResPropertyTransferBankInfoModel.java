/*
 * Holds an account name, bank name and linked account id.
 */
package com.mivano.module_baibeibase.model;

public class ResPropertyTransferBankInfoModel {
    public String acctName    ;//账户名称
    public String bankName    ;//银行名称
    public String realtedAcctId    ;//关联账户
}
