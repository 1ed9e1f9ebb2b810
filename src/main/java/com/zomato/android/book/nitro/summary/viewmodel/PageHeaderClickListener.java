package com.zomato.android.book.nitro.summary.viewmodel;

import android.view.View;

/**
 * A tap on the summary's page header (the restaurant's name) opens the restaurant, as the map does.
 */
public final class PageHeaderClickListener implements View.OnClickListener {
    public final BookingSummaryViewModel viewModel;

    public PageHeaderClickListener(BookingSummaryViewModel vm) {
        viewModel = vm;
    }

    @Override
    public final void onClick(View view) {
        new MapActionListener(viewModel).openRestaurantMap();
    }
}
