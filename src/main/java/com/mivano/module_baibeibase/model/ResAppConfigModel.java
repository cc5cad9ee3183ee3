/*
 * App configuration values with plain getters and setters. withdrawFee is a float, while the
 * minimum delivery count, withdraw fee rate and personal-or-enterprise flag stay strings as
 * returned, so callers must parse them.
 */
package com.mivano.module_baibeibase.model;

public class ResAppConfigModel {
    private float withdrawFee;
    private String minDeliveryCount;//提货最低张数	10
    private String withdrawFeeRate;//	提现手续费费率	0.01
    /**
     * Per the comment, "1" means personal and "2" enterprise; nothing here checks the value.
     */
    private String personalOrEnterprise;//	1 个人 2 企业	1

    public float getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(float withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public String getMinDeliveryCount() {
        return minDeliveryCount;
    }

    public void setMinDeliveryCount(String minDeliveryCount) {
        this.minDeliveryCount = minDeliveryCount;
    }

    public String getWithdrawFeeRate() {
        return withdrawFeeRate;
    }

    public void setWithdrawFeeRate(String withdrawFeeRate) {
        this.withdrawFeeRate = withdrawFeeRate;
    }

    public String getPersonalOrEnterprise() {
        return personalOrEnterprise;
    }

    public void setPersonalOrEnterprise(String personalOrEnterprise) {
        this.personalOrEnterprise = personalOrEnterprise;
    }
}
