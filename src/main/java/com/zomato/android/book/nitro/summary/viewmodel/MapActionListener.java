/*
 * Carries the address block's map and directions taps back to the booking summary screen.
 * openRestaurantMap acts only while the summary view model still has a navigator. It logs
 * analytics when booking details are loaded, then opens the restaurant through RestaurantOpener if
 * the book kit's communicator is set.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.JumboCartEvents;
import com.application.zomato.restaurant.RestaurantOpener;
import com.zomato.android.book.init.BookKitHandler;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

/**
 * Also gives AddressViewModel access to the summary view model, which it reads for the copy and
 * call actions.
 */
public final class MapActionListener implements AddressViewModel.AddressCallback {
    public final BookingSummaryViewModel viewModel;

    public MapActionListener(BookingSummaryViewModel vm) {
        viewModel = vm;
    }

    public final void openRestaurantMap() {
        NitroBookingSummaryActivity.BookingSummaryActivityListener listener;
        BookingSummaryViewModel.BookingSummaryNavigator navigator = viewModel.navigator;
        if (navigator != null) {
            RestaurantCompact resCompact = viewModel.repository.restaurant;
            listener = (NitroBookingSummaryActivity.BookingSummaryActivityListener) navigator;
            NitroBookingSummaryActivity activity = listener.activity;

            BookingDetails bookingDetails;
            // Booking details are read through the activity's own summary view model.
            BookingSummaryRepository repository = activity.summaryViewModel.repository;
            if (repository != null) {
                bookingDetails = repository.bookingDetails;
            } else {
                bookingDetails = null;
            }

            // Two events are sent: a simple tracked event, and a cart event with the order id,
            // restaurant id and provider name.
            if (bookingDetails != null) {
                Jumbo.trackEvent("opened_map_page", "booking_detail_page",
                        "map_view", String.valueOf(resCompact.getId()), "button_tap");

                JumboCartEvents.EventBuilder builder = new JumboCartEvents.EventBuilder();
                builder.category = "tableRes";
                builder.action = "gotoMap";
                builder.orderId = bookingDetails.getOrderId();
                builder.resId = String.valueOf(resCompact.getId());
                builder.providerName = bookingDetails.getBookingProviderName();
                builder.source = "book_maps";
                builder.trigger = "opened_map_page";

                Jumbo.pushEvent(builder.build());
            }

            // Opening the restaurant needs the book kit communicator; without it, the tap only
            // logs.
            if (BookKitHandler.instance.communicator != null) {
                if (resCompact != null) {
                    new RestaurantOpener(activity, resCompact).open();
                } else {
                    new RestaurantOpener(activity, resCompact).open();
                }
            }
        }
    }
}
