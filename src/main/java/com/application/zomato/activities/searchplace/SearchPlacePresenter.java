package com.application.zomato.activities.searchplace;

import android.app.Activity;
import android.location.Location;

import com.application.zomato.activities.searchplace.recyclerview.LocationItem;
import com.zomato.android.locationkit.fetcher.communicators.DeviceLocationCommunicator;
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher;
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcherConfig;

import java.util.Collections;

/**
 * The search-place screen's logic: the place is the device's current location (fetched by
 * {@link #currentLocationHelper} once asked for) or a predicted place. A fix that arrives after a
 * predicted place was picked is dropped.
 */
public final class SearchPlacePresenter implements DeviceLocationCommunicator {

    /** What the screen is told: the place picked, or why the current location could not be had. */
    public interface ViewCallback {
        void onCurrentLocationFetched(Location location);

        void onPredictedLocationSelected(LocationItem item);

        void onLocationFailed(String reason);
    }

    /** Fetches the device's location for the screen. */
    public static final class CurrentLocationHelper {
        private final Activity activity;
        private final DeviceLocationFetcher fetcher;

        CurrentLocationHelper(Activity activity, DeviceLocationCommunicator communicator) {
            this.activity = activity;
            this.fetcher = new DeviceLocationFetcher(new DeviceLocationFetcherConfig(10_000L, 1_000L, Collections.emptyList(), Integer.MAX_VALUE, true), communicator);
        }

        public void requestLocation() {
            fetcher.fetchLocation(activity);
        }
    }

    public ViewCallback viewCallback;
    public final CurrentLocationHelper currentLocationHelper;
    private boolean useCurrentLocation;

    public SearchPlacePresenter(Activity activity, ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
        this.currentLocationHelper = new CurrentLocationHelper(activity, this);
    }

    public void setUseCurrentLocation(boolean useCurrentLocation) {
        this.useCurrentLocation = useCurrentLocation;
    }

    public boolean getUseCurrentLocation() {
        return useCurrentLocation;
    }

    public void onPredictedLocationSelected(LocationItem item) {
        useCurrentLocation = false;
        if (viewCallback != null) viewCallback.onPredictedLocationSelected(item);
    }

    @Override
    public void onLocationFetched(Location location) {
        if (useCurrentLocation && viewCallback != null) viewCallback.onCurrentLocationFetched(location);
    }

    @Override
    public void onLocationFetchFailed(String reason) {
        if (viewCallback != null) viewCallback.onLocationFailed(reason);
    }

    @Override
    public void onLocationServicesDisabled() {
        if (viewCallback != null) viewCallback.onLocationFailed("locationServicesDisabled");
    }
}
