/*
 * Handles JPush alias setup and a few input checks. getInstance lazily creates one shared
 * instance, and init must run before setAlias or deleteAlias, since both pass the stored
 * application context to JPushInterface. setAlias checks the alias with isValidTagAndAlias before
 * calling JPush, and showToast reports a rejected alias. getAppKey and isValidMobileNumber are
 * static helpers that do not use the instance state.
 */
package com.mivano.module_baibeibase.jpush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtils {
    /**
     * Created on the first getInstance call; the null check inside the synchronized block stops
     * two racing threads from each building an instance.
     */
    private static JPushUtils sInstance;

    public static JPushUtils getInstance() {
        if (sInstance == null) {
            synchronized (JPushUtils.class) {
                if (sInstance == null) {
                    sInstance = new JPushUtils();
                }
            }
        }
        return sInstance;
    }

    public String TAG = "JIGUANG-JPushUtils";

    public static final String KEY_APP_KEY = "JPUSH_APPKEY";

    /**
     * Stays null until init is called, so setAlias and deleteAlias need init first.
     */
    private Context mContext;

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so holding it in the singleton
        // does not pin an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Empty or null input is rejected before the pattern check, and isValidTagAndAlias would fail
     * on null, so it is only reached with text.
     */
    public void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            showToast("别名不能为空", mContext);
            return;
        }

        if (!isValidTagAndAlias(alias)) {
            showToast("无效的别名", mContext);
            return;
        }

        //调用JPush API设置Alias
        JPushInterface.setAlias(mContext, 1001, alias);
    }

    public void deleteAlias() {//删除别名
        // Uses the same 1001 sequence value that setAlias sends.
        JPushInterface.deleteAlias(mContext, 1001);
    }

    /**
     * One leading plus sign or digit, then at least one more digit or hyphen; for example "+86-10"
     * matches, while "8" or "+" alone does not.
     */
    private static final String MOBILE_NUMBER_CHARS = "^[+0-9][-0-9]{1,}$";

    public static boolean isValidMobileNumber(String mobileNumber) {
        // Null or empty input is reported as valid here.
        if (TextUtils.isEmpty(mobileNumber))
            return true;

        Pattern p = Pattern.compile(MOBILE_NUMBER_CHARS);
        Matcher m = p.matcher(mobileNumber);
        return m.matches();
    }

    public static boolean isValidTagAndAlias(String s) {
        // Matches one or more characters from the CJK block, digits, letters and _!@#$&*+=.| only;
        // "user_01" passes, "a b" fails on the space.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");//允许中文
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static String getAppKey(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo) {
                Bundle metaData = appInfo.metaData;
                if (null != metaData) {
                    String appKey = metaData.getString(KEY_APP_KEY);
                    // A key is returned only if the JPUSH_APPKEY meta-data entry exists and has
                    // exactly 24 characters; any other length gives null.
                    if ((null == appKey) || appKey.length() != 24) {
                        return null;
                    }
                    return appKey;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    /**
     * 无论在什么线程中弹出吐司，都能显示
     *
     * @param toast   显示内容
     * @param context 上下文信息
     */
    public static void showToast(final String toast, final Context context) {
        // Each call starts a new thread and gives it its own Looper, because Toast needs one on
        // the calling thread; loop() then keeps this thread processing messages until the toast
        // has had time to show and hide, and then quits.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(() -> Looper.myLooper().quitSafely(), 4000);
                Looper.loop();
            }
        }).start();
    }
}
