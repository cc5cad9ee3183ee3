package com.baibei.sdk;

/**
 * Client parameters sent with every request; empty values fall back to the app's constants.
 */
public class SdkConfig {

    private String clientId;
    private String channel;

    public String getClientId() {
        return clientId;
    }

    public String getChannel() {
        return channel;
    }
}
