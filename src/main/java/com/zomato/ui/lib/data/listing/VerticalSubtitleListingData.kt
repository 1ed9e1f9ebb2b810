package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One row of subtitles laid out side by side, with [betweenSpacing] dp below the row. */
open class VerticalSubtitleListingData(
    @Expose @SerializedName("horizontal_subtitles") var horizontalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("between_spacing") var betweenSpacing: Int? = null,
) : Serializable
