package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A selectable image-text card (a slot or show of a schedule): its id, title and state. */
open class ZV3ImageTextSnippetDataType25(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("is_inactive") override val isInactive: Boolean? = null,
) : UniversalRvData, SelectableItem, Serializable
