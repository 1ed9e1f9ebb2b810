package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dismissible image-text type-24 snippet of a feed (a card the user can close). */
class ImageTextSnippetDataType24(
    @Expose @SerializedName("id") val id: String? = null,
) : UniversalRvData, Serializable
