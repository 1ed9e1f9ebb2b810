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
        // Jank of the activities marked @JankReporting is reported to Jumbo.
        registerActivityLifecycleCallbacks(new com.zomato.performance.monitoring.ActivityFrameMetrics(
                "frame_metrics", com.library.zomato.jumbo2.Jumbo.getConfig().getAppVersion(), true));
        // The UI kit reads its resources through the app; the app hands it no providers yet.
        com.zomato.ui.atomiclib.init.AtomicLibInit.init(this, null);
        // The chat SDK reaches the app through its communicator.
        com.zomato.chatsdk.init.ChatSdk.init(this, new com.zomato.chatsdk.init.ChatSdkInitImpl());
    }

    public ZomatoFeatures getZomatoFeatures() {
        return features;
    }
}
