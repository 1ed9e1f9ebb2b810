/*
 * Builds the feature delegate on the Firebase Remote Config instance. The second provider wraps a
 * delegate, such as the one the first returns, in ZomatoFeatures with all three flags false.
 */
package com.application.zomato.di;

import com.application.zomato.app.ZomatoFeatures;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zomato.feature.ZomatoFeatureDelegate;

public final class ConfigModule {

    public ZomatoFeatureDelegate provideFeatureDelegate() {
        return new ZomatoFeatureDelegate(FirebaseRemoteConfig.getInstance());
    }

    public ZomatoFeatures provideZomatoFeatures(ZomatoFeatureDelegate delegate) {
        return new ZomatoFeatures(delegate, false, false, false);
    }
}
