/*
 * Checks whether the QQ client is installed and opens a QQ chat through its URI scheme.
 */
package com.mivano.module_baibeibase.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Helpers for other apps on the device. */
public final class ThirdAppUtils {

    private ThirdAppUtils() {
    }

    public static boolean isQQClientAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens a QQ chat with the given QQ number. */
    public static void jumpToQQByPerson(Context context, String qq) {
        // The number is appended as is, without URI encoding.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // NEW_TASK lets a non-Activity context, such as the application, start the chat.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
