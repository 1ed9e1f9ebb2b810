/*
 * Holds the app-wide modules and a lazily filled, once-only provider for each shared service,
 * wiring providers that need others through their get calls. Construction only records the modules
 * and builds the providers; no module method runs until a value is first asked for. inject then
 * fills the app's feature set and installs notifications, and c makes activity-retained components
 * that keep a reference back here.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.di.CommonModule;
import com.application.zomato.di.ConfigModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.NotificationsModule;
import com.application.zomato.di.RetrofitModule;
import com.application.zomato.di.VernacStringsModule;
import com.application.zomato.language.LanguageManager;
import com.application.zomato.language.LanguageTracker;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.zomato.android.locationkit.utils.LocationUtils;
import com.zomato.feature.ZomatoFeatureDelegate;
import com.zomato.library.locations.address.di.AddressFormModule;
import com.zomato.library.locations.address.network.AddressService;
import com.zomato.notifications.init.NotificationsSettings;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Application-wide component: made once by ZomatoAppBase's component manager. Each provider makes
 * its value once, from the module that owns it.
 */
public final class ApplicationComponent extends ZomatoApp_HiltComponents$SingletonC {

    /**
     * Kept for later calls such as inject's notification install. The provider lambdas capture the
     * constructor's parameters directly.
     */
    public final AddressFormModule addressFormModule;
    public final dagger.hilt.android.internal.modules.a_2 applicationContextModule;
    public final CommonModule commonModule;
    public final ConfigModule configModule;
    public final DatabaseModule databaseModule;
    public final NotificationsModule notificationsModule;
    public final RetrofitModule retrofitModule;
    public final VernacStringsModule vernacStringsModule;

    /**
     * Each provider is wrapped in DoubleCheck, so its module method runs at most once. Every later
     * get returns that first value, even across threads.
     */
    public final Provider<ZomatoFeatureDelegate> zomatoFeatureDelegateProvider;
    public final Provider<ZomatoFeatures> zomatoFeaturesProvider;
    public final Provider<LanguageManager> languageManagerProvider;
    public final Provider<LanguageTracker> languageTrackerProvider;
    public final Provider<AppUpdateManager> appUpdateManagerProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<AddressService> addressServiceProvider;
    public final Provider<LocationUtils> locationUtilsProvider;
    public final Provider<NotificationsSettings> notificationsSettingsProvider;

    public ApplicationComponent(AddressFormModule addressFormModule,
            dagger.hilt.android.internal.modules.a_2 applicationContextModule,
            CommonModule commonModule,
            ConfigModule configModule,
            DatabaseModule databaseModule,
            NotificationsModule notificationsModule,
            RetrofitModule retrofitModule,
            VernacStringsModule vernacStringsModule) {
        this.addressFormModule = addressFormModule;
        this.applicationContextModule = applicationContextModule;
        this.commonModule = commonModule;
        this.configModule = configModule;
        this.databaseModule = databaseModule;
        this.notificationsModule = notificationsModule;
        this.retrofitModule = retrofitModule;
        this.vernacStringsModule = vernacStringsModule;
        // Read once up front so the language, app-update and notification providers all capture
        // the same context.
        Context context = applicationContextModule.a;
        zomatoFeatureDelegateProvider = DoubleCheck.provider(() -> configModule.provideFeatureDelegate());
        // The delegate provider is assigned on the line above. Swapping the two lines would read a
        // final field that is not yet assigned.
        zomatoFeaturesProvider = DoubleCheck.provider(() -> configModule.provideZomatoFeatures(zomatoFeatureDelegateProvider.get()));
        languageManagerProvider = DoubleCheck.provider(() -> vernacStringsModule.provideLanguageManager(context));
        languageTrackerProvider = DoubleCheck.provider(() -> vernacStringsModule.provideLanguageTracker());
        appUpdateManagerProvider = DoubleCheck.provider(() -> commonModule.provideAppUpdateManager(context));
        retrofitProvider = DoubleCheck.provider(() -> retrofitModule.provideRetrofit());
        // The address service is built on the single Retrofit instance from retrofitProvider, so
        // that provider must be assigned first.
        addressServiceProvider = DoubleCheck.provider(() -> addressFormModule.provideAddressService(retrofitProvider.get()));
        locationUtilsProvider = DoubleCheck.provider(() -> commonModule.provideLocationUtils());
        notificationsSettingsProvider = DoubleCheck.provider(() -> notificationsModule.provideNotificationsSettings(context));
    }

    @Override
    public final void inject(ZomatoApp app) {
        // Getting the features here first makes the delegate, through the chain built in the
        // constructor.
        app.features = zomatoFeaturesProvider.get();
        // install receives the same settings instance that any later get returns.
        notificationsModule.install(app, notificationsSettingsProvider.get());
    }

    /** A new activity-retained component under this one. */
    @Override
    public final ActivityRetainedComponent c() {
        // Not cached: each call gives a separate retained scope, and all its activity components
        // read this component's providers.
        return new ActivityRetainedComponent(this);
    }
}
