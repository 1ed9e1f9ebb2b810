package com.zomato.ui.atomiclib.utils.rv.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How much of a grid row an item takes: one [spanCount]-th of it (a whole row when 1 or unset). */
data class SpanLayoutConfig(
    @Expose @SerializedName("span_count") var spanCount: Int? = null,
) : Serializable
