package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A border from the server: its colours (the first is drawn), its width and corner radius in dp. */
data class BorderData(
    @Expose @SerializedName("colors") var colors: List<ColorData>? = null,
    @Expose @SerializedName("width") var width: Float? = null,
    @Expose @SerializedName("radius") var radius: Float? = null,
) : Serializable
