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
        // The UI kit reads its resources through the app; the app hands it no providers yet.
        com.zomato.ui.atomiclib.init.AtomicLibInit.init(this, null);
        // The order-tracking SDK gets its client handler; the application is its communicator.
        com.zomato.crystal.init.OrderTrackingSDK.init(new com.application.zomato.ordertracking.OrderTrackingClientHandler(), this);
    }

    public ZomatoFeatures getZomatoFeatures() {
        return features;
    }
}
