/*
 * Handles a tap on the booking status edit action by offering the allowed booking actions in a
 * dialog. It reads the modifiable and cancellable flags from the repository's booking details. It
 * then adds a modify row with code 0 and a cancel row with code 1, each only when its flag is set,
 * and shows them through a BookingActionAdapter. Row taps are routed by a
 * BookingActionItemClickListener attached to the adapter after the dialog exists, because that
 * listener is given the dialog itself.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.app.AlertDialog;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.nitro.summary.adapter.BookingActionAdapter;
import com.zomato.android.book.nitro.summary.adapter.BookingActionItem;
import com.zomato.android.book.nitro.summary.view.BookingActionItemClickListener;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.commons.helpers.ResourceUtils;

import java.util.ArrayList;

public final class BookingActionsClickListener implements View.OnClickListener {

    public final BookingSummaryViewModel viewModel;

    public BookingActionsClickListener(BookingSummaryViewModel vm) {
        viewModel = vm;
    }

    @Override
    public final void onClick(View view) {
        BookingSummaryViewModel.BookingSummaryNavigator navigator = viewModel.navigator;
        // A null navigator means the view model was destroyed, so the tap is ignored.
        if (navigator != null) {
            // Assumes booking details are loaded; BookingSummaryDataCallback attaches this
            // listener after reading the same details.
            boolean bookingModifiable = viewModel.repository.bookingDetails.getModifiable() == 1;
            boolean bookingCancellable = viewModel.repository.bookingDetails.getCancellable() == 1;

            NitroBookingSummaryActivity.BookingSummaryActivityListener nav = (NitroBookingSummaryActivity.BookingSummaryActivityListener) navigator;
            int defaultCode = NitroBookingSummaryActivity.defaultCode;
            NitroBookingSummaryActivity nitroBookingSummaryActivity = nav.activity;
            final ArrayList<BookingActionItem> actionItems = new ArrayList<>(2);
            if (bookingModifiable) {
                actionItems.add(new BookingActionItem(ResourceUtils.getString(R.string.modify_booking), 0));
            }

            if (bookingCancellable) {
                actionItems.add(new BookingActionItem(ResourceUtils.getString(R.string
                        .cancel_booking), 1));
            }

            final BookingActionAdapter adapter = new BookingActionAdapter(nitroBookingSummaryActivity, 0, actionItems);
            AlertDialog.Builder builder = new AlertDialog.Builder(nitroBookingSummaryActivity);
            // No dialog-level listener is set; row clicks go through the adapter's own listener,
            // which is assigned below.
            builder.setAdapter(adapter, null);

            AlertDialog dialog = builder.create();
            dialog.show();

            adapter.itemClickListener = new BookingActionItemClickListener(nitroBookingSummaryActivity, dialog);
        }
    }
}
