package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** A row of tags. */
open class MultiTagData(
    @Expose @SerializedName("tags") var tags: List<TagData>? = null,
) : Serializable
