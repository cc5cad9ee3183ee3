/*
 * Holds one delivery address as seven strings: an id, the receiver's name and mobile, province,
 * city, area and the street address. It is Parcelable so it can be passed in an Intent or Bundle.
 * The parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A delivery address. */
public class ResAddrssModel implements Parcelable {

    private String id;
    private String receivingName;
    private String receivingMobile;
    private String province;
    private String city;
    private String area;
    private String receivingAddress;

    public ResAddrssModel() {
    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value, so the name could land in
     * the mobile field.
     */
    protected ResAddrssModel(Parcel in) {
        id = in.readString();
        receivingName = in.readString();
        receivingMobile = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        receivingAddress = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays of them from a parcel.
     */
    public static final Creator<ResAddrssModel> CREATOR = new Creator<ResAddrssModel>() {
        @Override
        public ResAddrssModel createFromParcel(Parcel in) {
            return new ResAddrssModel(in);
        }

        @Override
        public ResAddrssModel[] newArray(int size) {
            return new ResAddrssModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(receivingName);
        dest.writeString(receivingMobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(receivingAddress);
    }

    /**
     * id has no setter here. Within this class it is set only by the parcel constructor.
     */
    public String getId() {
        return id;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingMobile() {
        return receivingMobile;
    }

    public void setReceivingMobile(String receivingMobile) {
        this.receivingMobile = receivingMobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }
}
