package com.zomato.android.book.utils;

import android.text.TextUtils;

import com.zomato.android.book.models.BookingDetails;

/**
 * Text helpers of the booking screens.
 */
public final class HelperUtils {

    private HelperUtils() {
    }

    /**
     * The booking's date and time as one line, "date, time" (either alone when the other is
     * missing); "" without a booking.
     */
    public static String getDateTimeText(BookingDetails bookingDetails) {
        if (bookingDetails == null) {
            return "";
        }
        String date = bookingDetails.getDate() == null ? "" : bookingDetails.getDate().trim();
        String time = bookingDetails.getTime() == null ? "" : bookingDetails.getTime().trim();
        if (TextUtils.isEmpty(date)) {
            return time;
        }
        return TextUtils.isEmpty(time) ? date : date + ", " + time;
    }
}
