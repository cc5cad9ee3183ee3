package com.mivano.module_baibeibase.config;

import com.mivano.module_baibeibase.model.TradeAboutSwitchModel;

/**
 * Business values kept in shared preferences (see SharedPreferencesProxy).
 */
public interface IBizConfig {

    /**
     * Mobile number or user name of the last login, to prefill the login screen.
     */
    String getPhoneLoginLast();

    void setPhoneLoginLast(String phone);

    TradeAboutSwitchModel getTradeAboutSwitchModel();

    void setTradeAboutSwitchModel(TradeAboutSwitchModel model);
}
