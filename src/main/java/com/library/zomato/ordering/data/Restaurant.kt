package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant a menu belongs to. */
class Restaurant(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("thumbimage") var thumbimage: String? = null,
    /** Whether it takes delivery orders now; null when the menu doesn't say. */
    @SerializedName("is_delivering") var isDelivering: Boolean? = null,
) : Serializable
