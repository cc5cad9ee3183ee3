/*
 * Sets up the app at launch in a fixed order: route registration and router init first, then the
 * API provider, then push. Route classes generated by ARouter are registered by reflection through
 * LogisticsCenter.register before AppRouter.init runs. Router debug mode is switched on only for
 * debuggable builds.
 */
package com.mivano.module_baibeibase.ui;

import android.content.pm.ApplicationInfo;

import com.mivano.module_baibeibase.http.ApiConstant;
import com.mivano.module_baibeibase.http.BaibeiApi;
import com.mivano.module_baibeibase.http.BaibeiApiProviderFactory;
import com.mivano.module_baibeibase.http.DefaultRefrofitFactory;
import com.mivano.module_baibeibase.jpush.JPushUtils;
import com.mivano.module_baibeibase.route.AppRouter;
import com.mivano.module_base.base.BaseApplication;

import java.lang.reflect.Method;

/** The app's Application: sets up the router, the API provider and push. */
public class BaibeiBaseApplication extends BaseApplication {

    /**
     * Generated route class names for the app and arouterapi modules. A name whose class is absent
     * from the build is skipped.
     */
    private static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        initRouter();
        BaibeiApi.init(new BaibeiApiProviderFactory(new DefaultRefrofitFactory()));
        JPushUtils.getInstance().init(this);
    }

    public String getChannel() {
        return ApiConstant.CHANNEL;
    }

    private void initRouter() {
        registerRoutes();
        // Debug mode is turned on only when the application is flagged debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AppRouter.debug();
        }
        AppRouter.init(this);
    }

    /** Registers the generated ARouter route classes before init. */
    private void registerRoutes() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            // Access is forced open so the method can be called even if it is not public. invoke
            // with a null target treats it as static.
            register.setAccessible(true);
            for (String className : ROUTE_CLASSES) {
                try {
                    // Probing the class first means a module that generated no routes is skipped
                    // instead of failing registration.
                    Class.forName(className);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            // Any other reflection failure, such as LogisticsCenter or its register method being
            // absent, stops startup with an IllegalStateException.
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }
}
