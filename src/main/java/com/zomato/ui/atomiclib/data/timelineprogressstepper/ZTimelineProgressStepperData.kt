package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A progress stepper; its connecting links fill over [animationDuration] ms after [animationDelay] ms. */
data class ZTimelineProgressStepperData(
    @Expose @SerializedName("animation_duration") val animationDuration: Long? = null,
    @Expose @SerializedName("animation_delay") val animationDelay: Long? = null,
) : Serializable
