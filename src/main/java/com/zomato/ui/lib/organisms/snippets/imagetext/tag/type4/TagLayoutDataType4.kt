package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of tags of type 4, in order. */
class TagLayoutDataType4(
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
) : UniversalRvData, Serializable
