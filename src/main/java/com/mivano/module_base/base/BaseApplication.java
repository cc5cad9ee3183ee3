package com.mivano.module_base.base;

import android.app.Application;

/**
 * Application base. sInstance is set at the start of onCreate, so code that runs after that may
 * use it as an application Context.
 */
public class BaseApplication extends Application {
    public static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
