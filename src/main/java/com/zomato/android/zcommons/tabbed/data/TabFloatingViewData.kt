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
    @Expose @SerializedName("config") val config: Config? = null,
) : Serializable {
    /** [persistentMedia]: the floating media shows on every visit, not only once. */
    data class Config(@Expose @SerializedName("persistent_media") val persistentMedia: Boolean? = null) : Serializable
}
