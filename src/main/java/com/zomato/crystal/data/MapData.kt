package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The map part of a tracking answer: its markers. */
data class MapData(
    @Expose @SerializedName("markers") val markers: ArrayList<MarkerData>? = null,
) : Serializable
