/*
 * Supplies an app-update manager newly created from the given context on each call, and the
 * location helper's shared instance.
 */
package com.application.zomato.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.zomato.android.locationkit.utils.LocationUtils;

public final class CommonModule {

    public AppUpdateManager provideAppUpdateManager(Context context) {
        return AppUpdateManagerFactory.create(context);
    }

    public LocationUtils provideLocationUtils() {
        return LocationUtils.instance();
    }
}
