/*
 * Parcelable mall floor with a nested list of ResMallHomeCommonImgTxtModel entries and some string
 * attributes. writeToParcel writes the list first and then four strings, and the Parcel
 * constructor reads them back in that order. isDisplay turns the string flag into a boolean.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResMallHomeItemModel implements Parcelable {

    private List<ResMallHomeCommonImgTxtModel> areaDetailsVOList;
    private String areaUrl;
    private String areaName;
    private String areaColor;
    /**
     * Kept as text; isDisplay() gives the boolean view and getIsDisplay the raw text.
     */
    private String isDisplay;//	楼层是否显示	"1" 显示

    public ResMallHomeItemModel() { }

    public List<ResMallHomeCommonImgTxtModel> getAreaDetailsVOList() {
        return areaDetailsVOList;
    }

    public boolean isDisplay() {
        // Only "1" shows the floor; null, empty or other text hides it.
        return "1".equals(isDisplay);
    }

    public void setAreaDetailsVOList(List<ResMallHomeCommonImgTxtModel> areaDetailsVOList) {
        this.areaDetailsVOList = areaDetailsVOList;
    }

    public String getAreaColor() {
        return areaColor;
    }

    public void setAreaColor(String areaColor) {
        this.areaColor = areaColor;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * The nested list is read first, using ResMallHomeCommonImgTxtModel.CREATOR, then four
     * strings, in the same order writeToParcel uses.
     */
    protected ResMallHomeItemModel(Parcel in) {
        areaDetailsVOList = in.createTypedArrayList(ResMallHomeCommonImgTxtModel.CREATOR);
        areaUrl = in.readString();
        areaName = in.readString();
        areaColor = in.readString();
        isDisplay = in.readString();
    }

    public static final Creator<ResMallHomeItemModel> CREATOR = new Creator<ResMallHomeItemModel>() {
        @Override
        public ResMallHomeItemModel createFromParcel(Parcel in) {
            return new ResMallHomeItemModel(in);
        }

        @Override
        public ResMallHomeItemModel[] newArray(int size) {
            return new ResMallHomeItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list first; moving it breaks the read order in the Parcel constructor.
        dest.writeTypedList(areaDetailsVOList);
        dest.writeString(areaUrl);
        dest.writeString(areaName);
        dest.writeString(areaColor);
        dest.writeString(isDisplay);
    }
}
