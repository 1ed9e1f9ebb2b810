package com.daldelia.quickdelivery.ui.screens.searchListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One recent search of the quick-delivery search page: the text shown and when it was searched (epoch ms). */
class RecentSearches(
    @Expose @SerializedName("display_name") val displayName: String? = null,
    @Expose @SerializedName("timestamp") val timestamp: Long = 0L,
) : Serializable
