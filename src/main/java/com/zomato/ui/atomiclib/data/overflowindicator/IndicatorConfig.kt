package com.zomato.ui.atomiclib.data.overflowindicator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The indicator style from the server: 0 dots, 1 dashes, 2 long dashes that fill over [autoScrollTime] ms. */
data class IndicatorConfig(
    @Expose @SerializedName("type") val type: Int = 0,
    @Expose @SerializedName("auto_scroll_time") val autoScrollTime: Long? = null,
) : Serializable
