package com.mivano.module_baibeibase.biz;

import android.text.TextUtils;

import com.mivano.module_baibeibase.config.IBizConfig;
import com.mivano.module_baibeibase.jpush.JPushUtils;
import com.mivano.module_baibeibase.model.TokenInfo;
import com.mivano.module_base.utils.SharedPreferencesProxy;
import com.rae.swift.session.SessionManager;

/**
 * Starts and ends the local login state.
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    /**
     * Stores the token as the session, remembers the account for the next login screen and binds
     * the push alias (customer number, else user name).
     */
    public static void login(TokenInfo info) {
        if (info == null) {
            return;
        }
        SessionManager.getDefault().setUserToken(info);

        String loginName = TextUtils.isEmpty(info.getMobile()) ? info.getUsername() : info.getMobile();
        if (!TextUtils.isEmpty(loginName)) {
            SharedPreferencesProxy.getInstance().create(IBizConfig.class).setPhoneLoginLast(loginName);
        }

        String alias = TextUtils.isEmpty(info.getCustomerNo()) ? info.getUsername() : info.getCustomerNo();
        if (!TextUtils.isEmpty(alias)) {
            JPushUtils.getInstance().setAlias(alias);
        }
    }

    /**
     * Forgets token and user and unbinds the push alias.
     */
    public static void logout() {
        SessionManager.getDefault().clear();
        JPushUtils.getInstance().deleteAlias();
    }
}
