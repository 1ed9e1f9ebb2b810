/*
 * Turns the presenter's three outcomes into screen actions. A current-location fix or a tapped
 * prediction is packed into a result intent, and the activity finishes with RESULT_OK. A failure
 * only shows a short toast and leaves the screen open.
 */
package com.application.zomato.activities.searchplace;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.widget.Toast;

import com.application.zomato.activities.searchplace.recyclerview.LocationItem;

/** The search-place screen's side of its presenter: a place picked ends the screen with it. */
public final class SearchPlacePresenterCallback implements SearchPlacePresenter.ViewCallback {
    public final SearchPlaceActivity activity;

    public SearchPlacePresenterCallback(SearchPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCurrentLocationFetched(Location location) {
        // The result holds only latitude and longitude. Unlike a predicted place, no place-name
        // extra is set.
        Intent data = new Intent();
        data.putExtra(SearchPlaceActivity.EXTRA_LATITUDE, location.getLatitude());
        data.putExtra(SearchPlaceActivity.EXTRA_LONGITUDE, location.getLongitude());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onPredictedLocationSelected(LocationItem item) {
        Intent data = new Intent();
        data.putExtra(SearchPlaceActivity.EXTRA_LATITUDE, item.latitude);
        data.putExtra(SearchPlaceActivity.EXTRA_LONGITUDE, item.longitude);
        data.putExtra(SearchPlaceActivity.EXTRA_PLACE_NAME, item.title);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onLocationFailed(String reason) {
        // The reason is shown as given, for example the presenter's own "locationServicesDisabled"
        // literal. The screen stays open so another place can still be picked.
        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
    }
}
