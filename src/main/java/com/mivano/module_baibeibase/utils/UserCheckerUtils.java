package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.ui.BaibeiBaseApplication;

import java.util.regex.Pattern;

/**
 * Input checks for the login and account forms. Each returns false after showing a toast that
 * says what is wrong.
 */
public final class UserCheckerUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PWD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern PWD_NUMBER = Pattern.compile("^\\d{6}$");

    private UserCheckerUtils() {
    }

    /**
     * Login account: a mobile number or a user name, not empty.
     */
    public static boolean checkUsernameIsValid(String username) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(username.trim())) {
            showToast("请输入手机号码或用户名");
            return false;
        }
        return true;
    }

    /**
     * User name for a new account: not empty, no spaces.
     */
    public static boolean checkUsernameIsValidV2(String username) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(username.trim())) {
            showToast("用户名不能为空");
            return false;
        }
        if (username.contains(" ")) {
            showToast("用户名不能包含空格");
            return false;
        }
        return true;
    }

    /**
     * Login password: 6 to 16 letters or digits.
     */
    public static boolean checkPwdIsValidV2(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return false;
        }
        if (!PWD.matcher(pwd).matches()) {
            showToast("密码须为6-16位字母或数字");
            return false;
        }
        return true;
    }

    /**
     * Mainland mobile number, 11 digits.
     */
    public static boolean checkMobileIsValidV2(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return false;
        }
        if (!MOBILE.matcher(mobile).matches()) {
            showToast("手机号码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Fund password: exactly 6 digits.
     */
    public static boolean checkPwdIsValidNumber(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return false;
        }
        if (!PWD_NUMBER.matcher(pwd).matches()) {
            showToast("请输入6位数字密码");
            return false;
        }
        return true;
    }

    /**
     * Fails with msg when value is null or empty.
     */
    public static boolean checkNotNull(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            showToast(msg);
            return false;
        }
        return true;
    }

    private static void showToast(String msg) {
        Toast.makeText(BaibeiBaseApplication.sInstance.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
