/*
 * The answer to a cancellation: status, message and the booking as it stands afterwards; Container
 * reads it nested under "response".
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancelBookingResponse : BookingBaseResponse() {
    @SerializedName("booking") @Expose
    var bookingDetails: BookingDetails? = null

    class Container {
        @SerializedName("response") @Expose
        var response: CancelBookingResponse? = null
    }
}
