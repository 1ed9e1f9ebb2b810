/*
 * Adds the created booking to the status and message; Container reads the same answer nested under
 * a "response" key.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddBookingResponse : BookingBaseResponse() {
    @SerializedName("booking") @Expose
    var bookingDetails: BookingDetails? = null

    class Container {
        @SerializedName("response") @Expose
        var response: AddBookingResponse? = null
    }
}
