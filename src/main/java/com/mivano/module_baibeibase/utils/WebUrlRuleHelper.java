/*
 * Builds a web address: call with(path), then optionally setDomain and setAccessToken, then
 * getUrl. A relative path is joined to the given domain. Without a domain, it is joined to the
 * local or normal API base, chosen by ApiConstant.sIsApiUrlLocalDebug. A non-empty token is
 * appended as an encoded accessToken parameter.
 */
package com.mivano.module_baibeibase.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.mivano.module_baibeibase.http.ApiConstant;

/** Builds a web page address on the platform's domain with the access token as a query parameter. */
public class WebUrlRuleHelper {

    private final String mPath;
    private String mDomain;
    private String mAccessToken;

    private WebUrlRuleHelper(String path) {
        mPath = path;
    }

    public static WebUrlRuleHelper with(String path) {
        return new WebUrlRuleHelper(path);
    }

    public WebUrlRuleHelper setDomain(String domain) {
        mDomain = domain;
        return this;
    }

    public WebUrlRuleHelper setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public String getUrl() {
        // A null path becomes empty, so the result is the domain followed by a '/'.
        String url = mPath == null ? "" : mPath;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String domain = mDomain;
            if (TextUtils.isEmpty(domain)) {
                domain = ApiConstant.sIsApiUrlLocalDebug ? ApiConstant.API_BASE_URL_LOCAL : ApiConstant.API_BASE_URL;
            }
            // Exactly one slash joins the two parts: 'h.com/' + '/p' and 'h.com' + 'p' both give
            // 'h.com/p'.
            if (domain.endsWith("/") && url.startsWith("/")) {
                url = domain + url.substring(1);
            } else if (!domain.endsWith("/") && !url.startsWith("/")) {
                url = domain + "/" + url;
            } else {
                url = domain + url;
            }
        }
        if (!TextUtils.isEmpty(mAccessToken)) {
            // Uses '&' when a query already exists: 'h.com/p?a=1' becomes
            // 'h.com/p?a=1&accessToken=...'.
            url = url + (url.contains("?") ? "&" : "?") + "accessToken=" + Uri.encode(mAccessToken);
        }
        return url;
    }
}
