/*
 * Thin wrappers over android.util.Log. The one-argument forms log under the tag "Logger".
 */
package com.mivano.module_base.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text 'null' before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
