package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The location page header's data: the profile image it shows. */
data class LocationHeaderData(
    @Expose @SerializedName("profile_image") val profileImageData: ImageData? = null,
) : Serializable
