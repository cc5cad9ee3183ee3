/*
 * Implements Parcelable with nothing to write or read, so an instance passes through an Intent or
 * Bundle as an empty object.
 */
package com.mivano.module_baibeibase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product in a mall area. It carries no fields of its own.
 */
public class ResMallModel implements Parcelable {

    public ResMallModel() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Any field added must be read here in the
     * order it is written there.
     */
    protected ResMallModel(Parcel in) {
    }

    public static final Creator<ResMallModel> CREATOR = new Creator<ResMallModel>() {
        @Override
        public ResMallModel createFromParcel(Parcel in) {
            return new ResMallModel(in);
        }

        @Override
        public ResMallModel[] newArray(int size) {
            return new ResMallModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
