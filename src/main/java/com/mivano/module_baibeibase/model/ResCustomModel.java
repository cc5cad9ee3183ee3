package com.mivano.module_baibeibase.model;

/**
 * A customer who registered with my invitation code. tradeFlag tells whether they have traded.
 */
public class ResCustomModel {

    private String mobile;
    private String username;
    private String tradeFlag;

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

    /**
     * "1" or "true" (any case) count as traded.
     */
    public boolean hasTradeFlag() {
        return "1".equals(tradeFlag) || "true".equalsIgnoreCase(tradeFlag);
    }
}
