/*
 * Builds a plain-text ACTION_SEND intent from the booking's share details and starts it wrapped in
 * a chooser titled with the details' button text.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.ShareDetailsData;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

/**
 * The share button: sends the booking's share text through the system's share sheet. Nothing is
 * sent after onDestroy or while the booking has no share text.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final BookingSummaryViewModel viewModel;

    public ShareClickListener(BookingSummaryViewModel vm) {
        viewModel = vm;
    }

    @Override
    public final void onClick(View view) {
        BookingSummaryViewModel.BookingSummaryNavigator navigator = viewModel.navigator;
        BookingDetails bookingDetails = viewModel.repository.bookingDetails;
        // A null navigator, or a booking not fetched yet, ends the tap here.
        if (navigator == null || bookingDetails == null) {
            return;
        }
        ShareDetailsData shareDetailsData = bookingDetails.getShareDetailsData();
        if (shareDetailsData == null || TextUtils.isEmpty(shareDetailsData.getShareText())) {
            return;
        }
        // The cast requires the navigator to be the summary activity's listener; any other
        // navigator type throws ClassCastException here.
        NitroBookingSummaryActivity activity = ((NitroBookingSummaryActivity.BookingSummaryActivityListener) navigator).activity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareDetailsData.getShareText());
        // The chooser makes the user pick a target app each time rather than using a default.
        activity.startActivity(Intent.createChooser(intent, shareDetailsData.getButtonText()));
    }
}
