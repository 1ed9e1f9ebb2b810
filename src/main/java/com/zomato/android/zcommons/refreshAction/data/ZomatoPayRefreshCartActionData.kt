package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the pay-at-restaurant cart to reload, showing the loader of [loaderType]. */
data class ZomatoPayRefreshCartActionData(
    @Expose @SerializedName("loader_type") val loaderType: ZomatoPayLoaderType? = null
) : Serializable

enum class ZomatoPayLoaderType {
    full_page
}
