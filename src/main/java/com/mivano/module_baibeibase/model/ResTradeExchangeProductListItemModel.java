/*
 * Holds one item of the exchangeable product list and lets Android pass it between components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, which differs from the declaration order below.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 兑换商品列表
 */
public class ResTradeExchangeProductListItemModel implements Parcelable {

    public long id;
    public String productTradeName;
    public String couponType;
    public String balance;
    public String count;
    public String context;
    public String issuePrice;
    public int exchangenNum;

    public ResTradeExchangeProductListItemModel(){

    }

    /**
     * Reads in exactly the order writeToParcel writes: id, productTradeName, issuePrice, context,
     * exchangenNum, couponType, balance, count. Adding or moving a field on one side only shifts
     * every later read.
     */
    protected ResTradeExchangeProductListItemModel(Parcel in) {
        id = in.readLong();
        productTradeName = in.readString();
        issuePrice = in.readString();
        context = in.readString();
        exchangenNum = in.readInt();
        couponType = in.readString();
        balance = in.readString();
        count = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ResTradeExchangeProductListItemModel> CREATOR = new Creator<ResTradeExchangeProductListItemModel>() {
        @Override
        public ResTradeExchangeProductListItemModel createFromParcel(Parcel in) {
            return new ResTradeExchangeProductListItemModel(in);
        }

        @Override
        public ResTradeExchangeProductListItemModel[] newArray(int size) {
            return new ResTradeExchangeProductListItemModel[size];
        }
    };

    /**
     * Nothing special such as a file descriptor is written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this sequence in step with the Parcel constructor; null strings are written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(productTradeName);
        dest.writeString(issuePrice);
        dest.writeString(context);
        dest.writeInt(exchangenNum);
        dest.writeString(couponType);
        dest.writeString(balance);
        dest.writeString(count);
    }
}
