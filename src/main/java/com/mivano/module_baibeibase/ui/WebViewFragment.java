package com.mivano.module_baibeibase.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mivano.module_baibeibase.biz.WebViewSettingUtils;

/**
 * A page holding one WebView. loadData may come before the view exists; the last call is then
 * shown once it does.
 */
public class WebViewFragment extends Fragment {
    private WebView mWebView;
    private String mUrl;
    private String mHtml;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        WebViewSettingUtils.setWebView(inflater.getContext(), mWebView);
        load();
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    /**
     * A non-empty url is loaded; otherwise the html is shown.
     */
    public void loadData(String url, String html) {
        mUrl = url;
        mHtml = html;
        load();
    }

    private void load() {
        if (mWebView == null) return;
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else if (mHtml != null) {
            mWebView.loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
        }
    }
}
