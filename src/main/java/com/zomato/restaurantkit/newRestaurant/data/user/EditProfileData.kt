package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's editable profile as the server sends it: name, contacts and the phone's country. */
class EditProfileData : Serializable {
    @Expose @SerializedName("name") var name: String? = null
    @Expose @SerializedName("email") var email: String? = null
    @Expose @SerializedName("phone") var phone: String? = null
    @Expose @SerializedName("country_isd_code") var countryISDCode: String? = null
    @Expose @SerializedName("country_id") var countryId: Int? = null
}
