package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** The restaurant page's top container; its bottom tag opens its click action when tapped. */
class TopContainer(
    @Expose @SerializedName("bottom_tag") var bottomTag: TagData? = null,
) : Serializable
