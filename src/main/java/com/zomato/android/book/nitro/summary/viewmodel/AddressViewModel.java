/*
 * Adapts the booking summary's restaurant address block to the shared address view interface. It
 * holds the address text, the map image URL and whether a phone exists, and turns map, directions,
 * copy-address and call taps into actions. Every action goes through callback, which must be a
 * MapActionListener; that listener leads back to the BookingSummaryViewModel and, through its
 * navigator, to the NitroBookingSummaryActivity. Actions do nothing once the callback is null or
 * the summary view model's navigator has been cleared. Scroll changes are tracked as a delta, and
 * bindings are re-notified only when that delta changes.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.text.TextUtils;

import com.application.zomato.R;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.JumboCartEvents;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.zcommons.zcaller.ZCaller;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.viewInterface.AddressViewInterface;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.utils.Utils;

public final class AddressViewModel extends ViewModel
    implements AddressViewInterface {

    public final String address;
    public final String mapImageUrl;
    /**
     * Declared as AddressCallback, but each handler casts it to MapActionListener, so any other
     * implementation makes those taps throw ClassCastException.
     */
    public final AddressCallback callback;
    /**
     * BookingSummaryDataCallback sets this to true when the summary's curated phone list string is
     * non-empty.
     */
    public final boolean hasPhone;
    /**
     * Holds the last scroll offset difference seen by onScrollChanged; it starts at 0, so a first
     * event with no movement is ignored.
     */
    public int scrollDelta = 0;

    public AddressViewModel(String _address,
        String url,
        MapActionListener listener,
        boolean hasPhone) {
        callback = listener;
        address = _address;
        mapImageUrl = url;
        this.hasPhone = hasPhone;
    }

    @Override
    public final int getTopPadding() {
        return 0;
    }

    @Override
    public final boolean getHasPhone() {
        return hasPhone;
    }

    @Override
    public final String getAddress() {
        return address;
    }

    @Override
    public final String getMapImageUrl() {
        return mapImageUrl;
    }

    @Override
    public final void onMapClicked() {
        // Map and directions taps both end in the same MapActionListener.openRestaurantMap call.
        if (callback != null) {
            ((MapActionListener) callback).openRestaurantMap();
        }
    }

    @Override
    public final void onAddressClicked() {

    }

    @Override
    public final void onSuggestEditClicked() {

    }

    @Override
    public final void onTimingsClicked() {

    }

    @Override
    public final void onReportErrorClicked() {

    }

    @Override
    public final void onShareClicked() {

    }

    @Override
    public final void onAddPhotosClicked() {

    }

    @Override
    public final void onCopyAddressClicked() {
        if (callback != null) {
            // Copies the summary view model's address, not this object's field; the two start
            // equal because BookingSummaryDataCallback builds this object from viewModel.address.
            BookingSummaryViewModel viewModel = ((MapActionListener) callback).viewModel;
            BookingSummaryViewModel.BookingSummaryNavigator navigator = viewModel.navigator;
            if (navigator != null) {
                String copyAddress = viewModel.address;
                // The navigator is assumed to be the activity's listener, which exposes the
                // activity used as the clipboard context.
                NitroBookingSummaryActivity activity = ((NitroBookingSummaryActivity.BookingSummaryActivityListener) navigator).activity;
                String message = ResourceUtils.getString(R.string.copied_to_clipboard);
                Utils.copyToClipboard(activity, copyAddress, message);
            }
        }
    }

    @Override
    public final void onWebsiteClicked() {

    }

    @Override
    public final void onDirectionsClicked() {
        if (callback != null) {
            ((MapActionListener) callback).openRestaurantMap();
        }
    }

    @Override
    public final void onCallClicked() {
        if (callback != null) {
            MapActionListener listener = (MapActionListener) callback;
            BookingSummaryViewModel viewModel = listener.viewModel;
            BookingSummaryViewModel.BookingSummaryNavigator navigator = viewModel.navigator;
            if (navigator != null) {
                // Phone and restaurant id come from the summary repository's restaurant, so the
                // restaurant must be loaded before a call tap.
                String phone = viewModel.repository.restaurant.getPhone();
                int id = viewModel.repository.restaurant.getId();
                NitroBookingSummaryActivity activity = ((NitroBookingSummaryActivity.BookingSummaryActivityListener) navigator).activity;

                BookingDetails bookingDetails;
                BookingSummaryRepository repository = activity.summaryViewModel.repository;
                if (repository != null) {
                    bookingDetails = repository.bookingDetails;
                } else {
                    bookingDetails = null;
                }

                // The analytics event needs the booking's order id and provider name, so it is
                // pushed only when booking details are loaded; the call itself is placed either
                // way.
                if (bookingDetails != null) {
                    JumboCartEvents.EventBuilder builder = new JumboCartEvents.EventBuilder();
                    builder.category = "Call_TableReservation";
                    builder.action = "Call_Restaurant";
                    builder.orderId = bookingDetails.getOrderId();
                    builder.resId = String.valueOf(id);
                    builder.providerName = bookingDetails.getBookingProviderName();
                    builder.source = "booking_detail_page";
                    builder.trigger = "callScreenTrFlow";

                    Jumbo.pushEvent(builder.build());
                }

                new ZCaller(activity, phone, id).makeCall();
            }
        }
    }

    @Override
    public final void onReviewsClicked() {

    }

    @Override
    public final boolean shouldShowMap() {
        // A null or empty URL hides the map; BookingSummaryDataCallback passes an empty string
        // when the restaurant has no location or map URL.
        return !TextUtils.isEmpty(mapImageUrl);
    }

    @Override
    public final void onHighlightsClicked() {

    }

    @Override
    public final void onScrollChanged(int oldScrollY, int newScrollY) {

        // Example: moving from 100 to 140 gives 40; if the stored delta is already 40, the method
        // returns without notifyChange, so repeated equal deltas cause no re-bind.
        int delta = newScrollY - oldScrollY;
        if (delta == this.scrollDelta) {
            return;
        }

        this.scrollDelta = delta;
        notifyChange();
    }

    @Override
    public final void onMenuClicked() {

    }

    @Override
    public final void onCuisineClicked() {

    }

    @Override
    public final void onBookmarkClicked() {

    }

    public interface AddressCallback {

    }
}
