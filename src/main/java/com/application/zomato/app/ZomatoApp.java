package com.application.zomato.app;

/**
 * The application class the manifest names. ZomatoAppBase.onCreate injects it once; the features
 * come from that injection.
 */
public class ZomatoApp extends ZomatoAppBase {

    public static ZomatoApp instance;

    public ZomatoFeatures features;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(ContextHolder.INSTANCE);
    }

    public ZomatoFeatures getZomatoFeatures() {
        return features;
    }
}
