package com.zomato.zdatakit.userModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The signed-in user as the cart knows them. */
open class BaseUser(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
) : Serializable {
    /** The user's phone, from the older mobile field where the phone is not set. */
    val phoneFromUserCompat: String?
        get() = phone?.takeIf { it.isNotEmpty() } ?: mobile
}
