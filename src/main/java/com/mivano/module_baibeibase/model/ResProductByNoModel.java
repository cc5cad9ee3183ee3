/*
 * Parcelable product model with the same fields and Parcel order as ResProductByHoldId.
 * writeToParcel and the Parcel constructor agree on the order, and CREATOR rebuilds through that
 * constructor. toModel fills this object from a ResProductByHoldId, so one shape can stand in for
 * the other.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResProductByNoModel implements Parcelable {
    public String count	;//数量
    public String issuePrice	;//商品最新价格
    public String productTradeName	;//商品名称
    public String productTradeNo	;//		商品编号
    public String defaultAmount	;//			认购金额
    public String buyAmount	;//			持仓数量
    public int productAmount	;//			购买手数
    public String sellAmount	;//可卖出数量

    public ResProductByNoModel() {
    }

    /**
     * Same sequence as ResProductByHoldId: three strings, an int, then three more strings, then
     * productTradeNo.
     */
    protected ResProductByNoModel(Parcel in) {
        buyAmount = in.readString();
        defaultAmount = in.readString();
        issuePrice = in.readString();
        // productAmount is an int, so it must stay readInt here and writeInt below.
        productAmount = in.readInt();
        productTradeName = in.readString();
        sellAmount = in.readString();
        count = in.readString();
        productTradeNo = in.readString();
    }


    public static final Creator<ResProductByNoModel> CREATOR = new Creator<ResProductByNoModel>() {
        @Override
        public ResProductByNoModel createFromParcel(Parcel in) {
            return new ResProductByNoModel(in);
        }

        @Override
        public ResProductByNoModel[] newArray(int size) {
            return new ResProductByNoModel[size];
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

    /**
     * Overwrites all eight fields from bean; a null bean leaves this object as it was, and
     * reference fields are shared with bean.
     */
    public void toModel(ResProductByHoldId bean) {
        if(bean == null){
            return;
        }
        buyAmount = bean.buyAmount;
        count = bean.count;
        defaultAmount = bean.defaultAmount;
        issuePrice = bean.issuePrice;
        productAmount = bean.productAmount;
        productTradeName = bean.productTradeName;
        productTradeNo = bean.productTradeNo;
        sellAmount = bean.sellAmount;
    }
}
