package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab's search header: the look it gives the location header above it. */
class SearchHeaderData(
    @Expose @SerializedName("location_header") @get:JvmName("locationHeaderDataValue") val locationHeaderData: LocationHeaderData? = null,
) : Serializable {
    fun getLocationHeaderData(): LocationHeaderData? = locationHeaderData
}
