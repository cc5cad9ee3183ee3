package com.mivano.module_baibeibase.model;

/**
 * A banner entry: url is the image, linkUrl where a tap leads (a route or a web address).
 */
public class ResAdModel {

    private String url;
    private String linkUrl;

    public String getUrl() {
        return url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
