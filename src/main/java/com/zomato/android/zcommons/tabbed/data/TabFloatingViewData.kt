package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The view floating over a tab: [type] names what [floatingViewData] holds (a gold toggle, a
 * button or an image), which the screen checks by its class.
 */
data class TabFloatingViewData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val floatingViewData: Any? = null,
) : Serializable
