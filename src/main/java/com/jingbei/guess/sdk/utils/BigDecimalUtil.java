package com.jingbei.guess.sdk.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    public static BigDecimal multiply(BigDecimal v1, BigDecimal v2) {
        return v1.multiply(v2);
    }

    /**
     * Keeps scale decimal places of value, rounding as mode says.
     */
    public static BigDecimal round(String value, int scale, RoundingMode mode) {
        return new BigDecimal(value).setScale(scale, mode);
    }
}
