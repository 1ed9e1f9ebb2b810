package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The info line shown at the top of the map.
 */
data class HeaderInfo(
    @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
