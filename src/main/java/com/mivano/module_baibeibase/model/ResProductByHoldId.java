/*
 * Parcelable product holding with mostly string fields and one int, productAmount. writeToParcel
 * and the Parcel constructor use the same order, and CREATOR calls that constructor.
 * ResProductByNoModel has the same fields and layout, and its toModel copies from this class.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResProductByHoldId implements Parcelable {
    public String count	;//数量
    public String issuePrice	;//商品最新价格
    public String productTradeName	;//商品名称
    public String productTradeNo	;//		商品编号
    public String defaultAmount	;//			认购金额
    public String buyAmount	;//			持仓数量
    public int productAmount	;//			购买手数
    public String sellAmount	;//可卖出数量

    public ResProductByHoldId() {
    }

    /**
     * Read order follows writeToParcel, not the field declarations; both sides must change
     * together.
     */
    protected ResProductByHoldId(Parcel in) {
        buyAmount = in.readString();
        defaultAmount = in.readString();
        issuePrice = in.readString();
        // The only int field, so it uses readInt in the fourth slot to match writeInt.
        productAmount = in.readInt();
        productTradeName = in.readString();
        sellAmount = in.readString();
        count = in.readString();
        productTradeNo = in.readString();
    }


    public static final Creator<ResProductByHoldId> CREATOR = new Creator<ResProductByHoldId>() {
        @Override
        public ResProductByHoldId createFromParcel(Parcel in) {
            return new ResProductByHoldId(in);
        }

        @Override
        public ResProductByHoldId[] newArray(int size) {
            return new ResProductByHoldId[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor.
        dest.writeString(buyAmount);
        dest.writeString(defaultAmount);
        dest.writeString(issuePrice);
        dest.writeInt(productAmount);
        dest.writeString(productTradeName);
        dest.writeString(sellAmount);
        dest.writeString(count);
        dest.writeString(productTradeNo);
    }
}
