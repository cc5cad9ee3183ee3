package com.mivano.module_baibeibase.config;

/**
 * App values kept in shared preferences (see RaeSharedPreferences).
 */
public interface IAppConfig {

    /**
     * Page to open after a WeChat payment.
     */
    String getWechatPayResultUrl();

    void setWechatPayResultUrl(String url);
}
