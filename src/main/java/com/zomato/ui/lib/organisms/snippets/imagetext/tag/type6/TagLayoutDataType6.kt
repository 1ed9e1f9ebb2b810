package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A single tag row of type 6: the tag and the margins and paddings it is laid out with. */
data class TagLayoutDataType6(
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
) : UniversalRvData, Serializable
