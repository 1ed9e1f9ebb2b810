package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The short form of a restaurant that a booking carries: name, where it is and how to call it. */
class RestaurantCompact(
    @SerializedName("id") @Expose var id: Int = 0,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("locality_verbose") @Expose var localityVerbose: String? = null,
    @SerializedName("address") @Expose var address: String? = null,
    @SerializedName("phone") @Expose var phone: String? = null,
    /** The restaurant's numbers as one text for display. */
    @SerializedName("phone_numbers") @Expose var curatedPhoneList: String? = null,
    @SerializedName("location") @Expose var location: Location? = null
) : Serializable {

    /** Where the restaurant is: the url of its map image, to which the screen adds its size. */
    class Location(
        @SerializedName("map_image_url") @Expose var mapImageUrlWithoutSize: String? = null
    ) : Serializable
}
