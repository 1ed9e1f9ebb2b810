package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a map shows: its markers, and the aerial paths drawn between points. */
open class MapData(
    @Expose @SerializedName("markers") var markerList: List<MarkerData?>? = null,
    @Expose @SerializedName("aerial_paths") var aerialPaths: List<AerialPath>? = null,
) : Serializable {

    /** A marker at a position, with a tag naming it. */
    open class MarkerData(
        @Expose @SerializedName("latitude") var latitude: Double? = null,
        @Expose @SerializedName("longitude") var longitude: Double? = null,
        @Expose @SerializedName("tag") var tag: TagData? = null,
    ) : Serializable

    /** A dashed arc from [source] to [destination], titled at its middle (e.g. with the distance). */
    open class AerialPath(
        @Expose @SerializedName("source") var source: MarkerData? = null,
        @Expose @SerializedName("destination") var destination: MarkerData? = null,
        @Expose @SerializedName("title") var title: TextData? = null,
    ) : Serializable
}
