/*
 * Configures a WebView for in-app pages and ignores a null view; context is not read. A wide
 * viewport with overview mode lets a page use its viewport meta tag and start zoomed out to the
 * screen width.
 */
package com.mivano.module_baibeibase.biz;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common WebView settings: JavaScript and DOM storage on, pages open inside the view.
 */
public class WebViewSettingUtils {

    public static void setWebView(Context context, WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true stops the system from offering the link to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
