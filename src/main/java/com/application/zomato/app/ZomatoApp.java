package com.application.zomato.app;

/**
 * The application class the manifest names. ZomatoAppBase.onCreate injects it once; the features
 * come from that injection.
 */
public class ZomatoApp extends ZomatoAppBase implements com.library.zomato.ordering.feature.FeatureApplication,
        com.zomato.crystal.init.OrderTrackingCommunicator {

    public static ZomatoApp instance;

    public ZomatoFeatures features;

    private static final com.zomato.ui.atomiclib.init.providers.UiProvider UI_PROVIDER =
            new com.zomato.ui.atomiclib.init.providers.UiProvider() { };

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(ContextHolder.INSTANCE);
        // The in-app update (the drawer's check, the cart's install tap) runs on Play's update manager from the component.
        com.zomato.appupdate.InAppUpdateHelperImpl.appUpdateManager = ((ApplicationComponent) bb()).appUpdateManagerProvider.get();
        // Jumbo's requests go out as the app's tracker (its debug requests carry the app's details).
        com.library.zomato.jumbo2.Jumbo.setConfig(new AppJumboTracker());
        // Jank of the activities marked @JankReporting is reported to Jumbo.
        registerActivityLifecycleCallbacks(new com.zomato.performance.monitoring.ActivityFrameMetrics(
                "frame_metrics", com.library.zomato.jumbo2.Jumbo.getConfig().getAppVersion(), true));
        // The UI kit reads its resources through the app; its click tracking (analytics) is a plain no-op.
        com.zomato.ui.atomiclib.init.AtomicLibInit.init(this, () -> UI_PROVIDER);
        // Images cache on disk as the remote flag's strategy says.
        com.zomato.zimageloader.ZImageLoader.setDiskCacheConfig(DiskCacheStrategyProvider.INSTANCE);
        com.zomato.android.zcommons.init.ZCommonsInit.init(this, new ZomatoCommonsAppConfig(this));
        // The kit's screens (the generic form sheet, ...) find their click handler by the API tag.
        com.zomato.android.zcommons.init.CommonsConfigRegistry.INSTANCE.registerConfig(new ZomatoCommonsConfig("Zomato"), "Zomato");
        androidx.compose.foundation.text.selection.c_2.i = new ConsumerKitLocationCommunicatorImpl();
        // The media picker's camera and source events reach the app's tracking.
        androidx.compose.foundation.text.selection.c_2.h = CameraMediaCallbacks.INSTANCE;
        com.zomato.android.locationkit.utils.LocationKit.getInstance().setLocationManager(com.zomato.library.locations.ZomatoLocationManager.INSTANCE);
        // The chat SDK reaches the app through its communicator.
        com.zomato.chatsdk.init.ChatSdk.init(this, new com.zomato.chatsdk.init.ChatSdkInitImpl());
        // The order-tracking SDK gets its client handler; the application is its communicator.
        com.zomato.crystal.init.OrderTrackingSDK.init(new com.application.zomato.ordertracking.OrderTrackingClientHandler(), this);
        // The payment kit resolves its screens' action items only once the app registers as their handler.
        payments.zomato.paymentkit.common.PaymentSdk.INSTANCE.setActionHandler(new com.zomato.ui.atomiclib.data.action.ActionHandler() { });
        // The media kit (write review, drafts) reaches the app through its communicator.
        com.zomato.library.mediakit.initialise.MediaKit.setCommunicator(new MediaKitInitialiser());
        // The ordering screens reach the app (actions, location search, listing page, AR menu) through its hooks.
        com.google.android.play.core.appupdate.d_2.setS_2(OrderingHostImpl.INSTANCE);
        // The table-booking kit opens the app's pages (a booking's restaurant, from its map) once the application is its communicator.
        com.zomato.android.book.init.BookKitHandler.instance.communicator = this;
    }

    /** The ordering SDK's feature settings: each left unset, so the SDK's defaults hold. */
    public final com.library.zomato.ordering.feature.FeatureConfig featureConfig = new com.library.zomato.ordering.feature.FeatureConfig();

    @Override
    public com.library.zomato.ordering.feature.FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public ZomatoFeatures getZomatoFeatures() {
        return features;
    }

    /** The order-tracking SDK's analytics events go to its client handler, as its other events do. */
    @Override
    public void addAnalyticsEvent(String eventName, String var1, String var2) {
        try {
            com.zomato.crystal.init.OrderTrackingSDK.getClientHandler().trackEvent(eventName, var1 == null ? "" : var1);
        } catch (com.zomato.crystal.init.InitializationException e) {
            // The SDK is set up in onCreate, before anything can reach its communicator.
        }
    }
}
