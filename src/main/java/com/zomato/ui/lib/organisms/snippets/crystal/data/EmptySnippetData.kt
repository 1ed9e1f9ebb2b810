package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An empty spacer snippet of a given height (dp) and colour. */
open class EmptySnippetData(
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
) : UniversalRvData, Serializable {
    /** Set from the snippet config: the list drops its usual offsets around this spacer. */
    var shouldRemoveOffset: Boolean? = null
}
