package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One item the aerobar shows (an ongoing cart, order, ...). */
open class AeroBarData(
    /** Whether a tap anywhere on the bar opens it, not only on its button. */
    @Expose @SerializedName("is_complete_aerobar_tappable") @get:JvmName("isCompleteAeroBarTappableValue")
    var isCompleteAeroBarTappable: Boolean? = null,
) : Serializable {
    fun getIsCompleteAeroBarTappable(): Boolean = isCompleteAeroBarTappable == true

    /** The restaurant the item belongs to. */
    var resID: String? = null
}
