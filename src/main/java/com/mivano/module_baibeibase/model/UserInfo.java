/*
 * Holds a customer's account data, every field kept as a string, and can be passed between Android
 * components through a Parcel. Flag fields stay raw strings and are read through boolean helpers.
 * Each helper compares against a fixed literal, so null or unexpected values read as false. The
 * Parcel constructor reads the twenty fields in the same order writeToParcel writes them, which is
 * also their declaration order.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * Amounts arrive as strings and are not parsed here, so any formatting or arithmetic is left
     * to callers.
     */
    private String balance;
    private String customerNo;
    private String customerStatus;

    private String customerType;
    private String freezingAmount;
    private String holdMarketValue;

    private String memberNo;
    private String mobile;
    private String recommenderId;
    private String totalAssets;

    private String username;
    private String integralBalance;
    /**
     * Raw signing flag; isSigned treats only "1" as signed.
     */
    private String signing;
    private String supAcctId;
    /**
     * Raw password flag; hasPropertyPwd treats only "1" as set.
     */
    private String passwordFlag;
    private String couponBalance;
    private String withdrawableCash;
    /**
     * Raw auto-trade flag; unlike signing and passwordFlag, it is tested against "true" rather
     * than "1".
     */
    private String autoTrade;
    private String deliveryTicketBalance;
    /**
     * Raw transfer flag, also tested against "true".
     */
    private String transferFlag;

    /**
     * Case-sensitive, so "True" or "1" read as false, as does null.
     */
    public boolean isShowCurrentTransfer(){
        return "true".equals(transferFlag);
    }

    /**
     * Same rule as isShowCurrentTransfer, applied to autoTrade.
     */
    public boolean isOpenAutoBuy(){
        return "true".equals(autoTrade);
    }


    /**
     * Only the exact string "1" counts; "0", "true" and null all give false.
     */
    public boolean isSigned(){
        return "1".equals(signing);
    }

    /**
     * Only the exact string "1" counts as having the password set.
     */
    public boolean hasPropertyPwd(){
        return "1".equals(passwordFlag);
    }


    public String getIntegralBalance() {
        return integralBalance;
    }

    public void setIntegralBalance(String integralBalance) {
        this.integralBalance = integralBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getFreezingAmount() {
        return freezingAmount;
    }

    public void setFreezingAmount(String freezingAmount) {
        this.freezingAmount = freezingAmount;
    }

    public String getHoldMarketValue() {
        return holdMarketValue;
    }

    public void setHoldMarketValue(String holdMarketValue) {
        this.holdMarketValue = holdMarketValue;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRecommenderId() {
        return recommenderId;
    }

    public void setRecommenderId(String recommenderId) {
        this.recommenderId = recommenderId;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the raw value; use isSigned for the boolean reading.
     */
    public String getSigning() {
        return signing;
    }

    public void setSigning(String signing) {
        this.signing = signing;
    }

    public String getSupAcctId() {
        return supAcctId;
    }

    public void setSupAcctId(String supAcctId) {
        this.supAcctId = supAcctId;
    }

    /**
     * Returns the raw value; use hasPropertyPwd for the boolean reading.
     */
    public String getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(String passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getCouponBalance() {
        return couponBalance;
    }

    public void setCouponBalance(String couponBalance) {
        this.couponBalance = couponBalance;
    }

    public String getWithdrawableCash() {
        return withdrawableCash;
    }

    public void setWithdrawableCash(String withdrawableCash) {
        this.withdrawableCash = withdrawableCash;
    }

    /**
     * Returns the raw value; use isOpenAutoBuy for the boolean reading.
     */
    public String getAutoTrade() {
        return autoTrade;
    }

    public void setAutoTrade(String autoTrade) {
        this.autoTrade = autoTrade;
    }


    public String getDeliveryTicketBalance() {
        return deliveryTicketBalance;
    }

    public void setDeliveryTicketBalance(String deliveryTicketBalance) {
        this.deliveryTicketBalance = deliveryTicketBalance;
    }

    /**
     * Returns the raw value; use isShowCurrentTransfer for the boolean reading.
     */
    public String getTransferFlag() {
        return transferFlag;
    }

    public void setTransferFlag(String transferFlag) {
        this.transferFlag = transferFlag;
    }

    /**
     * Leaves every field null, so each boolean helper returns false until the flags are set.
     */
    public UserInfo(){

    }

    /**
     * Reads all twenty strings in declaration order. A field added to one side only, or reordered,
     * shifts every later value into the wrong field.
     */
    protected UserInfo(Parcel in) {
        balance = in.readString();
        customerNo = in.readString();
        customerStatus = in.readString();
        customerType = in.readString();
        freezingAmount = in.readString();
        holdMarketValue = in.readString();
        memberNo = in.readString();
        mobile = in.readString();
        recommenderId = in.readString();
        totalAssets = in.readString();
        username = in.readString();
        integralBalance = in.readString();
        signing = in.readString();
        supAcctId = in.readString();
        passwordFlag = in.readString();
        couponBalance = in.readString();
        withdrawableCash = in.readString();
        autoTrade = in.readString();
        deliveryTicketBalance = in.readString();
        transferFlag = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Only strings are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order to match the Parcel constructor; null fields are written as null
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(balance);
        dest.writeString(customerNo);
        dest.writeString(customerStatus);
        dest.writeString(customerType);
        dest.writeString(freezingAmount);
        dest.writeString(holdMarketValue);
        dest.writeString(memberNo);
        dest.writeString(mobile);
        dest.writeString(recommenderId);
        dest.writeString(totalAssets);
        dest.writeString(username);
        dest.writeString(integralBalance);
        dest.writeString(signing);
        dest.writeString(supAcctId);
        dest.writeString(passwordFlag);
        dest.writeString(couponBalance);
        dest.writeString(withdrawableCash);
        dest.writeString(autoTrade);
        dest.writeString(deliveryTicketBalance);
        dest.writeString(transferFlag);
    }
}
