package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** How one modifier item of a customisation group shows: the tags beside it and its strip's gradient. */
data class ModifierItemConfigData(
    @Expose
    @SerializedName("visible_tags")
    val visibleTags: List<TagData>? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
) : Serializable
