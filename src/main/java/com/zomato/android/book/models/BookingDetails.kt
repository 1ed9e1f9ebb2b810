package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One table booking as the server keeps it. */
class BookingDetails : Serializable {
    @SerializedName("order_id") @Expose
    var orderId: String? = null
    @SerializedName("res_id") @Expose
    var resId: String? = null
    @SerializedName("party_size") @Expose
    var partySize: String? = null
    @SerializedName("date") @Expose
    var date: String? = null
    @SerializedName("time") @Expose
    var time: String? = null
    @SerializedName("status") @Expose
    var status: String? = null
    @SerializedName("status_description") @Expose
    var statusDescription: String? = null
    @SerializedName("message_from_restaurant") @Expose
    var messageFromRestaurant: String? = null
    @SerializedName("rating") @Expose
    var rating: String? = null
    @SerializedName("is_seated") @Expose
    var isSeated: String? = null
    @SerializedName("pre_rating_pop_details") @Expose
    var preRatingPopDetails: PreRatingPopDetails? = null
    @SerializedName("visited_rating_details") @Expose
    var visitedRatingDetails: VisitedRatingDetails? = null
    @SerializedName("not_visited_rating_details") @Expose
    var notVisitedRatingDetails: NotVisitedRatingDetails? = null

    class ResponseContainer : BookingBaseResponse() {
        @SerializedName("booking") @Expose
        var bookingDetails: BookingDetails? = null
    }
}
