/*
 * Reads the app's version code and name from the package manager, falling back to 0 and an empty
 * string.
 */
package com.mivano.module_base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mivano.module_base.base.BaseApplication;

/**
 * Reads the app's own package info through BaseApplication.sInstance.
 */
public class PackageUtils {

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        // Needs BaseApplication.onCreate to have run first; before that, sInstance is null.
        Context context = BaseApplication.sInstance;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // This null is what makes the getters above return their defaults.
            return null;
        }
    }
}
