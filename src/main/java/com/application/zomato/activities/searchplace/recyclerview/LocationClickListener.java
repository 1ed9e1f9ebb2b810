/*
 * Handles a tap on the current-location row by going through the adapter's listener to the
 * search-place presenter, hiding the keyboard when a view callback exists, setting the
 * use-current-location flag and then asking the presenter's current-location helper for a
 * location.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlacePresenterCallback;
import com.application.zomato.activities.searchplace.SearchPlaceHolder;
import com.application.zomato.activities.searchplace.SearchPlacePresenter;
import com.zomato.commons.helpers.KeyboardHelper;

public final class LocationClickListener implements View.OnClickListener {
    public final LocationAdapter adapter;

    public LocationClickListener(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LocationAdapter.LocationCallbacks callbacks = this.adapter.listener;
        // A null listener makes the tap a no-op; otherwise the view callback must be a
        // SearchPlacePresenterCallback, or the cast throws.
        if (callbacks != null) {
            SearchPlacePresenter presenter = ((SearchPlaceHolder) callbacks).presenter;
            SearchPlacePresenter.ViewCallback viewCallback = presenter.viewCallback;
            if (viewCallback != null) {
                KeyboardHelper.hideKeyboard(((SearchPlacePresenterCallback) viewCallback).activity);
            }
            // The flag is set before requestLocation runs, so it is already in place for whatever
            // the request triggers.
            presenter.setUseCurrentLocation(true);
            presenter.currentLocationHelper.requestLocation();
        }
    }
}
