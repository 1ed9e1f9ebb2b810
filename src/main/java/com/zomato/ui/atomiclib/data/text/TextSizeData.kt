package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A font from the server: its weight ("regular", "medium", "semibold", "bold", ...) and size ("050" to "900"). */
data class TextSizeData(
    @Expose @SerializedName("weight") var weight: String? = null,
    @Expose @SerializedName("size") var size: String? = null,
) : Serializable {
    /** The same font named the other way: [type] is the weight and [weight] the size. */
    constructor(type: String?, weight: String?, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) : this(weight = type, size = weight)
}
