/*
 * A list of bookings with status and message; the list is null, not empty, when its key is absent.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingHistoryResponse : BookingBaseResponse() {
    @SerializedName("bookings") @Expose
    var bookings: List<BookingDetails>? = null
}
