/*
 * Parcelable mall-area entry with URLs, names, a product count and a nested product list. Fields
 * go out in writeToParcel and come back in the Parcel constructor in the same fixed order, which
 * CREATOR calls when rebuilding. ResMallHomeItemModel nests a list of these, so changing this
 * layout also changes how that model is parceled.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResMallHomeCommonImgTxtModel implements Parcelable {

    private String areaDetailsUrl;
    private String areaDetailsCode;
    private String areaDetailsName;
    /**
     * The name is kept as spelled; the getter and setter use the same spelling.
     */
    private String areaDetailsPrioritry;
    private String areaDetailsUrlType;
    private String productCount;
    private String areaDetailsPic;
    private String appUrl;
    private String h5Url;
    /**
     * Parceled last through writeTypedList, so ResMallModel must provide the CREATOR used when
     * reading.
     */
    private List<ResMallModel> productVOList;

    public ResMallHomeCommonImgTxtModel() {
    }

    /**
     * Reads must follow writeToParcel exactly: nine strings in order, then the list. Adding,
     * removing or reordering a field on only one side shifts every later value.
     */
    protected ResMallHomeCommonImgTxtModel(Parcel in) {
        areaDetailsUrl = in.readString();
        areaDetailsCode = in.readString();
        areaDetailsName = in.readString();
        areaDetailsPrioritry = in.readString();
        areaDetailsUrlType = in.readString();
        productCount = in.readString();
        areaDetailsPic = in.readString();
        appUrl = in.readString();
        h5Url = in.readString();
        // A null list written by writeTypedList is read back as null, not as an empty list.
        productVOList = in.createTypedArrayList(ResMallModel.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances, including for
     * createTypedArrayList in ResMallHomeItemModel.
     */
    public static final Creator<ResMallHomeCommonImgTxtModel> CREATOR = new Creator<ResMallHomeCommonImgTxtModel>() {
        @Override
        public ResMallHomeCommonImgTxtModel createFromParcel(Parcel in) {
            return new ResMallHomeCommonImgTxtModel(in);
        }

        @Override
        public ResMallHomeCommonImgTxtModel[] newArray(int size) {
            // Supplies a typed array of the requested size with all slots null.
            return new ResMallHomeCommonImgTxtModel[size];
        }
    };

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAreaDetailsUrl() {
        return areaDetailsUrl;
    }

    public void setAreaDetailsUrl(String areaDetailsUrl) {
        this.areaDetailsUrl = areaDetailsUrl;
    }

    public String getAreaDetailsCode() {
        return areaDetailsCode;
    }

    public void setAreaDetailsCode(String areaDetailsCode) {
        this.areaDetailsCode = areaDetailsCode;
    }

    public String getAreaDetailsName() {
        return areaDetailsName;
    }

    public void setAreaDetailsName(String areaDetailsName) {
        this.areaDetailsName = areaDetailsName;
    }

    public String getAreaDetailsPrioritry() {
        return areaDetailsPrioritry;
    }

    public void setAreaDetailsPrioritry(String areaDetailsPrioritry) {
        this.areaDetailsPrioritry = areaDetailsPrioritry;
    }

    public String getAreaDetailsUrlType() {
        return areaDetailsUrlType;
    }

    public void setAreaDetailsUrlType(String areaDetailsUrlType) {
        this.areaDetailsUrlType = areaDetailsUrlType;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getAreaDetailsPic() {
        return areaDetailsPic;
    }

    public void setAreaDetailsPic(String areaDetailsPic) {
        this.areaDetailsPic = areaDetailsPic;
    }


    public List<ResMallModel> getProductVOList() {
        return productVOList;
    }

    public void setProductVOList(List<ResMallModel> productVOList) {
        this.productVOList = productVOList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor.
        dest.writeString(areaDetailsUrl);
        dest.writeString(areaDetailsCode);
        dest.writeString(areaDetailsName);
        dest.writeString(areaDetailsPrioritry);
        dest.writeString(areaDetailsUrlType);
        dest.writeString(productCount);
        dest.writeString(areaDetailsPic);
        dest.writeString(appUrl);
        dest.writeString(h5Url);
        // The list goes last, after all the strings, matching the final read.
        dest.writeTypedList(productVOList);
    }
}
