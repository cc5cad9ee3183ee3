/*
 * Screen that shows a web page or an HTML string inside a WebViewFragment, taking the url, html
 * and title from its Intent. The base class calls initView before initDataInner, so the fragment
 * and title bar exist before the extras are applied.
 */
package com.mivano.module_baibeibase.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mivano.module_baibeibase.R;
import com.mivano.module_widget.titlebar.XTitleBar;

/** Web page screen for the extra "url_webview" or "html_webview", titled by Intent.EXTRA_TITLE. */
@Route(path = "/base/webview")
public class BaibeiBaseWebActivity extends BaibeiBaseActivity {
    private static final String EXTRA_URL = "url_webview";
    private static final String EXTRA_HTML = "html_webview";

    protected XTitleBar mTitleBar;
    protected WebViewFragment mWebViewFragment;
    protected String mTitle;

    @Override
    protected int getContextView() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mTitleBar = findViewById(R.id.tb);
        // Reuses a fragment the FragmentManager restored, for example after rotation, instead of
        // adding a second one.
        mWebViewFragment = (WebViewFragment) mFragmentManager.findFragmentById(R.id.fl_web);
        if (mWebViewFragment == null) {
            mWebViewFragment = new WebViewFragment();
            // commitNow adds the fragment at once, so it is in place when initDataInner calls
            // loadData.
            mFragmentManager.beginTransaction().add(R.id.fl_web, mWebViewFragment).commitNow();
        }
    }

    @Override
    protected void initDataInner(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra(Intent.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
            mTitle = title;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String html = intent.getStringExtra(EXTRA_HTML);
        // Nothing is loaded when neither extra is set. When both are set, WebViewFragment prefers
        // a non-empty url.
        if (url != null || html != null) {
            mWebViewFragment.loadData(url, html);
        }
        initDataSub(savedInstanceState);
    }

    /**
     * For subclasses, after the page and the extras are set up.
     */
    protected void initDataSub(@Nullable Bundle savedInstanceState) {
    }

    public void setTitle(String title) {
        // Skipped when the layout has no title bar with that id.
        if (mTitleBar != null) {
            mTitleBar.setTextCentent(title);
        }
    }
}
