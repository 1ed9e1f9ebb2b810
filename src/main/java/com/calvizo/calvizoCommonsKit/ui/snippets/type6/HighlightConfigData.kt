/*
 * Describes how a highlight looks and animates; it is mapped from JSON by the serialized names and
 * is Serializable, so it can be passed whole.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * Defaults are not hidden, animated, and three repeats, yet every field stays nullable.
 */
data class HighlightConfigData(
    @Expose
    @SerializedName("should_hide")
    var shouldHide: Boolean? = false,
    @Expose
    @SerializedName("color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("should_animate")
    var shouldAnimate: Boolean? = true,
    @Expose
    @SerializedName("repeat_count")
    var animRepeatCount: Int? = 3
) : Serializable
