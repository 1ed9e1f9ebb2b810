/*
 * Gson maps each field from its SerializedName key, and being Serializable, the whole booking with
 * its nested status and rating objects can go in a Bundle. Most values arrive as strings, even the
 * party size, seated flag and rating, while the flags for changing the booking or marking an
 * occasion are Ints.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

/** One table booking as the server keeps it. */
class BookingDetails : Serializable {
    @SerializedName("order_id") @Expose
    var orderId: String? = null
    @SerializedName("res_id") @Expose
    var resId: String? = null
    /**
     * Party size arrives as a string, so it must be parsed before any arithmetic.
     */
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
    /**
     * Each rating stage has its own object, and any of them is null when the server leaves it out.
     */
    @SerializedName("pre_rating_pop_details") @Expose
    var preRatingPopDetails: PreRatingPopDetails? = null
    @SerializedName("visited_rating_details") @Expose
    var visitedRatingDetails: VisitedRatingDetails? = null
    @SerializedName("not_visited_rating_details") @Expose
    var notVisitedRatingDetails: NotVisitedRatingDetails? = null
    /**
     * The restaurant the booking is for; resId also carries an id as a string.
     */
    @SerializedName("restaurant") @Expose
    var restaurant: RestaurantCompact? = null
    @SerializedName("firstname") @Expose
    var dinerFirstName: String? = null
    @SerializedName("lastname") @Expose
    var dinerLastName: String? = null
    @SerializedName("phone") @Expose
    var dinerPhone: String? = null
    @SerializedName("booking_preferences") @Expose
    var bookingPreferences: String? = null
    @SerializedName("notes") @Expose
    var notes: String? = null
    /** 1 when the booking can still be changed; [cancellable] likewise. */
    @SerializedName("modifiable") @Expose
    var modifiable: Int = 0
    /**
     * Like modifiable, this is 0 when the key is absent, since the field starts at 0.
     */
    @SerializedName("cancellable") @Expose
    var cancellable: Int = 0
    @SerializedName("booking_provider_name") @Expose
    var bookingProviderName: String? = null
    @SerializedName("booking_provider_image") @Expose
    var bookingProviderImage: String? = null
    @SerializedName("booking_request_status") @Expose
    var bookingRequestStatus: BookingRequestStatus? = null
    @SerializedName("share_details") @Expose
    var shareDetailsData: ShareDetailsData? = null
    /** Snippets shown under the booking (an image-text type 13 banner). */
    @SerializedName("booking_snippets") @Expose
    var bookingSnippetsList: List<SnippetResponseData>? = null
    /** 1 when the diner marked the visit as a birthday, an anniversary or a first visit. */
    @SerializedName("is_birthday") @Expose
    @get:JvmName("getIsBirthday")
    var isBirthday: Int = 0
    /**
     * JvmName keeps the Java getter as getIsAnniversary(); without it, Kotlin names an is-prefixed
     * property's getter isAnniversary().
     */
    @SerializedName("is_anniversary") @Expose
    @get:JvmName("getIsAnniversary")
    var isAnniversary: Int = 0
    /**
     * Uses the same getter naming as isBirthday and isAnniversary.
     */
    @SerializedName("is_firsttime") @Expose
    @get:JvmName("getIsFirsttime")
    var isFirsttime: Int = 0

    /** Where the restaurant's answer to the booking request stands: its text, detail and icon (1 waiting, 2 accepted). */
    class BookingRequestStatus : Serializable {
        @SerializedName("text") @Expose
        var requestStatusText: String? = null
        @SerializedName("description") @Expose
        var requestStatusDesc: String? = null
        /**
         * An Int that starts at 0, so a missing icon type is neither waiting nor accepted.
         */
        @SerializedName("icon_type") @Expose
        var requestStatusIconType: Int = 0
    }

    /**
     * Here status, message and booking share one level, whereas AddBookingResponse.Container nests
     * the answer under "response".
     */
    class ResponseContainer : BookingBaseResponse() {
        @SerializedName("booking") @Expose
        var bookingDetails: BookingDetails? = null
    }
}
