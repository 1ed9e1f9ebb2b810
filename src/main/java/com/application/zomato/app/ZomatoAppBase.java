/*
 * Application base that holds a component manager, given a factory that builds the application
 * component from eight module instances, one of them wrapping this application. On the first
 * onCreate it casts the manager's result to ZomatoAppInjector and injects the concrete app before
 * the platform onCreate runs.
 */
package com.application.zomato.app;

import android.app.Application;

import com.application.zomato.di.CommonModule;
import com.application.zomato.di.ConfigModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.NotificationsModule;
import com.application.zomato.di.RetrofitModule;
import com.application.zomato.di.VernacStringsModule;
import com.zomato.library.locations.address.di.AddressFormModule;

public abstract class ZomatoAppBase extends Application implements dagger.hilt.internal.b_2 {

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public ApplicationComponent a() {
            return new ApplicationComponent(new AddressFormModule(),
                    new dagger.hilt.android.internal.modules.a_2(ZomatoAppBase.this),
                    new CommonModule(),
                    new ConfigModule(),
                    new DatabaseModule(),
                    new NotificationsModule(),
                    new RetrofitModule(),
                    new VernacStringsModule());
        }
    });

    /**
     * Stops a second injection if onCreate runs again on the same instance.
     */
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            // The flag flips before inject is called, so a failing inject is not retried; the cast
            // to ZomatoApp throws if this instance is not one.
            injected = true;
            ((ZomatoAppInjector) bb()).inject((ZomatoApp) this);
        }
        super.onCreate();
    }

    @Override
    public final Object bb() {
        // Returns the component manager's result, which onCreate casts to ZomatoAppInjector.
        return componentManager.bb();
    }
}
