package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A pill tag of type 5: the tag; [rvItemData] is the list item the tag belongs to, set by its list. */
class TagLayoutDataType5(
    @Expose @SerializedName("tag") val tagData: TagData? = null,
) : UniversalRvData, Serializable {
    @Transient
    var rvItemData: UniversalRvData? = null
}
