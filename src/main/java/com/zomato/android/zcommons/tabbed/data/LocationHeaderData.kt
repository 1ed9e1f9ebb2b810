package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The location header's look on a tab: its title's and subtitle's colours and the image at its left. */
class LocationHeaderData(
    @Expose @SerializedName("title") @get:JvmName("titleValue") val title: TextData? = null,
    @Expose @SerializedName("subtitle") @get:JvmName("subtitleValue") val subtitle: TextData? = null,
    @Expose @SerializedName("left_image") @get:JvmName("leftImageValue") val leftImage: ImageData? = null,
) : Serializable {
    fun getTitle(): TextData? = title
    fun getSubtitle(): TextData? = subtitle
    fun getLeftImage(): ImageData? = leftImage
}
