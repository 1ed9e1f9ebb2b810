/*
 * Serializable card styling read from JSON: corner radius, elevation and stroke width. Each value
 * is nullable and defaults to null.
 */
package com.zomato.ui.lib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardUIData(
    @Expose
    @SerializedName("radius")
    val radius: Float? = null,
    @Expose
    @SerializedName("elevation")
    var elevation: Float? = null,
    @Expose
    @SerializedName("stroke_width")
    var strokeWidth: Float? = null
) : Serializable
