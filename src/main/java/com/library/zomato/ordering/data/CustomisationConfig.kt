package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a customisation sheet opens (handed on in a next action's bundle). */
class CustomisationConfig(
    @SerializedName("type") val type: String? = null,
) : Serializable
