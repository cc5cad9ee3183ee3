/*
 * Exposes four read-only strings: access token, user name, customer number and mobile. The class
 * declares no setters and no constructor taking these values.
 */
package com.mivano.module_baibeibase.model;

/** Login result kept by the session. */
public class TokenInfo {

    private String accessToken;
    private String username;
    private String customerNo;
    private String mobile;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUsername() {
        return username;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getMobile() {
        return mobile;
    }
}
