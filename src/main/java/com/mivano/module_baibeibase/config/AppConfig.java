package com.mivano.module_baibeibase.config;

import com.mivano.module_baibeibase.model.ResAppConfigModel;

/**
 * Settings the server sends at start (ResAppConfigModel). Until they arrive the defaults apply: a
 * withdrawal fee of 1% but at least 2, and both customer types may sign.
 */
public final class AppConfig {

    private static float sFeeRate = 0.01f;
    private static float sFeeMinLimit = 2f;
    private static boolean sShowPersonSignOnly;

    private AppConfig() {
    }

    public static void init(ResAppConfigModel model) {
        if (model == null) {
            return;
        }
        try {
            sFeeRate = Float.parseFloat(model.getWithdrawFeeRate());
        } catch (Exception ignored) {
        }
        if (model.getWithdrawFee() > 0) {
            sFeeMinLimit = model.getWithdrawFee();
        }
        sShowPersonSignOnly = "1".equals(model.getPersonalOrEnterprise());
    }

    /**
     * Withdrawal fee as a fraction of the amount.
     */
    public static float getFeeRate() {
        return sFeeRate;
    }

    /**
     * Smallest withdrawal fee; an amount must be above it.
     */
    public static float getFeeMinLimit() {
        return sFeeMinLimit;
    }

    public static boolean isShowPersonSignOnly() {
        return sShowPersonSignOnly;
    }
}
