package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a map shows: its markers. */
open class MapData(
    @Expose @SerializedName("markers") var markerList: List<MarkerData?>? = null,
) : Serializable {

    /** A marker at a position, with a tag naming it. */
    open class MarkerData(
        @Expose @SerializedName("latitude") var latitude: Double? = null,
        @Expose @SerializedName("longitude") var longitude: Double? = null,
        @Expose @SerializedName("tag") var tag: String? = null,
    ) : Serializable
}
