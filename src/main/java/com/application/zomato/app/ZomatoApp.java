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
        com.zomato.android.zcommons.init.ZCommonsInit.setApplication(this);
        androidx.compose.foundation.text.selection.c_2.i = new ConsumerKitLocationCommunicatorImpl();
        com.zomato.android.locationkit.utils.LocationKit.getInstance().setLocationManager(com.zomato.library.locations.ZomatoLocationManager.INSTANCE);
    }

    public ZomatoFeatures getZomatoFeatures() {
        return features;
    }
}
