package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A point of interest the map marks near the pin: where it is, its tag and title. */
data class POIData(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("tag") @Expose val tag: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
