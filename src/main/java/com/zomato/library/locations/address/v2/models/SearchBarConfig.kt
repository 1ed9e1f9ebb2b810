package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether the map screen shows its search bar, and whether at the bottom instead of the top. */
data class SearchBarConfig(
    @SerializedName("search_bar_visible") @Expose val searchBarVisible: Boolean? = null,
    @SerializedName("search_bar_on_bottom") @Expose val searchBarOnBottom: Boolean? = null
) : Serializable
