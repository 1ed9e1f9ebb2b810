/*
 * Sends a tap on a predicted row to the presenter. The presenter clears its current-location
 * choice, so a later fix is ignored, and passes the row's place to the screen.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceHolder;

/** A tap on a predicted-location row: its place is picked instead of the current location. */
public final class PredictedLocationClickListener implements View.OnClickListener {
    public final LocationAdapter adapter;
    public final PredictedLocationItemVM viewModel;

    public PredictedLocationClickListener(LocationAdapter adapter, PredictedLocationItemVM viewModel) {
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        // Only a SearchPlaceHolder listener carries the presenter. With any other listener, or
        // null, the tap does nothing.
        if (adapter.listener instanceof SearchPlaceHolder) {
            ((SearchPlaceHolder) adapter.listener).presenter.onPredictedLocationSelected(viewModel.item);
        }
    }
}
