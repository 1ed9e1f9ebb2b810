package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.Option
import com.zomato.zdatakit.userModals.DateFooterData
import java.io.Serializable

/**
 * The user's editable profile as the server sends it: name, contacts and the phone's country,
 * photo, bio and handle, and the sections the edit screen shows ([profileSections] names them).
 */
class EditProfileData : Serializable {
    @Expose @SerializedName("name") var name: String? = null
    @Expose @SerializedName("email") var email: String? = null
    @Expose @SerializedName("phone") var phone: String? = null
    @Expose @SerializedName("country_isd_code") var countryISDCode: String? = null
    @Expose @SerializedName("country_id") var countryId: Int? = null
    @Expose @SerializedName("image") var image: String? = null
    @Expose @SerializedName("bio") var bio: String? = null
    @Expose @SerializedName("handle") var handle: String? = null
    @Expose @SerializedName("is_handle_editable") var isHandleEditable: Boolean? = null
    @Expose @SerializedName("city_id") var cityId: Int? = null
    @Expose @SerializedName("city_name") var cityName: String? = null
    /** The sections shown: "name", "mobile", "email", "birthday", "anniversary", "gender". */
    @Expose @SerializedName("profile_sections") var profileSections: List<String>? = null
    @Expose @SerializedName("birthday") var birthdaySection: DateSection? = null
    @Expose @SerializedName("anniversary") var anniversarySection: DateSection? = null
    @Expose @SerializedName("gender") var genderSection: GenderSection? = null
    /** The gender picked on the screen (the option's text). */
    @Expose @SerializedName("selected_gender") var gender: String? = null

    /** A date field: its header, its date text (or hint while empty), the footers by state, and whether it can be edited. */
    class DateSection : Serializable {
        @Expose @SerializedName("header") var header: String? = null
        @Expose @SerializedName("text") var text: String? = null
        @Expose @SerializedName("hint") var hint: String? = null
        @Expose @SerializedName("footers") var footers: List<DateFooterData>? = null
        @Expose @SerializedName("is_editable") var isEditable: Boolean? = null
    }

    /** The gender field: its header, hint and options (one may come selected). */
    class GenderSection : Serializable {
        @Expose @SerializedName("header") var header: String? = null
        @Expose @SerializedName("hint") var hint: String? = null
        @Expose @SerializedName("options") var options: List<Option>? = null
    }
}
