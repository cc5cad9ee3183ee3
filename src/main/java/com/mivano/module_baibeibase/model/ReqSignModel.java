package com.mivano.module_baibeibase.model;

/**
 * Sign request. type is the customer type ("1" personal, "2" company); cardType the company
 * certificate ("1" organization code, "2" social credit code).
 */
public class ReqSignModel {
    public String name;//真实名称
    public String id;//证件号
    public String bankAccount;//银行卡号
    public String mobile;//手机号
    public String pwd;//资金密码
    public String linkman;//联系人
    public String type = "1";
    public String cardType = "1";

    public boolean isCorporation() {
        return "2".equals(type);
    }

    /**
     * The identity sent with the request: "1" personal, "2" company with organization code, "3"
     * company with social credit code.
     */
    public String getSignTypeReq() {
        if (!isCorporation()) {
            return "1";
        }
        return "2".equals(cardType) ? "3" : "2";
    }
}
