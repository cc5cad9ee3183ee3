package com.mivano.module_baibeibase.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivano.module_baibeibase.presenter.IAppPresenter;
import com.umeng.analytics.MobclickAgent;

/** Base screen: layout, ButterKnife binding, initView/initDataInner, then starts the presenter. */
public abstract class BaibeiBaseActivity extends AppCompatActivity {
    private static final String STATUS_BAR_MODE_FULLSCREEN_WITH_BAR = "FLAG_FULLSCREEN_WITH_BAR";

    protected FragmentManager mFragmentManager;
    public int mScreenWidth;
    public int mScreenHeight;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        if (STATUS_BAR_MODE_FULLSCREEN_WITH_BAR.equals(getStatusBarMode())) {
            // Content is laid out under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        setContentView(getContextView());
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initDataInner(savedInstanceState);
        IAppPresenter presenter = getAppPresenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    protected abstract int getContextView();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initDataInner(@Nullable Bundle savedInstanceState);

    /**
     * The presenter this screen hands to the base class. Null means none.
     */
    @Nullable
    public IAppPresenter getAppPresenter() {
        return null;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Null keeps the normal status bar. See STATUS_BAR_MODE_FULLSCREEN_WITH_BAR.
     */
    public String getStatusBarMode() {
        return null;
    }

    /**
     * Whether this screen is reported to page statistics, under getTitleForStatistic.
     */
    protected boolean isStatisticActivity() {
        return true;
    }

    protected String getTitleForStatistic() {
        return getClass().getSimpleName();
    }

    /**
     * Where a floating popup window would be placed on this screen. Null means none.
     */
    protected Point getShowPointForPopupWindow() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isStatisticActivity()) {
            MobclickAgent.onPageStart(getTitleForStatistic());
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isStatisticActivity()) {
            MobclickAgent.onPageEnd(getTitleForStatistic());
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter goes first: its destroy may still call back into bound views.
        IAppPresenter presenter = getAppPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
