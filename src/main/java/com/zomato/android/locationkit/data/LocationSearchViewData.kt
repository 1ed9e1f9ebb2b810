package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The search row of the save-address sheet: the text it shows; a tap opens the location search.
 */
data class LocationSearchViewData(
    @SerializedName("text") @Expose val text: TextData? = null
) : UniversalRvData, Serializable
